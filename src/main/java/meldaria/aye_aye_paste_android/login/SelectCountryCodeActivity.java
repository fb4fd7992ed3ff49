/*
 * Loads the country list once in onCreate and keeps it whole in allCountries, while CountryAdapter
 * holds only the filtered copy on screen. Both the arrival of the data and every change to the
 * search text rerun filter against the full list. The two static helpers only shape text for
 * display and matching; the stored beans keep the server strings, and those raw strings are what a
 * pick posts.
 */
package meldaria.aye_aye_paste_android.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CountyBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 选择国家 / 地区区号
 * <p>
 * Opened by ActivityNavigator.openSelectCountryCode with the extra "isSingleForeign" (true from
 * the address form, which asks for a foreign country only). The list comes from
 * ApiRequests.getCountryList; the search box filters it by name or code. Picking a row posts a
 * {@link ContactInfo} on the EventBus, its name the dial code as the server writes it (e.g.
 * "0086") and its address the country name, and closes the screen: the login, register, find
 * password and address screens read those two fields.
 */
public class SelectCountryCodeActivity extends BaseActivity {

    /**
     * When the extra is absent it reads as false, which loads every country.
     */
    public static final String EXTRA_SINGLE_FOREIGN = "isSingleForeign";

    /** A dial suffix after a country name: "(+86)", "（+86）", " +86" or " 0086". */
    private static final Pattern DIAL_SUFFIX = Pattern.compile("\\s*(?:[(（]\\s*\\+?\\d+\\s*[)）]|\\+\\d+|\\s00\\d+)\\s*$");

    private EditText searchEt;
    private ListView listView;
    private TextView emptyTv;

    private final List<CountyBean.DataBean> allCountries = new ArrayList<>();
    private final CountryAdapter adapter = new CountryAdapter();
    private boolean singleForeign;

    /**
     * The country name without a dial suffix: "美国(+1)" gives "美国"; null gives "".
     */
    public static String stripDialSuffix(String countryName) {
        if (countryName == null) {
            return "";
        }
        return DIAL_SUFFIX.matcher(countryName).replaceFirst("");
    }

    /**
     * The dial code for display: "0086" gives "+86", "86" and "+86" give "+86"; empty gives "".
     */
    public static String formatDialCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        // Trimming comes first, so " 0086" gives "+86". Only one leading "00" is removed: "0001"
        // gives "+01".
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            return code;
        }
        if (code.startsWith("00")) {
            code = code.substring(2);
        }
        return "+" + code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_code);
        singleForeign = getIntent().getBooleanExtra(EXTRA_SINGLE_FOREIGN, false);
        CustomTopView topView = findViewById(R.id.ascc_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.select_country_title));
        searchEt = findViewById(R.id.ascc_search_et);
        listView = findViewById(R.id.ascc_country_lv);
        emptyTv = findViewById(R.id.ascc_empty_tv);
        listView.setAdapter(adapter);
        // The position indexes the adapter's filtered list, so the picked item is the row on
        // screen.
        listView.setOnItemClickListener((parent, view, position, id) -> onCountryPicked(adapter.getItem(position)));
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke filters the full list again, not the list currently shown.
                filter(s.toString());
            }
        });
        loadCountries();
    }

    private void loadCountries() {
        // Both callbacks dismiss this dialog before updating the list.
        showProgressDialog(getString(R.string.select_country_loading));
        // countryType 1 asks the server for foreign countries only, 0 for every country.
        HttpRequest.get(ApiRequests.getCountryList(singleForeign ? 1 : 0), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                // The JSONObject is serialized back to text because parseCountries works on the
                // raw string; a null result gives an empty list.
                setCountries(parseCountries(result == null ? null : result.toString()));
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A failed request empties the list, and filter then shows the empty hint.
                setCountries(null);
            }
        });
    }

    /**
     * Reads the list from the answer: {"code":..., "data":[{"countryName":..., "countryCode":...}]}.
     * A failed answer or one without data gives an empty list.
     */
    static List<CountyBean.DataBean> parseCountries(String json) {
        List<CountyBean.DataBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        // The envelope is checked first, so an unsuccessful code yields an empty list even when
        // data is present.
        ResultCode resultCode = ResultCode.getResultCode(json);
        if (resultCode == null || !resultCode.isSuccess()) {
            return list;
        }
        CountyBean bean = JsonUtils.fromJson(json, CountyBean.class);
        if (bean != null && bean.data != null) {
            for (CountyBean.DataBean item : bean.data) {
                // Rows without a dial code are dropped. A row with a null name is kept, and filter
                // treats that name as "".
                if (item != null && !TextUtils.isEmpty(item.getCountryCode())) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    void setCountries(List<CountyBean.DataBean> countries) {
        allCountries.clear();
        if (countries != null) {
            allCountries.addAll(countries);
        }
        // The current search text is applied again, so a query typed while loading still filters
        // the list when the data arrives.
        filter(searchEt.getText().toString());
    }

    void filter(String keyword) {
        String key = keyword == null ? "" : keyword.trim();
        List<CountyBean.DataBean> shown = new ArrayList<>();
        for (CountyBean.DataBean item : allCountries) {
            String name = item.getCountryName() == null ? "" : item.getCountryName();
            // The match is a case-sensitive substring test on the raw name or on the formatted
            // code. Typing "86" or "+86" finds a "0086" row, but "0086" does not, because the
            // formatted form is "+86".
            if (key.isEmpty() || name.contains(key) || formatDialCode(item.getCountryCode()).contains(key)) {
                shown.add(item);
            }
        }
        adapter.setData(shown);
        // The same hint covers a failed load, an empty answer and a search with no match.
        emptyTv.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void onCountryPicked(CountyBean.DataBean item) {
        if (item == null) {
            return;
        }
        ContactInfo info = new ContactInfo();
        // The raw server values are posted, for example "0086" and a name that may still carry its
        // dial suffix, not the display forms.
        info.setName(item.getCountryCode());
        info.setAddress(item.getCountryName());
        EventBus.getDefault().post(info);
        finish();
    }

    private static class CountryAdapter extends BaseAdapter {
        private final List<CountyBean.DataBean> data = new ArrayList<>();

        /**
         * The rows are copied into the adapter's own list; the argument must not be null.
         */
        void setData(List<CountyBean.DataBean> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CountyBean.DataBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift whenever the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound, and both text views are looked up again on each bind.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country_code, parent, false);
            }
            CountyBean.DataBean item = getItem(position);
            ((TextView) view.findViewById(R.id.iscc_name_tv)).setText(stripDialSuffix(item.getCountryName()));
            ((TextView) view.findViewById(R.id.iscc_code_tv)).setText(formatDialCode(item.getCountryCode()));
            return view;
        }
    }
}
