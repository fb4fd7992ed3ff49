/*
 * Lays out twelve month buttons for one year, each with a sales amount label, and shows the data
 * layout and pie chart for whichever month is checked. showPerformance rebuilds a map from month
 * key to sub-record, fills the amount labels and checks a default month. The group's change
 * listener then reads the map to update the data layout and the pie. Month buttons and labels are
 * found by resource name, cb_bg1 to cb_bg12 and tv_money1 to tv_money12.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.MyRadioGroup;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShopClerkDetailYearMonthFragment extends BaseFragment {
	@BindView(R.id.lay_rg) MyRadioGroup             lay_rg;
	@BindView(R.id.lay_per_data) ShopPerformanceClerkDataLayout layPreData;
	@BindView(R.id.lay_pie) ShopPieChartLayout   layPie;

	private int shopId;
	private int userShopRole;
	private int userId;
	private String          date;
	/**
	 * Keys are the sub-records' dateTime strings, but lookups build "year-MM", so a record shows
	 * only if its dateTime has exactly that form. For duplicate keys, the last record wins.
	 */
	Map<String, EmployeePerformanceDTO.EmployeePerformanceSubDTO> performanceMap = new HashMap<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop_clerk_detail_year_month, container, false);
		// rView is kept because showPerformance finds the month buttons and labels on it.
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
		initView();
	}

	private void initView() {
		lay_rg.setOnCheckedChangeListener(this::onMonthChecked);
		layPreData.setItemClickCallback(new DevCallback<String>() {
			@Override
			public void callback(String data, int index) {
				super.callback(data);
				Bundle bundle = new Bundle();
				bundle.putInt("shopId", shopId);
				bundle.putInt("userShopRole", userShopRole);
				bundle.putString("date", data);
				bundle.putInt("userId", userId);
				Class<?> activityClass = index == 0 ? ShopPerformanceDetailsActivity.class : ShopHandDetailsActivity.class;
				Intent intent = new Intent(requireActivity(), activityClass);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	private void onMonthChecked(MyRadioGroup group, int checkedId) {
		// Maps the checked id back to a month number by comparing it with cb_bg1 to cb_bg12; an id
		// outside these twelve changes nothing.
		for (int index = 1; index <= 12; index++) {
			if (checkedId != ResourceUtils.getId("cb_bg" + index)) {
				continue;
			}
			// With date "Y" and index 3 this gives "Y-03", because %02d pads single digits to
			// match the "yyyy-MM" form.
			String month = String.format(Locale.ENGLISH, "%s-%02d", date, index);
			EmployeePerformanceDTO.EmployeePerformanceSubDTO subDTO = performanceMap.get(month);
			if (subDTO != null) {
				layPreData.setEmployeeSubPerformance(subDTO, month);
				layPie.loadClerk(subDTO.dateTime,userId);
			}else {
				layPreData.setEmployeeSubPerformance(null, month);
				layPie.loadClerk(null,userId);
			}
			break;
		}
	}

	public void showPerformance(EmployeePerformanceInfoDTO recordInfoDTO, String date) {
		// The year and the map must be set before the loop, because checking a button there can
		// call onMonthChecked, which reads both.
		this.date = date;
		this.userId = recordInfoDTO.userId;
		this.performanceMap.clear();
		if (recordInfoDTO.employeePerformanceDTO != null && CollectionUtils.isNotEmpty(recordInfoDTO.employeePerformanceDTO.recordSubList)) {
			for (EmployeePerformanceDTO.EmployeePerformanceSubDTO subDTO : recordInfoDTO.employeePerformanceDTO.recordSubList) {
				performanceMap.put(subDTO.dateTime, subDTO);
			}
		}
		// The current month as "yyyy-MM", compared with each built key to pick the default month.
		String todayDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM");
		for (int index = 1; index <= 12; index++) {
			String month = String.format(Locale.ENGLISH, "%s-%02d", this.date, index);
			EmployeePerformanceDTO.EmployeePerformanceSubDTO subDTO = performanceMap.get(month);
			RadioButton cb_bg = rView.findViewById(ResourceUtils.getId("cb_bg" + index));
			TextView tv_money = rView.findViewById(ResourceUtils.getId("tv_money" + index));
			boolean wasChecked = cb_bg.isChecked();
			// January's button is set checked. So is the current month's when the shown year is
			// the current one. Every other button is set unchecked.
			if (todayDate.equals(month)) {
				cb_bg.setChecked(true);
			} else {
				cb_bg.setChecked(index == 1);
			}
			if (wasChecked && cb_bg.isChecked()) {
				// Already checked, so no change event fires; show this month's data directly.
				onMonthChecked(lay_rg, cb_bg.getId());
			}
			if (subDTO != null) {
				// Months without a record get an empty label, so amounts from a previously shown
				// year do not remain.
				ShopNewPerformanceFragment.setMoneyText(tv_money, subDTO.salesAmount, false);
			} else {
				tv_money.setText("");
			}
		}
	}
}
