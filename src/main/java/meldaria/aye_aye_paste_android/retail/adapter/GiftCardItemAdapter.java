/*
 * Lists the spec entries of one GiftCardItemBean in a RecyclerView, one row per entry. Each row
 * shows the item name, the spec name, the formatted price and the duration in minutes. The list is
 * read from the bean once in the constructor. Later reassignment of the bean's field is therefore
 * not seen, while changes made inside the same list object appear once the adapter is notified.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.GiftCardItemBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import java.util.List;

public class GiftCardItemAdapter extends RecyclerView.Adapter<GiftCardItemAdapter.GiftCardItemViewHolder> {
    private Activity activity;
    private List<GiftCardItemBean.ActivityItemSpecRespVOListBean> specItems;
    private GiftCardItemBean itemBean;

    public GiftCardItemAdapter(Activity activity, GiftCardItemBean bean){
        this.activity = activity;
        this.itemBean = bean;
        // The bean must not be null, because its list field is read here; the list itself may be
        // null.
        this.specItems = bean.activityItemSpecRespVOList;
    }

    @NonNull
    @Override
    public GiftCardItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated with the activity's inflater, attached to nothing, with the parent's
        // layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_giftcard_item, viewGroup, false);
        return new GiftCardItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardItemViewHolder adapterViewHolder, int i) {
        GiftCardItemBean.ActivityItemSpecRespVOListBean bean = specItems.get(i);

        adapterViewHolder.mIgiNameTv.setText(bean.itemsName);
        adapterViewHolder.mIgiSpecTv.setText(bean.specName);
        adapterViewHolder.mIgiMoneyTv.setText(PriceFormatUtils.retailFormatPrice(bean.specPrice));
        // For example, a duration of 30 is shown as "30分钟".
        adapterViewHolder.mIgiTimeTv.setText(bean.duration + "分钟");
    }

    @Override
    public int getItemCount() {
        // A null spec list reports no rows instead of throwing.
        return specItems == null ? 0 : specItems.size();
    }

    protected class GiftCardItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.igi_name_tv)
        TextView mIgiNameTv;
        @BindView(R.id.igi_spec_tv)
        TextView mIgiSpecTv;
        @BindView(R.id.igi_money_tv)
        TextView mIgiMoneyTv;
        @BindView(R.id.igi_time_tv)
        TextView mIgiTimeTv;

        public GiftCardItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
