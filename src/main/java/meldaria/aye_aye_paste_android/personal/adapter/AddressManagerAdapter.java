/*
 * Shows the user's saved addresses through a BaseAdapter, one recycled row per entry. getView
 * fills each row from an AddressBean.DataBean and lays out the address as domestic or overseas
 * according to its area type. It also wires three buttons. Setting the default and deleting go
 * back through an AddressActionListener by position, while editing opens the address editor
 * directly with every field of the entry. setAddresses swaps in a new list and redraws the rows.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AddressManagerAdapter extends BaseAdapter {
    private Activity activity;
    private List<AddressBean.DataBean> addresses;
    private AddressActionListener listener;

    public AddressManagerAdapter(Activity context, List<AddressBean.DataBean> addresses) {
        activity = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list asks for no row while no list is set.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public AddressBean.DataBean getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id shifts when entries before it are added
        // or removed.
        return i;
    }

    /**
     * Keeps the caller's list reference as it is, then notifies so that visible rows are bound
     * again.
     */
    public void setAddresses(List<AddressBean.DataBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder vh;
        // A new row is inflated and its holder is stored as the view tag. A recycled row reuses
        // the holder from its tag, so everything below must be set on each call to overwrite what
        // the previous entry left.
        if (convertView == null) {
            itemView = View.inflate(activity, R.layout.item_address_manager, null);
            vh = new ViewHolder(itemView);
            itemView.setTag(vh);
        } else {
            itemView = convertView;
            vh = (ViewHolder) itemView.getTag();
        }
        final String realName, mobile, province, city, county, detail, provinceId, cityId, countryId, isDefault, addressId;
        final AddressBean.DataBean data = getItem(position);
        realName = data.getRealName();
        mobile = data.getTel();
        province = data.getProvinceName();
        city = data.getCityName();
        county = data.getAreaName();
        detail = data.getAddress();
        provinceId = data.getProvinceID();
        cityId = data.getCityID();
        countryId = data.getAreaID();
        isDefault = data.getIsDefaultAddress();
        addressId = data.getUserAddrID();

        vh.tv_name.setText(realName);
        vh.tv_mobile.setText(mobile);
        // Area type 0 is domestic: province, city, district and street are joined with no
        // separator, e.g. "A" + "B" + "C" + "12 Road" gives "ABC12 Road". Any other type shows the
        // country name with its dial suffix stripped, followed by the street.
        if (data.getAreaType() == 0) {
            vh.tv_address.setText(province + city + county + detail);
        } else {
            vh.tv_address.setText(SelectCountryCodeActivity.stripDialSuffix(data.getCountryName()) + detail);
        }

        Drawable selDrawable = UiUtils.paddingDrawable(R.drawable.address_selected);
        Drawable unSelDrawable = UiUtils.paddingDrawable(R.drawable.address_unselected);
        // isDefault is compared as the string "1". Null or any other value shows the unselected
        // icon and the set-as-default label.
        vh.tv_default.setCompoundDrawables(TextUtils.equals(isDefault, "1") ? selDrawable : unSelDrawable, null, null, null);
        vh.tv_default.setText(TextUtils.equals(isDefault, "1") ? "默认地址" : "设为默认");
        vh.tv_type.setText(data.getAreaType() == 0 ? "国内" : "国外");
        vh.tv_type.setTextColor(data.getAreaType() == 0 ?
                activity.getResources().getColor(R.color.c_999999) : activity.getResources().getColor(R.color.c_b1770d));
        vh.tv_type.setBackground(data.getAreaType() == 0 ?
                activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6) :
                activity.getResources().getDrawable(R.drawable.shape_corners_6px_solid_f4d8a4));

        // Listeners are assigned again on every bind, so a recycled row reports the position of
        // its current entry, not the one it was first made for.
        vh.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.setDefault(position);
            }
        });
        final String cid = cityId, ady = countryId;
        vh.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the entry's id and every shown field, plus its area type, stripped country
                // name, country code and tag, so the editor receives the whole address. This
                // action does not go through the listener.
                ActivityNavigator.openAddressEditor(activity, 1, addressId,
                        realName, mobile, province, city, county, detail,
                        provinceId, cid, ady, isDefault, data.getAreaType(),
                        SelectCountryCodeActivity.stripDialSuffix(data.getCountryName()),
                        data.getCountryCode(),
                        data.getAddressTag());
            }
        });
        vh.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.delete(position);
            }
        });
        return itemView;
    }

    /**
     * The holder lives in the row's tag; ButterKnife.bind fills its fields through the generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_edit)
        TextView tv_edit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive only the list position, so the receiver has to look the entry up in
     * the same list the adapter shows.
     */
    public interface AddressActionListener {
        void setDefault(int position);

        void delete(int position);
    }
}
