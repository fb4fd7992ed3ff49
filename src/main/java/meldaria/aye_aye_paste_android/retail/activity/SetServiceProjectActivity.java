/*
 * Shows the service projects available to one authorized store in a single-page list, lets the
 * user pick several of them, and saves the choice. onCreate binds the views, sets up the top bar
 * and builds the adapter around a selection map it shares with this screen. It then selects the
 * ids passed in the intent and fetches the list. Each selection change rewrites the count on the
 * save button. Pressing save joins the selected keys into a comma list and submits it; on success
 * it posts three events and asks ActivityNavigator to finish activities of this class.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.SetServiceProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ServiceProjectBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SetServiceProjectActivity extends BaseActivity implements OnSelectListener {

    /**
     * Backing list passed to the adapter. It is cleared and refilled on each successful load, so
     * it always mirrors the latest good response.
     */
    private List<ShopServiceBean> serviceList = new ArrayList<>();
    private SetServiceProjectAdapter adapter;
    private int page = 1;
    /**
     * Selection state shared with the adapter, keyed by item id; restoreSelection stores each id
     * as both key and value. The save handler and the count label read from it.
     */
    MultiSelectMapAssist<Integer, Integer> multiSelectAssist = new MultiSelectMapAssist<>();
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.assp_bptrv)
    BasePullToRefreshView mAsspBptrv;

    @BindView(R.id.assp_empty_tv)
    TextView mAsspEmptyTv;
    /**
     * Set from the intent extra in initView, 0 when the extra is absent. It is used for both the
     * load and the save request.
     */
    private int authorizedStoreId;

    @Override
    public void onSelectAllStatus(boolean b) {
    }

    @Override
    public void onClickSelect(int i, boolean b) {
        // The clicked position and flag are ignored and the total is read from the shared map, so
        // the label is correct after both select and deselect.
        int selectSize = multiSelectAssist.getSelectSize();
        TopViewUtils.setRightText(mTopTitle, "保存(已选" + selectSize + ")");
    }

    //获取服务项目
    private void loadServiceProjects(int authorizedStoreId) {
        // The list is replaced with the response's data array only when the result code reports
        // success. Otherwise the old rows stay and the server message is toasted.
        HttpRequest.request(RetailApi.getShopRecords(authorizedStoreId),
                new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 httpRequest2, JSONObject data) {
                        ResultCode resultCode = ResultCode.getResultCode(data.toString());
                        if (resultCode.isSuccess()) {
                            ServiceProjectBean projectBean = new Gson().fromJson(data.toString(), ServiceProjectBean.class);
                            serviceList.clear();
                            serviceList.addAll(projectBean.data);
                            adapter.setNewData(serviceList);
                        } else {
                            showToast(resultCode.getMessage());
                        }
                        // Runs after both branches, so the empty label matches whatever the
                        // adapter now holds.
                        refreshEmptyView();
                    }

                    @Override
                    public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                        // A failed request leaves earlier rows in place; the empty view appears
                        // only if nothing was loaded before.
                        refreshEmptyView();
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_service_project);
        ButterKnife.bind(this);
        // The order matters. initView reads authorizedStoreId and creates the adapter that the
        // load callback uses, and the top bar must be set up before restoreSelection writes its
        // count, so initData runs last.
        initTopBar();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // Selections are restored before the request, so the adapter already holds them when the
        // rows arrive.
        restoreSelection();
        loadServiceProjects(authorizedStoreId);
    }

    private void initListener() {
        super.initListeners();
    }

    private void initView() {
        mAsspBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f3f3f3));
        authorizedStoreId = getIntent().getIntExtra("authorizedStoreId", 0);
        // Refresh and load-more are both off, because the whole list comes from one request.
        mAsspBptrv.setEnableRefresh(false);
        mAsspBptrv.setEnableLoadMore(false);
        adapter = new SetServiceProjectAdapter(SetServiceProjectActivity.this, authorizedStoreId)
                .setSelectListener(this)
                .setSelectMap(multiSelectAssist);
        mAsspBptrv.setAdapter(adapter);
        mAsspBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(SetServiceProjectActivity.this));
    }

    /**
     * Public reload entry. It reruns restoreSelection, which selects the intent's ids again into
     * the existing map, and then refetches.
     */
    public void reloadData() {
        initData();
    }

    //回显已选中的服务项目
    private void restoreSelection(){
        try {
            // Unchecked cast of the serializable extra. Any exception raised while reading it is
            // caught and printed, and the selection is left as far as it got.
            List<ShopServiceSpecBean> selectServiceData = (List<ShopServiceSpecBean>) getIntent().getSerializableExtra("selectServiceData");
            if(selectServiceData==null){
                return;
            }
            // With an empty list the label keeps the text set by initTopBar; with three items it
            // shows the save text with 3.
            if(selectServiceData.size()!=0){
                TopViewUtils.setRightText(mTopTitle, "保存(已选" + selectServiceData.size() + ")");
            }
            for(int i=0;i<selectServiceData.size();++i){
                multiSelectAssist.select(selectServiceData.get(i).itemsId,selectServiceData.get(i).itemsId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void refreshEmptyView(){
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean hasContent = false;
        // A null adapter counts as empty, so the list is hidden and the empty label is shown.
        if (adapter!=null&&adapter.getData().size() > 0) {
            hasContent = true;
        }
        if (hasContent) {
            mAsspBptrv.setVisibility(View.VISIBLE);
            mAsspEmptyTv.setVisibility(View.GONE);
        } else {
            mAsspBptrv.setVisibility(View.GONE);
            mAsspEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "官方服务项目");
        TopViewUtils.setTextColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setDefaultStyle(mTopTitle);
        TopViewUtils.setRightClick(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no item is selected; a toast is shown instead.
                if (multiSelectAssist.isSelect()) {
                    int selectSize = multiSelectAssist.getSelectSize();
                    String servicemsgId = "";
                    for (int i = 0; i < selectSize; i++) {
                        dev.utils.app.logger.DevLogger.e(TAG+"选择的服务项目id："+multiSelectAssist.getSelectKeys().get(i));
                        // Each key gets a trailing comma, so keys 3 and 7 produce "3,7," as the
                        // ids string.
                        servicemsgId += multiSelectAssist.getSelectKeys().get(i) + ",";
                    }
                    saveSelectedServices(servicemsgId);
                } else {
                    showToast("至少选中一个服务项目");
                }
            }
        });
    }

    private void saveSelectedServices(String ids) {
        HttpRequest.request(RetailApi.queryItemsByIds(authorizedStoreId, ids), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    // The three event codes are posted before finishing so that listeners
                    // elsewhere can react. On a non-success result the screen stays open and the
                    // message is toasted.
                    EventBusUtils2.post(new EventMessage<>(105));
                    EventBusUtils2.post(new EventMessage<>(119));
                    EventBusUtils2.post(new EventMessage<>(103));
                    ActivityNavigator.finishActivitiesOf(SetServiceProjectActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                // On a network failure the screen and the selection are kept, so the user can
                // press save again.
                showToast("保存失败，请重试");
            }
        });
    }
}
