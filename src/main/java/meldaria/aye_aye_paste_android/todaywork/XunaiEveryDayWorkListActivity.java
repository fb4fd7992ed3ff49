/*
 * Shows a shop's daily work schedule as a paged list with pull-to-refresh and load-more. initView
 * reads the shop id and role from the launching intent and hands them to the adapter. onResume and
 * refresh reset pageNum to 1 before calling initData, while load-more calls it with the page saved
 * from the last answer. initData requests that page and parses the JSON into a page bean. It
 * replaces the rows for page 1 or appends them for later pages, moves pageNum forward only when
 * the server reports a next page, and shows or hides the empty message based on the total.
 */
package meldaria.aye_aye_paste_android.todaywork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.store.bean.today.StoreProgressAppDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 每日工作排期  列表
 **/
public class XunaiEveryDayWorkListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;


    /**
     * This is the page to request next. The answer's own pageNum field decides whether rows
     * replace or append, and this value only moves forward after a non-empty page that reports a
     * next page.
     */
    private int pageNum = 1;

    private XunaiEveryDayWorkAdapter adapter;

    /**
     * 店铺ID
     */
    private int shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day_work_list);
        ButterKnife.bind(this);

        initView();

    }

    private void initData() {
        HttpRequest.request(ApiRequests.getProgressPage(shopId, pageNum), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {

                // ResultCode wraps the raw response text, and its data holds the page JSON parsed
                // below.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());

                if (resultCode.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the full generic type, so the parser
                    // can build the list elements as StoreProgressAppDTO.
                    TypeToken<BasePageBean<StoreProgressAppDTO>> typeToken = new TypeToken<BasePageBean<StoreProgressAppDTO>>() {
                    };
                    BasePageBean<StoreProgressAppDTO> pageBean = (BasePageBean<StoreProgressAppDTO>) JsonUtils.fromJson(resultCode.getData(), typeToken.getType());
                    if (pageBean != null) {
                        if (pageBean.list != null && !pageBean.list.isEmpty()) {


                            // Example: after a refresh the request asks for page 1 and the
                            // answer's rows replace the list. If that answer has a next page,
                            // pageNum becomes 2, and the next load-more asks for page 2 and
                            // appends its rows.
                            if (pageBean.pageNum == 1) {

                                adapter.setNewData(pageBean.list);

                            } else {
//                            是否是加载更多
                                adapter.addData(pageBean.list);
                            }


                            mAaolBptrv.setLoadMoreByTotal(pageBean.total);
//                        是否有下一页
                            if (pageBean.hasNextPage) {
                                // Example: an answer for page 2 that has a next page sets pageNum
                                // to 3 for the following load-more.
                                pageNum = pageBean.pageNum + 1;
                            }
                        }

                        // This runs for any parsed page, even one with an empty list. A total of 0
                        // shows the empty message, and any positive total hides it.
                        tvEmpty.setVisibility(pageBean.total > 0 ? View.GONE : View.VISIBLE);

                    } else {
                        dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
                // The refresh indicator is stopped for every answer.
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Stops both the refresh and load-more indicators, as the success path does, and
                // shows a fixed failure message instead of the server's.
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                dev.utils.app.toast.ToastUtils.showShort("请求失败");
            }
        });
    }


    private void initView() {
        TopViewUtils.setTitle(topTitle, "每日工作");
        TopViewUtils.initBack(topTitle);


        // If the extra is missing, both values default to 0, and shopId is then sent with every
        // page request.
        shopId = getIntent().getIntExtra("shopId", 0);
        int userShopRole = getIntent().getIntExtra("userShopRole", 0);


        // The adapter is created here, before any request, because initData's callback writes into
        // it.
        adapter = new XunaiEveryDayWorkAdapter(this, shopId, userShopRole);

        mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAaolBptrv.setAdapter(adapter);

        mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));

        // Load-more reuses the stored pageNum, while refresh resets it to 1 so the first page
        // replaces the rows.
        mAaolBptrv.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, from page 1, so a page's response
        // replaces the days shown with their current statuses.
        pageNum = 1;
        initData();
    }
}
