/*
 * Shows a year of employee performance month by month. bindPerformance indexes the records by
 * their dateTime, writes each month's sales amount under its radio button, checks the current
 * month if it lies in the shown year (otherwise January), then calls onMonthChecked.
 * onMonthChecked, which also runs when the radio selection changes, passes that month's record to
 * the data layout and queries the rank layout for the month. Clicking an item in the data layout
 * opens a detail screen carrying shopId, userShopRole and the item's date.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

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
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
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

/**
 * 员工业绩界面 月 适配员工端
 */
public class ShopPerformanceClerkYearMonthFragment extends BaseFragment {
    @BindView(R.id.lay_rg)
    MyRadioGroup lay_rg;
    @BindView(R.id.lay_per_data)
    ShopPerformanceClerkDataLayout layPreData;
    @BindView(R.id.lay_rank)
    ShopClerkRankLayout layRank;
    private int shopId;
    private String year;
    /**
     * The keys are the records' own dateTime strings, and lookups use "year-MM" with a two-digit
     * month, so a record is found only when its dateTime has exactly that form, e.g. "<year>-03".
     */
    Map<String, EmployeePerformanceDTO.EmployeePerformanceSubDTO> recordsByDate = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(R.layout.fragment_shop_performance_clerk_year_month, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    /**
     * Read from the arguments and passed on only to the detail screens.
     */
    private int userShopRole;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        initView();
    }

    private void initView() {
        lay_rg.setOnCheckedChangeListener(this::onMonthChecked);
        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String s, int position) {
                super.callback(s);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", s);
                // Position 0 opens ShopPerformanceDetailsActivity and any other position opens
                // ShopHandDetailsActivity; both get the same bundle.
                Class targetClass = position == 0 ? ShopPerformanceDetailsActivity.class : ShopHandDetailsActivity.class;
                Intent intent = new Intent(requireActivity(), targetClass);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void onMonthChecked(MyRadioGroup group, int checkedId) {
        String month;
        // Maps the checked id back to a month by resolving cb_bg1 to cb_bg12 by name; an id that
        // matches none of them changes nothing.
        for (int i = 1; i <= 12; i++) {
            if (checkedId == ResourceUtils.getId("cb_bg" + i)) {
                // With i = 3 this gives "<year>-03", the same form as the record keys.
                month = String.format(Locale.ENGLISH,"%s-%02d", year, i);
                EmployeePerformanceDTO.EmployeePerformanceSubDTO value = recordsByDate.get(month);
                if (value != null) {
                    layPreData.setEmployeeSubPerformance(value, month);
                    // The record's dateTime equals month, since month was the key that found it.
                    layRank.setQuery(shopId, value.dateTime);
                } else {
                    // With no record the data layout is given null, which clears that month, and
                    // the rank is still queried for the month.
                    layPreData.setEmployeeSubPerformance(null,month);
                    layRank.setQuery(shopId,String.format(Locale.ENGLISH,"%s-%02d",year,i));
                }
                break;
            }
        }
    }



    public void bindPerformance(EmployeePerformanceDTO dto, String year) {
        this.year = year;
        // Clearing first keeps months from a previously loaded year out of the lookup; a null dto
        // leaves the map empty, so every label is blank.
        recordsByDate.clear();
        if (dto != null && CollectionUtils.isNotEmpty(dto.recordSubList)) {
            for (EmployeePerformanceDTO.EmployeePerformanceSubDTO root : dto.recordSubList) {
                // If two records share a dateTime, the later one replaces the earlier one.
                recordsByDate.put(root.dateTime, root);
            }
        }
        // nowTime has the same "yyyy-MM" form as the month keys, so it matches only when the shown
        // year is the present year.
        String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM");
        // January is the fallback selection when the present month is not in the shown year.
        int selectedId = ResourceUtils.getId("cb_bg1");
        for (int i = 1; i <= 12; i++) {
            String month = String.format(Locale.ENGLISH,"%s-%02d", this.year, i);
            EmployeePerformanceDTO.EmployeePerformanceSubDTO value = recordsByDate.get(month);
            RadioButton radioDate = rView.findViewById(ResourceUtils.getId("cb_bg" + i));
            TextView tv_date = rView.findViewById(ResourceUtils.getId("tv_money" + i));
            if (nowTime.equals(month)) {
                radioDate.setChecked(true);
                selectedId = radioDate.getId();
            } else {
                radioDate.setChecked(i == 1);
            }
            if (value != null) {
                ShopNewPerformanceFragment.setMoneyText(tv_date, value.salesAmount, false);
            } else {
                tv_date.setText("");
            }
        }
        // Calling onMonthChecked directly, not through the listener, refreshes the data and rank
        // layouts with the new year's records even when the checked button did not change.
        onMonthChecked(lay_rg, selectedId);
    }
}
