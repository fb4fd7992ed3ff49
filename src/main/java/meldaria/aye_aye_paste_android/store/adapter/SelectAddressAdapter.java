/*
 * Supplies a ListView-style widget with saved addresses using the BaseAdapter pattern. getView
 * reuses a recycled row when one is passed in and finds its ViewHolder through the view tag. It
 * only inflates item_select_address and binds a new holder when no recycled row is given.
 * setAddressList swaps the list and makes the widget redraw. Each row shows name, phone, a default
 * tip, the full address and a domestic/overseas tag chosen from AreaType.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero, so the widget asks for no rows.
     */
    private List<AddressBean.DataBean> addressList;
    private Context context;
    public SelectAddressAdapter(Context context,List<AddressBean.DataBean> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @Override
    public AddressBean.DataBean getItem(int position) {
        return addressList.get(position);
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so the widget asks again for
     * the count and for every visible row.
     */
    public void setAddressList(List<AddressBean.DataBean> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressList == null ? 0 :addressList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not tied to a particular address when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        // The tag set on first inflation is what lets a recycled row skip inflating and binding
        // again.
        if(convertView ==null) {
            convertView = View.inflate(context, R.layout.item_select_address,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        AddressBean.DataBean dataBean = getItem(position);
        String realName = dataBean.getRealName();
        String province = dataBean.getProvinceName();
        String city = dataBean.getCityName();
        String area = dataBean.getAreaName();
        String address = dataBean.getAddress();
        String tel = dataBean.getTel();
        String isDefaultAddress = dataBean.getIsDefaultAddress();

        // AreaType 0 joins the region fields and street. Any other value uses the country name
        // from stripDialSuffix plus the street.
        String areaType = dataBean.getAreaType() == 0 ? (province + city + area + address) : (SelectCountryCodeActivity.stripDialSuffix(dataBean.getCountryName()) + address);

        holder.tv_name.setText(realName);
        holder.tv_mobile.setText(tel);
        // A null IsDefaultAddress hides the tip, since the comparison starts from the literal "1".
        holder.tv_default_tip.setVisibility("1".equals(isDefaultAddress) ? View.VISIBLE : View.GONE);
        holder.tv_address.setText(areaType);

        holder.tv_type.setText(dataBean.getAreaType() == 0 ? "国内" : "国外");
        holder.tv_type.setTextColor(dataBean.getAreaType() == 0 ? context.getResources().getColor(R.color.c_999999) : context.getResources().getColor(R.color.c_b1770d));
        // Tag text, color and background share one AreaType test, so a recycled row always gets
        // all three reset together.
        holder.tv_type.setBackground(dataBean.getAreaType() == 0 ? context.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6) : context.getResources().getDrawable(R.drawable.shape_corners_6px_solid_f4d8a4));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_default_tip)
        TextView tv_default_tip;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }
}
