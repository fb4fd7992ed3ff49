/*
 * Shows one clerk's performance figures and pie chart for a period the parent passes in, and opens
 * a detail screen when a figure is tapped. The mode given at construction sets the display type of
 * both widgets, and it is saved and restored across recreation. Shop, role and user ids come from
 * the arguments in onViewCreated. showPerformance later supplies the data and may replace the user
 * id.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 绩效明细
 */
@SuppressLint("ValidFragment")
public class ShopClerkDetailMonthThisFragment extends BaseFragment {
	@BindView(R.id.lay_pie) ShopPieChartLayout   layPie;
	@BindView(R.id.lay_per_data) ShopPerformanceClerkDataLayout layPreData;

	/**
	 * Mode 0 gives both widgets type 1; any other value gives type 3, as with the mode 1 that
	 * ShopClerkDetailYearFragment passes.
	 */
	private int mode;

	private int       shopId;
	private int       userShopRole;
	private int       userId;
	private String    date;

	/**
	 * The no-arg constructor leaves mode at 0, and onCreate replaces that with the saved value
	 * when the fragment is recreated.
	 */
	public ShopClerkDetailMonthThisFragment() { this(0); }

	public ShopClerkDetailMonthThisFragment(int mode) { this.mode = mode; }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The constructor's mode is kept when the key is absent.
			mode = savedInstanceState.getInt("clerkDetailMonthThisMode", mode);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("clerkDetailMonthThisMode", mode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop_clerk_detail_month_this,
		                             container,
		                             false);
		this.rView = view;
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		shopId = getArguments().getInt("shopId", 0);
		userShopRole = getArguments().getInt("userShopRole", 0);
		userId = getArguments().getInt("userId", 0);
		layPreData.setType(mode == 0 ? 1 : 3);
		layPie.setType(mode == 0 ? 1 : 3);
		layPreData.setItemClickCallback(new DevCallback<String>() {
			@Override
			public void callback(String data, int index) {
				super.callback(data);
				// Forwards the shop, role and current user id together with the tapped date
				// string, so the detail screen opens on the same clerk.
				Bundle bundle = new Bundle();
				bundle.putInt("shopId", shopId);
				bundle.putInt("userShopRole", userShopRole);
				bundle.putString("date", data);
				bundle.putInt("userId", userId);
				// Index 0 opens ShopPerformanceDetailsActivity; any other index opens
				// ShopHandDetailsActivity.
				Class<?> activityClass = index == 0 ? ShopPerformanceDetailsActivity.class : ShopHandDetailsActivity.class;
				Intent intent = new Intent(requireActivity(), activityClass);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	public void showPerformance(EmployeePerformanceInfoDTO infoDTO, String date) {
		this.date = date;
		// The user id from the response replaces the argument value, so the pie and later taps use
		// it. With a zero or negative id the pie is not reloaded.
		userId = infoDTO.userId;
		// The layouts are written to directly, so the view must already be bound.
		layPreData.setEmployeePerformance(infoDTO.employeePerformanceDTO, date);
	    if (userId > 0) layPie.loadClerk(date,userId);
	}

}
