/*
 * Shows the deliveries for one order detail. onCreate binds views, sets up the title bar and
 * requests the list, using the id taken from the launching intent. On a successful response the
 * data replaces dataList and goes to a lazily created adapter. After a success, a failure or an
 * unsuccessful result code, updateEmptyState switches between the empty message and the list
 * according to the current size of dataList.
 */
package meldaria.aye_aye_paste_android.store.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.AATDeliveryListAdapter;
import meldaria.aye_aye_paste_android.store.bean.AATDeliveryListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AATDeliveryListActivity extends BaseActivity {

  @BindView(R.id.andl_empty_tv)
  TextView mAndlEmptyTv;
  @BindView(R.id.andl_rv)
  RecyclerView mAndlRv;
  @BindView(R.id.top_title)
  CustomTopView mTopTitle;

  /**
   * Shared by the success callback and updateEmptyState; it starts empty, so a failed first
   * request shows the empty message.
   */
  private List<AATDeliveryListBean.DataBean> dataList = new ArrayList<>();
  private AATDeliveryListAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_delivery_list);
    // Must come before the init steps, which use the bound views.
    ButterKnife.bind(this);

    initTopTitle();
    initView();
    initData();
  }

  private void initTopTitle() {
    TopViewUtils.setTitle(mTopTitle, "发货列表");
    TopViewUtils.setupTopView(mTopTitle);
  }

  private void initView() {
  }

  private void initData() {
    requestDeliveryList();
  }

  private void requestDeliveryList() {
    // Defaults to 0 when the intent carries no such extra; the request is still sent with that id.
    int orderDetailId = getIntent().getIntExtra("orderDetailId", 0);
    HttpRequest.get(ApiRequests.getDeliveryList(orderDetailId),
        new HttpCallback() {
          @Override public void onFailure(HttpRequest2 request, Exception e) {
            updateEmptyState();
          }

          @Override public void onSuccess(HttpRequest2 requset, JSONObject json) {
            ResultCode resultCode = ResultCode.getResultCode(json.toString());

            // On a non-success code dataList is left as it was, and only the empty state is
            // refreshed.
            if (resultCode.isSuccess()) {
              AATDeliveryListBean bean = new Gson().fromJson(json.toString(), AATDeliveryListBean.class);
              // Clearing first makes each response replace the earlier contents rather than append
              // to them.
              dataList.clear();
              dataList.addAll(bean.data);

              // The adapter and layout manager are set up only on the first successful response;
              // later responses just pass new data.
              if (adapter == null) {
                adapter = new AATDeliveryListAdapter(AATDeliveryListActivity.this);
                mAndlRv.setLayoutManager(new LinearLayoutManager(AATDeliveryListActivity.this));
                mAndlRv.setAdapter(adapter);
              }
              adapter.setNewData(dataList);
            }
            updateEmptyState();
          }
        });
  }

  private void updateEmptyState() {
    // For example, three deliveries hide the empty text and show the list; zero shows the text and
    // removes the list from layout with GONE.
    if (dataList.size() <= 0) {
      mAndlEmptyTv.setVisibility(View.VISIBLE);
      mAndlRv.setVisibility(View.GONE);
    } else {
      mAndlEmptyTv.setVisibility(View.GONE);
      mAndlRv.setVisibility(View.VISIBLE);
    }
  }

}
