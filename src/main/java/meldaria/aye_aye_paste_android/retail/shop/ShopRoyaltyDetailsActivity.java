/*
 * Paged list of commission records for one shop, filtered by a date range. initView sets a default
 * range of the last seven days, the date popup and the refresh and load-more listeners; initData
 * fetches the page held in pageType for the current range. pageType is the current page number
 * shared by refresh, load-more, date changes and the response callbacks. Refresh and date changes
 * reset it to 1 and replace the rows, load-more increments it and appends, and a failed request
 * steps it back.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopRoyaltyBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopRoyaltyAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * detail: 提成明细
 */
public class ShopRoyaltyDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;

    /**
     * pageType is a 1-based page number sent as the page argument; shopId comes from the intent
     * and defaults to 0.
     */
    private int pageType = 1, shopId;
    private String startDate, endDate;
    private Calendar calendar;
    private ShopRoyaltyAdapter adapter;

    private ListPopupWindow datePopup;
    /**
     * Option order matters: positions 0 and 1 are preset ranges, and position 2 opens the custom
     * calendar dialog.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("近7天", "近30天", "自定义"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_royalty_details);
        ButterKnife.bind(this);
        setupTitle();
        initView();
        initData();
    }

    /**
     * 说明：顶部标题栏
     */
    private void setupTitle() {
        TopViewUtils.setTitle(mTopTitle, "提成明细");
        TopViewUtils.setStyle(mTopTitle);
    }

    /**
     * 说明：初始化视图
     */
    private void initView() {
        shopId = getIntent().getIntExtra("shopId", 0);
        // calendar holds the creation time; later preset ranges take their start date from it.
        calendar = Calendar.getInstance();
        endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
        Calendar cal = (Calendar) calendar.clone();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        startDate = DateUtils.formatTime(cal.getTimeInMillis(), "yyyy-MM-dd");

        datePopup = new ListPopupWindow(this);
        tvDate.setOnClickListener(view -> showDatePopup(view));
        mVidFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request; onFailure undoes this so the same
                // page is asked for again.
                pageType++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more-data state so load-more works again after the last
                // page was reached.
                mVidFresh.resetNoMoreData();
                pageType = 1;
                initData();
            }
        });

        adapter = new ShopRoyaltyAdapter();
        mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mViewRecycler.setAdapter(adapter);
    }

    /**
     * 说明：时间选择
     */
    private void showDatePopup(View view) {
        // The popup is rebuilt on every open with a fresh adapter over the same option list.
        datePopup.setAdapter(new ArrayAdapter<>(mContext,
                android.R.layout.simple_list_item_1, dateOptions));
        datePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        datePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setAnchorView(view);
        datePopup.setModal(true);
        datePopup.setOnItemClickListener((adapterView, v, position, id) -> {
            String dateValue = dateOptions.get(position);
            tvDate.setText(dateValue);
            datePopup.dismiss();
            // Positions 0 and 1 are the preset ranges. For position 1 the start is 30 days before
            // the creation-time calendar, and the end is today from the system clock. The list
            // then restarts at page 1.
            if (position <= 1) {
                Calendar cal = (Calendar) calendar.clone();
                cal.add(Calendar.DAY_OF_MONTH, position == 0 ? -7 : -30);
                startDate = DateUtils.formatTime(cal.getTimeInMillis(), "yyyy-MM-dd");
                endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                pageType = 1;
                initData();
            } else {
                ShopRoyaltySelectCalendarDialog dialog = new ShopRoyaltySelectCalendarDialog(ShopRoyaltyDetailsActivity.this);
                // The dialog returns millisecond bounds. They are formatted to yyyy-MM-dd and the
                // list restarts at page 1 only after the user confirms.
                dialog.setListener((startMillis, endMillis) -> {
                    startDate = DateUtils.formatTime(startMillis, "yyyy-MM-dd");
                    endDate = DateUtils.formatTime(endMillis, "yyyy-MM-dd");
                    pageType = 1;
                    initData();
                });
                dialog.show();
            }
        });

        datePopup.show();
    }

    /**
     * 说明：接口请求结果
     */
    private void initData() {
        // On page 1, such as after a date change, the no-more-data flag is reset so load-more is
        // available again.
        if (pageType == 1) mVidFresh.resetNoMoreData();
        HttpRequest.send(RetailApi.getRoyaltyDetails(pageType, shopId, startDate, endDate), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // finishRefresh runs for every response, including load-more responses, so any
                // refresh indicator stops.
                if (mVidFresh != null) mVidFresh.finishRefresh();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    TypeToken<BasePageBean<ShopRoyaltyBean>> token = new TypeToken<BasePageBean<ShopRoyaltyBean>>() {
                    };
                    BasePageBean<ShopRoyaltyBean> bean = JsonUtils.fromJson(resultCode.getData(), token.getType());
                    // An empty or missing list clears the adapter on page 1 and ends load-more.
                    // The empty hint below is computed from whatever rows the adapter still holds.
                    if (bean.list != null && !bean.list.isEmpty()) {
                        // Page 1 replaces the rows; later pages append to them.
                        if (pageType == 1) adapter.setNewData(bean.list);
                        else adapter.addData(bean.list);
                        // isLastPage turns load-more off; otherwise only the current load-more
                        // indicator is stopped.
                        if (bean.isLastPage)
                            mVidFresh.setLoadmoreFinished(true);
                        else mVidFresh.finishLoadmore();
                    } else {
                        if (pageType == 1) adapter.setNewData(new ArrayList<>());
                        mVidFresh.finishLoadmore();
                        mVidFresh.setLoadmoreFinished(true);
                    }
                    ViewUtils.setVisibility(adapter.getItemCount() == 0, mVidEmptyTv);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Rolls back the increment from onLoadmore so the next load-more asks for the same
                // page again. For example, if page 3 fails, pageType returns to 2 and the next
                // load-more requests page 3. Page 1 is never lowered.
                if (pageType > 1) pageType--;
                if (mVidFresh != null) {
                    mVidFresh.finishRefresh();
                    mVidFresh.finishLoadmore();
                }
            }
        });
    }
}
