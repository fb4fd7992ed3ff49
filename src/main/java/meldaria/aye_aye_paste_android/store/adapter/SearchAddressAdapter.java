/*
 * Renders saved-address search results in a BaseQuickAdapter list. Each entry's AreaType decides
 * between a domestic and an overseas form of the address text and type tag. Default addresses get
 * a "[默认地址]" prefix that goes through AppHelper.highlightSpan.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.SearchAddressBean;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAddressAdapter extends BaseQuickAdapter<SearchAddressBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public SearchAddressAdapter(Activity activity) {
        super(R.layout.item_search_address);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchAddressBean.DataBean item) {
        if(item!=null){
            String isDefault = item.IsDefaultAddress;
            // AreaType 0 joins province, city, area and street. Any other value starts from the
            // country name passed through SelectCountryCodeActivity.stripDialSuffix, then adds the
            // street.
            String areaType = item.AreaType == 0 ? (item.ProvinceName + item.CityName + item.AreaName + item.Address) : (SelectCountryCodeActivity.stripDialSuffix(item.CountryName) + item.Address);

            helper.setText(R.id.isa_name_tv, item.RealName);
            helper.setText(R.id.isa_mobile_tv, item.Tel);

            // Because the comparison starts from the literal "1", a null IsDefaultAddress falls to
            // the plain branch. 6 is the length of "[默认地址]".
            if("1".equals(isDefault)) {
                helper.setText(R.id.isa_address_tv, AppHelper.highlightSpan(activity, "[默认地址]" + areaType, 6, R.color.c_e5794a));
            } else {
                helper.setText(R.id.isa_address_tv, areaType);
            }

            // Text, color and background of the type tag all key off the same AreaType test. 0
            // gets the grey domestic style; every other value gets the overseas one.
            helper.setText(R.id.isa_type_tv, item.AreaType == 0 ? "国内" : "国外");
            helper.setTextColor(R.id.isa_type_tv, item.AreaType == 0 ? activity.getResources().getColor(R.color.c_999999) : activity.getResources().getColor(R.color.c_b1770d));
            helper.setBackgroundRes(R.id.isa_type_tv, item.AreaType == 0 ? R.drawable.shape_corners_8px_solid_f6f6f6 : R.drawable.shape_corners_6px_solid_f4d8a4);
        }
    }
}
