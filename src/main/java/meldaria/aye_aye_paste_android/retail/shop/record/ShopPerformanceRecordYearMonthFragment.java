/*
 * Shows one year of shop performance as twelve month buttons, each labelled with that month's cash
 * amount, plus a detail panel and a pie chart for the chosen month. bindMonthRecords must run
 * after the view exists; it indexes the records by their yyyy-MM dateTime, refreshes all twelve
 * labels and picks a default month. Choosing a month, whether by tap or by that default, runs
 * selectMonth, which fills the panel and requests the pie data. A counter shared by selectMonth
 * and loadRealPayInfo lets only the newest response reach the pie, and taps in the panel open
 * detail screens.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopCashFlowDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.shop.ShopPaidInDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.MyRadioGroup;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopPerformanceRecordYearMonthFragment extends BaseFragment {
    /**
     * Bound fields are package-private so the generated binder in this package can assign them;
     * ids cb_bg1..12 and tv_money1..12 must stay in the layout, since bindMonthRecords also finds
     * them by name.
     */
    @BindView(R.id.lay_rg)
    MyRadioGroup lay_rg;

    @BindView(R.id.cb_bg1)
    RadioButton cb_bg1;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.cb_bg2)
    RadioButton cb_bg2;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.cb_bg3)
    RadioButton cb_bg3;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.cb_bg4)
    RadioButton cb_bg4;
    @BindView(R.id.tv_money4)
    TextView tv_money4;
    @BindView(R.id.cb_bg5)
    RadioButton cb_bg5;
    @BindView(R.id.tv_money5)
    TextView tv_money5;
    @BindView(R.id.cb_bg6)
    RadioButton cb_bg6;
    @BindView(R.id.tv_money6)
    TextView tv_money6;
    @BindView(R.id.cb_bg7)
    RadioButton cb_bg7;
    @BindView(R.id.tv_money7)
    TextView tv_money7;
    @BindView(R.id.cb_bg8)
    RadioButton cb_bg8;
    @BindView(R.id.tv_money8)
    TextView tv_money8;
    @BindView(R.id.cb_bg9)
    RadioButton cb_bg9;
    @BindView(R.id.tv_money9)
    TextView tv_money9;
    @BindView(R.id.cb_bg10)
    RadioButton cb_bg10;
    @BindView(R.id.tv_money10)
    TextView tv_money10;
    @BindView(R.id.cb_bg11)
    RadioButton cb_bg11;
    @BindView(R.id.tv_money11)
    TextView tv_money11;
    @BindView(R.id.cb_bg12)
    RadioButton cb_bg12;
    @BindView(R.id.tv_money12)
    TextView tv_money12;

    @BindView(R.id.lay_per_data)
    ShopPerformanceDataLayout layPreData;

    @BindView(R.id.lay_pie)
    ShopPieChartLayout layPie;

    /**
     * Year prefix for the month keys, e.g. "2024" gives "2024-01" to "2024-12"; null until
     * bindMonthRecords first runs.
     */
    private String yearMonth;//年份

    /**
     * Records of the bound year keyed by dateTime, rebuilt on each bind; with duplicate dateTimes
     * the later entry wins.
     */
    Map<String, ShopPerformanceRecordBean.ScoreRecordSubDTO> recordMap = new HashMap<>();

    /**
     * Read from the arguments (0 if absent) and passed to the detail screens and the performance
     * request.
     */
    private int shopId;
    private int userShopRole;
    /**
     * Pie request generation: bumped on every request and whenever a month without a record is
     * picked, so older responses know they are stale.
     */
    private int payInfoSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record_year_month, container, false);
        // The root is kept so bindMonthRecords can find the month views by name-resolved ids.
        rView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        initView();
    }

    private void initView() {
        lay_rg.setOnCheckedChangeListener((group, checkedId)-> selectMonth(group, checkedId));

        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String date, int position) {
                super.callback(date);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", date);
                // Position 0 opens cash-flow details and 1 paid-in details, both with shop, role
                // and the clicked date; other positions do nothing.
                if (position == 0) {
                    Intent intent = new Intent(requireActivity(), ShopCashFlowDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(requireActivity(), ShopPaidInDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Only users reported as shopkeeper or external see the pie, though the pie request is
        // still sent for everyone.
        layPie.setVisibility(XunaiActivity.userInfo.isShopkeeperOrExternal() ? View.VISIBLE : View.GONE);
    }

    /**
     * yearMonth and recordMap are replaced before the month loop so any selectMonth triggered by
     * setChecked already sees the new year's data; a null recordSubList leaves the map empty and
     * blanks every label.
     */
    public void bindMonthRecords(ShopPerformanceRecordBean recordBean, String yearMonth) {
        this.yearMonth = yearMonth;
        recordMap.clear();
        if (recordBean.recordSubList != null) {
            for (ShopPerformanceRecordBean.ScoreRecordSubDTO subDTO : recordBean.recordSubList) {
                recordMap.put(subDTO.dateTime, subDTO);
            }
        }

        // Device-clock month in the same yyyy-MM form as the keys, so today's month can be
        // preselected.
        String currentMonth = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM");
        for (int m = 1; m <= 12; m++) {
            // With yearMonth "2024" and m = 3 this gives "2024-03"; Locale.ENGLISH keeps the
            // digits ASCII so keys match the record dateTimes.
            String mm = String.format(Locale.ENGLISH, "%s-%02d", this.yearMonth, m);

            ShopPerformanceRecordBean.ScoreRecordSubDTO recordDate = recordMap.get(mm);
            // Ids are resolved from the names cb_bgN and tv_moneyN, so those layout names must run
            // exactly from 1 to 12.
            RadioButton cb_bg = (RadioButton) rView.findViewById(ResourceUtils.getId("cb_bg" + m));
            TextView tv_money = (TextView) rView.findViewById(ResourceUtils.getId("tv_money" + m));

            boolean wasChecked = cb_bg.isChecked();
            // January is checked first and, if today falls in this year, the current month is
            // checked when the loop reaches it; every other month is unchecked.
            if (currentMonth.equals(mm)) {
                cb_bg.setChecked(true);
            } else {
                cb_bg.setChecked(m == 1);
            }
            // Checking an already checked button raises no change event, so that month's panel is
            // refreshed directly; without this the panel would keep the previous year's data.
            if (wasChecked && cb_bg.isChecked()) {
                selectMonth(lay_rg, cb_bg.getId());
            }

            if (recordDate != null) {
                ShopNewPerformanceFragment.setMoneyText(tv_money, recordDate.cashAmount, false);
            } else {
                // Cleared so amounts from a previously bound year do not linger.
                tv_money.setText("");
            }
        }
    }

    /**
     * Maps the checked id back to a month by comparing it with each resolved cb_bgN id; an id
     * matching none of them changes nothing.
     */
    private void selectMonth(MyRadioGroup group, int checkId) {
        for (int m = 1; m <= 12; m++) {
            if (checkId == ResourceUtils.getId("cb_bg" + m)) {
                String mm = String.format(Locale.ENGLISH, "%s-%02d", this.yearMonth, m);
                ShopPerformanceRecordBean.ScoreRecordSubDTO recordDate = recordMap.get(mm);
                // The record's dateTime equals mm here, because it is the map key.
                if (recordDate != null) {
                    layPreData.bindScoreRecord(recordDate, mm);
                    loadRealPayInfo(recordDate.dateTime);
                } else {
                    layPreData.bindScoreRecord(null, mm);
                    // Bumping the counter makes any pie response still in flight for an earlier
                    // month be ignored, and the pie is cleared at once.
                    payInfoSeq++;
                    layPie.setData(null);
                }
                break;
            }
        }
    }

    /**
     * Only a successful result for the latest request updates the pie. A failed call clears it; an
     * error code leaves it showing what it last had.
     */
    private void loadRealPayInfo(String dateTime) {
        // E.g. picking March gives seq 1, then April gives seq 2; when March's reply arrives, 1 !=
        // 2 and it is dropped.
        final int seq = ++payInfoSeq;
        HttpRequest.execute(RetailApi.getPerformanceDetail(1, dateTime, shopId, userShopRole, null), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                if (seq != payInfoSeq) {
                    return;
                }
                ResultCode rc = ResultCode.getResultCode(json.toString());
                if (rc.isSuccess()) {
                    ShopPerformanceRecordBean.RealPayInfoDTO realPayInfoDTO = JsonUtils.fromJson(rc.getData(), ShopPerformanceRecordBean.RealPayInfoDTO.class);
                    layPie.setData(realPayInfoDTO);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failure clears the pie only if no newer request has started.
                if (seq == payInfoSeq) {
                    layPie.setData(null);
                }
            }
        });
    }
}
