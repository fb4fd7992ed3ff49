/*
 * Lists devices fetched page by page and lets the user unbind one through a confirmation dialog.
 * pageNum is the shared cursor: onResume and pull-to-refresh reset it to 1, each successful load
 * appends that page and moves it on, and load-more requests its current value. devices is the same
 * list the adapter was built with, so each change to it is followed by notifyDataSetChanged and an
 * update of the empty view. Because onResume reloads, coming back from the add-device screens
 * shows any new device.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.MyDeviceAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.DeviceListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class MyDeviceActivity extends BaseActivity {

	@BindView(R.id.topView)
	CustomTopView topView;
	@BindView(R.id.vid_refresh)
	SmartRefreshLayout mVidRefresh;
	@BindView(R.id.vid_recyclerview)
	RecyclerView mVidRecycler;
	@BindView(R.id.vid_empty_rl)
	RelativeLayout mVidEmptyRl;

	private MyDeviceAdapter adapter;
	/**
	 * Next page to request; the success handler clears the list only when this is 1.
	 */
	private int pageNum = 1;
	/**
	 * Shared with the adapter by reference; change it only on the main thread and notify the
	 * adapter afterwards.
	 */
	public List<DeviceListBean.DeviceBean> devices = new ArrayList<>();
	private int shopId;

	private void initView() {
		ButterKnife.bind(this);
		TopViewUtils.setTitle(topView, "设备");
		TopViewUtils.initBack(topView);
		mVidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				requestDeviceList();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Resetting to 1 makes the success handler replace the list instead of appending
				// to it.
				pageNum = 1;
				requestDeviceList();
			}
		});
		mVidRecycler.setLayoutManager(new LinearLayoutManager(mContext));
		// Tapping a device opens the unbind confirmation rather than a detail screen.
		adapter = new MyDeviceAdapter(mContext, devices, new DevClickCallback<DeviceListBean.DeviceBean>() {
			@Override
			public void onClick(DeviceListBean.DeviceBean deviceBean) {
				super.onClick(deviceBean);
				showUnbindDialog(deviceBean);
			}
		});
		mVidRecycler.setAdapter(adapter);
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_device);
		initView();
		initData();
		// shopId is only used when the bind button is tapped, so reading it after initView is
		// early enough.
		shopId=getIntent().getIntExtra("shopId",0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate and on each return, so both the first load and every reload
		// start here from page 1.
		pageNum=1;
		requestDeviceList();
	}

	@OnClick(R.id.vid_bind_device_tv)
	public void bkOnClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.vid_bind_device_tv:
				ActivityNavigator.openAddDevice(mContext, shopId);
				break;
			default:
				break;
		}
	}

	private void requestDeviceList(){
		HttpRequest.execute(ApiRequests.getTdPage(pageNum), new AbsCallback<String>() {
			@Override
			public void onFailure(HttpRequest2 request, Exception e) {
				// Both spinners stop and pageNum is left unchanged, so the next load-more asks for
				// the same page again.
				Log.e(TAG, e.toString());
				mVidRefresh.finishRefresh();
				mVidRefresh.finishLoadmore();
			}

			@Override
			public void onSuccess(HttpRequest2 request, String body) {
				mVidRefresh.finishRefresh();
				ResultCode resultCode = ResultCode.getResultCode(body);
				if(resultCode.isSuccess()){
					DeviceListBean deviceListBean = new Gson().fromJson(resultCode.getData(), DeviceListBean.class);
					// E.g. a refresh while pageNum is 3 sets it to 1; on success the list is
					// cleared, page 1 is added and pageNum becomes 2.
					if(pageNum==1){
						devices.clear();
					}
					devices.addAll(deviceListBean.list);
					pageNum++;
					// On the last page load-more is switched off; otherwise it is switched back
					// on, since a refresh can follow a finished state.
					if(deviceListBean.isLastPage){
						mVidRefresh.setLoadmoreFinished(true);
					} else{
						mVidRefresh.setLoadmoreFinished(false);
						mVidRefresh.finishLoadmore();
					}
					adapter.notifyDataSetChanged();
					// The empty view is shown only when the adapter has no items.
					ViewUtils.setVisibility(adapter.getItemCount()==0,mVidEmptyRl);
				}
			}
		});
	}

	private void showUnbindDialog(DeviceListBean.DeviceBean deviceBean){
		BaseDialog baseDialog=new BaseDialog(this,"提示",
				"确认解除设备绑定？","确认","取消",new BaseDialog.OnActionListener() {
			@Override
			public void onLeftClick() {
				HttpRequest.execute(ApiRequests.unbindAgentRelation(deviceBean.deviceNo), new AbsCallback<String>() {
					@Override
					public void onFailure(HttpRequest2 request, Exception e) {
						Log.e(TAG, e.toString());
					}

					@Override
					public void onSuccess(HttpRequest2 request, String body) {
						ResultCode resultCode = ResultCode.getResultCode(body);
						if(resultCode.isSuccess()){
							// The entry is removed locally instead of reloading, so pageNum and
							// the loaded pages are kept.
							devices.remove(deviceBean);
							adapter.notifyDataSetChanged();
							ViewUtils.setVisibility(adapter.getItemCount()==0,mVidEmptyRl);
						}
					}
				});
			}

			@Override
			public void onRightClick() {

			}
		});
		baseDialog.show();
		baseDialog.setLeftTextColor(R.color.color_33);
		baseDialog.setRightTextColor(R.color.c_96c121);
	}
}
