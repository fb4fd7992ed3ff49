/*
 * Shows the caller's selected service items in a bottom sheet where quantities can change, the
 * list can be cleared, and an order can be started. The dialog keeps its own copy of the list and
 * hands it to SelectedServiceAdapter. Each change to an item comes back through onRefresh, which
 * passes the adapter's list to the SelectionListener and redraws the bottom bar. updateBottomBar
 * calls updateTotals, so the count badge, the price label and the style of the order button always
 * change together. Starting an order passes the adapter's current list and the displayed total to
 * RetailNavigator.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectedServiceAdapter;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SelectedServiceDialog extends Dialog implements SelectedServiceAdapter.RefreshListener {

    @BindView(R.id.dss_title_tv)
    TextView mDssTitleTv;
    @BindView(R.id.dss_clear_tv)
    TextView mDssClearTv;
    @BindView(R.id.dss_rv)
    RecyclerView mDssRv;
    @BindView(R.id.dss_rl)
    RelativeLayout mDssRl;
    @BindView(R.id.dss_bottom_iv)
    ImageView mDssBottomIv;
    @BindView(R.id.dss_quantity_tv)
    TextView mDssQuantityTv;
    @BindView(R.id.dss_line_tv)
    TextView mDssLineTv;
    @BindView(R.id.dss_compete_crate_order_tv)
    TextView mDssCompeteCrateOrderTv;
    @BindView(R.id.dss_bottom_rl)
    RelativeLayout mDssBottomRl;
    @BindView(R.id.dss_total_price_tv)
    TextView mDssTotalPriceTv;
    @BindView(R.id.dss_parent_rl)
    RelativeLayout mDssParentRl;
    @BindView(R.id.dss_quantity_rl)
    FrameLayout mDssQuantityRl;
    /**
     * shopId, sourceId, customerId and sourceType are not used inside the dialog; they are only
     * forwarded to RetailNavigator.openQuickOrderConfirm.
     */
    private int shopId;
    private int sourceType;
    private String sourceId;
    private String customerId;
    private SelectionListener listener;
    private SelectedServiceAdapter adapter;
    private Activity activity;
    /**
     * A private copy filled in the constructor, so the list that the adapter edits and clears is
     * never the caller's list object.
     */
    private List<QuickOrderProjectBean.DataBean> selectedItems;

    public SelectedServiceDialog(Activity _activity, int shopId, String sourceId, String customerId, List<QuickOrderProjectBean.DataBean> selectedItems, int sourceType, SelectionListener listener) {
        super(_activity, R.style.ExitDialog);
        this.sourceType = sourceType;
        this.activity = _activity;
        this.shopId = shopId;
        this.sourceId = sourceId;
        this.customerId = customerId;
        this.listener = listener;
        // Copies instead of keeping the reference, so clearing the dialog's list cannot empty the
        // caller's list.
        this.selectedItems = new ArrayList<>();
        this.selectedItems.addAll(selectedItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // window's decor view. initAdapter and setupWindow then rely on those bound fields.
        setContentView(R.layout.dialog_selected_service);
        ButterKnife.bind(this);
        initAdapter();
        bindListeners();
        setupWindow();
    }

    private void initAdapter() {
        adapter = new SelectedServiceAdapter(activity);
        adapter.setRefreshListener(this);
        mDssRv.setAdapter(adapter);
        mDssRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setNewData(selectedItems);
        // The first draw of the badge, price and button style comes from the initial list, before
        // any refresh callback arrives.
        updateBottomBar();
    }

    private void bindListeners() {
        // The parent layout covers the whole screen, so a tap on it, outside the content,
        // dismisses the dialog.
        mDssParentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDssClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Empties the adapter's list in place, redraws the bar so it shows the empty
                    // state, and only then tells the listener. Any exception is printed and
                    // swallowed.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    updateBottomBar();
                    if (listener != null) {
                        listener.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mDssCompeteCrateOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order button does nothing while the list is empty, which matches the greyed
                // style that updateBottomBar gives it.
                if (adapter.getData().size() > 0) {
                    // The total is read back from the label, so it is the "¥"-prefixed text that
                    // updateTotals last wrote, not a recomputed number.
                    String total = mDssTotalPriceTv.getText().toString();
                    RetailNavigator.openQuickOrderConfirm(activity, shopId, sourceId, customerId, total, adapter.getData(), sourceType);
                }
            }
        });
    }


    /**
     * A non-empty list shows the quantity badge and the active button colours. An empty list hides
     * the badge and switches the button to the grey style. A missing resource is printed and
     * leaves the bar partly updated.
     */
    private void updateBottomBar() {
        try {
            updateTotals();
            if (adapter.getData().size() > 0) {
                mDssQuantityTv.setVisibility(View.VISIBLE);
                mDssQuantityRl.setVisibility(View.VISIBLE);
                mDssCompeteCrateOrderTv.setBackground(activity.getResources().getDrawable(R.drawable.d_333333_radius_40px));
                mDssCompeteCrateOrderTv.setTextColor(activity.getResources().getColor(R.color.c_ba9242));
            } else {
                mDssQuantityTv.setVisibility(View.GONE);
                mDssQuantityRl.setVisibility(View.GONE);
                mDssCompeteCrateOrderTv.setBackground(activity.getResources().getDrawable(R.drawable.d_33333333_radius_40));
                mDssCompeteCrateOrderTv.setTextColor(activity.getResources().getColor(R.color.c_999999));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupWindow() {
        // Full screen, bottom gravity, full width and a 0.3 dim make the dialog slide up as a
        // sheet over a lightly darkened screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    private void updateTotals() {// 更新总计
        try {
            // Sums quantity and price times quantity over every item. For example, 2 × 10.0 plus 1
            // × 5.5 gives a badge of 3 and a total of 25.5.
            int total = adapter.getData().size();
            int count = 0;
            double sumPrice = 0.00;
            for (int i = 0; i < total; i++) {
                QuickOrderProjectBean.DataBean item = adapter.getData().get(i);
                count += item.getQuantity();
                sumPrice += item.getSpecPrice() * item.getQuantity();
            }

            mDssQuantityTv.setText("" + count);
            // A sum of zero or less hides the price label instead of showing ¥0.
            if (sumPrice <= 0) {
                mDssTotalPriceTv.setVisibility(View.GONE);
            } else {
                mDssTotalPriceTv.setVisibility(View.VISIBLE);
                mDssTotalPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(sumPrice));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onItemsChanged(adapter.getData());
        }
        updateBottomBar();
    }

    /**
     * Lets the caller mirror edits back into its own selection: onItemsChanged after each item
     * change, and clear after the clear action empties the list.
     */
    public interface SelectionListener {
        void onItemsChanged(List<QuickOrderProjectBean.DataBean> selectedItems);

        void clear();
    }
}
