/*
 * Shows a paged list returned by RetailApi.getBestSellers for one shop, filtered by a date range,
 * a product-type tab and a new/old radio choice. Intent extras seed the shop id, product type,
 * new/old flag and date range. Each filter change goes through resetAndReload, which returns to
 * page one and calls requestShopList. requestShopList sends the query and either replaces or
 * appends adapter data. Pull-to-refresh and load-more move pageIndex, and the date popup offers
 * fixed windows ending today. The filter fields and pageIndex are shared state that every callback
 * reads when it builds the next request.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopBestSellerVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewOldHotAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShopNewOldHotActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_allow)
    TextView tvDateAllow;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout vidFtcoRefresh;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private int shopId;
    private Calendar calendar;
    private String startDate;
    private String endDate;
    private ListPopupWindow datePopup;
    /**
     * Order matters: onDateOptionSelected maps position 0 to 30 days back, 1 to 60, and any other
     * position to 90.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("近30天", "近60天", "近90天"));
    /**
     * Sent to the API as 1 when rb_new is checked and 0 otherwise.
     */
    private int newOrOld = 1;
    /**
     * One-based product type, equal to the selected tab position plus one.
     */
    private int productType = 1;
    private ShopNewOldHotAdapter adapter = new ShopNewOldHotAdapter();
    /**
     * One-based page number; each request asks for 10 rows per page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_old_hot);
        ButterKnife.bind(this);
        initTopTitle();
        setupTabs();
        initView();
        // This first load needs the dates that initView sets, so initView must run before it;
        // requestShopList does nothing while either date is empty.
        requestShopList();
    }

    private void requestShopList() {
        if (DevStringUtils.isAnyEmpty(startDate, endDate))
            return;
        // Re-enables load-more after an earlier response marked the last page.
        if (pageIndex == 1) {
            vidFtcoRefresh.resetNoMoreData();
        }
        tvDate.setText(startDate + " 至 " + endDate);
        // The span is endDate minus startDate in whole days, so a default window of 30 days back
        // from today shows "近30天".
        tvDateAllow.setText("近" + TimeUtils.getTimeSpan(endDate, startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), 86400000) + "天");
        HttpRequest.send(RetailApi.getBestSellers(shopId, startDate, endDate, pageIndex, 10, newOrOld, productType), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // Rolls back the increment made by onLoadmore so the failed page is requested
                // again next time; page one is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The binding's unbind sets this field to null, and a response can still arrive
                // after that.
                if (vidFtcoRefresh != null) {
                    vidFtcoRefresh.finishRefresh();
                    vidFtcoRefresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                if (vidFtcoRefresh != null) {
                    vidFtcoRefresh.finishRefresh();
                    vidFtcoRefresh.finishLoadmore();
                }
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<BasePageBean<ShopBestSellerVO>> typeToken = new TypeToken<BasePageBean<ShopBestSellerVO>>() {
                    };
                    // The response's data payload is parsed as one page bean holding a list and an
                    // isLastPage flag.
                    BasePageBean<ShopBestSellerVO> basePageBean = (BasePageBean<ShopBestSellerVO>) JsonUtils.fromJson(resultCode.getData(), typeToken.getType());
                    if (basePageBean != null && CollectionUtils.isNotEmpty(basePageBean.list)) {
                        if (pageIndex == 1) {
                            adapter.setNewData(basePageBean.list);
                        } else {
                            adapter.addData(basePageBean.list);
                        }
                    } else if (pageIndex == 1) {
                        // An empty or missing first page clears the whole list; an empty later
                        // page keeps what was already loaded.
                        adapter.setNewData(null);
                    }
                    if (vidFtcoRefresh != null) {
                        // A missing page bean is treated like the last page, so load-more stops.
                        vidFtcoRefresh.setLoadmoreFinished(basePageBean == null || basePageBean.isLastPage);
                    }
                    // The empty-state text appears only when the adapter holds no rows after this
                    // response.
                    ViewUtils.setVisibility(adapter.getItemCount() == 0, vidEmptyTv);
                } else {
                    // On a non-success result code only the message is shown; the list and
                    // pageIndex stay as they were.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void setupTabs() {
        // These adds run while productType still holds its initial value 1, so the first tab is
        // selected at first.
        tabLayout.addTab(tabLayout.newTab().setText("服务项目"), productType == 1);
        tabLayout.addTab(tabLayout.newTab().setText("储值卡"), productType == 2);
        tabLayout.addTab(tabLayout.newTab().setText("次卡"), productType == 3);
        tabLayout.addTab(tabLayout.newTab().setText("套餐卡"), productType == 4);
        tabLayout.addTab(tabLayout.newTab().setText("明星产品"), productType == 5);
        tabLayout.addTab(tabLayout.newTab().setText("艾周边产品"), productType == 6);

        // Tab positions are zero-based and types one-based, so type 3 selects the tab at index 2.
        productType = getIntent().getIntExtra("type", 0);
        tabLayout.getTabAt(productType - 1).select();
        newOrOld = getIntent().getBooleanExtra("isNew", false) ? 1 : 0;
        rgType.check(newOrOld == 1 ? R.id.rb_new : R.id.rb_old);

        // Both listeners are attached only after the initial tab and radio selections. Because of
        // that, setting up from the intent triggers no reload.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onProductTypeChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rgType.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(group, checkedId));
    }

    private void onRadioChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rb_new counts as old and gives 0.
        newOrOld = (checkedId == R.id.rb_new) ? 1 : 0;
        resetAndReload();
    }

    private void onDateOptionSelected(AdapterView parent, View view, int position, long id) {
        datePopup.dismiss();
        // A clone is used so that the shared calendar is never shifted, and every option counts
        // back from the same base.
        Calendar date = (Calendar) calendar.clone();
        int offsetDays;
        if (position == 0) {
            offsetDays = -30;
        } else if (position == 1) {
            offsetDays = -60;
        } else {
            offsetDays = -90;
        }
        // For example, position 1 moves the clone 60 days earlier, and that date becomes
        // startDate.
        date.add(Calendar.DATE, offsetDays);
        startDate = DateUtils.formatTime(date.getTimeInMillis(), "yyyy-MM-dd");
        // The end is taken from the current clock, not from the stored calendar.
        endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        resetAndReload();
    }

    private void onProductTypeChanged(int position) {
        // Converts the zero-based tab position to the one-based type, so position 0 gives type 1.
        productType = position + 1;
        resetAndReload();
    }

    private void resetAndReload() {
        pageIndex = 1;
        requestShopList();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(topTitle, "新老客热卖");
        TopViewUtils.hideLine(topTitle);
    }

    private void initView() {
        shopId = getIntent().getIntExtra("shopId", 0);
        calendar = Calendar.getInstance();
        datePopup = new ListPopupWindow(this);
        viewRecycler.setAdapter(adapter);
        tvDate.setOnClickListener(view -> showDatePopup(view));

        String date = getIntent().getStringExtra("date");

        // "date" is either "start~end", a year, a year-month or a single day
        if (DevStringUtils.isNotEmpty(date)) {
            // A "start~end" value is split into both dates as given, with no reformatting.
            if (date.contains("~")) {
                String[] value = date.split("~");
                startDate = value[0];
                endDate = value[1];
            } else if (date.length() == 4) {
                startDate = date + "-01-01";
                endDate = date + "-12-31";
            } else if (date.length() == 7) {
                // For a year-month, the day is pushed to the month's actual last day. February in
                // a leap year therefore ends on day 29.
                startDate = date + "-01";
                Calendar datePickerCalendar = (Calendar) calendar.clone();
                datePickerCalendar.setTimeInMillis(TimeUtils.string2Millis(startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                datePickerCalendar.set(Calendar.DAY_OF_MONTH, datePickerCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = DateUtils.formatTime(datePickerCalendar.getTimeInMillis(), "yyyy-MM-dd");
            } else {
                startDate = date;
                endDate = date;
            }
        } else {
            // With no date extra, the window defaults to the 30 days before now.
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            Calendar date2 = (Calendar) calendar.clone();
            date2.add(Calendar.DATE, -30);
            startDate = DateUtils.formatTime(date2.getTimeInMillis(), "yyyy-MM-dd");
        }
        vidFtcoRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; onFailure in requestShopList undoes this if the request
                // fails.
                pageIndex++;
                requestShopList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                requestShopList();
            }
        });
    }

    private void showDatePopup(View view) {
        // The adapter, size, anchor and click handler are set again on every show, against the
        // tapped view.
        datePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        datePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        datePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setAnchorView(view);
        datePopup.setModal(true);
        datePopup.setOnItemClickListener((parent, itemView, position, id) -> onDateOptionSelected(parent, itemView, position, id));
        datePopup.show();
    }
}
