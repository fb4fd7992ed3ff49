/*
 * Shows the delivery records for one order line, fetched once when the activity is created.
 * onCreate binds the views and sets the title bar. initView reads the source and delivery type
 * extras, then loadDeliveryList sends the query with those values plus the orderId and
 * orderDetailId extras. A successful reply replaces dataList and pushes it into an adapter created
 * on first use. Every reply, failed or not, ends in updateEmptyView, which shows either the list
 * or the empty message.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewDeliveryListAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDeliveryListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class NewDeliveryListActivity extends BaseActivity {
	@BindView(R.id.top_title)
	CustomTopView mTopTitle;
	@BindView(R.id.andl_rv)
	RecyclerView mAndlRv;
	@BindView(R.id.andl_empty_tv)
	TextView mAndlEmptyTv;

	private NewDeliveryListAdapter adapter;
	/**
	 * Reused across loads: it is cleared and refilled, never replaced, and its size alone decides
	 * whether the list or the empty view is shown.
	 */
	private List<NewDeliveryListBean.DataBean> dataList = new ArrayList<>();
	private int source = 0;
	int deliveryType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_delivery_list);
		ButterKnife.bind(this);
		initTopTitle();
		// initView must run before initData, because the request reads source and deliveryType,
		// which initView sets.
		initView();
		initData();
	}

	private void loadDeliveryList() {
		// Missing extras fall back to 0 for both ids.
		int orderId = getIntent().getIntExtra("orderId", 0);
		int orderDetailId = getIntent().getIntExtra("orderDetailId", 0);
		// source 30 selects the XLS order service
		HttpRequest.send(ApiRequests.queryDeliveryList(orderId, orderDetailId, deliveryType,
			source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT)
			, new HttpCallback() {
				@Override
				public void onSuccess(HttpRequest2 request, JSONObject json) {
					ResultCode rc = ResultCode.getResultCode(json.toString());
					if (rc.isSuccess()) {
						NewDeliveryListBean bean = new Gson().fromJson(json.toString(), NewDeliveryListBean.class);
						// bean.data must not be null here, because ArrayList.addAll throws on a
						// null collection.
						dataList.clear();
						dataList.addAll(bean.data);
						// The adapter and layout manager are created only on the first successful
						// reply; later replies hand the new data to the existing adapter.
						if (adapter == null) {
							adapter = new NewDeliveryListAdapter(NewDeliveryListActivity.this);
							mAndlRv.setLayoutManager(new LinearLayoutManager(NewDeliveryListActivity.this));
							mAndlRv.setAdapter(adapter);
						}
						adapter.setNewData(dataList);
					}
					// Also runs on non-success codes; in that case dataList keeps whatever an
					// earlier load put there.
					updateEmptyView();
				}

				@Override
				public void onFailure(HttpRequest2 request, Exception e) {
					updateEmptyView();
				}
			});
	}

	private void updateEmptyView() {
		if (dataList.size() > 0) {
			mAndlEmptyTv.setVisibility(View.GONE);
			mAndlRv.setVisibility(View.VISIBLE);
		} else {
			mAndlEmptyTv.setVisibility(View.VISIBLE);
			mAndlRv.setVisibility(View.GONE);
		}
	}

	private void initTopTitle() {
		TopViewUtils.setTitle(mTopTitle, "\u53d1\u8d27\u5217\u8868");
		TopViewUtils.initBack(mTopTitle);
	}

	private void initData() {
		loadDeliveryList();
	}

	private void initView() {
		source = getIntent().getIntExtra("source", 0);
		// Delivery type defaults to 1 when absent; only type 2 swaps the empty view's icon and
		// text.
		deliveryType = getIntent().getIntExtra("orderDeliveryType", 1);
		if (deliveryType == 2) {
			mAndlEmptyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shipment_contacts_empty, 0, 0);
			mAndlEmptyTv.setText("\u6682\u65e0\u53d1\u8d27\u4fe1\u606f");
		}
	}
}
