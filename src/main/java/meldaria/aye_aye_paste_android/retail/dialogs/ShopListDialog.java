/*
 * Shows a full-width dialog listing shop names and reports the id of the tapped shop through a
 * callback. The constructor only stores the context, the parallel id and name lists and the
 * callback. onCreate then inflates the layout, binds views, fills the RecyclerView with the names,
 * styles the window and wires up dismissal. A tap reaches onItemSelected as a row index, which is
 * looked up in shopIds, so both lists must be in the same order.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectShopAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * detail: 选择店铺
 */
public class ShopListDialog extends Dialog implements SelectShopAdapter.OnShopSelectListener {
    @BindView(R.id.dsl_rv)
    RecyclerView mDslRv;
    @BindView(R.id.dsl_cancel_tv)
    TextView mDslCancelTv;
    @BindView(R.id.dsl_line_tv)
    TextView mDslLineTv;
    @BindView(R.id.dsl_rl)
    RelativeLayout mDslRl;
    private SelectShopAdapter adapter;
    private OnShopSelectListener listener;
    private Context context;
    /**
     * shopNames feeds the adapter rows and shopIds is indexed by the same row position, so index i
     * of each list must describe the same shop.
     */
    private List<String> shopNames;
    private List<Integer> shopIds;



    private void bindClickListeners() {
        mDslCancelTv.setOnClickListener(v -> ShopListDialog.this.dismiss());
        // Tapping the root layout also dismisses the dialog, even though onCreate turns off
        // cancel-on-touch-outside.
        mDslRl.setOnClickListener(v -> ShopListDialog.this.dismiss());
    }


    private void setupRecyclerView() {
        adapter = new SelectShopAdapter(context);
        // The dialog registers itself, so row taps arrive in onItemSelected below.
        adapter.setOnSelectListener(this);
        mDslRv.setAdapter(adapter);
        mDslRv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(shopNames);
    }

    private void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        try {
            wl.dimAmount = 0.3f;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The size check skips the callback when the row has no matching id. For example, with 3
        // names and 2 ids, position 2 gives 2 >= 3, which is false. The dialog is dismissed in
        // either case.
        if (null != listener && shopIds.size() >= position + 1) {
            listener.onShopSelected(shopIds.get(position));
        }
        dismiss();
    }

    // 选中回调
    public interface OnShopSelectListener {
        void onShopSelected(int shopId);
    }

    public ShopListDialog(Context context, List<Integer> shopIds, List<String> shopNames, OnShopSelectListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.listener = listener;
        this.context = context;
        this.shopNames = shopNames;
        this.shopIds  = shopIds;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_list);
        // Binding must come after setContentView and before the setup helpers, because those
        // helpers dereference the bound view fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setupRecyclerView();
        setupWindow();
        bindClickListeners();
    }

}
