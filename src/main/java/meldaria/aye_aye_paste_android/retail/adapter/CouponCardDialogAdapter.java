/*
 * Lists a user's coupons in a selection dialog, either as selectable rows with a check box or as
 * grayed rows showing a warning reason. ButterKnife rebinds the adapter's own view fields to the
 * current row at the start of every convert, so those fields always refer to the row bound last
 * and are only valid inside convert. Tapping a row stores its userCouponId and refreshes the whole
 * list, and the bind that then reaches that coupon reports it through the callback. Static helpers
 * build the discount and threshold text and are public so other code can use them.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.UserCouponInfoAllVO;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Locale;

public class CouponCardDialogAdapter extends BaseQuickAdapter<UserCouponInfoAllVO.UserCouponInfoListVO, BaseViewHolder> {
    /**
     * -1 means nothing is selected yet; the field is public so callers can preset or read the
     * choice.
     */
    public int selectedCouponId = -1;
    /**
     * Fixed for the adapter's lifetime, it decides for all rows at once whether they can be chosen
     * or are shown grayed with a warning.
     */
    private boolean selectable;
    private ColorMatrixColorFilter grayFilter;
    private Paint grayPaint;

    public CouponCardDialogAdapter(boolean selectable) {
        super(R.layout.item_coupon_select);
        this.selectable = selectable;
        /*灰色处理*/
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour, so any view drawn through grayPaint appears in
        // grayscale.
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
        grayPaint = new Paint();
        grayPaint.setColorFilter(grayFilter);
    }

    /**
     * These fields are filled by CouponCardDialogAdapter_ViewBinding against the row view passed
     * to ButterKnife.bind, and are overwritten on every convert.
     */
    @BindView(R.id.lay_root)
    View layRoot;
    @BindView(R.id.lay_container)
    View layContainer;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.lay_warn)
    View layWarn;
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    /**
     * Does nothing when the adapter is not selectable; otherwise notifyDataSetChanged rebinds
     * every row, so the old check box clears and the new one becomes checked.
     */
    private void selectCoupon(UserCouponInfoAllVO.UserCouponInfoListVO couponVO, View view) {
        if (!this.selectable) {
            return;
        }
        this.selectedCouponId = couponVO.userCouponId;
        notifyDataSetChanged();
    }

    public static void appendAmountSpan(TextView textView, double value, String unit) {
        // For example, 12.0 formats to "12.0", the ".0" is removed, and the result is "12"
        // followed by the unit; 8.5 stays "8.5". The x28 dimension is passed as the font size.
        SpanUtils.with(textView)
                .append(String.format(Locale.ENGLISH, "%.01f", value).replace(".0", ""))
                .append(unit)
                .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.x28))
                .create();
    }

    /** 按 couponScenario 展示左侧图标 */
    private int couponIconRes(String scenario) {
        // Returns 0, meaning no icon, when ImageViewUtils.v accepts the scenario and for codes other than 0,
        // 1 and 3.
        if (DevStringUtils.isEmpty(scenario)) {
            return 0;
        }
        // For example, "1" returns ic_coupon_pj, while "2" or "9" return 0.
        switch (scenario) {
            case "0":
                return R.mipmap.ic_coupon_xr;
            case "1":
                return R.mipmap.ic_coupon_pj;
            case "3":
                return R.mipmap.ic_coupon_tc;
            default:
                return 0;
        }
    }

    public static void setDiscountText(TextView tvDiscount, int type, double value) {
        // A type outside 0 to 2 leaves whatever text the view already holds, possibly from a
        // recycled row.
        switch (type) {
            case 0: // 满减
                appendAmountSpan(tvDiscount, value, "元");
                break;
            case 1: // 免单
                tvDiscount.setText("免单");
                break;
            case 2: // 折扣
                appendAmountSpan(tvDiscount, value, "折");
                break;
        }
    }

    public static String formatThreshold(int thresholdType, double value) {
        // A thresholdType of 0 shows the no-threshold label whatever the value; any other type
        // with 100.0 shows the amount as 100 between the fixed prefix and suffix.
        if (thresholdType == 0) {
            return "无门槛";
        } else {
            return "满" + String.format(Locale.ENGLISH, "%.01f", value).replace(".0", "") + "元";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCouponInfoAllVO.UserCouponInfoListVO item) {
        // This must come first, because it points every view field at this row before any of them
        // is used.
        ButterKnife.bind(this, helper.getConvertView());
        // The check runs during binding, so the callback fires each time the selected coupon's row
        // is bound, not only once per tap.
        if (this.selectedCouponId == item.userCouponId && callback != null) {
            callback.callback(item);
        }

        if (!this.selectable) {
            // A hardware layer drawn with grayPaint grays the whole row; LAYER_TYPE_NONE with a
            // null paint removes the effect when a recycled row becomes selectable.
            layRoot.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        } else {
            layRoot.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        layRoot.setOnClickListener(view -> selectCoupon(item, view));

        cbSelect.setVisibility(this.selectable ? View.VISIBLE : View.GONE);
        layWarn.setVisibility(!this.selectable ? View.VISIBLE : View.GONE);

        cbSelect.setChecked(item.userCouponId == this.selectedCouponId);
        tvName.setText(item.couponName);
        // Type 0 shows deductAmount; every other type shows discountValue.
        setDiscountText(tvDiscount, item.discountType, item.discountType == 0 ? item.deductAmount : item.discountValue);
        tvRule.setText(formatThreshold(item.thresholdType, item.minSpend));

        ivType.setImageResource(couponIconRes(item.couponScenario));
        tvContent.setText(item.couponUseInstruction);
        // Only the first 16 characters of each timestamp are kept, so both strings need at least
        // 16 characters or substring throws.
        tvDate.setText(item.startTime.substring(0, 16) + " ~ " + item.endTime.substring(0, 16));
        tvWarn.setText(item.unavailableReason);
    }

    /**
     * Optional; while it is null, selections are not reported.
     */
    private DevCallback<UserCouponInfoAllVO.UserCouponInfoListVO> callback;

    public void setCallback(DevCallback<UserCouponInfoAllVO.UserCouponInfoListVO> callback) {
        this.callback = callback;
    }
}
