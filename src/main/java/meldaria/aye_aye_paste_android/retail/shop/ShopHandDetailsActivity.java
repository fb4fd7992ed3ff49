/*
 * Shows a shop's handmade-fee trade records page by page for one business, filtered by date range
 * and clerk, together with the total handmade amount for the same filter. onCreate runs initView,
 * which reads the intent extras and derives startDate and endDate; loadClerks then fills the clerk
 * list and resetAndLoad fetches page one. pageNum, userId, startDate and endDate are shared state.
 * The date popup, the custom calendar dialog, the clerk popup and pull-to-refresh all change them
 * and call resetAndLoad, while load-more only increments pageNum. Both popups reuse one
 * ListPopupWindow and replace its adapter and click handler each time it opens.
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
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoMainDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.StoreClerkUserInfoVO;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceOrderAdapter;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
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

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 手工费明细
 */
public class ShopHandDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_v_sgf)
    TextView tvVSgf;
    @BindView(R.id.tv_clerk)
    TextView tvClerk;
    @BindView(R.id.iv_clerk_more)
    ImageView ivClerkMore;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;
    @BindView(R.id.lay_clerk)
    View layClerk;

    //记录当前页
    private int pageNum = 1;
    //当前工号ID
    private int userId;
    //当前选择的时间
    private String startDate, endDate;


    /**
     * Seven rows per page; the same value goes to the adapter, the trade-list request and the
     * stats request.
     */
    private int pageSize = 7;

    private ShopPerformanceOrderAdapter performanceAdapter;

    //工号弹窗
    private ListPopupWindow popupWindow;

    /**
     * Order matters: onDateOptionSelected treats position 0 as the last 7 days, 1 as the last 30
     * days and 2 as a custom range.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("近7天","近30天","自定义"));

    //所有工号
    private List<StoreClerkUserInfoVO> clerks = new ArrayList<>();

    /**
     * Role 1 is the only role allowed to switch clerks (see initView).
     */
    private int shopId;
    private int userShopRole;
    //项目ID
    private int businessId;
    //日历 辅助用
    private Calendar calendar;

    /**
     * 工号列表
     */
    private void loadClerks() {
        // userId 0 stands for all clerks; a preset clerk gets the bare prefix now and the name
        // once the clerk list arrives.
        if (userId > 0) {
            tvClerk.setText("店员  |  ");
        } else {
            tvClerk.setText("全部店员");
        }

        HttpRequest.request(RetailApi.getClerkList(shopId), new HttpCallback() {

            // A failed clerk load is silent; the clerk popup then offers only the all-clerks row.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<List<StoreClerkUserInfoVO>> t = new TypeToken<List<StoreClerkUserInfoVO>>() {
                    };
                    List<StoreClerkUserInfoVO> result = JsonUtils.fromJson(resultCode.getData(), t.getType());
                    // Cleared before refilling so a repeated load never duplicates entries, since
                    // the popup's position arithmetic relies on this list matching its rows.
                    clerks.clear();
                    if (CollectionUtils.isNotEmpty(result)) {
                        clerks.addAll(result);
                        // If the preset userId is not found in the list, the label keeps the bare
                        // prefix.
                        if (userId > 0) {
                            for(StoreClerkUserInfoVO item : clerks){
                                if(item.userId == userId){
                                    tvClerk.setText("店员  |  "+item.name);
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


    /**
     * 手工费数据分页加载
     */
    private void initData() {
        // On page one, any earlier no-more-data state is lifted so load-more works again after a
        // refresh or a filter change.
        if (pageNum == 1) {
            mVidFresh.resetNoMoreData();
        }

        // The label always shows the range being requested, even before the reply arrives.
        tvDate.setText(startDate + " 至 " + endDate);

        //业绩订单明细
        HttpRequest.execute(RetailApi.getTradeList(pageNum, businessId, pageSize, 0, userId, shopId, startDate, endDate, null), new AbsCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, com.alibaba.fastjson.JSONObject response) {
                if (null != mVidFresh) {
                    mVidFresh.finishRefresh();
                }

                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    TypeToken<BasePageBean<PerformanceInfoDetailDTO>> p = new TypeToken<BasePageBean<PerformanceInfoDetailDTO>>() {
                    };
                    BasePageBean<PerformanceInfoDetailDTO> result = JsonUtils.fromJson(resultCode.getData(), p.getType());

                    //处理数据回显
                    if (result.list == null || result.list.isEmpty()) {
                        // An empty page beyond the first leaves the rows already shown; only an
                        // empty first page clears them.
                        if (pageNum == 1) {
                            performanceAdapter.setNewData(Collections.emptyList());
                        }
                    } else {
                        if (pageNum == 1) {
                            performanceAdapter.setNewData(result.list);
                        } else {
                            performanceAdapter.addData(result.list);
                        }
                    }

                    // The last page disables further load-more; otherwise the loading state is
                    // ended so the next pull can request pageNum + 1.
                    if (result.isLastPage) {
                        mVidFresh.setLoadmoreFinished(true);
                    } else {
                        mVidFresh.finishLoadmore();
                    }

                    ViewUtils.setVisibility(performanceAdapter.getItemCount()==0, mVidEmptyTv);

                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }


            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (null != mVidFresh) {
                    mVidFresh.finishRefresh();
                    mVidFresh.finishLoadmore();
                }
                // Undoes the increment made in onLoadmore so a retry asks for the same page. For
                // example, if loading page 3 fails, pageNum drops back to 2 and the next pull
                // requests 3 again. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

        //手工费合计
        HttpRequest.execute(RetailApi.getBusinessStats(businessId, pageSize, 0, userId, shopId, startDate, endDate), new HttpCallback() {
            // A failed stats request leaves the last shown total in place.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The total does not depend on pageNum, yet it is fetched again on every page
                    // load, including load-more, for the same business, clerk and date range.
                    PerformanceInfoMainDetailDTO result = JsonUtils.parseObject(resultCode.getData(), PerformanceInfoMainDetailDTO.class);

                    ShopPerformanceDataLayout.setAmountText(tvVSgf, result.totalHandMadeAmount, null);
                }else{
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });

    }


    private void initView() {
        // Every filter comes from an intent extra with 0 as the default; a userId of 0 means no
        // clerk filter.
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);

        businessId = getIntent().getIntExtra("businessId", 0);
        userId = getIntent().getIntExtra("userId", 0);

        String dateStr = getIntent().getStringExtra("date");

        calendar = Calendar.getInstance();

        if(DevStringUtils.isNotEmpty(dateStr)){
            // A 4-character value is taken as a year and widened to that year's first and last
            // day.
            if(dateStr.length()==4){
                startDate = dateStr+"-01-01";
                endDate = dateStr+"-12-31";
            }else if(dateStr.length()==7){
                // A 7-character value is taken as year-month. The start is day 01 and the end day
                // comes from getActualMaximum, so a 30-day month ends on the 30th and a leap-year
                // February on the 29th.
                startDate = dateStr+"-01";

                Calendar cc = (Calendar) calendar.clone();
                cc.setTimeInMillis(TimeUtils.string2Millis(startDate,new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                cc.set(Calendar.DAY_OF_MONTH, cc.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(cc.getTimeInMillis(),"yyyy-MM-dd");
            }else{
                // Any other non-empty value is used as a single day for both ends of the range.
                startDate = dateStr;
                endDate = dateStr;
            }
        }else{
            // Without a date, the range runs from 7 days before the captured time up to today, the
            // same span as the first date option.
            endDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
            Calendar cc = (Calendar) calendar.clone();
            cc.add(Calendar.DATE,-7);
            startDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(cc.getTimeInMillis(),"yyyy-MM-dd");
        }

        mVidEmptyTv.setText("暂无手工费明细");

        //默认弹窗
        popupWindow = new ListPopupWindow(this);

        //选择日期
        tvDate.setOnClickListener(view -> showDatePopup(view));

        // Refresh restarts at page 1; load-more advances pageNum before fetching, and a failed
        // fetch rolls it back.
        mVidFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAndLoad();
            }
        });


        performanceAdapter = new ShopPerformanceOrderAdapter(pageSize);
        mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mViewRecycler.setAdapter(performanceAdapter);

        ivSearch.setOnClickListener(view -> {
            Intent intent = new Intent(ShopHandDetailsActivity.this, ShopPerformanceSearchActivity.class);
            // Forwards every extra this screen received, plus type 1 and businessType 7, so the
            // search screen inherits the same shop, business, clerk and date.
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("type", 1); //手工费
            //手工费筛选条件
            intent.putExtra("businessType", 7);
            startActivity(intent);
        });


        // Only role 1 sees the arrow and gets a clickable clerk row; for other roles the clerk
        // filter stays as it was passed in.
        ivClerkMore.setVisibility(userShopRole != 1 ? View.GONE : View.VISIBLE);
        if (userShopRole == 1) {
            layClerk.setOnClickListener(view -> showClerkPopup(view));
        }

    }


    /**
     * 选择工号
     */
    private void showClerkPopup(View view) {
        // Row 0 is the all-clerks entry, so clerk i in clerks appears at popup position i + 1.
        List<String> list = new ArrayList<>();
        list.add("全部店员");
        for(StoreClerkUserInfoVO item: clerks){
            list.add(item.name);
        }

        ArrayAdapter<String> localAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list);
        popupWindow.setAdapter(localAdapter);
        // Wider than the date popup (x390 versus x190) to fit clerk names.
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x390));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);    // 高度包裹内容
        popupWindow.setAnchorView(view);                      // 设置anchor在的组件
        popupWindow.setModal(true);                           // 是否是模态的
        // Set on every show because the date popup replaces the listener on the same window.
        popupWindow.setOnItemClickListener((adapterView, view1, position, l) -> onClerkSelected(adapterView, view1, position, l));
        popupWindow.show();//显示弹窗
    }

    /**
     * 选择工号弹窗
     */
    private void onClerkSelected(AdapterView<?> adapterView, View view1, int position, long l) {
        popupWindow.dismiss();
        //更换选中的店员
        if(position==0){
            userId = 0;
            tvClerk.setText("全部店员");
        }else{
            userId = clerks.get(position-1).userId;
            tvClerk.setText("店员  |  "+clerks.get(position-1).name);
        }

        // Restarts at page 1 so rows for the previous clerk are replaced instead of having the new
        // clerk's rows appended.
        resetAndLoad();
    }

    /**
     * 设置日期
     */
    private void showDatePopup(View view) {
        //初始化适配器
        ArrayAdapter<String> localAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions);
        popupWindow.setAdapter(localAdapter);
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);    // 高度包裹内容
        popupWindow.setAnchorView(view);                      // 设置anchor在的组件
        popupWindow.setModal(true);                           // 是否是模态的
        popupWindow.setOnItemClickListener((adapterView, view1, position, l) -> onDateOptionSelected(adapterView, view1, position, l));
        popupWindow.show();
    }

    /**
     * 确认选择日期范围
     */
    private void onDateOptionSelected(AdapterView<?> adapterView, View view1, int position, long l) {
        popupWindow.dismiss();
        // Positions 0 and 1 count back 7 or 30 days from the time captured in initView, while the
        // end date is taken from the current clock; position 2 opens the calendar dialog instead.
        if(position<=1){
            Calendar c = (Calendar) calendar.clone();
            c.add(Calendar.DATE,position==0?-7:-30);
            startDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(c.getTimeInMillis(),"yyyy-MM-dd");
            endDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd");

            resetAndLoad();
        }else{
            // The dialog reports its chosen range to onDateRangeChosen, which does the reload.
            new ShopRoyaltySelectCalendarDialog(this)
                    .setListener(this::onDateRangeChosen)
                    .show();
        }
    }

    /**
     * 选择时间范围回调
     */
    private void onDateRangeChosen(long starTime, long endTime) {
        // Both millisecond values are cut down to yyyy-MM-dd, which drops the time of day.
        startDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(starTime,"yyyy-MM-dd");
        endDate = meldaria.aye_aye_paste_android.store_share.utils.DateUtils.formatTime(endTime,"yyyy-MM-dd");

        resetAndLoad();
    }

    /**
     * 回到第一页并重新加载
     */
    private void resetAndLoad() {
        // Resetting to page 1 makes initData replace the list and lift the no-more-data state
        // instead of appending.
        pageNum = 1;
        initData();
    }

    /**
     * title信息
     */
    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "手工费明细");
        TopViewUtils.setBack(mTopTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_hand_details);
        ButterKnife.bind(this);
        initTopTitle();

        // initView must run first, because loadClerks and resetAndLoad read the shop, user and
        // date fields that it sets.
        initView();
        loadClerks();
        resetAndLoad();
    }
}
