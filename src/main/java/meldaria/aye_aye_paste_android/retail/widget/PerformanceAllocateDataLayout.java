/*
 * Shows three amounts from a StoreRealPayInfoDTO and lets the user pick one of two rows, reporting
 * the choice through a callback. The constructor inflates and binds the views, then attaches the
 * click handlers. Each click first restyles both rows, then passes true to the listener for the
 * kfpyj row or false for the csfwpyj row. setData only writes amount text and leaves the selection
 * styling alone.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.StoreRealPayInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.Nullable;

public class PerformanceAllocateDataLayout extends LinearLayout {
    /**
     * Receives true when the kfpyj row is tapped and false for the csfwpyj row. It must be set
     * before either row can be tapped, because the click handlers call it without a null check.
     */
    private DevCallback<Boolean> selectChangeListener;
    @BindView(R.id.lay_line_2)
    View layLine2;
    @BindView(R.id.lay_paid_in)
    View layPaidIn;

    @BindView(R.id.tv_v_dfpyj)
    TextView tvVDfpyj;
    @BindView(R.id.tv_dfpyj)
    BubbleTextView tvDfpyj;

    @BindView(R.id.lay_kfpyj)
    View layKfpyj;
    @BindView(R.id.tv_v_kfpyj)
    TextView tvVKfpyj;
    @BindView(R.id.tv_kfpyj)
    BubbleTextView tvKfpyj;


    @BindView(R.id.lay_csfwpyj)
    View layCsfwpyj;
    @BindView(R.id.tv_v_cswfpyj)
    TextView tvVCswfpyj;
    @BindView(R.id.tv_cswfpyj)
    BubbleTextView tvCswfpyj;



    public PerformanceAllocateDataLayout(Context context) {
        this(context, null);
    }

    public PerformanceAllocateDataLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceAllocateDataLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_performance_allocate_data, this, true);
        ButterKnife.bind(this, root);
        // Listeners are attached after bind, because the row fields are null until then.
        initClickListeners();
    }

    private void initClickListeners() {
        layKfpyj.setOnClickListener(PerformanceAllocateDataLayout.this::onKfpyjClick);
        layCsfwpyj.setOnClickListener(PerformanceAllocateDataLayout.this::onCsfwpyjClick);
    }

    private void onKfpyjClick(View v) {
        // The highlight changes before the callback, so the screen already shows the choice when
        // the listener runs.
        updateSelectionHighlight(true);
        selectChangeListener.callback(true);
    }

    private void onCsfwpyjClick(View v) {
        updateSelectionHighlight(false);
        selectChangeListener.callback(false);
    }

    /**
     * The two rows always get opposite styles: the selected one a white background at full
     * opacity, the other a grey background at 70% opacity. Nothing is highlighted at construction,
     * so the first look comes from the layout.
     */
    private void updateSelectionHighlight(boolean isKfpyjSelected) {
        if (isKfpyjSelected) {
            layKfpyj.setBackgroundResource(R.drawable.white_raduis_20);
            layKfpyj.setAlpha(1.0f);
            layCsfwpyj.setBackgroundResource(R.drawable.shape_corners_20px_solid_f6f6f6);
            layCsfwpyj.setAlpha(0.7f);
        } else {
            layKfpyj.setBackgroundResource(R.drawable.shape_corners_20px_solid_f6f6f6);
            layKfpyj.setAlpha(0.7f);
            layCsfwpyj.setBackgroundResource(R.drawable.white_raduis_20);
            layCsfwpyj.setAlpha(1.0f);
        }
    }

    public void setData(StoreRealPayInfoDTO data) {
        // All three amounts go through setAmountText with no unit suffix.
        ShopPerformanceDataLayout.setAmountText(tvVDfpyj, data.totalUnallocatedAmount, null);
        ShopPerformanceDataLayout.setAmountText(tvVKfpyj, data.effectiveCashAmount, null);

        ShopPerformanceDataLayout.setAmountText(tvVCswfpyj, data.expiredSettleAmount, null);
    }

    public void setOnSelectChangeListener(DevCallback<Boolean> selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }
}
