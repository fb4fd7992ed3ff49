/*
 * Lists pending offline-store applications for review, ten per page, and lets the reviewer pass or
 * reject each one. onCreate binds the views, then initData sets up the pull-to-refresh list; its
 * refresh and load-more callbacks both call loadAuditList. The shared pageIndex decides whether a
 * response replaces or extends the adapter's data. Row actions come back from the adapter through
 * onAudit, which collects a message in a dialog and hands it to submitAudit, and through
 * onVouchersView, which opens an image preview. A successful audit resets pageIndex to 1 and
 * reloads the list.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.adapter.OfflineAuditAdapter;
import meldaria.aye_aye_paste_android.personal.activity.offline.dialog.OfflineStoreAuditDialog;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineAuditBean;
import meldaria.aye_aye_paste_android.personal.widget.NewEmtyView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class OfflineStoreAuditActivity extends BaseActivity implements OfflineAuditAdapter.OnAuditActionListener {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;

    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;

    /**
     * Next page to request, counting from 1. It advances only after a response whose list is
     * non-null, so a failed or empty response leaves it unchanged and the next load asks for the
     * same page again.
     */
    private int pageIndex = 1;
    /**
     * Built with this activity as its OnAuditActionListener, so row buttons call back into onAudit
     * and onVouchersView.
     */
    private OfflineAuditAdapter adapter = new OfflineAuditAdapter(this);

    /**
     * Requests page pageIndex with a page size of 10. Example: a refresh sets pageIndex to 1, the
     * response replaces the adapter data and pageIndex becomes 2; a load-more then fetches page 2,
     * appends it and moves pageIndex to 3.
     */
    private void loadAuditList() {
        HttpRequest.send(ApiRequests.getShopAuditList(pageIndex, 10), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                // Both callbacks first stop the refresh and load-more indicators, so the spinner
                // ends even when the result is unsuccessful or cannot be parsed.
                OfflineStoreAuditActivity.this.resumeRefreshLayout();
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject result) {

                OfflineStoreAuditActivity.this.resumeRefreshLayout();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    BasePageBean<OfflineAuditBean> basePageBean = JsonUtils.fromJson(
                            resultCode.getData(),
                            new TypeToken<BasePageBean<OfflineAuditBean>>(){}.getType() );
                    // An unsuccessful result code or a missing list changes neither the adapter
                    // nor pageIndex.
                    if (basePageBean != null && basePageBean.list != null) {
                        if (OfflineStoreAuditActivity.this.pageIndex == 1){
                            adapter.setNewData(basePageBean.list);
                        }else {
                            adapter.addData(basePageBean.list);
                        }
                        // Passes the server's total count to the list view for its load-more
                        // state.
                        vid_list.setLoadMoreByTotal(basePageBean.total);
                        OfflineStoreAuditActivity.this.pageIndex ++;
                    }
                }
            }
        });
    }

    private void submitAudit(int messageId, boolean isPass, String msg) {
        // The server receives 1 for pass and 2 for reject, along with the reviewer's message.
        HttpRequest.send(ApiRequests.auditShopApply(messageId, isPass ? 1 : 2, msg), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                ToastUtils.showShort("审核提交失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject result) {

                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // After a successful audit the list restarts from page 1, so the data is
                    // reloaded from the server instead of being edited locally. A failure only
                    // shows a toast, and an unsuccessful result code is ignored.
                    pageIndex = 1;
                    loadAuditList();
                }
            }
        });
    }

    private void initData() {
        // Shown by the adapter when it holds no items.
        adapter.setEmptyView(new NewEmtyView(this).setEmptyImage(R.drawable.me_manage_upgrade).setEmptyText("暂无新增审核"));
        vid_list.setLayoutManager(new LinearLayoutManager(this));
        vid_list.setAdapter(adapter);
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadAuditList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh must reset to page 1 before loading; otherwise loadAuditList would
                // append the next page instead of replacing the data.
                pageIndex = 1;
                loadAuditList();
            }
        });
        vid_list.setBackgroundColor(getResources().getColor(R.color.c_f6f6f6));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.c_f6f6f6));
        // Starts the first load: autoRefresh fires onRefresh above, which requests page 1.
        vid_list.getSmartRefreshLayout().autoRefresh();
    }

    private void initView() {
        TopViewUtils.setTitle(vidTitle, "艾灸馆审核");
        TopViewUtils.applyStyle(vidTitle);
    }

    private void resumeRefreshLayout() {
        // Ends both states together, because the same callback serves refresh and load-more.
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    @Override
    public void onAudit(int messageId, boolean isPass) {
        // The dialog collects the reviewer's message. Submission happens only in its callback,
        // using the messageId and isPass captured from this call.
        new OfflineStoreAuditDialog(this, isPass, msg -> {
            submitAudit(messageId, isPass, msg);
        }).show();
    }

    @Override
    public void onVouchersView(List<String> vouchersImgs) {
        // An empty list shows a toast instead of opening an empty preview.
        if (vouchersImgs.isEmpty()) {
            ToastUtils.showShort("暂无凭证图");
            return;
        }
        // Each URL is wrapped in a LocalMedia with only its path set, and the preview opens at the
        // first image.
        List<LocalMedia> list = new ArrayList<>();
        for(int i =0; i < vouchersImgs.size(); i++){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(vouchersImgs.get(i));
            list.add(localMedia);
        }
        PictureSelector.create(this).themeStyle(R.style.preview_style).openExternalPreview(0, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_offline_store_audit);
        // Binding must come after setContentView and before initView and initData, which use
        // vidTitle and vid_list.
        ButterKnife.bind(this);
        initView();
        initData();
    }

}
