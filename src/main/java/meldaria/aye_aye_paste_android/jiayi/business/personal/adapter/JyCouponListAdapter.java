/*
 * Binds the user's coupon list for one status tab, chosen by `setType`. Each row shows the
 * discount as cash or as a rate, the spend threshold, name, validity and scope text. The scope
 * text collapses to one line with a toggle icon when it wraps. Only the unused type shows the "use
 * now" button; other types grey the price and overlay a status image. Tapping the button posts
 * event 109, closes `JyInformActivity` and finishes the host activity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyInformActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JyCouponListAdapter extends BaseQuickAdapter<MyCouponList.UserCouponListBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Read on every bind, so it should be set before the list is shown or refreshed.
     */
    private int mType;

    public JyCouponListAdapter(Activity activity) {
        super(R.layout.item_jy_my_coupon_list);
        this.mActivity = activity;
    }

    /**
     * 0-未使用 1-已使用 2-冻结中 3-已过期
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponList.UserCouponListBean item) {
        if (item != null) {
            try {
                // Cash coupons show the amount in yuan. Otherwise the stored rate is multiplied by
                // 10 and rounded to two places for the 折 label: a stored 0.85 becomes 8.5.
                if (item.disciuntsType == 1) { // 1-减免现金，2-折扣
                    helper.setText(R.id.icl_coupon_price_tv, PriceFormatUtils.formatDouble(item.disciunts) + "元");
                } else {
                    helper.setText(R.id.icl_coupon_price_tv, PriceFormatUtils.round(item.disciunts * 10.0, 2) + "折");
                }
                helper.setText(R.id.icl_coupon_threshold_tv, "满" + PriceFormatUtils.subZeroAndDot(item.conditions) + "元可用");
                helper.setText(R.id.icl_coupon_name_tv, item.couponName);
                helper.setText(R.id.icl_indate_tv, item.validTime);
                helper.setText(R.id.icl_coupon_rule_tv, item.couponScope);
                TextView ijscRuleTv = helper.getView(R.id.icl_coupon_rule_tv);
                // The scope text is reset to multi-line first, so the posted check counts the full
                // text's lines rather than a recycled row's collapsed state.
                ijscRuleTv.setSingleLine(false);
                helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_close);
                // The one-element array lets the click listener flip the expanded/collapsed flag.
                // The flag starts collapsed and resets on every bind.
                final boolean[] closed = {true};
                // Posted so `getLineCount` is read after layout. Text that fits on one line hides
                // the toggle; longer text is collapsed to a single line and the toggle is shown.
                ijscRuleTv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ijscRuleTv.getLineCount() <= 1) {
                            helper.setGone(R.id.icl_rule_iv, false);
                        } else {
                            helper.setGone(R.id.icl_rule_iv, true);
                            ijscRuleTv.setSingleLine(true);
                        }
                    }
                });
                helper.setOnClickListener(R.id.icl_rule_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (closed[0]) {
                            helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_shut);
                            ijscRuleTv.setSingleLine(false);
                        } else {
                            helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_close);
                            ijscRuleTv.setSingleLine(true);
                        }
                        closed[0] = !closed[0];
                    }
                });
                helper.setOnClickListener(R.id.icl_immediate_use_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Event 109 goes out before both activities finish, so any receiver on the
                        // bus gets it while this screen closes.
                        EventBusUtils.sendEvent(new BaseEventBus<>(109));
                        ActivityUtils.finishActivity(JyInformActivity.class);
                        mActivity.finish();
                    }
                });
                // The button's text, colour and background are reset on each bind. Its visibility
                // is then decided by `mType` below.
                helper.setText(R.id.icl_immediate_use_tv, "立即使用");
                helper.setTextColor(R.id.icl_immediate_use_tv, UiUtils.getColor(R.color.c_4cd9b6));
                helper.setBackgroundRes(R.id.icl_immediate_use_tv, R.drawable.shape_stroke_4cd9b6_corners_8px);
                // Type 0 hides the overlay, shows the button and uses the red price colour. Types
                // 2, 1 and 3 each pick their overlay image. Any other value shows the overlay with
                // whatever image it last had.
                if (mType == 0) {
                    helper.setGone(R.id.icl_bg_iv, false);
                    helper.setGone(R.id.icl_immediate_use_tv, true);
                    helper.setTextColor(R.id.icl_coupon_price_tv, UiUtils.getColor(R.color.c_d0021b));
                } else {
                    helper.setGone(R.id.icl_bg_iv, true);
                    helper.setGone(R.id.icl_immediate_use_tv, false);
                    helper.setTextColor(R.id.icl_coupon_price_tv, UiUtils.getColor(R.color.c_999999));
                    if (mType == 2) {
                        helper.setImageResource(R.id.icl_bg_iv, R.drawable.discount_freess);
                    } else if (mType == 1) {
                        helper.setImageResource(R.id.icl_bg_iv, R.drawable.discount_alreadyuse);
                    } else if (mType == 3) {
                        helper.setImageResource(R.id.icl_bg_iv, R.drawable.discount_over);
                    }
                }
                FrameLayout flContainer = helper.getView(R.id.icl_fl);
                // Only the last row gets bottom padding of the x24 dimension. Every other row is
                // reset to zero because views are recycled.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    flContainer.setPadding(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.x24));
                } else {
                    flContainer.setPadding(0, 0, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
