/*
 * Shows a pie chart with a total amount, an order count and one percentage line per slice, for
 * store sales, clerk sales or store costs. setData, setProfitData and the private setClerkData
 * each build parallel arrays of amounts, colors, labels and text views. Each passes the first
 * three to drawPieChart, which wraps createPieDataSet, and then writes each line as that slice's
 * share of the array total. The type field, set from the layout attribute or from setType, picks
 * the period word in the headings and the period code that getClerkData sends. loadClerk must
 * supply the clerk id and role first, because getClerkData reads them from fields.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.RealIncomeInfoDTO;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.bean.StoreProfitAnalysisDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.utils.MyPieChart;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopPieChartLayout extends LinearLayout {

    @BindView(R.id.chart_paid)
    MyPieChart chartPaid;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_pcs)
    TextView tvAllPcs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip_xjl)
    TextView tvTipXjl;
    @BindView(R.id.tv_fwxm)
    TextView tvFwxm;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_tck)
    TextView tvTck;
    @BindView(R.id.tv_czk)
    TextView tvCzk;
    @BindView(R.id.lay_mxcp)
    View layMxcp;
    @BindView(R.id.tv_mxcp)
    TextView tvMxcp;
    @BindView(R.id.lay_azbcp)
    View layAzbcp;
    @BindView(R.id.tv_azb)
    TextView tvAzb;
    @BindView(R.id.lay_ka)
    View layKa;
    /**
     * Period selector: 0 gives the 当日 headings, 1 and 2 give 本月 and 3 gives 本年. getClerkData also
     * turns it into the request's period code.
     */
    private int type=0;
    /**
     * Set only by loadClerk and read by getClerkData when it builds the request.
     */
    private int userRole;
    /**
     * An empty or null id makes getClerkData draw the empty clerk chart instead of sending a
     * request.
     */
    private String clerkId;

    public ShopPieChartLayout(Context context) {
        this(context,null);
    }

    public ShopPieChartLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the layout into this view and binds the fields before reading attributes, because
     * setType writes to tvTitle and tvTipXjl. Without attrs, as when built in code, setType is not
     * called, so type stays 0 and the headings keep the layout's text until setType runs.
     */
    public ShopPieChartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_pie_chart, this, true);
        ButterKnife.bind(this, view);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShopPieChartLayout);
            // Index 0 of the ShopPieChartLayout styleable is read as text, with "0" handed to
            // DevStringUtils.toCheckValue. Integer.parseInt throws NumberFormatException if the
            // resulting text is not an integer.
            this.type = Integer.parseInt(DevStringUtils.toCheckValue("0",typedArray.getString(0)));
            setType(type);
            // The TypedArray is recycled only after its last read.
            typedArray.recycle();
        }
    }

    /**
     * Any type not listed falls through with the 当日 word, the same as 0.
     */
    private static @org.jetbrains.annotations.NotNull String getPeriodLabel(int type) {
        String period = "当日";
        switch (type) {
            case 0:
                break;
            case 3:
                period = "本年";
                break;
            case 1:
            case 2:
                period = "本月";
                break;

        }
        return period;
    }

    /**
     * Shows the six-way store sales split and makes the card rows (layKa) visible again after
     * setClerkData has hidden them. views, labels, amounts and colors share indices, so slice i,
     * its color and its text line describe the same category; changing one array means changing
     * all of them in step.
     */
    public void setData(ShopPerformanceRecordBean.RealPayInfoDTO data) {
        layKa.setVisibility(View.VISIBLE);
        TextView[] views = {tvFwxm, tvCk, tvTck, tvCzk, tvMxcp, tvAzb};
        String[] labels = {"服务项目", "次卡", "套餐卡", "储值卡", "明星产品", "艾周边产品"};
        if (data != null) {
            ShopNewPerformanceFragment.setMoneyText(tvAllMoney, data.totalCash, false);
            tvAllPcs.setText("(" + data.totalOrderCount + "笔订单)");


            double[] pies = {data.serviceAmount, data.onceCardAmount, data.packageAmount, data.prepaidAmount, data.starAmount, data.peripheryAmount};
            int[] colors = {Color.parseColor("#DE6262"), Color.parseColor("#E5B27E"), Color.parseColor("#7F644C"), Color.parseColor("#FFBE48"), Color.parseColor("#BD9758"), Color.parseColor("#F29452")};
            drawPieChart(chartPaid, pies, colors, labels);


            // Percentages are taken against the sum of the six amounts, not against totalCash. For
            // example, amounts 30 and 70 with four zeros give a total of 100, so the first line
            // reads 服务项目：30.00%(¥30.0), with the raw double appended after ¥.
            double totalPie = 0;
            for (double value : pies) {
                totalPie += value;
            }

            for (int i = 0; i < pies.length; i++) {
                // A zero total prints 0.00 for every line instead of dividing by zero.
                // Locale.ENGLISH keeps a dot as the decimal separator on any device locale.
                views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", totalPie == 0 ? 0 : (pies[i] / totalPie) * 100) + "%" + "(¥" + pies[i] + ")");
            }
        } else {

            ShopNewPerformanceFragment.setMoneyText(tvAllMoney, 0, false);
            tvAllPcs.setText("(0笔订单)");


            // With no data, a single zero-valued white slice is drawn, so the previous figures are
            // replaced. All six labels still go to drawPieChart, but only the first one matches an
            // entry.
            double[] pies = {0};
            int[] colors = {Color.parseColor("#ffffff")};
            drawPieChart(chartPaid, pies, colors, labels);

            for (int i = 0; i < labels.length; i++) {
                views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", 0f) + "%" + "(¥0)");
            }
        }
    }

    /**
     * Clerk variant: hides the card rows and uses three categories measured against totalIncome.
     * views, labels, amounts and colors again line up by index, and a null item shows zeros in the
     * same way setData does.
     */
    private void setClerkData(RealIncomeInfoDTO item) {
        layKa.setVisibility(View.GONE);
        TextView[] views = {tvFwxm, tvMxcp, tvAzb};
        String[] labels = {"服务项目", "明星产品", "艾周边产品"};

        if (item != null) {
            ShopNewPerformanceFragment.setMoneyText(tvAllMoney, item.totalIncome, false);
            double[] pies = {item.serviceIncome, item.starIncome, item.peripheryIncome};
            int[] colors = {Color.parseColor("#DE6262"), Color.parseColor("#BD9758"), Color.parseColor("#F29452")};
            drawPieChart(chartPaid, pies, colors, labels);
            double totalPie = 0;
            for (double value : pies) {
                totalPie += value;
            }

            for (int i = 0; i < pies.length; i++) {
                views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", totalPie == 0 ? 0 : (pies[i] / totalPie) * 100) + "%" + "(¥" + pies[i] + ")");
            }

        } else {

            ShopNewPerformanceFragment.setMoneyText(tvAllMoney, 0, false);
            double[] pies = {0};
            int[] colors = {Color.parseColor("#ffffff")};
            drawPieChart(chartPaid, pies, colors, labels);

            for (int i = 0; i < labels.length; i++) {
                views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", 0f) + "%" + "(¥0)");
            }
        }
    }

    /**
     * Cost variant: hides the two product rows and the order count, retitles both headings as
     * monthly cost, and reuses the first four category lines for four cost parts. No method here
     * makes layMxcp, layAzbcp or tvAllPcs visible again, and a later setType overwrites these
     * headings.
     */
    public void setProfitData(StoreProfitAnalysisDTO item) {
        layMxcp.setVisibility(View.GONE);
        layAzbcp.setVisibility(View.GONE);
        tvAllPcs.setVisibility(View.GONE);
        tvTipXjl.setText("本月总成本");
        tvTitle.setText("本月成本占比");
        TextView[] views = {tvFwxm, tvCk, tvTck, tvCzk};
        String[] labels = {"服务项目成本", "零售产品成本", "总可控成本", "总不可控成本"};
            if (item != null) {
                ShopNewPerformanceFragment.setMoneyText(tvAllMoney, item.totalCost, false);
                double[] pies = {item.itemsCost, item.productCost, item.controllableCost, item.uncontrollableCost};
                int[] colors = {Color.parseColor("#DE6262"), Color.parseColor("#E5B27E"), Color.parseColor("#7F644C"), Color.parseColor("#FFBE48")};
                drawPieChart(chartPaid, pies, colors, labels);
                double totalPie = 0;
                for (double value : pies) {
                    totalPie += value;
                }

                for (int i = 0; i < pies.length; i++) {
                    views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", totalPie == 0 ? 0 : (pies[i] / totalPie) * 100) + "%" + "(¥" + pies[i] + ")");
                }
            }else {
                ShopNewPerformanceFragment.setMoneyText(tvAllMoney, 0, false);
                double[] pies = {0};
                int[] colors = {Color.parseColor("#ffffff")};
                drawPieChart(chartPaid, pies, colors, labels);

                for (int i = 0; i < labels.length; i++) {
                    views[i].setText(labels[i] + "：" + String.format(Locale.ENGLISH, "%.02f", 0f) + "%" + "(¥0)");
                }
            }
    }

    /**
     * The same colors array paints the slices, the value text (boxed into a list for
     * setValueTextColors) and, through setUsingSliceColorAsValueLineColor, the connector lines.
     * Values and names are drawn outside their slices.
     */
    @NonNull
    private PieDataSet createPieDataSet(double[] pies, int[] colors, String[] labels, List<PieEntry> entries) {
        float totalPie = 0;
        for (double value : pies) {
            totalPie += value;
        }

        PieDataSet dataSet = new PieDataSet(entries, "pie");
        dataSet.setValueTextSize(13f);
        dataSet.setValueLineVariableLength(false);
        dataSet.setDrawValues(true);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        // each slice is labelled with the name at the same index as its entry
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                // indexOf searches the entries list passed in, so labels must be at least as long
                // as that list or the lookup goes past its end.
                return labels[entries.indexOf(pieEntry)];
            }
        });
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0.8f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(1f);

        dataSet.setColors(colors);
        List<Integer> colorList = new ArrayList<>();
        for (int value : colors) {
            colorList.add(value);
        }

        dataSet.setValueTextColors(colorList);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setSelectionShift(30f);
        return dataSet;
    }

    /**
     * Converts the amounts to float entries in order, then turns off the description, legend,
     * entry labels, center hole and tap highlighting before setting the data. invalidate forces a
     * redraw, so a repeated call replaces the old chart.
     */
    private void drawPieChart(MyPieChart pieChart, double[] pies, int[] colors, String[] labels) {
        List<PieEntry> entries = new ArrayList<>();
        for (double value : pies) {
            entries.add(new PieEntry((float) value));
        }


        PieDataSet dataSet = createPieDataSet(pies, colors, labels, entries);
        PieData data = new PieData(dataSet);

        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setTouchEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * Stores the period and rewrites the two headings only. It does not reload figures, so the
     * data setters or loadClerk must run again for the numbers to match the new period.
     */
    public void setType(int type) {
        this.type = type;
        String period = getPeriodLabel(type);
        tvTitle.setText(period + "销售业绩构成占比");
        tvTipXjl.setText(period + "总现金流");
    }

    /**
     * Hides the order count, then fetches. The id and role are stored before getClerkData runs
     * because it reads them from the fields.
     */
    public void loadClerk(String id,int userRole) {
        this.clerkId = id;
        this.userRole=userRole;
        tvAllPcs.setVisibility(GONE);
        getClerkData();
    }

    private void getClerkData(){

        // The tip becomes the period word followed by 销售业绩, before either branch below.
        tvTipXjl.setText(getPeriodLabel(type)+"销售业绩");

        if(DevStringUtils.isEmpty(clerkId)){
            setClerkData(null);
        }else {
            // Maps type to the request's period code: 0 becomes 3, 1 and 2 become 1, and 3 becomes
            // 2. Any unlisted type keeps 1.
            int pType=1;
            switch (type){
                case 0:
                    pType=3;
                    break;
                case 1:
                case 2:
                    pType=1;
                    break;
                case 3:
                    pType=2;
                    break;
            }
            // The shop id and shop role come from the static XunaiActivity.roleStatic, which must
            // be populated before this runs. A failed request leaves the chart unchanged.
            HttpRequest.send(RetailApi.getPerformanceDetail(pType, clerkId, XunaiActivity.roleStatic.shopsBean.shopId, XunaiActivity.roleStatic.userShopRole, userRole), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception exception) {

                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    // A successful response is parsed as RealPayInfoDTO and shown through setData,
                    // so it uses the six-category store layout and makes layKa visible. A
                    // non-success result changes nothing.
                    ResultCode resultCode = ResultCode.getResultCode(result.toString());
                    if(resultCode.isSuccess()){

                        ShopPerformanceRecordBean.RealPayInfoDTO roleDto = JsonUtils.fromJson(resultCode.getData(), ShopPerformanceRecordBean.RealPayInfoDTO.class);
                        setData(roleDto);
                    }
                }
            });
        }

    }
}
