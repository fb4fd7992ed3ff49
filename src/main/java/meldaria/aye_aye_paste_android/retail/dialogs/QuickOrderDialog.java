/*
 * Lets the user pick a spec of one project and turns the selection into a
 * QuickOrderProjectBean.DataBean for the caller's listener. The constructor keeps the project id,
 * name and type, plus the spec list filled through CloneUtils. onCreate binds the layout, fills
 * the RecyclerView through SelectComboAdapter, docks the window at the bottom with an animation
 * and wires the add and close buttons. The adapter reports each tap back through onItemSelected,
 * which shows the price and restyles the add button. Pressing add scans the adapter's data for
 * selected specs and reports each one.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectComboAdapter;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.CloneUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 快速加单Dialog
 */
public class QuickOrderDialog extends Dialog implements SelectComboAdapter.OnComboSelectListener {
    @BindView(R.id.dqo_project_name_tv)
    TextView mDqoProjectNameTv;
    @BindView(R.id.dqo_rv)
    RecyclerView mDqoRv;
    @BindView(R.id.dqoc_add_order_clip_tv)
    TextView mDqocAddOrderClipTv;
    @BindView(R.id.dqo_rl)
    RelativeLayout mDqoRl;
    @BindView(R.id.dqo_title_tv)
    TextView mDqoTitleTv;
    @BindView(R.id.dqo_price_tv)
    TextView mDqoPriceTv;
    @BindView(R.id.dqo_close_iv)
    ImageView mDqoCloseIv;

    /**
     * Filled in the constructor from the spec argument, and handed to the adapter in initViews;
     * the adapter's selection flags live on these entries.
     */
    private List<QuickOrderProjectBean.DataBean.SpecsBean> specs = new ArrayList<>();
    private OnComboSelectedListener listener;
    private String projectName;
    private int itemsId;
    private int itemsType;
    private SelectComboAdapter adapter;
    /**
     * Kept for the adapter, the layout manager and the colour and drawable lookups in
     * onItemSelected.
     */
    private Context context;

    public QuickOrderDialog(Context context, int itemId, String itemName, int itemType, List<QuickOrderProjectBean.DataBean.SpecsBean> spec, OnComboSelectedListener listener) {
        super(context, R.style.ExitDialog);
        this.listener = listener;
        this.projectName = itemName;
        this.itemsId = itemId;
        this.itemsType = itemType;
        this.context = context;
        CloneUtils.deepCloneAll(specs, spec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_quick_order);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        initViews();
        setupWindow();
        initListeners();
    }

    /**
     * description: 负责事件的监听
     */
    private void initListeners() {
        // Add reports the current selection, while close only dismisses and never calls the
        // listener.
        mDqocAddOrderClipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });
        mDqoCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * description: 初始化ui和给ui设置初始化数据
     */
    private void initViews() {
        mDqoProjectNameTv.setText(DevCommonUtils.toCheckValue(projectName));
        adapter = new SelectComboAdapter(context);
        // The dialog itself is the select listener, so taps in the list reach onItemSelected.
        adapter.setOnSelectListener(this);
        mDqoRv.setAdapter(adapter);
        mDqoRv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(specs);
    }


    /**
     * 提交已选择的请求
     */
    private void submitSelection() {
        // With an empty list nothing happens and the dialog stays open.
        if (adapter.getData().size() > 0) {
            int size = adapter.getData().size();
            for (int i = 0; i < size; i++) {
                // Each selected spec yields its own callback, so with two selected the listener is
                // called twice and dismiss runs twice.
                if (adapter.getData().get(i).isSelect()) {
                    // With a null listener, a selected spec still closes the dialog without
                    // reporting anything.
                    if (listener != null) {
                        QuickOrderProjectBean.DataBean.SpecsBean specsBean = adapter.getData().get(i);
                        // The project-level fields come from the constructor; the spec id,
                        // duration, name and price come from the chosen spec.
                        QuickOrderProjectBean.DataBean quickOrderProjectBean = new QuickOrderProjectBean.DataBean();
                        quickOrderProjectBean.setItemsId(itemsId);
                        quickOrderProjectBean.setItemsName(projectName);
                        quickOrderProjectBean.setItemsType(itemsType);
                        quickOrderProjectBean.setSpecId(specsBean.getSpecId());
                        quickOrderProjectBean.setDuration(specsBean.getDuration());
                        quickOrderProjectBean.setSpecName(specsBean.getSpecName());
                        quickOrderProjectBean.setSpecPrice(specsBean.getSpecPrice());
                        listener.onComboSelected(quickOrderProjectBean);
                    }
                    // If no spec is selected the loop never gets here, and pressing add leaves the
                    // dialog open.
                    dismiss();
                }
            }
        }
    }

    /**
     * 设置窗口
     */
    private void setupWindow() {
        //设置窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        //设置内容占（全屏?底部?顶部?）
        window.setGravity(Gravity.BOTTOM);
        // 添加动画
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        // lp.gravity repeats the BOTTOM gravity already set on the window. The dim amount and full
        // width take effect only when setAttributes writes lp back.
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            //背景透明度
            lp.dimAmount = 0.3f;
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }


    /**
     * 选中规格回调
     */
    @Override
    public void onItemSelected(int position) {
        // position indexes the adapter's data, the same list that submitSelection scans. The price
        // text comes from PriceFormatUtils.retailFormatPrice with a "¥" prefix.
        mDqoPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(adapter.getData().get(position).getSpecPrice()));
        // Recolours the add button's text and background once a spec is chosen; nothing in this
        // class switches them back.
        mDqocAddOrderClipTv.setTextColor(context.getResources().getColor(R.color.c_d6b26b));
        mDqocAddOrderClipTv.setBackground(context.getResources().getDrawable(R.drawable.d_333333_radius_40px));

    }

    /**
     * The caller receives one DataBean for each selected spec when add is pressed.
     */
    public interface OnComboSelectedListener {
        void onComboSelected(QuickOrderProjectBean.DataBean quickOrder);
    }
}
