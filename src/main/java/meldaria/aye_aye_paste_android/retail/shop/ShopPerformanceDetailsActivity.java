/*
 * Shows a shop's performance details: a summary header, a per-business-type summary block and a
 * paged, sortable list of items, all driven by one shared query object, storeQuery. Intent extras
 * fill storeQuery in initView before the first list and summary requests go out. After that, each
 * filter control (date popup or calendar dialog, clerk popup, business-type radio group, sort
 * icons) changes storeQuery and then calls reloadFirstPage, loadPerformanceInfo or both. The list
 * is paged through pageNo with SmartRefreshLayout refresh and load-more, and each list response is
 * checked against the page it was requested for. An EventBus String event also reloads the list,
 * and list items and the search icon open other screens, passing on the current filters.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.bean.StoreClerkUserInfoVO;
import meldaria.aye_aye_paste_android.retail.bean.StoreRealDTO;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceDataAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceItemLayout;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.ResourceUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 业绩明细
 */
public class ShopPerformanceDetailsActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.lay_detail)
    PerformanceDataLayout layDetail;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.lay_sort_fwyj)
    View laySortFwyj;
    @BindView(R.id.iv_sort_fwyj)
    ImageView ivSortFwyj;
    @BindView(R.id.lay_sort_fwl)
    View laySortFwl;
    @BindView(R.id.iv_sort_fwl)
    ImageView ivSortFwl;
    @BindView(R.id.iv_sort_xsyj)
    ImageView ivSortXsyj;
    @BindView(R.id.iv_sort_xsl)
    ImageView ivSortXsl;

    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;

    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;

    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;

    @BindView(R.id.tv_clerk)
    TextView tvClerk;
    @BindView(R.id.lay_clerk)
    View layClerk;
    @BindView(R.id.iv_clerk_more)
    ImageView ivClerkMore;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.lay_item_per)
    PerformanceItemLayout layItemPer;

    /**
     * One-based index of the list page last requested. Load-more increments it, reloadFirstPage
     * resets it to 1, and failed loads of later pages roll it back.
     */
    private int pageNo = 1;
    private ShopPerformanceDataAdapter adapter;

    /**
     * The popup position selects the range: 0 means 7 days back, 1 means 30 days back, and 2 opens
     * the calendar dialog (see onDateOptionSelected).
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("近7天", "近30天", "自定义"));
    /**
     * Set once in initView and only cloned afterwards, so relative date ranges are counted from
     * the moment the screen was created.
     */
    private Calendar calendar;
    /**
     * One popup is shared by the date-option list and the clerk list, so each show method must
     * reset the adapter, width, anchor and click listener before showing it.
     */
    private ListPopupWindow popupWindow;

    /**
     * Kept in the same order as the clerk popup, which adds an extra "all" entry first, so popup
     * position p maps to clerks.get(p - 1).
     */
    private List<StoreClerkUserInfoVO> clerks = new ArrayList<>();

    /**
     * The single mutable filter state. The list request, the summary request and the extras passed
     * to other screens all read it, so every change to it must be followed by a reload.
     */
    private StoreRealDTO storeQuery = new StoreRealDTO();
    /**
     * Cached per-business-type summaries from the last successful summary response.
     * bindItemPerformance reads it when the type tab changes, without a new request.
     */
    private List<PerformanceInfoDTO.BusinessPerformanceInfoDTO> businessList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_performance_details);
        // Binding must happen before initView and the other setup below, because they all touch
        // the bound views.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // The order matters: initView fills storeQuery (shop, role, user, dates) before the first
        // list and summary requests below read it.
        initTitleBar();
        initView();
        initTab();

        reloadFirstPage();
        loadPerformanceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the "allocate_performance" event is acted on, and it reloads only the list. The
        // summary is not requested again.
        if (event.equals("allocate_performance")) {
            reloadFirstPage();
        }
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "业绩明细");
        TopViewUtils.initBack(mTopTitle);
    }

    private void initView() {
        layDetail.setVisibility(View.VISIBLE);

        // Defaults are sort code 1 and performance type 1, which match the first sort icon and the
        // rb_fwxm tab handled in onPerformanceTypeChanged.
        storeQuery.performanceSort = 1;//消费金额降序
        storeQuery.performanceType = 1;//项目
        storeQuery.shopId = getIntent().getIntExtra("shopId", 0);
        storeQuery.userShopRole = getIntent().getIntExtra("userShopRole", 0);

        int userId = getIntent().getIntExtra("userId", 0);
        // A missing or non-positive userId leaves storeQuery.userId unset, which the clerk code
        // treats as "all clerks".
        if (userId > 0) {
            storeQuery.userId = userId;
        }
        // Called after userId is set, so the clerk label can show the preselected clerk.
        loadClerks();

        String time = getIntent().getStringExtra("date");

        calendar = Calendar.getInstance();
        if (DevStringUtils.isNotEmpty(time)) {
            // The "date" extra can take four forms. "start~end" is split into both bounds. A
            // 4-character year spans Jan 1 to Dec 31. A 7-character yyyy-MM month runs from its
            // first day to its last. Any other value is used as both the start and the end date.
            if (time.contains("~")) {
                String[] date = time.split("~");
                storeQuery.startTime = date[0];
                storeQuery.endTime = date[1];
            } else if (time.length() == 4) {//年
                storeQuery.startTime = time + "-01-01";
                storeQuery.endTime = time + "-12-31";
            } else if (time.length() == 7) {//月
                storeQuery.startTime = time + "-01";
                // The clone keeps the shared calendar at "now". Setting DAY_OF_MONTH to
                // getActualMaximum picks the real month length, for example 30 for a 30-day month
                // and 29 for February in a leap year.
                Calendar calendar1 = (Calendar) calendar.clone();
                calendar1.setTimeInMillis(TimeUtils.string2Millis(storeQuery.startTime, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                storeQuery.endTime = DateUtils.formatTime(calendar1.getTimeInMillis(), "yyyy-MM-dd");
            } else {
                storeQuery.startTime = time;
                storeQuery.endTime = time;
            }
        } else {
            // With no date extra the range ends today and starts 7 days earlier, which matches the
            // first option in dateOptions.
            storeQuery.endTime = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");

            Calendar calendar1 = (Calendar) calendar.clone();
            calendar1.add(Calendar.DAY_OF_MONTH, -7);
            storeQuery.startTime = DateUtils.formatTime(calendar1.getTimeInMillis(), "yyyy-MM-dd");
        }

        mVidEmptyTv.setText("暂无业绩明细");
        popupWindow = new ListPopupWindow(this);

        tvDate.setOnClickListener(this::showDateOptionPopup);

        mVidFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The next page is requested with the same storeQuery. initData appends the result
                // instead of replacing the list.
                pageNo++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the list from page 1 and the summary.
                reloadFirstPage();
                loadPerformanceInfo();
            }
        });

        adapter = new ShopPerformanceDataAdapter();
        mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mViewRecycler.setAdapter(adapter);
        adapter.setItemClickCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer businessId) {
                super.callback(businessId);
                Intent intent = new Intent(ShopPerformanceDetailsActivity.this, ShopPerformanceOrderDetailsActivity.class);
                // Copies all of this screen's extras (such as shopId and userShopRole), then
                // overrides the item id, the business type, the current date range as "start~end"
                // and the selected clerk.
                intent.putExtras(getIntent().getExtras());

                intent.putExtra("businessId", businessId);
                intent.putExtra("businessType", storeQuery.performanceType);
                intent.putExtra("date", storeQuery.startTime + "~" + storeQuery.endTime);
                intent.putExtra("userId", storeQuery.userId);
                startActivity(intent);
            }
        });

        ivSearch.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopPerformanceSearchActivity.class);
            intent.putExtras(getIntent().getExtras());

            // The current date range and clerk are passed along, so the search starts from the
            // same filters as this screen.
            intent.putExtra("type", 0);
            intent.putExtra("userId", storeQuery.userId);
            intent.putExtra("date", storeQuery.startTime + "~" + storeQuery.endTime);
            startActivity(intent);
        });

        // Only userShopRole 1 gets the dropdown arrow and a clickable clerk selector. Other roles
        // keep the clerk fixed by the incoming userId.
        ivClerkMore.setVisibility(storeQuery.userShopRole == 1 ? View.VISIBLE : View.GONE);
        if (storeQuery.userShopRole == 1) {
            layClerk.setOnClickListener(this::showClerkPopup);
        }
    }

    private void loadClerks() {
        // A placeholder label is shown until the clerk list arrives and the name can be looked up.
        if (storeQuery.userId != null && storeQuery.userId > 0) {
            tvClerk.setText("店员" + "  |  ");
        } else {
            tvClerk.setText("全部店员");
        }

        // Fetch failures are ignored. In that case clerks stays empty and the popup offers only
        // the "all" entry.
        HttpRequest.fetch(RetailApi.getClerkList(storeQuery.shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, org.json.JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<List<StoreClerkUserInfoVO>> typeToken = new TypeToken<List<StoreClerkUserInfoVO>>() {
                    };
                    List<StoreClerkUserInfoVO> list = JsonUtils.fromJsonByType(resultCode.getData(), typeToken.getType());
                    // The list is replaced rather than merged. If the response is empty, clerks
                    // ends up empty and the label keeps its placeholder.
                    clerks.clear();
                    if (CollectionUtils.isNotEmpty(list)) {
                        clerks.addAll(list);

                        if (storeQuery.userId != null && storeQuery.userId > 0) {//显示选中店员的名称
                            // Looks up the preselected clerk by userId only to fill in their name.
                            // If no clerk matches, the placeholder label stays.
                            for (StoreClerkUserInfoVO clerk : clerks) {
                                if (clerk.userId == storeQuery.userId) {
                                    tvClerk.setText("店员  |  " + clerk.name);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void initTab() {
        rgSelect.setOnCheckedChangeListener(this::onPerformanceTypeChanged);
        ivSortXsyj.setOnClickListener(this::toggleSalesAmountSort);
        ivSortXsl.setOnClickListener(this::toggleSalesCountSort);
        ivSortFwyj.setOnClickListener(this::toggleServiceAmountSort);
        ivSortFwl.setOnClickListener(this::toggleServiceCountSort);
    }

    private void onPerformanceTypeChanged(RadioGroup group, int checkId) {
        // Radio ids map to performance types 1 through 6. An unmatched id leaves the previous type
        // in place.
        switch (checkId) {
            case R.id.rb_fwxm:
                storeQuery.performanceType = 1;
                break;
            case R.id.rb_ck:
                storeQuery.performanceType = 2;
                break;
            case R.id.rb_czk:
                storeQuery.performanceType = 3;
                break;
            case R.id.rb_tck:
                storeQuery.performanceType = 4;
                break;
            case R.id.rb_mxcp:
                storeQuery.performanceType = 5;
                break;
            case R.id.rb_azbcp:
                storeQuery.performanceType = 6;
                break;
        }

        // Sort codes 5 to 8 belong to the service columns, which initData shows only for type 1.
        // So for any other type such a sort falls back to code 1. updateSortIcons then does the
        // reload, and either way exactly one reload happens.
        if (storeQuery.performanceType > 1 && storeQuery.performanceSort > 4) {
            storeQuery.performanceSort = 1;
            updateSortIcons(storeQuery.performanceSort);
        } else {
            reloadFirstPage();
        }

        // Refreshes the per-type summary block from the cached businessList, with no network call.
        bindItemPerformance();
    }

    // 业绩排序，降序与升序切换
    private void toggleSalesAmountSort(View view) {
        // Odd codes mean descending and even codes ascending. Clicking a column whose pair is not
        // active starts at its descending code, so sort 2 followed by a click here gives 1, then 2
        // on the next click.
        if (storeQuery.performanceSort == 1) {
            storeQuery.performanceSort = 2;
        } else {
            storeQuery.performanceSort = 1;
        }
        updateSortIcons(storeQuery.performanceSort);
    }

    // 笔数排序，降序与升序切换
    private void toggleSalesCountSort(View view) {
        // Codes 3 and 4 form this column's pair. For example, sort 1 followed by a click here
        // gives 3, and a second click gives 4.
        if (storeQuery.performanceSort == 3) {
            storeQuery.performanceSort = 4;
        } else {
            storeQuery.performanceSort = 3;
        }
        updateSortIcons(storeQuery.performanceSort);
    }

    // 服务金额排序，降序与升序切换
    private void toggleServiceAmountSort(View view) {
        // Codes 5 and 6 form this service-column pair. The column is visible only for type 1 (see
        // initData).
        if (storeQuery.performanceSort == 5) {
            storeQuery.performanceSort = 6;
        } else {
            storeQuery.performanceSort = 5;
        }
        updateSortIcons(storeQuery.performanceSort);
    }

    // 服务笔数排序，降序与升序切换
    private void toggleServiceCountSort(View view) {
        // Codes 7 and 8 form this pair. Leaving type 1 with either code active resets the sort to
        // 1 in onPerformanceTypeChanged.
        if (storeQuery.performanceSort == 7) {
            storeQuery.performanceSort = 8;
        } else {
            storeQuery.performanceSort = 7;
        }
        updateSortIcons(storeQuery.performanceSort);
    }


    private void updateSortIcons(int sort) {
        // All four icons are reset to the neutral image first, so at most one column shows a
        // direction after the switch below. An unknown code leaves all of them neutral.
        ivSortXsl.setImageResource(R.mipmap.ic_xunai_sort_nor);//笔数
        ivSortXsyj.setImageResource(R.mipmap.ic_xunai_sort_nor);//业绩
        ivSortFwl.setImageResource(R.mipmap.ic_xunai_sort_nor);
        ivSortFwyj.setImageResource(R.mipmap.ic_xunai_sort_nor);

        switch (sort) {
            case 1://业绩降序
                ivSortXsyj.setImageResource(R.mipmap.ic_xunai_sort_desc);
                break;
            case 2://业绩升序
                ivSortXsyj.setImageResource(R.mipmap.ic_xunai_sort_asc);
                break;
            case 3://笔数降序
                ivSortXsl.setImageResource(R.mipmap.ic_xunai_sort_desc);
                break;
            case 4://笔数升序
                ivSortXsl.setImageResource(R.mipmap.ic_xunai_sort_asc);
                break;
            case 5://服务金额降序
                ivSortFwyj.setImageResource(R.mipmap.ic_xunai_sort_desc);
                break;
            case 6://服务金额升序
                ivSortFwyj.setImageResource(R.mipmap.ic_xunai_sort_asc);
                break;
            case 7://服务笔数降序
                ivSortFwl.setImageResource(R.mipmap.ic_xunai_sort_desc);
                break;
            case 8://服务笔数升序
                ivSortFwl.setImageResource(R.mipmap.ic_xunai_sort_asc);
                break;
        }

        // Also the reload trigger: every sort toggle and the sort reset in
        // onPerformanceTypeChanged rely on this call to request page 1 again.
        reloadFirstPage();
    }

    private void onClerkSelected(AdapterView parent, View itemView, int position, long id) {
        popupWindow.dismiss();

        // Position 0 is the "all" entry added by showClerkPopup. Its null userId removes the clerk
        // filter, and every other position is shifted down by one into clerks.
        if (position == 0) {
            storeQuery.userId = null;
            tvClerk.setText("全部店员");
        } else {
            storeQuery.userId = clerks.get(position - 1).userId;
            tvClerk.setText("店员" + "  |  " + clerks.get(position - 1).name);
        }

        // The selected clerk changes both the list and the summary, so both are requested again.
        reloadFirstPage();
        loadPerformanceInfo();
    }

    private void onDateRangeSelected(long start, long end) {
        // Both millisecond bounds from the calendar dialog are formatted to whole days, so the
        // time of day is dropped.
        storeQuery.startTime = DateUtils.formatTime(start, "yyyy-MM-dd");
        storeQuery.endTime = DateUtils.formatTime(end, "yyyy-MM-dd");

        loadPerformanceInfo();
        reloadFirstPage();
    }

    private void onDateOptionSelected(AdapterView parent, View itemView, int position, long id) {
        popupWindow.dismiss();

        // Positions 0 and 1 subtract 7 or 30 days from the calendar captured at creation. The end
        // date is taken from the current time when the option is picked.
        if (position <= 1) {
            Calendar start = (Calendar) calendar.clone();
            start.add(Calendar.DAY_OF_MONTH, position == 0 ? -7 : -30);

            storeQuery.startTime = DateUtils.formatTime(start.getTimeInMillis(), "yyyy-MM-dd");
            storeQuery.endTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");

            loadPerformanceInfo();
            reloadFirstPage();
        } else {
            // The custom option changes nothing yet. The range and the reloads are applied only if
            // the dialog calls onDateRangeSelected.
            new ShopRoyaltySelectCalendarDialog(this)
                    .setListener(this::onDateRangeSelected)
                    .show();
        }
    }

    private void bindItemPerformance() {
        // Shows the current type with null data first, so a type that has no matching entry in
        // businessList shows the null state and not the previous type's numbers.
        layItemPer.showBusinessPerformance(null, storeQuery.performanceType);
        if (CollectionUtils.isNotEmpty(businessList)) {
            for (PerformanceInfoDTO.BusinessPerformanceInfoDTO business : businessList) {
                // Uses the first entry whose businessType equals the selected performance type.
                if (business.businessType == storeQuery.performanceType) {
                    layItemPer.showBusinessPerformance(business, storeQuery.performanceType);
                    break;
                }
            }
        }

    }

    private void showDateOptionPopup(View view) {
        popupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        // Sets the width for the date list on the shared popup. showClerkPopup sets its own, wider
        // dimension.
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, itemView, position, id) -> onDateOptionSelected(parent, itemView, position, id));
        popupWindow.show();
    }

    private void showClerkPopup(View view) {
        // Built fresh on each open from the latest clerks, with "all" at index 0, which keeps the
        // position-minus-one mapping in onClerkSelected valid.
        List<String> list = new ArrayList<>();
        list.add("全部店员");//默认所有
        for (StoreClerkUserInfoVO clerk : clerks) {
            list.add(clerk.name);
        }

        popupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list));
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x390));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, itemView, position, id) -> onClerkSelected(parent, itemView, position, id));
        popupWindow.show();
    }

    /**
     * reload first page
     */
    private void reloadFirstPage() {
        // Resetting pageNo to 1 tells initData to replace the list contents and re-enable
        // load-more.
        pageNo = 1;
        initData();
    }

    private void initData() {
        if (pageNo == 1) {
            // Clears any earlier "no more data" state, so load-more works again after a new
            // filter, even if the previous result ended on its last page.
            mVidFresh.resetNoMoreData();
        }

        // The date label is updated when the request is sent, before any response arrives.
        tvDate.setText(storeQuery.startTime + " 至 " + storeQuery.endTime);

        // Records which page this request is for. A response that arrives after pageNo has
        // changed, for example a page-2 response after a pull-to-refresh reset pageNo to 1, is
        // dropped in onSuccess.
        final int requestPage = pageNo;
        HttpRequest.requestJson(RetailApi.getPerformanceDetails(pageNo, storeQuery), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject json) {
                if (requestPage != pageNo) {
                    return;
                }
                if (mVidFresh != null) {
                    mVidFresh.finishRefresh();
                }
                ResultCode resultCode = ResultCode.getResultCode(json);
                if (resultCode.isSuccess()) {
                    // The adapter type and the visibility of the service sort columns are applied
                    // on the response, so the layout changes together with the rows.
                    adapter.setType(storeQuery.performanceType);
                    laySortFwyj.setVisibility(storeQuery.performanceType == 1 ? View.VISIBLE : View.GONE);
                    laySortFwl.setVisibility(storeQuery.performanceType == 1 ? View.VISIBLE : View.GONE);

                    TypeToken<BasePageBean<PerformanceDetailDTO>> typeToken = new TypeToken<BasePageBean<PerformanceDetailDTO>>() {
                    };
                    BasePageBean<PerformanceDetailDTO> pageBean = JsonUtils.fromJsonByType(resultCode.getData(), typeToken.getType());

                    // An empty page 1 clears the list. An empty later page leaves the existing
                    // rows untouched.
                    if (pageBean.list == null || pageBean.list.isEmpty()) {
                        if (pageNo == 1) {
                            adapter.setNewData(Collections.emptyList());
                        }
                    } else {
                        if (pageNo == 1) {
                            adapter.setNewData(pageBean.list);
                        } else {
                            adapter.addData(pageBean.list);
                        }
                    }

                    // On the last page, load-more is disabled until the next page-1 load calls
                    // resetNoMoreData.
                    if (pageBean.isLastPage) {
                        mVidFresh.setLoadmoreFinished(true);
                    } else {
                        mVidFresh.finishLoadmore();
                    }

                    // The empty-state text follows the adapter's total row count, not just the
                    // size of this page.
                    ViewUtils.setVisibility(adapter.getItemCount() == 0, mVidEmptyTv);
                } else {
                    // Rolls back a failed later page, so the next load-more requests the same page
                    // again. For example, a failed page 3 sets pageNo back to 2, and the next
                    // load-more asks for 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                // Both indicators are stopped because the failed request could have come from
                // either a refresh or a load-more.
                if (mVidFresh != null) {
                    mVidFresh.finishRefresh();
                    mVidFresh.finishLoadmore();
                }
                // Only rolls back if no newer request has changed pageNo in the meantime. Page 1
                // is never decremented.
                if (requestPage == pageNo && pageNo > 1) {
                    pageNo--;
                }
            }

        });
    }

    /**
     * 详情（业绩汇总）
     */
    private void loadPerformanceInfo() {
        // Runs alongside the list request using the same storeQuery. The response is not matched
        // to a request, and failures are ignored.
        HttpRequest.request(RetailApi.getPerformanceInfo(storeQuery), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, org.json.JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());

                if (resultCode.isSuccess()) {
                    PerformanceInfoDTO data = JsonUtils.fromJson(resultCode.getData(), PerformanceInfoDTO.class);
                    // Fills the header from the whole response object. The same object also
                    // supplies the per-type list below.
                    layDetail.setData(data);

                    // The cache is replaced on every success, so an empty businessInfoList leaves
                    // it empty and the type block shows its null state.
                    businessList.clear();
                    if (CollectionUtils.isNotEmpty(data.businessInfoList)) {
                        businessList.addAll(data.businessInfoList);
                    }
                    bindItemPerformance();

                    // Replaces the help click handler with one that holds this response's
                    // explainUrl. Until the first successful summary load, this method sets no
                    // handler, and an empty URL makes the click do nothing.
                    ivHelp.setOnClickListener(v -> {
                        if (DevStringUtils.isNotEmpty(data.explainUrl)) {
                            RetailNavigator.openWebPage(ShopPerformanceDetailsActivity.this, data.explainUrl);
                        }
                    });
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }
}
