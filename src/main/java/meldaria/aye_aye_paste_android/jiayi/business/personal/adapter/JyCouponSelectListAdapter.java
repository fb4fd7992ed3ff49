/*
 * Binds the coupons offered for an order and keeps at most one of them selected. Tapping "use now"
 * on a usable coupon (`useState` 1) calls `updateItem`. That toggles the `isSelect` flags, redraws
 * all rows and hands the selection list to the registered callback. Rows reflect `isSelect` as a
 * filled "selected" button or an outlined "use now" one. Unusable coupons get a grey price and an
 * overlay instead of the button. The scope text collapses to one line with an expand toggle when
 * it wraps.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class JyCouponSelectListAdapter extends BaseQuickAdapter<JyOrderInfoBean.UserCouponVoListBean, BaseViewHolder> {

    /**
     * The constructor's list, indexed with the same positions as `getItem` in `updateItem`. The
     * two are expected to hold the same entries in the same order.
     */
    private List<JyOrderInfoBean.UserCouponVoListBean> mLists;
    private Context mContext;
    public SelectCouponCallBack mSelectCouponCallBack;
    /**
     * Holds zero or one coupon. This same list object is passed to the callback, so later taps
     * clear and refill what the caller received.
     */
    private List<JyOrderInfoBean.UserCouponVoListBean> mSelectLists = new ArrayList<>();

    public JyCouponSelectListAdapter(Context context, @Nullable List<JyOrderInfoBean.UserCouponVoListBean> data) {
        super(R.layout.item_jy_coupon_list, data);
        this.mContext = context;
        this.mLists = data;
    }

    public void setSelectCouponCallBack(SelectCouponCallBack selectCouponCallBack) {
        this.mSelectCouponCallBack = selectCouponCallBack;
    }

    /**
     * Tapping the selected coupon empties the selection. Tapping another clears every flag and
     * selects it. Trace: tap 0 gives [0]; tap 2 clears and gives [2]; tap 2 again gives [].
     * Exceptions, such as a bad position, are swallowed and no callback fires.
     */
    public void updateItem(int pos) {
        try {
            JyOrderInfoBean.UserCouponVoListBean currentItem = getItem(pos);
            if (currentItem.isSelect) {
                mSelectLists.clear();
                mLists.get(pos).isSelect = false;
            } else {
                if (mSelectLists.size() > 0) {
                    mSelectLists.clear();
                    for (int i = 0, size = mLists.size(); i < size; i++) {
                        mLists.get(i).isSelect = false;
                    }
                }
                mSelectLists.add(currentItem);
                mLists.get(pos).isSelect = true;
            }
            // All rows are redrawn because selecting one coupon may clear another row's flag.
            notifyDataSetChanged();
            if (mSelectCouponCallBack != null) {
                mSelectCouponCallBack.onUpdate(mSelectLists);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, JyOrderInfoBean.UserCouponVoListBean item) {
        if (item != null) {
            try {
                if (item.disciuntsType == 1) { // 1-减免现金，2-折扣
                    helper.setText(R.id.icl_coupon_price_tv, PriceFormatUtils.formatDouble(item.disciunts) + "元");
                } else {
                    // The discount rate is scaled by 10 for the 折 label, so 0.9 is shown as 9.0
                    // before rounding to two places.
                    helper.setText(R.id.icl_coupon_price_tv, PriceFormatUtils.round(item.disciunts * 10.0, 2) + "折");
                }
                helper.setText(R.id.icl_coupon_threshold_tv, "满" + PriceFormatUtils.subZeroAndDot(item.conditions) + "元可用");
                helper.setText(R.id.icl_coupon_name_tv, item.couponName);
                helper.setText(R.id.icl_indate_tv, item.validTime);
                TextView ijscRuleTv = helper.getView(R.id.icl_coupon_rule_tv);
                // Set back to multi-line before the new text, so the posted line count reflects
                // the full scope text.
                ijscRuleTv.setSingleLine(false);
                helper.setText(R.id.icl_coupon_rule_tv, item.couponScope);
                // Runs after layout. Scope text longer than one line is collapsed and given the
                // collapsed-state toggle icon.
                ijscRuleTv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ijscRuleTv.getLineCount() <= 1) {
                            helper.setGone(R.id.icl_rule_iv, false);
                        } else {
                            helper.setGone(R.id.icl_rule_iv, true);
                            helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_close);
                            ijscRuleTv.setSingleLine(true);
                        }
                    }
                });
                helper.setOnClickListener(R.id.icl_rule_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle decides from the current line count. A collapsed view reports
                        // one line and so expands; an expanded multi-line view collapses.
                        if (ijscRuleTv.getLineCount() <= 1) {
                            helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_shut);
                            ijscRuleTv.setSingleLine(false);
                        } else {
                            helper.setImageResource(R.id.icl_rule_iv, R.drawable.course_close);
                            ijscRuleTv.setSingleLine(true);
                        }
                    }
                });
                helper.setOnClickListener(R.id.icl_immediate_use_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only usable coupons change the selection. The button is also hidden for
                        // all other coupons below.
                        if (item.useState == 1) {
                            updateItem(helper.getAdapterPosition());
                        }
                    }
                });
                if (item.isSelect) {
                    helper.setText(R.id.icl_immediate_use_tv, "已选择");
                    helper.setTextColor(R.id.icl_immediate_use_tv, UiUtils.getColor(R.color.white));
                    helper.setBackgroundRes(R.id.icl_immediate_use_tv, R.drawable.shape_solid_4cd9b6_corners_8px);
                } else {
                    helper.setText(R.id.icl_immediate_use_tv, "立即使用");
                    helper.setTextColor(R.id.icl_immediate_use_tv, UiUtils.getColor(R.color.c_4cd9b6));
                    helper.setBackgroundRes(R.id.icl_immediate_use_tv, R.drawable.shape_stroke_4cd9b6_corners_8px);
                }
                if (item.useState == 1) {
                    helper.setGone(R.id.icl_bg_iv, false);
                    helper.setGone(R.id.icl_immediate_use_tv, true);
                    helper.setTextColor(R.id.icl_coupon_price_tv, UiUtils.getColor(R.color.c_d0021b));
                } else {
                    helper.setGone(R.id.icl_bg_iv, true);
                    helper.setGone(R.id.icl_immediate_use_tv, false);
                    helper.setTextColor(R.id.icl_coupon_price_tv, UiUtils.getColor(R.color.c_999999));
                    helper.setImageResource(R.id.icl_bg_iv, R.drawable.discount_dis);
                }
                FrameLayout flContainer = helper.getView(R.id.icl_fl);
                // The last row alone gets the x24 bottom padding; all others are reset to zero.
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

    /**
     * Implemented by the caller to learn the current selection after each tap.
     */
    public interface SelectCouponCallBack {
        void onUpdate(List<JyOrderInfoBean.UserCouponVoListBean> selectLists);
    }
}
