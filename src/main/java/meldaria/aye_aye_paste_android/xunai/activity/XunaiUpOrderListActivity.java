/*
 * Shows a list of upgrade types loaded from the server, where tapping a row opens its detail
 * screen for the same shop. onCreate binds the views, reads the shop id from the launching intent,
 * builds the adapter around it and styles the title bar, then calls initView. initView attaches
 * the adapter to the list and starts the request. The callback parses the reply into beans and
 * hands them to the adapter, or shows a toast. The adapter must exist before initView runs,
 * because initView puts it on the RecyclerView and the callback later writes into it.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.xunai.adapter.UpgradeTypeAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.UpgradeTypeListRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 升单指引
 */
public class XunaiUpOrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Taken from the "shopId" intent extra, or 0 when the extra is absent, and passed to the
     * adapter so each detail screen opens for this shop.
     */
    private int shopId;
    private UpgradeTypeAdapter adapter;



    /**
     * Requires ButterKnife.bind and the adapter creation to have run first, because rvList and
     * adapter are both used here.
     */
    private void initView() {
        rvList.setAdapter(adapter);
        HttpRequest.request(ApiRequests.getUpgradeTypeList(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject object) {
                        ResultCode rc = ResultCode.getResultCode(object.toString());
                        if (rc.isSuccess()) {
                            // A TypeToken subclass keeps the generic List element type, which
                            // plain List.class would lose, so Gson can build
                            // UpgradeTypeListRspBean items.
                            Type type = new TypeToken<List<UpgradeTypeListRspBean>>() {}.getType();
                            List<UpgradeTypeListRspBean> res = (List<UpgradeTypeListRspBean>) JsonUtils.fromJson(rc.getDataList(), type);
                            // A null or empty list skips setNewData, so the adapter keeps whatever
                            // rows it already shows.
                            if (CollectionUtils.isNotEmpty(res)) {
                                adapter.setNewData(res);
                            }
                        } else {
                            // On a non-success result code, the server's own message is shown
                            // instead of the list.
                            ToastUtils.showShort(rc.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        ToastUtils.showShort("网络请求失败");
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_up_order_list);
        // Must run right after setContentView so topTitle and rvList are assigned before the title
        // bar and initView touch them.
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId",0);
        adapter = new UpgradeTypeAdapter(this,shopId);
        TopViewUtils.setTitle(topTitle, "升单指引");
        TopViewUtils.applyStyle(topTitle);
        initView();
    }
}
