/*
 * Shows a paged, pull-to-refresh list of either time cards or stored-value cards for one shop,
 * chosen by the "type" intent extra. onCreate reads the extras, builds the adapter and sets up the
 * view, title and list, in that order. The final auto-refresh fires onRefresh, which loads page 1.
 * Load-more requests later pages, and every request goes through loadPageFromList. The pageIndex
 * field is shared by the refresh, load-more and rollback paths and always holds the last page
 * requested.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.adapter.PrepaidCardAndOnceCardManagerAdapter;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.lang.reflect.Type;

/**
 * 类功能描述  次卡储值卡管理
 */

public class PrepaidCardAndOnceCardManagerActivity extends BaseActivity {
    @BindView(R.id.vid_title)
    CustomTopView mTopTitle;
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    @BindView(R.id.vid_empty)
    TextView vid_empty;
    private PrepaidCardAndOnceCardManagerAdapter adapter;//列表适配器
    private int type;//1  次卡管理   其他  储值卡管理
    private int shopId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_card_and_once_card_manager);
        ButterKnife.bind(this);
        // A missing extra falls back to type 1 (time cards) and shopId 0, and the value is read
        // before the adapter is built, because the adapter takes the type.
        type=getIntent().getIntExtra("type",1);
        shopId=getIntent().getIntExtra("shopId",0);
        adapter=new PrepaidCardAndOnceCardManagerAdapter(type);
        initView();
        initTopTitle();
        initRefreshList();
    }

    private void initView() {
        vid_empty.setText(type== 1 ?"暂无次卡":"暂无储值卡");
    }

    private void initRefreshList() {
        // The adapter is attached before auto-refresh is triggered, so the first page's data has a
        // target.
        adapter.bindAdapter(vid_list.getRecycler());
        vid_list.setLayoutManager(new LinearLayoutManager(this));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field is advanced before the request and stepped back if that request fails,
                // so each load-more asks for the page after the last one loaded.
                loadPageFromList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                pageIndex=1;
                loadPageFromList(pageIndex);
            }
        });
        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // autoRefresh starts the first load through onRefresh. With auto-load-more turned off,
        // later pages load only when the user pulls up.
        vid_list.getSmartRefreshLayout().setEnableAutoLoadmore(false).setEnableLoadmore(true).autoRefresh();
    }
  /**
   * Shared page counter; loadPageFromList's parameter of the same name hides it, so the method
   * uses the page that was requested.
   */
  int  pageIndex=1;
    private void loadPageFromList(final int pageIndex) {
        // The endpoint is picked by type: type 1 requests the shop order page, any other value
        // requests the prepaid card page. Both take the same page and shop arguments.
        HttpRequest.send(type==1?ApiRequests.getShopOrderPage(pageIndex,shopId):ApiRequests.getPrepaidCardPage(pageIndex,shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject resultJson) {
                // Both refresh and load-more indicators are stopped first, whatever the response
                // holds.
                resumeRefreshLayout();
                ResultCode entity = ResultCode.getResultCode(resultJson.toString());
                if (entity.isSuccess()) {
                    Type type = new TypeToken<BasePageBean<TimeCardAndValueCardBean>>() {
                    }.getType();
                    BasePageBean<TimeCardAndValueCardBean > bean = JsonUtils.fromJson(entity.getData(), type);
                    if (bean != null) {
                        // Page 1 replaces the adapter's data and later pages append to it. For
                        // example, a refresh followed by one load-more shows page 1's items
                        // followed by page 2's.
                        if (pageIndex == 1) {
                            adapter.setDataList(bean.list);
                        } else {
                            adapter.addDatas(bean.list);
                        }
                        // The server's hasNextPage flag decides whether pulling up can request
                        // another page.
                        vid_list.setEnableLoadMore(bean.hasNextPage);
                    }
                    // Shows the list when the adapter has data and the empty text otherwise,
                    // whether the page was a first load or an append.
                    ViewHelper.get().reverseVisibilitys(adapter.isDataNotEmpty(), vid_list,vid_empty);
                } else {
                    rollbackPage(pageIndex);
                    ToastUtils.showShort(entity.getMessage());
                }
            }
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                rollbackPage(pageIndex);
                resumeRefreshLayout();
            }
        });
    }

    /**
     * Steps the counter back only for a failed later page that is still the latest request. With
     * pageIndex 3 and page 3 failing, it becomes 2, so the next load-more retries 3. If a refresh
     * has meanwhile reset the counter to 1, it is left alone, and page 1 is never rolled back.
     */
    private void rollbackPage(int failedPage) {
        if (failedPage > 1 && this.pageIndex == failedPage) {
            this.pageIndex = failedPage - 1;
        }
    }
    /**
     * 恢复刷新
     */
    private void resumeRefreshLayout() {
        // Finishes both indicators, because this one path serves both refresh and load-more
        // responses.
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    private void initTopTitle() {
        // Uses the same type rule as the empty text: 1 is the time-card title and anything else
        // the stored-value title.
        String content = type==1?"次卡管理" : "储值卡管理";
        TopViewUtils.setTitle(mTopTitle, content);
        TopViewUtils.initBack(mTopTitle);
    }
}
