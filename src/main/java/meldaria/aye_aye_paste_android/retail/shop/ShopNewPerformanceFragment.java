/*
 * Shows a shop's performance dashboard. On view creation it reads the shop id, role and shopkeeper
 * flag from the arguments, requests one day's data for the "date" argument (or today), and fills
 * pie charts, money texts, counts and commissions from the parsed ShopManageBean. The root view is
 * inflated once and cached in rView, so later onCreateView calls only detach and rebind it. The
 * role sent to the server and to the detail screens is mapped the same way each time: 5 becomes 1
 * for a shopkeeper and 3 otherwise, and any other role passes unchanged. The two static helpers
 * write money and percent text through SpanUtils.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopManageBean;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.retail.utils.MyPieChart;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.sobot.chat.utils.TimeUtil;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe:店铺业绩Fragment(新)
 */

public class ShopNewPerformanceFragment extends BaseFragment {

    /**
     * Truncates rather than rounds: a ratio of 0.456 gives (int) 45.6 = 45, shown as "45" then
     * "%", with setFontSize following the "%" segment.
     */
    public static void setPercentText(TextView tvCshPercent, float ratioCsh) {
        SpanUtils.with(tvCshPercent)
                .append((int) (ratioCsh * 100) + "")
                .append("%")
                .setFontSize(tvCshPercent.getResources().getDimensionPixelSize(R.dimen.sp_9))
                .create();
    }

    /**
     * Holds the binding from the latest onCreateView; onDestroyView unbinds it, which nulls every
     * view field below until the cached view is bound again.
     */
    Unbinder unbinder;
    @BindView(R.id.chart_csh)
    MyPieChart chartCsh;
    @BindView(R.id.tv_csh_first)
    TextView tvCshFirst;
    @BindView(R.id.tv_csh_second)
    TextView tvCshSecond;
    @BindView(R.id.tv_see_record)
    TextView tvSeeRecord;
    @BindView(R.id.chart_paid)
    MyPieChart chartPaid;
    @BindView(R.id.tv_paid_first)
    TextView tvPaidFirst;
    @BindView(R.id.tv_paid_second)
    TextView tvPaidSecond;
    @BindView(R.id.chart_today)
    MyPieChart chartToday;

    @BindView(R.id.tv_today_first)
    TextView tvTodayFirst;
    @BindView(R.id.tv_today_second_tip)
    TextView tvTodaySecondTip;
    @BindView(R.id.tv_today_second)
    TextView tvTodaySecond;
    @BindView(R.id.tv_today_star)
    TextView tvTodayStar;
    @BindView(R.id.tv_today_ssje)
    TextView tvTodaySsje;
    @BindView(R.id.tv_today_xjlje)
    TextView tvTodayXjlje;
    @BindView(R.id.tv_today_ssxjlzb)
    TextView tvTodaySsxjlzb;
    @BindView(R.id.tv_today_hkl)
    TextView tvTodayHkl;

    @BindView(R.id.tv_today_zfwrs)
    TextView tvTodayZfwrs;
    @BindView(R.id.tv_today_zcjrs)
    TextView tvTodayZcjrs;
    @BindView(R.id.tv_today_xkh)
    TextView tvTodayXkh;
    @BindView(R.id.tv_today_xkhcjs)
    TextView tvTodayXkhcjs;
    @BindView(R.id.tv_today_xkcjje)
    TextView tvTodayXkcjje;
    @BindView(R.id.tv_today_xkcjl)
    TextView tvTodayXkcjl;

    @BindView(R.id.tv_see_royalty)
    TextView tvSeeRoyalty;

    @BindView(R.id.lay_my_royalty)
    LinearLayout layMyRoyalty;
    @BindView(R.id.tv_ztc)
    TextView tvZtc;
    @BindView(R.id.tv_kktc)
    TextView tvKktc;
    @BindView(R.id.tv_sgtc)
    TextView tvSgtc;
    @BindView(R.id.tv_lstc)
    TextView tvLstc;
    @BindView(R.id.tv_mxcptc)
    TextView tvMxcptc;
    @BindView(R.id.tv_sstc)
    TextView tvSstc;
    @BindView(R.id.tv_sstc_tip)
    TextView tvSstcTip;

    /**
     * Besides being shown only to shopkeepers, this field's null check in onSuccess tells whether
     * the views are still bound when a response arrives.
     */
    @BindView(R.id.lay_this_month)
    ViewGroup layThisMonth;
    @BindView(R.id.tv_csh_percent)
    TextView tvCshPercent;
    @BindView(R.id.tv_paid_percent)
    TextView tvPaidPercent;
    @BindView(R.id.lay_paid_in)
    ViewGroup layPaidIn;
    @BindView(R.id.lay_cash_flow)
    ViewGroup layCashFlow;

