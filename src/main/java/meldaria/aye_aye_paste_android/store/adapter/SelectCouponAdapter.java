/*
 * Lists coupons in a ListView and lets the user pick one that fits the order total passed to the
 * constructor. getView reuses row views through a ViewHolder kept in the view's tag, then styles
 * each row. A coupon counts as usable only when amount reaches both its minimum spend and its
 * discount value. Usable rows get the normal background, text colours and a visible check box;
 * other rows are greyed and the check box is hidden. Tapping a usable row marks that coupon
 * selected, redraws, posts a CouponSelectEvent and closes SelectCouponActivity.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.event.CouponSelectEvent;
import meldaria.aye_aye_paste_android.store.activity.SelectCouponActivity;
import meldaria.aye_aye_paste_android.store.bean.CouponListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 */

public class SelectCouponAdapter extends BaseAdapter {

    private Context               context;
    private List<CouponListBean.DataBean> coupons;
    /**
     * Fixed for the adapter's lifetime. Both the styling test and the tap test compare against it.
     */
    private double                amount;//选择的商品的总金额

    public SelectCouponAdapter(Context context, double amount) {
        this.coupons = new ArrayList<>();
        this.context = context;
        this.amount = amount;
    }

    public List<CouponListBean.DataBean> getCoupons() {
        return coupons;
    }

    /**
     * Only the reference is swapped; the list redraws when notifyDataSetChanged is called. A null
     * list gives a count of zero.
     */
    public void setCoupons(List<CouponListBean.DataBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // There is no bounds or null check here. The ListView only asks for positions below
        // getCount.
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        CouponListBean.DataBean couponInfo = (CouponListBean.DataBean) getItem(position);
        // A new row is inflated and its holder stored as the tag. A recycled row takes the holder
        // back from the tag and still carries the previous coupon's styling, so every branch below
        // must set each colour and the check box visibility.
        if (view == null) {
            // Inflating with a null parent means the row root's own layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // For example, with amount 100, a coupon of 满50 with 20 off is usable. With amount 30, the
        // same coupon is greyed because 30 is below 50. With amount 10 and a 0 minimum, a 20 off
        // coupon is still greyed, because the discount exceeds the amount.
        if (amount >= coupons.get(position).getAmountAvailable()) {
            if (amount >= coupons.get(position).getAmountOff()) {
                //背景变为绿色
                viewHolder.iscLeftRl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_left));
                //字体恢复正常颜色
                viewHolder.iscPriceTv.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.iscAmountAvailable.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.iscCouponName.setTextColor(context.getResources().getColor(R.color.c_999999));
                viewHolder.iscCouponDesc.setTextColor(context.getResources().getColor(R.color.c_666666));
                viewHolder.iscCouponTime.setTextColor(context.getResources().getColor(R.color.c_666666));
                //按钮显示
                viewHolder.iscCouponCb.setVisibility(View.VISIBLE);
            } else {
                //背景变为灰色
                viewHolder.iscLeftRl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_left_gray));
                //字体变为灰色
                viewHolder.iscPriceTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                viewHolder.iscAmountAvailable.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                viewHolder.iscCouponName.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                viewHolder.iscCouponDesc.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                viewHolder.iscCouponTime.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                //按钮不显示
                viewHolder.iscCouponCb.setVisibility(View.GONE);
            }
        } else {
            //背景变为灰色
            viewHolder.iscLeftRl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_left_gray));
            //字体变为灰色
            viewHolder.iscPriceTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iscAmountAvailable.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iscCouponName.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iscCouponDesc.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iscCouponTime.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            //按钮不显示
            viewHolder.iscCouponCb.setVisibility(View.GONE);
        }
        // The discount figure and the minimum spend in the next line both go through
        // PriceFormatUtils.subZeroAndDot before display.
        viewHolder.iscPriceTv.setText(PriceFormatUtils.subZeroAndDot(coupons.get(position).getAmountOff()));
        viewHolder.iscAmountAvailable.setText("满" + PriceFormatUtils.subZeroAndDot(coupons.get(position).getAmountAvailable()) + "可用");
        viewHolder.iscCouponName.setText(coupons.get(position).getCouponName());
        viewHolder.iscCouponDesc.setText(coupons.get(position).getDesc());
        // The start and end values are joined with a hyphen exactly as the bean returns them.
        viewHolder.iscCouponTime.setText(coupons.get(position).getTimeStart() + "-" + coupons.get(position).getTimeEnd());
        // The check box's selected state, not its checked state, mirrors the coupon's flag.
        if (couponInfo.isSelected()) {
            viewHolder.iscCouponCb.setSelected(true);
        } else {
            viewHolder.iscCouponCb.setSelected(false);
        }
        viewHolder.iscRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the styling condition, so taps on greyed rows do nothing.
                if (amount >= coupons.get(position).getAmountAvailable() && amount >= coupons.get(position).getAmountOff()) {
                    //将选中的优惠券的实际价值传给提交订单
                    coupons.get(position).setSelected(true);
                    notifyDataSetChanged();
                    CouponSelectEvent couponSelectEvent = new CouponSelectEvent();
                    couponSelectEvent.setCouponId(coupons.get(position).getCouponID());
                    couponSelectEvent.setSelected(coupons.get(position).isSelected());
                    // The discount is sent as the string form of a double, so 20 off is sent as
                    // "20.0".
                    couponSelectEvent.setAmountOff(coupons.get(position).getAmountOff() + "");
                    // The event is posted on the default EventBus before the ActivityUtils call that
                    // follows.
                    EventBus.getDefault().post(couponSelectEvent);
                    ActivityUtils.getManager().finishActivity(SelectCouponActivity.class);
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's views so a recycled row skips the id lookups. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class ViewHolder {

        @BindView(R.id.isc_price_tv) TextView     iscPriceTv;
        @BindView(R.id.isc_amount_available) TextView     iscAmountAvailable;
        @BindView(R.id.isc_left_rl) RelativeLayout iscLeftRl;
        @BindView(R.id.isc_coupon_name) TextView     iscCouponName;
        @BindView(R.id.isc_coupon_desc) TextView     iscCouponDesc;
        @BindView(R.id.isc_coupon_time) TextView     iscCouponTime;
        @BindView(R.id.isc_coupon_cb) CheckBox     iscCouponCb;
        @BindView(R.id.isc_rl) RelativeLayout iscRl;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
