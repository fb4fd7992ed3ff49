/*
 * Shows customer operation analysis for one shop over a chosen date range. onViewCreated sets a
 * default range covering the last 30 days and loads it. Tapping the date text opens a popup of 30,
 * 60 and 90 day options, and picking one recomputes startDate and endDate and loads again. Each
 * load passes the same shopId and range to three child layouts. The conversion layout's callback
 * fills in the customer count and stores an explanation URL that reload later opens. calendar,
 * dateMenu, startDate and endDate are set in onViewCreated and must exist before any load or menu
 * call.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerAnalysisVO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopNewCustomerConversionLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopNewOldHotLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShowHighCustomerLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ShopCustomerOperationFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_date_allow)
    TextView tvDateAllow;

    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;

    @BindView(R.id.lay_conversion)
    ShopNewCustomerConversionLayout layConversion;

    @BindView(R.id.lay_hot)
    ShopNewOldHotLayout layHot;

    @BindView(R.id.lay_high)
    ShowHighCustomerLayout layHigh;

    private int shopId;

    /**
     * Captured once in onViewCreated, and every range start is counted back from this instant,
     * never from the current clock.
     */
    private Calendar calendar;
    private String startDate;
    private String endDate;
    private ListPopupWindow dateMenu;
    /**
     * Menu order matters: the position reported on a tap is read as 0 for 30 days, 1 for 60, and
     * anything else as 90.
     */
    private List<String> dateOptions = new ArrayList<String>(Arrays.asList("近30天", "近60天", "近90天"));

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        shopId = getArguments().getInt("shopId", 0);
    }

    private void onDateOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        tvDateAllow.setText(position == 0 ? "近30天" : (position == 1 ? "近60天" : "近90天"));
        dateMenu.dismiss();
        // Works on a clone so the shared calendar keeps its original time; shifting it directly
        // would make each later pick count back from the previous start. For position 1 the clone
        // moves back 60 days, giving a range from 60 days before creation to today, both formatted
        // as yyyy-MM-dd.
        Calendar time = (Calendar) calendar.clone();
        time.add(Calendar.DAY_OF_MONTH, position == 0 ? -30 : (position == 1 ? -60 : -90));
        startDate = DateUtils.formatTime(time.getTimeInMillis(), "yyyy-MM-dd");
        endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        loadData();
    }

    /**
     * Null until the first analysis callback arrives, so reload before then passes null to the web
     * page opener.
     */
    private String explainUrl;

    private void loadData() {
        showProgressDialog("正在加载数据");
        tvDate.setText(startDate + " 至 " + endDate);
        layConversion.loadAnalysis(shopId, startDate, endDate, new DevCallback<ShopCustomerAnalysisVO>() {
            @Override
            public void callback(ShopCustomerAnalysisVO shopCustomerAnalysisVO) {
                super.callback(shopCustomerAnalysisVO);
                dismissProgressDialog();
                // This callback is the only place the progress dialog is dismissed and the count
                // label is updated.
                explainUrl = shopCustomerAnalysisVO.explainUrl;
                tvCustomerNumber.setText("：" + shopCustomerAnalysisVO.totalCustomerNum);
            }
        });
        layHot.loadData(startDate, endDate, shopId);
        layHigh.setFilter(startDate, endDate, shopId);
    }

    private void showDateMenu(View anchorView) {
        // The adapter, size, anchor and listener are reset on every call, so the same popup
        // instance is reused for each tap.
        dateMenu.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        dateMenu.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        dateMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dateMenu.setAnchorView(anchorView);
        dateMenu.setModal(true);
        dateMenu.setOnItemClickListener((parent, view, position, id) -> onDateOptionSelected(parent, view, position, id));
        dateMenu.show();
    }

    @Override
    public void reload() {
        RetailNavigator.openWebPage(requireActivity(), explainUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_customer_operation, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        readArguments();

        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        calendar = Calendar.getInstance();

        dateMenu = new ListPopupWindow(requireContext());

        tvDate.setOnClickListener(view1 -> showDateMenu(view1));

        Calendar time = (Calendar) calendar.clone();
        time.add(Calendar.DAY_OF_MONTH, -30);
        startDate = DateUtils.formatTime(time.getTimeInMillis(), "yyyy-MM-dd");
        endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        loadData();
    }
}