    /**
     * Filled from the arguments in onViewCreated; without arguments shopId and userShopRole stay
     * 0.
     */
    private int shopId;
    private int userShopRole;
    /**
     * Chooses the shopkeeper layout (monthly targets shown, commissions hidden) or the reverse,
     * and decides whether role 5 maps to 1 or 3.
     */
    private boolean isShopkeeper = true;

    public ShopNewPerformanceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view must leave its old parent before it is returned, because a view can have
        // only one parent. It is rebound because onDestroyView cleared the fields. initView is not
        // rerun, so listeners set earlier stay on the same view objects.
        if (rView != null) {
            if ((ViewGroup) rView.getParent() != null) {
                ((ViewGroup) rView.getParent()).removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            return rView;
        }
        // This local shadows the field until it is stored at the next lines.
        View rView = inflater.inflate(R.layout.fragment_shop_new_performance, container, false);
        mContext = rView.getContext();
        this.rView = rView;
        unbinder = ButterKnife.bind(this, rView);
        initView();
        initListener();
        return rView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a request that finishes later stops at the
        // layThisMonth check.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initData, which sends shopId and the mapped role.
        if (getArguments() != null) {
            isShopkeeper = getArguments().getBoolean("isShopkeeper", true);
            shopId = getArguments().getInt("shopId", 0);
            userShopRole = getArguments().getInt("userShopRole", 0);
        }
        // Runs on every onViewCreated, so showing the cached view again fetches the data again.
        initData();
    }

