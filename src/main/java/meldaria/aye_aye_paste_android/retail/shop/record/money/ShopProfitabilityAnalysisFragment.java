/*
 * Shows a shop's profit figures for one calendar month and lets the user step backward or forward
 * one month at a time. Arguments read while the view is created supply the shop id, and the month
 * cursor starts on day 1 of the current month. First display, onRefresh and both arrow clicks go
 * through loadProfitData. That method formats the cursor as a year-month query, sends it through
 * RetailApi and fills the text views and pie chart from the parsed result.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.StoreProfitAnalysisDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopProfitabilityAnalysisFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

  /**
   * Month cursor, kept on day 1 so that stepping months never clamps onto a shorter month's last
   * day and then drifts (a day-31 cursor plus one month becomes day 28 or 29 and stays there).
   */
  private Calendar calendar;
  private int shopId;
  /**
   * Bound fields stay non-private because the binding class assigns them directly.
   */
  @BindView(R.id.iv_next)
  ImageView ivNext;
  @BindView(R.id.iv_previous)
  ImageView ivPrevious;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_mll)
  TextView tvMll;
  @BindView(R.id.tv_zjjlr)
  TextView tvZjjlr;
  @BindView(R.id.tv_zcb)
  TextView tvZcb;
  @BindView(R.id.tv_zjjll)
  TextView tvZjjll;
  @BindView(R.id.tv_zdds)
  TextView tvZdds;
  @BindView(R.id.tv_zxjlsr)
  TextView tvZxjlsr;
  @BindView(R.id.tv_zlydds)
  TextView tvZlydds;
  @BindView(R.id.tv_zlysr)
  TextView tvZlysr;
  @BindView(R.id.tv_ddlykhs)
  TextView tvDdlykhs;
  @BindView(R.id.tv_pjlykdj)
  TextView tvPjlykdj;
  @BindView(R.id.lay_pie)
  ShopPieChartLayout layPie;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private int userShopRole;
  private boolean isShopkeeper;
  /**
   * Year-month of the newest request; a response for any other month is ignored.
   */
  private String shownYearMonth;

  @Override
  public void reload() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_shop_profitability_analysis, container, false);
    rView = v;
    ButterKnife.bind(this, v);
    calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    // Runs here, before onViewCreated starts the first load, so shopId is already set when the
    // request URL is built.
    readArguments();
    return v;
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first load needs both the bound views and the calendar created in onCreateView, so it
    // runs only after that step.
    loadProfitData();
    rView.findViewById(R.id.iv_previous).setOnClickListener(this::showPreviousMonth);
    rView.findViewById(R.id.iv_next).setOnClickListener(this::showNextMonth);
  }

  @Override
  public void onRefresh() {
    loadProfitData();
  }

  private void loadProfitData() {
    // Works on a copy so that moving to the month's last day leaves the cursor on day 1. For
    // example, day 1 of a 30-day month becomes day 30 in the copy, and the year-month text is the
    // same either way.
    Calendar c = (Calendar) calendar.clone();
    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    // An English-locale yyyy-MM pattern gives the query value, a four-digit year and a two-digit
    // month; the callback below captures it.
    String yearMonth = TimeUtils.millis2String(c.getTimeInMillis(), new SimpleDateFormat("yyyy-MM", Locale.ENGLISH));
    // Recorded before the request so that a later call overwrites it and an older response can
    // tell it is stale.
    shownYearMonth = yearMonth;
    tvDate.setText(TimeUtils.millis2String(c.getTimeInMillis(), new SimpleDateFormat("yyyy年MM月", Locale.CHINESE)));
    final HttpRequest2 url = RetailApi.getSearchByDate(shopId, yearMonth);
    final HttpCallback callback = new HttpCallback() {
      @Override
      public void onFailure(final HttpRequest2 request, final Exception e) {

      }

      @Override
      public void onSuccess(final HttpRequest2 request, final JSONObject root) {
        // If the user steps to the next month before this response arrives, shownYearMonth already
        // holds the newer month, so the old data is dropped instead of overwriting the screen.
        if (!yearMonth.equals(shownYearMonth)) return;
        final ResultCode o = ResultCode.getResultCode(root.toString());
        // A non-success result code or a null parse leaves the previous values on screen.
        if (o.isSuccess()) {
          final StoreProfitAnalysisDTO dto = JsonUtils.fromJson(o.getData(), StoreProfitAnalysisDTO.class);
          if (dto != null) {
            tvMll.setText(dto.grossProfitRate);//毛利率
            // Money fields go through ShopPerformanceDataLayout.setAmountText, while the rates are
            // shown as received.
            ShopPerformanceDataLayout.setAmountText(tvZjjlr, dto.netProfit, null);//净利润
            ShopPerformanceDataLayout.setAmountText(tvZcb, dto.totalCost, null);//总成本
            tvZjjll.setText(dto.netProfitRate);//净利率
            // Counts are joined to "" so that setText receives a string; a bare int would be
            // treated as a resource id.
            tvZdds.setText("" + dto.totalOrderCount);//总订单数
            ShopPerformanceDataLayout.setAmountText(tvZxjlsr, dto.totalPayAmount, null);//总现金流收入
            tvZlydds.setText("" + dto.totalIncomeOrderCount);//总来源订单数，
            ShopPerformanceDataLayout.setAmountText(tvZlysr, dto.totalIncomeAmount, null);//来源总收入
            tvDdlykhs.setText("" + dto.servicePeopleNumNew);//订单来源客户数
            ShopPerformanceDataLayout.setAmountText(tvPjlykdj, dto.averageOrderValue, null);//平均来源客单价

            layPie.setProfitData(dto);
          }
        }
      }

    };
    HttpRequest.request(url, callback);
  }

  /**
   * With no bundle, all three fields keep their Java defaults (0, 0, false). With a bundle that
   * lacks the isShopkeeper key, it becomes true instead, so the two cases differ.
   */
  private void readArguments() {
    final Bundle arguments = getArguments();
    if (arguments == null) return;
    shopId = arguments.getInt("shopId", 0);
    userShopRole = arguments.getInt("userShopRole", 0);
    isShopkeeper = arguments.getBoolean("isShopkeeper", true);
  }

  /**
   * Calendar.add carries across the year boundary, so month 1 minus one becomes month 12 of the
   * previous year.
   */
  private void showPreviousMonth(final View v) {
    calendar.add(Calendar.MONTH, -1);
    loadProfitData();
  }

  private void showNextMonth(final View v) {
    calendar.add(Calendar.MONTH, 1);
    loadProfitData();
  }

}
