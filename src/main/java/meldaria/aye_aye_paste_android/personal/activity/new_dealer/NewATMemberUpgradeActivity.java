/*
 * Shows a paged list of member applications that supports only loading more, because
 * pull-to-refresh is turned off. Pages are fetched by pageIndex starting at 1; the first page
 * replaces the adapter data, later pages are appended, and pageIndex advances only after a
 * successful response. A reset comes either from the adapter's listener or from an EventBus event
 * with code 129. It increments loadGeneration and restarts at page 1, so replies to requests sent
 * before the reset are dropped. The activity registers with EventBusUtils2 in onCreate and
 * unregisters in onDestroy.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewATMemberUpgradeAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyListBean;
import meldaria.aye_aye_paste_android.personal.widget.NewEmtyView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewATMemberUpgradeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mRefreshView)
    BasePullToRefreshView mRefreshView;

    /**
     * The next page to request, starting at 1, and set back to 1 on every reset.
     */
    private int pageIndex = 1;
    /**
     * Advances on every reset so that responses to requests sent before the reset are ignored.
     */
    private int loadGeneration;
    private NewATMemberUpgradeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.new_activity_team_upgrade);
        initTitleBar();
        initView();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    private void initTitleBar() {
        CustomTopView mCustomTopView = findViewById(R.id.top_title);
        TopViewUtils.setTitle(mCustomTopView, "新增客户");
        TopViewUtils.initBack(mCustomTopView);
    }

    private void initView(){
        // Binding must happen before mRefreshView is used in the lines below.
        ButterKnife.bind(this);

        //初始化适配器（列表显示）
        adapter = new NewATMemberUpgradeAdapter();
        adapter.setEmptyView(new NewEmtyView(this).setEmptyImage(R.drawable.me_manage_upgrade).setEmptyText("暂无新增成员"));
        // Any callback from the adapter reloads the list from the first page.
        adapter.setListener((applyId) -> resetAndLoad(applyId));

        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setRecyclerViewBackground(Color.parseColor("#F7F7F7"));
        mRefreshView.setAdapter(adapter);
        // With refresh disabled, load-more and resets are the only ways new data arrives.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(true);
        mRefreshView.setOnLoadMoreListener((refreshLayout) -> onLoadMore(refreshLayout));
        //初始化数据
        loadApplyList();
    }

    private void resetAndLoad(int position){
        loadGeneration++;
        pageIndex = 1;
        loadApplyList();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        loadApplyList();
    }

    private void loadApplyList(){
        // The generation is captured when the request is sent so the callback can tell whether a
        // reset has happened since.
        final int generation = loadGeneration;
        // pageIndex is read when the request is built, so a reset must set it before calling this
        // method.
        HttpRequest.postJsonAction(ApiRequests.getAgentApplyInfoList(1,pageIndex), new AbsCallback<NewApplyListBean>() {

            @Override
            public void onSuccess(HttpRequest2 task, NewApplyListBean result) {
                // For example, while page 3 is still in flight, a reset changes the generation
                // from 0 to 1. The late page-3 reply then sees 0 != 1 and returns without touching
                // the adapter or pageIndex.
                if(generation != loadGeneration){
                    return;
                }
                if(result.isSuccess()){
                    //刷新数据
                    if(pageIndex == 1){
                        // Replacing the data on page 1 is what clears the old rows after a reset.
                        adapter.setNewData(result.getData().getList());
                    }else if(result.getData().getList()!=null){
                        adapter.addData(result.getData().getList());
                    }
                    mRefreshView.setLoadMoreByTotal(result.getData().getTotal());
                    pageIndex++;
                } else {
                    // pageIndex is left unchanged on every failure path, so the next load-more
                    // asks for the same page again.
                    mRefreshView.finishLoadmore();
                    showToast("加载失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpRequest2 task, Exception ex) {
                mRefreshView.finishLoadmore();
                showToast("加载失败，请稍后重试");
            }

            @Override
            public void onNetWorkError(HttpRequest2 task) {
                // Network errors only stop the load-more indicator and show no toast.
                mRefreshView.finishLoadmore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            // 收到刷新事件时从第一页重新加载
            case 129:
                // Any exception from the reload is caught and printed here, so it does not escape
                // the event handler.
                try {
                    resetAndLoad(1);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
