/*
 * Lists the user's conversion records in pages of 10. It loads page 1 on creation and the next
 * page on each load-more; pull-to-refresh is off. Each successful page is appended to records, and
 * the adapter gets the whole list again. A failed request rolls pageIndex back so that the next
 * load-more asks for the same page. finishRequest ends the loading indicators and, after page 1
 * only, switches between the list and the empty text.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.adapter.ConvertRecordAdapter;
import meldaria.aye_aye_paste_android.store.bean.currency.ConvertRecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class ConvertRecordActivity extends BaseActivity implements OnLoadmoreListener {
	@BindView(R.id.top_title)
	CustomTopView mTopTitle;
	@BindView(R.id.acr_bptrv)
	BasePullToRefreshView mAcrBptrv;
	@BindView(R.id.acr_empty_tv)
	TextView mAcrEmptyTv;
	/**
	 * The highest page requested so far: onLoadmore pre-increments it before the request, and
	 * onFailure can lower it again.
	 */
	private int pageIndex = 1;
	private ConvertRecordAdapter adapter;
	private String userId;

	/**
	 * Collects rows from every loaded page; in this class it is only appended to.
	 */
	private List<ConvertRecordBean.DataBean> records = new ArrayList<>();

	private void loadRecords(final int page) {
		// Page number and page size are both sent as strings, and the page size is fixed at 10.
		HttpRequest.execute(ApiRequests.getConvertRecordList(userId,"" + page,10 + ""), new AbsCallback<JSONObject>() {

			@Override
			public void onFailure(HttpRequest2 httpRequest, Exception e) {
				// Rolls back only when no later page was requested in the meantime. For example,
				// if page 3 fails while pageIndex is 3, pageIndex becomes 2 and the next load-more
				// asks for 3 again.
				if (page == pageIndex) {
					pageIndex = page - 1;
				}
				finishRequest(page);
			}

			@Override
			public void onSuccess(HttpRequest2 httpRequest,JSONObject result) {
				MessageCode messageCode = MessageCode.parse(result.toString());
				// A response that is not a success adds no rows and keeps pageIndex, but the
				// indicators are still finished.
				if (messageCode.isSuccess()) {
					ConvertRecordBean convertRecordBean = new Gson().fromJson(result.toString(), ConvertRecordBean.class);
					records.addAll(convertRecordBean.getData());
					refreshAdapter(records);
				}
				finishRequest(page);
			}
		});
	}
	private void refreshAdapter(List<ConvertRecordBean.DataBean> records) {
		// The first successful page sets up the layout manager and adapter; later pages only
		// replace the adapter's data with the grown list.
		if (adapter == null) {
			adapter = new ConvertRecordAdapter(this);
			mAcrBptrv.setLayoutManager(new LinearLayoutManager(this));
			adapter.setNewData(records);
			mAcrBptrv.setAdapter(adapter);
		} else {
			adapter.setNewData(records);
		}
	}
	private void finishRequest(int page) {

		if (mAcrBptrv != null) {
			mAcrBptrv.finishLoadmore();
			mAcrBptrv.finishRefresh();
		}
		// Only the first page decides the empty state, because later pages can only add rows.
		if (page == 1) {
			updateEmptyState();
		}
	}
	private void updateEmptyState() {
		// The list shows only when an adapter exists with rows; the adapter is still null if page
		// 1 failed or returned no success.
		if (null != adapter && adapter.getData().size() > 0) {
			mAcrBptrv.setVisibility(View.VISIBLE);
			mAcrEmptyTv.setVisibility(View.GONE);

		} else {
			mAcrBptrv.setVisibility(View.GONE);
			mAcrEmptyTv.setVisibility(View.VISIBLE);
		}
	}
	private void initTopBar() {
		TopViewUtils.setTitle(mTopTitle,"转换记录");
		TopViewUtils.setBackClick(mTopTitle);
	}
	private void initData() {
		userId = UserLoginManager.INSTANCE.loginBean.getUserID();
		loadRecords(1);
	}
	private void initView() {
		// With refresh off, new data arrives only through load-more, so records keep growing
		// rather than being reloaded.
		mAcrBptrv.setEnableRefresh(false);
		mAcrBptrv.setOnLoadMoreListener(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_convert_record);
		ButterKnife.bind(this);
		initTopBar();
		initView();
		initData();
	}
	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		// The pre-increment stores the page being requested, which onFailure compares against to
		// decide on a rollback.
		loadRecords(++pageIndex);
	}
}
