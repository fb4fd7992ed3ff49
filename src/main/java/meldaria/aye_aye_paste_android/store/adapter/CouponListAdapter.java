/*
 * Fills a ListView-style list of coupons, with one visual style for every row chosen by
 * couponState at construction. Data arrives through setCoupons, and getCount, getItem and getView
 * all read that list. getView reuses a recycled row and its tagged ViewHolder when one is offered,
 * applies the style for couponState, then writes the description, price, threshold and validity of
 * the coupon at that position.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.CouponListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setCoupons is called. setCoupons swaps the
     * reference and does not notify, so the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    private List<CouponListBean.DataBean> coupons = new ArrayList<>();
    private int couponState;

    public CouponListAdapter(Context context,int couponState) {
        this.context = context;
        this.couponState = couponState;
    }

    public List<CouponListBean.DataBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponListBean.DataBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // A null list set through setCoupons counts as zero rows.
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, android.view.ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated with no parent, so the root's layout_ attributes from
        // item_coupon_list are not applied. The holder is stored as the view's tag, so recycled
        // rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //couponState：1-未使用样式,2-已使用样式,3-已过期样式
        if (couponState ==1){
            viewHolder.iclRl.setBackgroundResource(R.drawable.me_wallet_coupon_unused);
            viewHolder.iclLogoIv.setBackgroundResource(R.drawable.laiai_logo);
            viewHolder.iclAuthorityTv.setTextColor(context.getResources().getColor(R.color.c_666666));
            viewHolder.iclPriceTv.setTextColor(context.getResources().getColor(R.color.c_666666));
            viewHolder.iclTimeTv.setTextColor(context.getResources().getColor(R.color.c_666666));
            viewHolder.iclHintTv.setTextColor(context.getResources().getColor(R.color.c_666666));
            viewHolder.icl_state_iv.setVisibility(View.GONE);
        }
        // States 2 and 3 share the same background and grey text; they differ only in the logo and
        // the stamp image shown over the coupon.
        if (couponState==2){
            viewHolder.iclRl.setBackgroundResource(R.drawable.me_wallet_coupon_used);
            viewHolder.iclLogoIv.setBackgroundResource(R.drawable.laiai_logo_gray);
            viewHolder.iclAuthorityTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclPriceTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclTimeTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclHintTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.icl_state_iv.setVisibility(View.VISIBLE);
            viewHolder.icl_state_iv.setBackgroundResource(R.drawable.me_wallet_coupon_used_character);
        }
        if (couponState==3){
            viewHolder.iclRl.setBackgroundResource(R.drawable.me_wallet_coupon_used);
            viewHolder.iclLogoIv.setBackgroundResource(R.drawable.laiai_logo_white);
            viewHolder.iclAuthorityTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclPriceTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclTimeTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.iclHintTv.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
            viewHolder.icl_state_iv.setVisibility(View.VISIBLE);
            viewHolder.icl_state_iv.setBackgroundResource(R.drawable.me_wallet_coupon_expired_character);
        }
        viewHolder.iclAuthorityTv.setText(coupons.get(i).getDesc());
        // The amount is formatted by PriceFormatUtils.subZeroAndDot and prefixed with ¥; the
        // threshold below is shown as returned, with no formatting.
        viewHolder.iclPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(coupons.get(i).getAmountOff()));
        viewHolder.iclHintTv.setText("满" + coupons.get(i).getAmountAvailable() + "可用");
        // The validity line joins the start and end values with a hyphen exactly as the bean
        // returns them.
        viewHolder.iclTimeTv.setText(coupons.get(i).getTimeStart() + "-" + coupons.get(i).getTimeEnd());
        return view;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter; its fields are
     * filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.icl_logo_iv)
        ImageView iclLogoIv;
        @BindView(R.id.icl_authority_tv)
        TextView iclAuthorityTv;
        @BindView(R.id.icl_price_tv)
        TextView iclPriceTv;
        @BindView(R.id.icl_time_tv)
        TextView iclTimeTv;
        @BindView(R.id.icl_hint_tv)
        TextView iclHintTv;
        @BindView(R.id.icl_rl)
        RelativeLayout iclRl;
        @BindView(R.id.icl_state_iv)
        ImageView icl_state_iv;



        /**
         * Binding happens once when the row is inflated; recycled rows reuse this holder from the
         * view tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
