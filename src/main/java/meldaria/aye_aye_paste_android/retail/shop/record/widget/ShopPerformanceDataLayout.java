/*
 * Shows one block of shop performance figures, for either one person's record or a whole shop's
 * record, in a panel inflated from layout_shop_performance_data. The constructor binds the child
 * views. When XML attributes are present, it also reads a period type and passes it to setType,
 * which puts the period word on every caption and shows or hides rows by period and by the current
 * user's role. bindScoreRecord or bindShopRecord then fill the value texts through setAmountText.
 * They also store the dataKey that the listeners set by setItemClickCallback report on click.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import java.util.Locale;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * detail:门店业绩里的 数据View（包括自己/员工/门店共通）
 */
public class ShopPerformanceDataLayout extends FrameLayout {

    @BindView(R.id.lay_paid_in)
    ViewGroup layPaidIn;
    @BindView(R.id.lay_cjrc)
    View layCjrc; // 成交人次
    @BindView(R.id.lay_line_1)
    View layLine1; // 月总/年总时隐藏
    @BindView(R.id.lay_line_2)
    View layLine2; // 店长或外部人员时显示
    @BindView(R.id.lay_dds_dy)
    View layDdsDy; // 订单数 - 非店长或外部人员时显示
    @BindView(R.id.lay_line_3)
    View layLine3; // 店长或外部人员时显示
    @BindView(R.id.lay_cash_flow)
    ViewGroup layCashFlow;
    @BindView(R.id.tv_xjl)
    BubbleTextView tvXjl; // 现金流
    @BindView(R.id.tv_v_xjl)
    TextView tvVXjl; // 现金流 - value
    @BindView(R.id.tv_sjlyje)
    BubbleTextView tvSjlyje; // 实际履约金额
    @BindView(R.id.tv_v_sjlyje)
    TextView tvVSjlyje; // 实际履约金额 - value
    @BindView(R.id.tv_dds)
    BubbleTextView tvDds; // 订单数
    @BindView(R.id.tv_v_dds)
    TextView tvVDds; // 订单数 - value
    @BindView(R.id.tv_cjrc)
    BubbleTextView tvCjrc; // 成交人次
    @BindView(R.id.tv_v_cjrc)
    TextView tvVCjrc; // 成交人次 - value
    @BindView(R.id.tv_fwrc)
    BubbleTextView tvFwrc; // 服务人次
    @BindView(R.id.tv_v_fwrc)
    TextView tvVFwrc; // 服务人次 - value
    @BindView(R.id.tv_pjkdj)
    BubbleTextView tvPjkdj; // 平均客单价
    @BindView(R.id.tv_v_pjkdj)
    TextView tvVPjkdj; // 平均客单价 - value
    @BindView(R.id.tv_cjl)
    BubbleTextView tvCjl; // 成交率
    @BindView(R.id.tv_v_cjl)
    TextView tvVCjl; // 成交率 - value
    @BindView(R.id.tv_dds_dy)
    BubbleTextView tvDdsDy; // 订单数
    @BindView(R.id.tv_v_dds_dy)
    TextView tvVDdsDy; // 订单数 - value

    /**
     * Key from the last bind call. The click handlers read it when the click happens, not when the
     * listener is set, so a rebind changes what later clicks report.
     */
    private String dataKey;

    /**
     * Period code last given to setType (0 当日, 1 月总, 2 本月, 3 年总). It stays 0 for a view built
     * without attributes until setType is called.
     */
    private int type = 0;

