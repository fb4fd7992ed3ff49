/*
 * Shows a paged, tabbed list of shop assistants for one store, and opens their detail and add
 * screens. onCreate binds the views, reads the store id, wires the list and tabs, then sets up the
 * title bar; onResume then loads page 1. Every load goes through initData, which reads the shared
 * page and status fields, so each trigger (resume, tab change, load-more, return from the add
 * screen) sets those fields first. Page 1 replaces the adapter's data and later pages append to
 * it. A failed or rejected later page steps page back by one.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.widget.NewEmtyView;
import meldaria.aye_aye_paste_android.retail.adapter.ShopAssistantManagerAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 说明：店员管理
 */
public class ShopAssistantManagerActivity extends BaseActivity {

    @BindView(R.id.top_title)           CustomTopView         mTopTitle;
    @BindView(R.id.aaol_tl)             TabLayout             mAaolTl;
    @BindView(R.id.aaol_bptrv)          BasePullToRefreshView vid_list;

    /**
     * Tab filter sent with each request: 0 for the first tab and 1 for the second. It is changed
     * only through applyTabStatus.
     */
    private int                       status = 0;
    /**
     * 1-based page number for the next request. It is reset to 1 before a full reload, and lowered
     * again after a later page fails, so a retry asks for the same page.
     */
    private int                       page   = 1;
    private int                       storeId;//店铺id
    private ShopAssistantManagerAdapter managerAdapter;//店员管理adapter
    private List<ShopAssistantManagerBean> shopAssistants = new ArrayList<>();

    // 列表
    private void initList() {
        // The null check makes this setup run once, so repeated calls do not stack adapters or
        // listeners.
        if (managerAdapter == null) {
            managerAdapter = new ShopAssistantManagerAdapter();
            managerAdapter.setEmptyView(new NewEmtyView(this).setEmptyImage(R.drawable.chat_contacts_empty_slices).setEmptyText("没有数据"));
            vid_list.setAdapter(managerAdapter);
            vid_list.setLayoutManager(new LinearLayoutManager(this));
            vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
            vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    initData();
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Increments before requesting, and initData undoes it on failure. For
                    // example, if page 3 fails, page returns to 2 and the next load-more asks for
                    // 3 again.
                    page++;
                    initData();
                }
            });
            managerAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));
        }
    }

    //点击进入详情
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ShopAssistantDetailActivity.class);
        // Reads the id from the adapter's current data, so position must index the list as it is
        // shown.
        intent.putExtra("id", managerAdapter.getData().get(position).id);
        startActivity(intent);
    }

    //添加店员
    private void openEditor(View view) {
        Intent intent = new Intent(this, ShopAssistantEditActivity.class);
        intent.putExtra("shopId", storeId);
        startActivityForResult(intent,291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the returned result code rather than the request code. The list reloads from page
        // 1 whenever the finished screen reports 291 as its result.
        if (resultCode == 291) {
            page = 1;
            initData();
        }
    }

    /**
     * Maps a tab position to the status field, and any position other than 1 falls back to 0.
     * Callers reset page and call initData themselves.
     */
    private void applyTabStatus(int status) {
        switch (status) {
            case 0:
                this.status = 0;
                break;
            case 1:
                this.status = 1;
                break;
            default:
                this.status = 0;
        }
        shopAssistants.clear();
    }

    private void initTopTitle() {
        // 设置标题文字
        TopViewUtils.setTitle(mTopTitle, "店员管理");
        // The right-hand title button opens the add screen for the current store.
        TopViewUtils.setRightListener(mTopTitle, view -> openEditor(view));
        TopViewUtils.setRightText(mTopTitle, "添加店员");
        TopViewUtils.setTitleColor(mTopTitle, R.color.c_7f644c);
        mTopTitle.hideLineSum();
    }

//    店员列表
    private void initData() {
        HttpRequest.execute(ApiRequests.getDutyRecords(page, status, storeId), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Steps page back only after a load-more, so page never drops below 1. Both finish
                // calls stop whichever spinner is showing.
                if (page > 1) page--;
                vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    Type type = new TypeToken<BasePageBean<ShopAssistantManagerBean>>() {

                    }.getType();
                    BasePageBean<ShopAssistantManagerBean> bean = JsonUtils.fromJson(resultCode.getData(), type);
                    // A null body or null list leaves the current items as they are, but the
                    // spinners below are still finished.
                    if (bean!=null&&bean.list != null) {
                        if (page == 1)
                            managerAdapter.setNewData(bean.list);
                        else
                            managerAdapter.addData(bean.list);
                        // Hands the server's total item count to the list view, which uses it to
                        // govern load-more.
                        vid_list.setLoadMoreByTotal(bean.total);
                    }
                    vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                } else {
                    // The server rejected the request, so its message is shown and any load-more
                    // page step is undone, as in onFailure.
                    ToastUtils.showShort(resultCode.getMessage());
                    if (page > 1) page--;
                    vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                }
            }
        });
    }

    private void initTab() {
        // Position 0 is selected while the listener is not yet set. That selection triggers no
        // load, which leaves the first load to onResume.
        mAaolTl.addTab(mAaolTl.newTab().setText("在职"), true);
        mAaolTl.addTab(mAaolTl.newTab().setText("离职"), false);
        mAaolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabStatus(tab.getPosition());
                page = 1;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Defaults to 0 when the launching intent carries no store id. The value goes with every
        // list request and is passed to the add screen.
        storeId = getIntent().getIntExtra("storeId", 0);
        // Turns pulling to refresh off, so the onRefresh handler in initList is not reached by a
        // pull.
        vid_list.setEnableRefresh(false);
        initList();
        initTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_assistant_manager);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initTopTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the foreground. This covers the first display as
        // well as coming back from the detail or add screens.
        page = 1;
        initData();
    }
}
