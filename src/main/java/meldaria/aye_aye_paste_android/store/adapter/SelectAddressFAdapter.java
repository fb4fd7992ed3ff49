/*
 * Shows saved addresses in a RecyclerView and reports taps. onCreateViewHolder inflates
 * item_select_address into a SelectAddressViewHolder, and onBindViewHolder fills it from the entry
 * at that position. A tap anywhere on the row hands that entry to the OnItemClickListener set
 * through setListener. The constructor's list is held by reference and read directly for the count
 * and for binding. AreaType picks the address format and the type tag's style, and
 * IsDefaultAddress "1" shows the default tip.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import java.util.List;

public class SelectAddressFAdapter extends RecyclerView.Adapter<SelectAddressFAdapter.SelectAddressViewHolder> {
    private Context context;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Read on every count and bind, so entries added to this same list appear once the adapter is
     * notified.
     */
    private List<AddressBean.DataBean> addresses;

    public SelectAddressFAdapter(Context context, List<AddressBean.DataBean> addresses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAddressViewHolder holder, int position) {
        final AddressBean.DataBean dataBean = addresses.get(position);
        String realName = dataBean.getRealName();
        String province = dataBean.getProvinceName();
        String city = dataBean.getCityName();
        String area = dataBean.getAreaName();
        String address = dataBean.getAddress();
        String tel = dataBean.getTel();
        String isDefaultAddress = dataBean.getIsDefaultAddress();
        // AreaType 0 builds province + city + area + street. Other values use the country name run
        // through stripDialSuffix plus the street.
        String areaType = dataBean.getAreaType() == 0 ? (province + city + area + address) : (SelectCountryCodeActivity.stripDialSuffix(dataBean.getCountryName()) + address);

        holder.mTvName.setText(realName);
        holder.mTvMobile.setText(tel);
        // "1".equals keeps a null IsDefaultAddress on the hidden side.
        holder.mTvDefaultTip.setVisibility("1".equals(isDefaultAddress) ? View.VISIBLE : View.GONE);
        holder.mTvAddress.setText(areaType);

        holder.mTvType.setText(dataBean.getAreaType() == 0 ? "国内" : "国外");
        holder.mTvType.setTextColor(dataBean.getAreaType() == 0 ? context.getResources().getColor(R.color.c_999999) : context.getResources().getColor(R.color.c_b1770d));
        holder.mTvType.setBackground(dataBean.getAreaType() == 0 ? context.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6) : context.getResources().getDrawable(R.drawable.shape_corners_6px_solid_f4d8a4));

        // A new listener on each bind replaces the one from the row's previous item, so a recycled
        // row reports its current entry. The listener field is read at tap time, so setListener
        // may be called after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dataBean);
                }
            }
        });

    }

    @NonNull
    @Override
    public SelectAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_address, null);
        return new SelectAddressViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(AddressBean.DataBean dataBean);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so it matches whatever that list holds when
        // the RecyclerView asks.
        return addresses.size();
    }

    protected class SelectAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_mobile)
        TextView mTvMobile;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_default_tip)
        TextView mTvDefaultTip;

        /**
         * ButterKnife.bind here fills the five annotated fields from itemView before the holder is
         * used for binding.
         */
        public SelectAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