    /**
     * Code-only construction passes null attrs, so setType does not run here and the captions and
     * role-based rows are not set up until the caller invokes setType.
     */
    public ShopPerformanceDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopPerformanceDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopPerformanceDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true adds the panel as this view's child and returns this,
        // so ButterKnife finds every bound id beneath it. Binding must come before setType, which
        // writes to those fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_shop_performance_data, this, true));

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShopPerformanceDataLayout);

            // Index 0 is the first attribute of the ShopPerformanceDataLayout styleable. Its
            // string value is checked with "0" as the fallback, and Integer.parseInt throws if the
            // attribute holds non-digits such as "day".
            String type = ta.getString(0);
            this.type = Integer.parseInt(DevStringUtils.toCheckValue("0", type));

            setType(this.type);

            // Recycling returns the TypedArray to the shared pool, so it must not be read after
            // this.
            ta.recycle();
        }
    }

    /**
     * The paid-in row and layLine2 both report code 0 with the current dataKey, so the callback
     * cannot tell those two rows apart.
     */
    private void onPaidInClick(DevCallback callback, View view) {
        callback.callback(this.dataKey, 0);
    }

    /**
     * The standalone order-count row also reports 0, the same code as the paid-in rows.
     */
    private void onDdsDyClick(DevCallback callback, View view) {
        callback.callback(this.dataKey, 0);
    }

    /**
     * The cash-flow row and layLine3 both report code 1.
     */
    private void onCashFlowClick(DevCallback callback, View view) {
        callback.callback(this.dataKey, 1);
    }

    /**
     * 设置金额格式化
     * @param textView TextView
     * @param amount double
     */
    public static void setAmountText(TextView textView, double amount, String ext) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, which the
        // split on a literal dot relies on. For example, 12.5 becomes "12.50" and splits into "12"
        // and "50".
        String amountText = String.format(Locale.ENGLISH, "%.02f", amount);
        String[] amountTexts = amountText.split("\\.");

        SpanUtils spanUtils = SpanUtils.with(textView);

        // The same ImageViewUtils.D(ext) test picks the prefix here and the suffix below, so a value gets
        // either "¥" or ext, never both. The integer part has no setFontSize of its own.
        spanUtils.append(DevStringUtils.isNotEmpty(ext) ? "" : "¥")
                .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9))
                .append(amountTexts[0]);
        // Zero cents are dropped: 3.0 with ext "笔" gives "3笔", while 12.5 with null ext gives
        // "¥12.50". Rounding happens in the format, so 0.996 shows as "¥1".
        if (!amountTexts[1].equals("00")) {
            spanUtils.append("." + amountTexts[1])
                    .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9))
                    ;
        }

        if (DevStringUtils.isNotEmpty(ext)) {
            spanUtils.append(ext)
                    .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9));
        }

        // No setText is called here, so the built text reaches textView only through create() on
        // the builder made with SpanUtils.with(textView).
        spanUtils.create();
    }

    /**
     * 绑定 - 个人业绩
     * @param scoreRecord ScoreRecordSubDTO
     */
    public void bindScoreRecord(ShopPerformanceRecordBean.ScoreRecordSubDTO scoreRecord, String dataKey) {
        // dataKey is stored even when scoreRecord is null, so clicks still report the new key over
        // the zeroed figures.
        this.dataKey = dataKey;
        if (scoreRecord != null) {
            // 现金流
            setAmountText(tvVXjl, scoreRecord.cashAmount, null);
            // 实际履约金额
            setAmountText(tvVSjlyje, scoreRecord.incomeAmount, null);
            // 订单数
            setAmountText(tvVDds, scoreRecord.orderCount, "笔");
            // The same order count feeds both order-count rows, and setType shows only one of them
            // depending on role.
            setAmountText(tvVDdsDy, scoreRecord.orderCount, "笔");
            // 成交人次
            setAmountText(tvVCjrc, scoreRecord.successPeopleCount, "人");
            // 服务人次
            setAmountText(tvVFwrc, scoreRecord.servicePeopleCount, "人");
            // 平均服务单价
            setAmountText(tvVPjkdj, scoreRecord.avgServiceAmount, null);
            // 成交率
            setAmountText(tvVCjl, scoreRecord.dealRate, "%");
        } else {
            // Null input writes a bare "0" with no ¥ or unit, whereas setAmountText would give
            // "¥0" or "0笔".
            tvVXjl.setText("0");
            tvVSjlyje.setText("0");
            tvVDds.setText("0");
            tvVDdsDy.setText("0");
            tvVCjrc.setText("0");
            tvVFwrc.setText("0");
            tvVPjkdj.setText("0");
            tvVCjl.setText("0");
        }
    }

    /**
     * 绑定 - 门店业绩
     * @param scoreRecord ShopPerformanceRecordBean
     */
    public void bindShopRecord(ShopPerformanceRecordBean scoreRecord, String dataKey) {
        // Shop totals carry no cash-flow or actual-fulfilment figures, so tvVXjl and tvVSjlyje
        // keep whatever an earlier bind left there, in both branches.
        this.dataKey = dataKey;
        if (scoreRecord != null) {
            // 订单数
            setAmountText(tvVDds, scoreRecord.totalOrderCount, "笔");
            setAmountText(tvVDdsDy, scoreRecord.totalOrderCount, "笔");
            // 成交人次
            setAmountText(tvVCjrc, scoreRecord.totalSuccessPeopleCount, "人");
            // 服务人次
            setAmountText(tvVFwrc, scoreRecord.totalServicePeopleCount, "人");
            // 平均服务单价
            setAmountText(tvVPjkdj, scoreRecord.totalAvgServiceAmount, null);
            // 成交率
            setAmountText(tvVCjl, scoreRecord.totalDealRate, "%");
        } else {
            tvVDds.setText("0");
            tvVDdsDy.setText("0");
            tvVCjrc.setText("0");
            tvVFwrc.setText("0");
            tvVPjkdj.setText("0");
            tvVCjl.setText("0");
        }
    }

    /**
     * 点击事件
     * @param callback DevCallback 点击回调
     */
    public void setItemClickCallback(DevCallback<String> callback) {
        // Each call replaces the listeners on these five rows. The callback is dereferenced on
        // click, so it must not be null.
        layPaidIn.setOnClickListener(view -> onPaidInClick(callback, view));
        layLine2.setOnClickListener(view -> onPaidInClick(callback, view));
        layDdsDy.setOnClickListener(view -> onDdsDyClick(callback, view));
        layCashFlow.setOnClickListener(view -> onCashFlowClick(callback, view));
        layLine3.setOnClickListener(view -> onCashFlowClick(callback, view));
    }

    /**
     * 设置类型
     * @param type 0：当日 1：月总 2：本月 3：年总
     */
    public void setType(int type) {
        this.type = type;

        String typeStr = "当日";

        switch (type) {
            // Unknown codes fall into the default and are labelled 当日, but the layLine1 check
            // below uses the raw value, so a code of 5 still shows layLine1.
            default: case 0:
                typeStr = "当日";
                break;
            case 1:
                typeStr = "月总";
                break;
            case 2:
                typeStr = "本月";
                break;
            case 3:
                typeStr = "年总";
                break;
        }

        // 月总/年总时隐藏
        layLine1.setVisibility(type == 1 || type == 3 ? View.GONE : View.VISIBLE);

        // 处理文本
        tvXjl.setBubbleText(typeStr + "现金流");
        // Every caption gets the same period prefix; for example, type 1 turns the order-count
        // label into "月总订单数".
        tvSjlyje.setBubbleText(typeStr + "实际履约金额");
        tvDds.setBubbleText(typeStr + "订单数");
        tvDdsDy.setBubbleText(typeStr + "订单数");
        tvCjrc.setBubbleText(typeStr + "成交人次");
        tvFwrc.setBubbleText(typeStr + "服务人次");
        tvPjkdj.setBubbleText(typeStr + "平均客单价");
        tvCjl.setBubbleText(typeStr + "成交率");

        // 是否店长或外部人员
        boolean isShopkeeperOrExternal = XunaiActivity.roleStatic.isShopkeeperOrExternal();

        // 店长或外部人员时显示
        layLine2.setVisibility(isShopkeeperOrExternal ? View.VISIBLE : View.GONE);
        // The rows depend on the role held statically on XunaiActivity when setType runs, so a
        // later role change leaves them as they were until setType is called again.
        // layLine2/layLine3 and layDdsDy are never visible together.
        layLine3.setVisibility(isShopkeeperOrExternal ? View.VISIBLE : View.GONE);

        // 非店长或外部人员时显示订单数
        layDdsDy.setVisibility(isShopkeeperOrExternal ? View.GONE : View.VISIBLE);
    }
}
