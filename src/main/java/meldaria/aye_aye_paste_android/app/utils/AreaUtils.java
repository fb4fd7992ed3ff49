/*
 * Turns cached province/city/district data into display names and runs a three-column picker for
 * choosing one of each. getProvinces parses the JSON array cached under key "area". fetchAreaData
 * refreshes that cache from the server when two stored markers differ or the cache is empty. Every
 * name lookup and the picker reads from that parse. The lookups walk province, then city, then
 * district by matching IDs and join the names they find. The picker records the chosen IDs in the
 * static provinceId, cityId and areaId fields and reports them through either an
 * AddressDialogCallback or the static AddressSelectListener.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.personal.adapter.AddEditSelectedCityAdapter;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.bean.PickUpDetailBean;
import meldaria.aye_aye_paste_android.store.bean.ShenShiQuBean;
import meldaria.aye_aye_paste_android.store.bean.ZbOrderInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择操作帮助类
 */
public class AreaUtils {

    /**
     * These hold the IDs chosen in a picker and are shared by every picker. The province handler
     * sets provinceId and resets cityId and areaId. The city handler sets cityId and resets
     * areaId. The finish button reads all three.
     */
    public static String provinceId = "";
    public static String cityId = "";
    public static String areaId = "";

    /**
     * Set only by the listener overload of showAreaPicker and cleared when a picker shown without a
     * dialog callback is dismissed.
     */
    public static AddressSelectListener callback;

    /**
     * 获取默认收货地址
     */
    public static OrderInfoBean.AddressDataBean getDefaultAddress(OrderInfoBean orderInfoBean) {
        // Returns the first entry whose flag is "1". When none is flagged it falls back to index
        // 0, so the list must hold at least one entry or get(0) throws IndexOutOfBoundsException.
        for (int i = 0, len = orderInfoBean.getAddressData().size(); i < len; i++) {
            String isDefaultAddress = orderInfoBean.getAddressData().get(i).getIsDefaultAddress();
            if (isDefaultAddress.equals("1")) {
                return orderInfoBean.getAddressData().get(i);
            }
        }
        return orderInfoBean.getAddressData().get(0);
    }