    private void initData() { //初始化数据

        final String date;
        // With no arguments the date is today, formatted with TimeUtil.DATE_FORMAT2. Otherwise it
        // is the "date" string, and Bundle.getString gives null when that key is absent.
        if (getArguments() == null) {
            date = TimeUtil.toDate(System.currentTimeMillis(), TimeUtil.DATE_FORMAT2);
        } else {
            date = getArguments().getString("date");
        }
        // role 5 is requested as 1 (shopkeeper view) or 3
        HttpRequest.execute(ApiRequests.getDayDataByRole(shopId,
                (userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole),
                date),
                new AbsCallback<String>() {
                    // Failures are ignored, so the views keep whatever they last showed.
                    @Override
                    public void onFailure(HttpRequest2 call, Exception e) {
                    }

                    @Override
                    public void onSuccess(HttpRequest2 call, String response) {
                        // Stops here if the view was destroyed while the request ran; unbind nulls
                        // all fields together, so this one field is enough to check.
                        if (layThisMonth == null) {
                            return;
                        }
                        // A non-success result only toasts the server message and leaves every
                        // view unchanged.
                        ResultCode resultCode = ResultCode.getResultCode(response);
                        if (resultCode.isSuccess()) {
                            ShopManageBean bean = JsonUtils.fromJson(resultCode.getData(), ShopManageBean.class);
                            bindPerformance(bean);
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }
                });
    }

    private void initListener() {
    }

    /**
     * Runs only on the first inflate; the listeners stay with the cached view.
     */
    private void initView() {
        tvSeeRecord.setOnClickListener(this::openRecord);
        tvSeeRoyalty.setOnClickListener(this::openRoyalty);
        layPaidIn.setOnClickListener(this::openPaidIn);
        layCashFlow.setOnClickListener(this::openCashFlow);
    }


    /**
     * Fills three sections in order: monthly targets for shopkeepers only, today's figures for
     * both layouts, and commissions for non-shopkeepers only. Each layout is made visible or gone
     * before it is filled.
     */
    private void bindPerformance(ShopManageBean bean) {
        layThisMonth.setVisibility(isShopkeeper ? View.VISIBLE : View.GONE);
        if (isShopkeeper) {
            setMoneyText(tvPaidFirst, bean.incomeTarget, true);
            setMoneyText(tvPaidSecond, bean.incomeSuccess, true);
            // Example: incomeTarget 10000 and incomeSuccess 2500 give {0.25, 0.75}, and the text
            // "25.00%". A zero target gives {0, 0} and "0%".
            double[] ratios = calcRatios(bean.incomeTarget, bean.incomeSuccess);
            setupPieChart(chartPaid, ratios, new int[]{0xff4aa1ff, 0xff6c51ff}, true);
            tvPaidPercent.setText(ratios[0] <= 0 ? "0%" : String.format(Locale.ENGLISH, "%.02f%%", ratios[0] * 100));

            setMoneyText(tvCshFirst, bean.cashTarget, true);
            setMoneyText(tvCshSecond, bean.cashSuccess, true);
            ratios = calcRatios(bean.cashTarget, bean.cashSuccess);
            setupPieChart(chartCsh, ratios, new int[]{0xffffbf73, 0xfff88484}, true);
            tvCshPercent.setText(ratios[0] <= 0 ? "0%" : String.format(Locale.ENGLISH, "%.02f%%", ratios[0] * 100));
        }

        // The today section is filled for both layouts; only the label before retailIncome
        // differs.
        setMoneyText(tvTodayFirst, bean.serviceItemIncome, true);
        tvTodaySecondTip.setText(!isShopkeeper ? "零售项实收：" : "艾周边实收：");
        setMoneyText(tvTodaySecond, bean.retailIncome, true);
        setMoneyText(tvTodayStar, bean.starIncome, true);
        double rv1 = bean.serviceItemIncome;
        double rv2 = bean.retailIncome;
        double rv3 = bean.starIncome;
        double sum = rv1 + rv2 + rv3;
        // An all-zero day avoids 0/0. Example: 300, 100 and 100 give a sum of 500 and {0.6, 0.2,
        // 0.2}.
        double[] rPercentages = sum == 0 ? new double[]{0d, 0d, 0d} : new double[]{
                //业绩占比
                rv1 / sum,
                rv2 / sum,
                rv3 / sum,
        };
        // Passing false here means value labels are drawn on this chart, because setupPieChart
        // hands the negated flag to createPieDataSet.
        setupPieChart(chartToday, rPercentages, new int[]{0xff5dddba, 0xff4da5ff, 0xff6d54fe}, false);

        setMoneyText(tvTodaySsje, bean.incomeAmount, false);
        setMoneyText(tvTodayXjlje, bean.cashAmount, false);
        // Example: income 800 and cash 1000 give "80.0%"; a cashAmount of 0 or less shows "0.0%"
        // instead of dividing.
        if (bean.cashAmount > 0) {
            tvTodaySsxjlzb.setText(String.format(Locale.ENGLISH, "%.01f%%", bean.incomeAmount / bean.cashAmount * 100d));
        } else {
            tvTodaySsxjlzb.setText("0.0%");
        }
        // cardConsume is read as a fraction: 0.1234 is shown as "12.34%".
        tvTodayHkl.setText(String.format(Locale.ENGLISH, "%.02f%%", bean.cardConsume * 100d));

        tvTodayZfwrs.setText("" + bean.totalServicePeopleCount);
        tvTodayZcjrs.setText("" + bean.successPeopleCount);
        tvTodayXkh.setText("" + bean.newCustomer);
        tvTodayXkhcjs.setText("" + bean.newCustomerTransactionCount);
        tvTodayXkcjje.setText("" + bean.newCustomerTransactionAmount);
        if (bean.newCustomer > 0) {
            // The float cast keeps the division from truncating if the counts are integers: 3 of 8
            // new customers gives "37.5%".
            tvTodayXkcjl.setText(String.format(Locale.ENGLISH, "%.01f%%", (float) bean.newCustomerTransactionCount / bean.newCustomer * 100f));
        } else {
            tvTodayXkcjl.setText("0%");
        }

        // commissionData is read only in this non-shopkeeper branch.
        layMyRoyalty.setVisibility(!isShopkeeper ? View.VISIBLE : View.GONE);
        if (!isShopkeeper) {
            // This uses the raw userShopRole, so role 5 with isShopkeeper false falls in the ">=
            // 4" case and shows storeManagerAmount.
            tvSstcTip.setText(userShopRole >= 4 ? "店长提成" : "实收提成");
            setMoneyText(tvSstc, userShopRole >= 4 ? bean.commissionData.storeManagerAmount : bean.commissionData.shareAmount, false);
            setMoneyText(tvZtc, bean.commissionData.totalAmount, false);
            setMoneyText(tvKktc, bean.commissionData.openCardAmount, false);
            setMoneyText(tvSgtc, bean.commissionData.manualAmount, false);
            setMoneyText(tvLstc, bean.commissionData.retailAmount, false);
            setMoneyText(tvMxcptc, bean.commissionData.starAmount, false);
        }

    }

    /**
     * Returns {achieved, remaining}. Only the remaining part is clamped at 0: current 12000
     * against alloc 10000 gives {1.2, 0}.
     */
    private double[] calcRatios(double alloc, double current) {
        if (alloc == 0) {
            return new double[]{0, 0};
        }
        double r = current / alloc;
        return new double[]{r, 1 - r < 0 ? 0 : (1 - r)};
    }

    @NonNull
    private PieDataSet createPieDataSet(int[] colors, List<PieEntry> entries, boolean isDrawValue) {
        // Entries hold fractions, so the formatter multiplies by 100: a value of 0.25 shows as
        // "25.00%".
        PieDataSet set1 = new PieDataSet(entries, "pie");
        set1.setValueTextSize(13f); //饼图外面字体大小
        set1.setValueLineVariableLength(false);
        set1.setDrawValues(isDrawValue);
        set1.setValueTypeface(Typeface.DEFAULT_BOLD);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.ENGLISH, "%.02f%%", value * 100);
            }
        });
        // Places both labels outside the slices, joined by a connecting line.
        set1.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set1.setSliceSpace(0.6f); //Sets the space that is left out between the piechart-slices

        set1.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 设置点和饼干的位置
        set1.setValueLinePart1Length(1.2f);//设置连接线的长度

        set1.setColors(colors);
        set1.setSelectionShift(30f);
        return set1;
    }

    /**
     * Adds one entry per ratio in array order; colors are applied in that same order, so ratios
     * and colors must line up.
     */
    private void setupPieChart(MyPieChart chart, double[] ratios, int[] colors, boolean isDrawValue) {
        List<PieEntry> entries = new ArrayList<>();
        for (double ratio : ratios) {
            entries.add(new PieEntry((float) ratio));
        }

        // The flag is passed negated: callers passing true get no value labels.
        PieDataSet set1 = createPieDataSet(colors, entries, !isDrawValue);

        PieData data = new PieData(set1);
        // Turns off the description, legend, entry labels, hole and touch, then redraws with the
        // new data.
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false); //右下角显示颜色提示
        chart.setDrawEntryLabels(false);
        chart.setDrawHoleEnabled(false); //内圆是否显示 //默认是白色
        chart.setTouchEnabled(false); //是否支持触摸
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Sends the mapped role and the unmapped isShopkeeper flag.
     */
    private void openRecord(View view) {
        Intent shopDataKanbanIntent = new Intent(requireActivity(), ShopDataKanbanActivity.class);
        shopDataKanbanIntent.putExtra("shopId", shopId);
        shopDataKanbanIntent.putExtra("userShopRole", (userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole));
        shopDataKanbanIntent.putExtra("isShopkeeper", isShopkeeper);
        startActivity(shopDataKanbanIntent);
    }

    /**
     * Only shopId is passed; no role goes to this screen.
     */
    private void openRoyalty(View view) {
        Intent myRoyaltyDetailsIntent = new Intent(requireActivity(), ShopRoyaltyDetailsActivity.class);
        myRoyaltyDetailsIntent.putExtra("shopId", shopId);
        startActivity(myRoyaltyDetailsIntent);
    }

    /**
     * Sends the same mapped role as the data request.
     */
    private void openPaidIn(View view) {
        Intent shopPaidInDetailsIntent = new Intent(requireActivity(), ShopPaidInDetailsActivity.class);
        shopPaidInDetailsIntent.putExtra("shopId", shopId);
        shopPaidInDetailsIntent.putExtra("userShopRole", (userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole));
        startActivity(shopPaidInDetailsIntent);
    }

    /**
     * Sends the same mapped role as the data request.
     */
    private void openCashFlow(View view) {
        Intent cashFlowDetailsIntent = new Intent(requireActivity(), ShopCashFlowDetailsActivity.class);
        cashFlowDetailsIntent.putExtra("shopId", shopId);
        cashFlowDetailsIntent.putExtra("userShopRole", (userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole));
        startActivity(cashFlowDetailsIntent);
    }

    /**
     * Locale.ENGLISH makes '.' the decimal separator, so the split always yields two parts.
     * Example: 1234.5 gives "1234.50", then "1234" plus ".50" at sp_9, then "元" when isUnit is
     * true.
     */
    public static void setMoneyText(TextView textView, double money, boolean isUnit) {
        String moneyStrs[] = String.format(Locale.ENGLISH, "%.02f", money).split("\\.");
        SpanUtils spanUtils = SpanUtils.with(textView)
                .append(moneyStrs[0])
                .append("." + moneyStrs[1])
                .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9));
        if (isUnit)
            spanUtils.append("元");
        spanUtils.create();
    }
}
