/*
 * Shows new-customer analysis for one shop: summary figures and a paged customer list, both
 * filtered by a date range, a channel tab and a performance filter. onCreate binds the views and
 * builds the tabs and filter listeners. It then reads the shop id, the date and the initial tab
 * from the launching intent, and finally calls initData, which fills the date labels and requests
 * the first list page and the stats. shopId, startDate, endDate, tabType, performanceType and
 * pageIndex are shared state that every request reads. Each filter change updates one of them and
 * calls reloadData, which resets paging to 1 and reruns initData.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterSearchListActivity;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.retail.bean.ShopNewCustomerAnalysisListVO;
import meldaria.aye_aye_paste_android.retail.bean.ShopNewCustomerAnalysisVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * des:新客分析界面
 */
public class ShopNewCustomerActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_xx_zxks)
    TextView tvXxZxks;
    @BindView(R.id.tv_xx_zecxfs)
    TextView tvXxZecxfs;
    @BindView(R.id.tv_xx_xksdl)
    TextView tvXxXksdl;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_allow)
    TextView tvDateAllow;

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.tv_tip_1)
    BubbleTextView tvTip_1;
    @BindView(R.id.tv_tip_2)
    BubbleTextView tvTip_2;
    @BindView(R.id.tv_tip_3)
    BubbleTextView tvTip_3;

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout vidFtcoRefresh;

    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rg_select_performance)
    RadioGroup rgSelectPerformance;
    @BindView(R.id.rb_wcsd)
    RadioButton rbWcsd;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_wsd)
    RadioButton rbWsd;


    private ListPopupWindow dateOptionsPopup;
    /**
     * The three labels match, by position, the 30-, 60- and 90-day look-backs chosen in
     * onDateOptionSelected.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("近30天", "近60天", "近90天"));

    private int shopId;
    private Calendar calendar;
    private String startDate;
    private String endDate;
    /**
     * Holds the 1-based page number for list requests. reloadData resets it to 1, load-more
     * increments it before requesting, and a failed request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Holds the selected tab position, 0 to 4, which is sent as the channel filter in both
     * requests.
     */
    private int tabType = 0;
    /**
     * Set by the radio listener: 0 for rb_all, 1 for rb_wsd and 2 for rb_wcsd.
     */
    private int performanceType = 0;

    /**
     * A single adapter instance lives across reloads. Page 1 replaces its contents and later pages
     * append to them.
     */
    private ShopNewCustomerAdapter adapter = new ShopNewCustomerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before any setup touches them, and the tabs must
        // exist before initView selects one by index. initView must also set shopId and the dates
        // before initData reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_customer);
        ButterKnife.bind(this);
        setupTitle();
        setupTabs();
        initView();
        initData();
    }


    private void setupTabs() {
        // The second argument marks a tab as selected when it is added, and tabType is 0 at this
        // point, so the first tab starts selected. The listener is attached afterwards, so adding
        // the tabs does not fire it.
        tabLayout.addTab(tabLayout.newTab().setText("全部新客"), tabType == 0);
        tabLayout.addTab(tabLayout.newTab().setText("美团新客"), tabType == 1);
        tabLayout.addTab(tabLayout.newTab().setText("抖音新客"), tabType == 2);
        tabLayout.addTab(tabLayout.newTab().setText("汇付新客"), tabType == 3);
        tabLayout.addTab(tabLayout.newTab().setText("线下新客"), tabType == 4);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // updateTabTips also stores the new tabType and reloads both requests.
                updateTabTips(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each change maps the checked radio id to performanceType and reloads. An id outside the
        // switch leaves the value unchanged but still triggers a reload.
        rgSelectPerformance.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    performanceType = 0;
                    break;
                case R.id.rb_wcsd:
                    performanceType = 2;
                    break;
                case R.id.rb_wsd:
                    performanceType = 1;
                    break;
            }
            reloadData();
        });
    }

    private void initView() {
        // shopId is 0 when the intent carries no shopId extra.
        shopId = getIntent().getIntExtra("shopId", 0);
        calendar = Calendar.getInstance();
        dateOptionsPopup = new ListPopupWindow(this);

        viewRecycler.setAdapter(adapter);
        // Pull-to-refresh restarts from page 1. Load-more advances pageIndex first, and relies on
        // onFailure to step it back when the request fails.
        vidFtcoRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadCustomerList();
            }
        });
        adapter.setShopId(shopId);
        adapter.setUserCallback(new DevCallback<ShopNewCustomerAnalysisListVO>() {
            @Override
            public void callback(ShopNewCustomerAnalysisListVO customerAnalysisListVO) {
                super.callback(customerAnalysisListVO);
                // Tapping a row fetches the tester user by shop id and by the row's userId
                // narrowed to int. The fetched user is then passed as JSON, with the shop id as a
                // string, to the tester details screen.
                TesterSearchListActivity.fetchTesterUser(shopId, (int) customerAnalysisListVO.userId, new DevCallback<TesterUser>() {
                    @Override
                    public void callback(TesterUser responseBean) {
                        super.callback(responseBean);
                        ActivityNavigator.openTesterDetails(ShopNewCustomerActivity.this, shopId + "", JsonUtils.toJson(responseBean), 0);
                    }

                });
            }
        });


        tvDate.setOnClickListener(v -> showDateOptions(v));

        // The date extra takes one of three shapes. A "start~end" pair is split into two dates, a
        // 4-character year covers "-01-01" through "-12-31", and a 7-character year-month covers
        // day 1 through the last day of that month.
        String dateStr = getIntent().getStringExtra("date");
        if (DevStringUtils.isNotEmpty(dateStr)) {
            if (dateStr.contains("~")) {
                String[] split = dateStr.split("~");
                startDate = split[0];
                endDate = split[1];
            } else {
                if (dateStr.length() == 4) {
                    // 年
                    startDate = dateStr + "-01-01";
                    endDate = dateStr + "-12-31";
                } else if (dateStr.length() == 7) {
                    // 月
                    startDate = dateStr + "-01";

                    // Works on a clone so that the shared calendar keeps the current time, which
                    // onDateOptionSelected later counts back from.
                    Calendar calendar1 = (Calendar) calendar.clone();
                    calendar1.setTimeInMillis(TimeUtils.string2Millis(startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                    // getActualMaximum gives the real length of that month in that year, so
                    // February ends on day 28 or 29.
                    calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = DateUtils.formatTime(calendar1.getTimeInMillis(), "yyyy-MM-dd");
                } else {
                    // Any other non-empty value is treated as a single day, so the start and end
                    // dates are equal.
                    startDate = dateStr;
                    endDate = dateStr;
                }
            }

        } else {
            // Without a date extra, the range ends today and starts 30 days earlier, the same
            // range as the first dropdown option.
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");

            Calendar calendar1 = (Calendar) calendar.clone();
            calendar1.add(Calendar.DAY_OF_MONTH, -30);
            startDate = DateUtils.formatTime(calendar1.getTimeInMillis(), "yyyy-MM-dd");
        }
        // This local shadows the field. It holds the tab index taken from the "type" extra, not a
        // page number, and the pageIndex field stays at 1.
        int pageIndex = getIntent().getIntExtra("type", 0);
        TabLayout.Tab tab = tabLayout.getTabAt(pageIndex);
        // Selecting a tab other than the preselected first one fires onTabSelected, which sets
        // tabType and starts a load before onCreate's own initData call. For type 0 the tab is
        // already selected, so only the empty onTabReselected runs.
        tab.select();
    }

    private void initData() {
        tvDate.setText(startDate + " 至 " + endDate);

        // The unit of 86400000 ms is one day, so this is the day count between endDate and
        // startDate. The default 30-day range displays 30.
        tvDateAllow.setText("近" + TimeUtils.getTimeSpan(endDate, startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), 86400000) + "天");

        // The list request and the stats request are sent independently, and their callbacks can
        // arrive in either order.
        loadCustomerList();

        HttpRequest.request(RetailApi.getNewCustomerStats(shopId, startDate, endDate, tabType, performanceType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    ShopNewCustomerAnalysisVO shopNewCustomerAnalysisVO = JsonUtils.fromJson(resultCode.getData(), ShopNewCustomerAnalysisVO.class);
                    if (shopNewCustomerAnalysisVO != null) {
                        tvXxZxks.setText(shopNewCustomerAnalysisVO.totalNewCustomerNum + " 人");
                        tvXxZecxfs.setText(shopNewCustomerAnalysisVO.totalSecondCustomerNum + " 人");
                        // The upgrade rate is shown through
                        // ShopPerformanceDataLayout.setAmountText with a "%" suffix.
                        ShopPerformanceDataLayout.setAmountText(tvXxXksdl, shopNewCustomerAnalysisVO.totalNewCustomerUpgradeRate, "%");

                        // The help listener is set only after a successful, non-null stats
                        // response. It captures that response's explainUrl, and a later success
                        // replaces it.
                        ivHelp.setOnClickListener(v -> {
                            openExplainUrl(shopNewCustomerAnalysisVO, v);
                        });
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            private void openExplainUrl(ShopNewCustomerAnalysisVO shopNewCustomerAnalysisVO, View v) {
                RetailNavigator.openWebPage(ShopNewCustomerActivity.this, shopNewCustomerAnalysisVO.explainUrl);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed stats request blanks the three summary values, but a help listener set
                // by an earlier success remains in place.
                tvXxZxks.setText("");
                tvXxZecxfs.setText("");
                tvXxXksdl.setText("");
            }

        });

    }

    private void reloadData() {
        // Resetting to page 1 before initData makes loadCustomerList clear the no-more state and
        // replace the list rather than append to it.
        pageIndex = 1;
        initData();
    }

    private void loadCustomerList() {
        if (pageIndex == 1) {
            // Clearing the no-more flag here lets load-more work again after an earlier query
            // reached its last page.
            vidFtcoRefresh.resetNoMoreData();
        }

        // Requests pages of 20 rows using the current date range, tab and performance filter.
        HttpRequest.request(RetailApi.getNewCustomerPage(shopId, startDate, endDate, pageIndex, 20, tabType, performanceType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                if (vidFtcoRefresh != null) {
                    vidFtcoRefresh.finishRefresh();
                }
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    Type type = new TypeToken<BasePageBean<ShopNewCustomerAnalysisListVO>>() {
                    }.getType();
                    BasePageBean<ShopNewCustomerAnalysisListVO> listBean = (BasePageBean<ShopNewCustomerAnalysisListVO>) JsonUtils.fromJson(resultCode.getData(), type);
                    // A non-empty page replaces the list when it is page 1 and is appended
                    // otherwise.
                    if (listBean != null && CollectionUtils.isNotEmpty(listBean.list)) {
                        if (pageIndex == 1) {
                            adapter.setNewData(listBean.list);
                        } else {
                            adapter.addData(listBean.list);
                        }
                    } else if (pageIndex == 1) {
                        // A null or empty first page clears the list.
                        adapter.setNewData(Collections.emptyList());
                    }

                    // A null body or a last-page flag disables further load-more. Otherwise only
                    // the load-more spinner is stopped.
                    if (listBean == null || listBean.isLastPage) {
                        vidFtcoRefresh.setLoadmoreFinished(true);
                    } else {
                        vidFtcoRefresh.finishLoadmore();
                    }
                    // The empty text is visible exactly when the adapter holds no items after this
                    // response.
                    ViewUtils.setVisibility(adapter.getItemCount() == 0, vidEmptyTv);
                } else {
                    // When the server rejects the request, its message is toasted and the list is
                    // left unchanged.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Undoes the increment from onLoadmore, so the next load-more asks for the same
                // page again. Page 1 never drops below 1.
                if (pageIndex > 1) pageIndex--;
                if (vidFtcoRefresh != null) {
                    vidFtcoRefresh.finishRefresh();
                    vidFtcoRefresh.finishLoadmore();
                }
            }

        });
    }


    private void setupTitle() {
        TopViewUtils.setTitle(topTitle, "新客分析");
        TopViewUtils.setBackButton(topTitle);
    }

    private void showDateOptions(View anchor) {
        // The popup gets a fresh adapter, width and anchor every time it is shown. Being modal, it
        // takes touches until it is dismissed.
        dateOptionsPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        dateOptionsPopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        dateOptionsPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        dateOptionsPopup.setAnchorView(anchor);
        dateOptionsPopup.setModal(true);
        dateOptionsPopup.setOnItemClickListener((parent, view, position, id) -> onDateOptionSelected(parent, view, position, id));
        dateOptionsPopup.show();
    }

    private void onDateOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        dateOptionsPopup.dismiss();
        Calendar calendar1 = (Calendar) calendar.clone();
        // Position 0 counts back 30 days, position 1 counts back 60, and any other position counts
        // back 90, from a clone of the calendar created in initView.
        calendar1.add(Calendar.DAY_OF_MONTH, position == 0 ? -30 : position == 1 ? -60 : -90);
        startDate = DateUtils.formatTime(calendar1.getTimeInMillis(), "yyyy-MM-dd");
        // The end date is read from the current clock, while the start date is counted from the
        // stored calendar.
        endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        reloadData();
    }

    /**
     * Sets the three bubble labels and tips. Position 0 uses the totals wording; positions 1 to 4
     * insert the channel name into the per-channel wording.
     */
    private void updateTabTips(int position) {
        String channelName = "";
        switch (position) {
            case 1:
                channelName = "美团";
                break;
            case 2:
                channelName = "抖音";
                break;
            case 3:
                channelName = "汇付";
                break;
            case 4:
                channelName = "线下";
                break;
        }
        if (position == 0) {
            tvTip_1.setBubbleTip("美团新客数+抖音新客数+汇付新客数+线下新客数");
            tvTip_1.setBubbleText("总新客数");
            tvTip_2.setBubbleTip("客户在该门店的第二笔已核销订单人数");
            tvTip_2.setBubbleText("总二次消费数");

            tvTip_3.setBubbleTip("总二次消费数 ÷ 总新客数 * 100%");
            tvTip_3.setBubbleText("新客升单率");
        } else {
            tvTip_1.setBubbleTip("客户在该门店的首笔已核销订单渠道为" + channelName + "的总人数");
            tvTip_1.setBubbleText("新客数");

            tvTip_2.setBubbleTip("该客户首单是" + channelName + "，且再次消费第二笔已核销的订单数");
            tvTip_2.setBubbleText("二次消费");

            tvTip_3.setBubbleTip("（" + channelName + "）二次消费数 ÷ （" + channelName + "）新客数 * 100%");
            tvTip_3.setBubbleText("新客升单率");
        }
        // tabType is stored before reloadData so that both new requests use the newly selected
        // channel.
        tabType = position;

        reloadData();


    }

}