    /**
     * 获取地址选择
     */
    public static String getSelectedAreaText(Context context, String separator) {
        String addressStr = "";
        // The area codes come from the restored login bean. When restoring fails, nothing is
        // looked up and the method returns "".
        if (UserLoginManager.INSTANCE.restoreLoginBean(context)) {
            String province_code = UserLoginManager.INSTANCE.loginBean.getProvinceID();
            String city_code = UserLoginManager.INSTANCE.loginBean.getCityID();
            String area_code = UserLoginManager.INSTANCE.loginBean.getAreaID();

            // The separator follows the province and city names but not the district. With
            // separator "-" and matches "P", "C", "D", the result is "P-C-D". If only the province
            // ID matches, it is "P-".
            List<ShenShiQuBean.ProvinceListBean> provinceBeanList = getProvinces();
            for (ShenShiQuBean.ProvinceListBean provinceBean : provinceBeanList) {
                if (provinceBean.getAreaID().equals(province_code)) {
                    addressStr = addressStr + provinceBean.getAreaName() + separator;
                    for (ShenShiQuBean.ProvinceListBean.CityListBean cityBean : provinceBean.getCityList()) {
                        if (cityBean.getAreaID().equals(city_code)) {
                            addressStr = addressStr + cityBean.getAreaName() + separator;
                            for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areaBean : cityBean.getAreaList()) {
                                if (areaBean.getAreaID().equals(area_code)) {
                                    addressStr += areaBean.getAreaName();
                                }
                            }
                        }
                    }
                }
            }
        }
        return addressStr;
    }

    /**
     * 获取地址名字字符串
     */
    public static String getAreaText(AddressBean.DataBean bean) {
        String loginCityStr = "";
        // This is the same walk as getSelectedAreaText but with no separator, so names are
        // concatenated directly. The text stops at the first level whose ID does not match, and an
        // unmatched province gives "". Each call re-reads and re-parses the cached JSON through
        // getProvinces.
        List<ShenShiQuBean.ProvinceListBean> provinceBeanList = getProvinces();
        for (ShenShiQuBean.ProvinceListBean provinceBean : provinceBeanList) {
            if (provinceBean.getAreaID().equals(bean.getProvinceID())) {
                loginCityStr += provinceBean.getAreaName();
                for (ShenShiQuBean.ProvinceListBean.CityListBean citybean : provinceBean.getCityList()) {
                    if (citybean.getAreaID().equals(bean.getCityID())) {
                        loginCityStr += citybean.getAreaName();
                        for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areabean : citybean.getAreaList()) {
                            if (areabean.getAreaID().equals(bean.getAreaID())) {
                                loginCityStr += areabean.getAreaName();
                            }
                        }
                    }
                }
            }
        }
        return loginCityStr;
    }

    /**
     * 获取地址名字字符串
     */
    public static String getAreaText(OrderInfoBean.AddressDataBean bean) {
        // This is the identical lookup for order addresses. Names are joined with nothing between
        // them, and the text ends at the first level whose ID does not match.
        String loginCityStr = "";
        List<ShenShiQuBean.ProvinceListBean> provinceBeanList = getProvinces();
        for (ShenShiQuBean.ProvinceListBean provinceBean : provinceBeanList) {
            if (provinceBean.getAreaID().equals(bean.getProvinceID())) {
                loginCityStr += provinceBean.getAreaName();
                for (ShenShiQuBean.ProvinceListBean.CityListBean citybean : provinceBean.getCityList()) {
                    if (citybean.getAreaID().equals(bean.getCityID())) {
                        loginCityStr += citybean.getAreaName();
                        for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areabean : citybean.getAreaList()) {
                            if (areabean.getAreaID().equals(bean.getAreaID())) {
                                loginCityStr += areabean.getAreaName();
                            }
                        }
                    }
                }
            }
        }
        return loginCityStr;
    }

    /**
     * 获取地址名字字符串
     */
    public static String getPickUpAreaText(PickUpDetailBean.DataBean bean) {
        // Reads the pickup bean's public ProvinceID, CityID and AreaID fields directly rather than
        // through getters. Otherwise the walk matches getAreaText.
        String loginCityStr = "";
        List<ShenShiQuBean.ProvinceListBean> provinceBeanList = getProvinces();
        for (ShenShiQuBean.ProvinceListBean provinceBean : provinceBeanList) {
            if (provinceBean.getAreaID().equals(bean.ProvinceID)) {
                loginCityStr += provinceBean.getAreaName();
                for (ShenShiQuBean.ProvinceListBean.CityListBean citybean : provinceBean.getCityList()) {
                    if (citybean.getAreaID().equals(bean.CityID)) {
                        loginCityStr += citybean.getAreaName();
                        for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areabean : citybean.getAreaList()) {
                            if (areabean.getAreaID().equals(bean.AreaID)) {
                                loginCityStr += areabean.getAreaName();
                            }
                        }
                    }
                }
            }
        }
        return loginCityStr;
    }

    /**
     * 获取地址名字字符串
     */
    public static String getZbOrderAreaText(ZbOrderInfoBean.AddressDataBean bean) {
        // The same province-city-district walk, applied to ZbOrderInfoBean addresses, with names
        // joined without a separator.
        String loginCityStr = "";
        List<ShenShiQuBean.ProvinceListBean> provinceBeanList = getProvinces();
        for (ShenShiQuBean.ProvinceListBean provinceBean : provinceBeanList) {
            if (provinceBean.getAreaID().equals(bean.getProvinceID())) {
                loginCityStr += provinceBean.getAreaName();
                for (ShenShiQuBean.ProvinceListBean.CityListBean citybean : provinceBean.getCityList()) {
                    if (citybean.getAreaID().equals(bean.getCityID())) {
                        loginCityStr += citybean.getAreaName();
                        for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areabean : citybean.getAreaList()) {
                            if (areabean.getAreaID().equals(bean.getAreaID())) {
                                loginCityStr += areabean.getAreaName();
                            }
                        }
                    }
                }
            }
        }
        return loginCityStr;
    }

    /**
     * Builds a new list on every call by mapping each element of the cached array to a
     * ProvinceListBean, so callers may change the returned list freely.
     */
    public static List<ShenShiQuBean.ProvinceListBean> getProvinces() {
        List<ShenShiQuBean.ProvinceListBean> provinceData = new ArrayList<>();
        String result = SharedPreferencesUtils.getNoClearString("area", "");
        // An empty cache, such as before fetchAreaData has stored anything, gives an empty list.
        // That leaves every name lookup returning "" and the picker's province column empty.
        if (!TextUtils.isEmpty(result)) {
            JsonParser parser = new JsonParser();

            // Cached text that is not a JSON array makes Gson throw here, and nothing in this
            // method catches it.
            JsonArray arry = parser.parse(result).getAsJsonArray();
            for (JsonElement jsonElement : arry) {
                provinceData.add(new Gson().fromJson(jsonElement,
                        ShenShiQuBean.ProvinceListBean.class));
            }
        }
        return provinceData;
    }

    /**
     * 显示三级选择框
     */
    public static void showAreaPicker(Activity activity, View parent, AddressSelectListener callback) {
        // The listener is kept in the static field because the shared picker code reads it from
        // there when Finish is tapped. It stays set until a picker opened without a dialog
        // callback is dismissed, so a later call replaces an earlier listener.
        AreaUtils.callback = callback;
        // The cast selects the AddressDialogCallback overload, since a bare null would match both
        // showAreaPicker overloads. Passing null also makes the finish button fall through to the
        // static listener.
        AreaUtils.showAreaPicker(activity, parent, (AddressDialogCallback) null);
    }

    /**
     * 显示三级选择框
     */
    public static void showAreaPicker(Activity activity, View parent, AddressDialogCallback callback) {
        //获取窗口住xml布局
        View popupView = View.inflate(activity, R.layout.dialog_add_edit_address_selected, null);
        //获取控件
        TextView canclePopBtn = (TextView) popupView.findViewById(R.id.tv_cancle);
        TextView finishPopBtn = (TextView) popupView.findViewById(R.id.tv_finish);
        TextView tvProvince = (TextView) popupView.findViewById(R.id.tv_province);
        TextView tvCity = (TextView) popupView.findViewById(R.id.tv_city);
        TextView tvDistrict = (TextView) popupView.findViewById(R.id.tv_district);
        ListView lv_province = (ListView) popupView.findViewById(R.id.lv_province);
        ListView lv_city = (ListView) popupView.findViewById(R.id.lv_city);
        ListView lv_district = (ListView) popupView.findViewById(R.id.lv_district);
        // Only the province column is filled up front. The city and district lists are shared with
        // the click handlers, which clear and refill them so the second and third columns show the
        // children of the row last tapped.
        final List<ShenShiQuBean.ProvinceListBean> province = AreaUtils.getProvinces();
        final List<ShenShiQuBean.ProvinceListBean.CityListBean> city = new ArrayList<>();
        final List<ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean> district = new ArrayList<>();

        AddEditSelectedCityAdapter adapter1 = new AddEditSelectedCityAdapter(activity, 0,
                province, null, null);
        lv_province.setAdapter(adapter1);
        final AddEditSelectedCityAdapter adapter2 = new AddEditSelectedCityAdapter(activity, 1,
                null, null, null);
        lv_city.setAdapter(adapter2);
        final AddEditSelectedCityAdapter adapter3 = new AddEditSelectedCityAdapter(activity, 2,
                null, null, null);
        lv_district.setAdapter(adapter3);
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                // Choosing a province refills the city column with that province's cities and
                // empties the district column. It also clears the lower labels and IDs, so no city
                // or district from another province stays selected.
                ShenShiQuBean.ProvinceListBean provinceBean = province.get(index);
                city.clear();
                city.addAll(provinceBean.getCityList());
                adapter2.updateData(null, city, null);
                district.clear();
                adapter3.updateData(null, null, district);
                tvProvince.setText(provinceBean.getAreaName());
                tvCity.setText("");
                tvDistrict.setText("");
                provinceId = provinceBean.getAreaID();
                cityId = "";
                areaId = "";
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                // The index comes from the city ListView, whose adapter was given this same shared
                // list by the province handler, so it points into the current province's cities.
                ShenShiQuBean.ProvinceListBean.CityListBean cityBean = city.get(index);
                // Picking a city refills the district column and clears only the district label
                // and areaId. The province choice is kept.
                district.clear();
                district.addAll(cityBean.getAreaList());
                adapter3.updateData(null, null, district);
                tvCity.setText(cityBean.getAreaName());
                tvDistrict.setText("");
                cityId = cityBean.getAreaID();
                areaId = "";
            }
        });
        lv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                // Picking a district changes no list. It only fills the last label and areaId,
                // which completes the selection.
                ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areaBean = district.get(index);
                tvDistrict.setText(areaBean.getAreaName());
                areaId = areaBean.getAreaID();
            }
        });
        //创建弹出窗口
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Here callback is the AddressDialogCallback parameter, which shadows the static
                // field. A picker opened through the listener overload passes null, so any
                // dismissal of it clears the stored listener.
                if (callback == null) {
                    AreaUtils.callback = null;
                }
            }
        });
        // The window is shown at offset 0,0 with NO_GRAVITY over parent's window. It was built
        // MATCH_PARENT in both directions and focusable, so it covers the parent window and takes
        // touch and key input.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

        // Cancel only dismisses the window. No callback runs, and the static IDs keep whatever
        // rows were tapped.
        canclePopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        finishPopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The names are read back from the three labels. Each label is cleared whenever a
                // higher level changes, so non-empty text in all three means a full
                // province-city-district choice.
                String provinceStr = tvProvince.getText().toString().trim();
                String cityStr = tvCity.getText().toString().trim();
                String districtStr = tvDistrict.getText().toString().trim();
                if (TextUtils.isEmpty(provinceStr) || TextUtils.isEmpty(cityStr)
                        || TextUtils.isEmpty(districtStr)) {
                    dev.utils.app.toast.ToastUtils.showShort(activity, "请选择完整地址");
                } else {
                    // The static listener is copied before dismiss because the dismiss listener
                    // clears AreaUtils.callback when no dialog callback was given. Reading it
                    // afterwards could find null and lose the result.
                    AddressSelectListener listener = AreaUtils.callback;
                    popupWindow.dismiss();
                    // A dialog callback takes precedence and receives one joined string. The
                    // listener is used only when there is no dialog callback, and it receives the
                    // three names separately. With the default getSeparator, the names are joined
                    // with nothing between them.
                    if (callback != null) {
                        String separator = dev.utils.common.DevCommonUtils.toCheckValue("", callback.getSeparator());
                        callback.onAreaSelected(provinceId, cityId, areaId,
                                provinceStr + separator + cityStr + separator + districtStr);
                    } else {
                        if (listener != null) {
                            listener.onAreaSelected(provinceId, cityId, areaId, provinceStr, cityStr, districtStr);
                        }
                    }

                }
            }
        });

    }

    /**
     * Receives the chosen codes plus the province, city and district names as separate strings. It
     * is registered through the listener overload of showAreaPicker.
     */
    public static abstract class AddressSelectListener {
        public abstract void onAreaSelected(String provinceCode, String cityCode, String areaCode,
                                            String provinceStr, String cityStr, String districtStr);

    }

    /**
     * Receives the chosen codes and a single string of the three names. Override getSeparator to
     * place text between the names.
     */
    public static abstract class AddressDialogCallback {

        /**
         * 获取地址名字间隔分隔符, 默认: ''
         */
        public String getSeparator() {
            return "";
        }

        public abstract void onAreaSelected(String provinceCode, String cityCode, String areaCode, String areaStr);

    }

    /**
     * 获取省市区数据
     */
    public static void fetchAreaData() {
        try {
            // Both markers default to "1", so until different values are stored they match, and
            // the fetch then depends only on whether the area cache is empty.
            String sUserBalance1 = SharedPreferencesUtils.getNoClearString("get_area_old", "1");
            String sUserBalance2 = SharedPreferencesUtils.getNoClearString("get_area_new", "1");
            String areaJson = SharedPreferencesUtils.getNoClearString("area", "");
            // The check compares the markers for equality. A
            // fetch also happens whenever the cache is empty.
            if (!sUserBalance1.equals(sUserBalance2) || TextUtils.isEmpty(areaJson)) {
                // A null loginBean throws here, and the catch below swallows it, so no fetch
                // happens. The callbacks run later, outside this try block.
                HttpRequest.postJsonAction(ApiRequests.getAreaList(UserLoginManager.INSTANCE.loginBean.getUserID()), new AbsCallback<String>() {
                    // Failures are ignored. The previous cache and markers stay, so the next call
                    // that finds them unequal retries.
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String userBalanceStr) {
                        // An empty response keeps the previous cache and markers, so the fetch is
                        // attempted again on the next call.
                        if (AppHelper.isEmptyString(userBalanceStr)) {
                            return;
                        }
                        // Storing the body and then copying the new marker into the old one makes
                        // later calls skip the fetch until "get_area_new" changes. sUserBalance2
                        // was read before the request, so a marker updated in the meantime still
                        // differs and triggers another fetch.
                        SharedPreferencesUtils.putObjectToNoClearPrefs("area", userBalanceStr);
                        SharedPreferencesUtils.putNoClearString("get_area_old", sUserBalance2);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
