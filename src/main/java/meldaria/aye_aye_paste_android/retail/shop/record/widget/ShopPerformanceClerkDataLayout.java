/*
 * Shows one clerk's sales, service and hand-made-fee amounts, labelled by bubble texts whose
 * period prefix depends on a page type. Taps on the three sections are reported through a
 * callback. The constructor inflates and binds the layout, reads the type from XML attributes,
 * sets the labels, and then wires the click listeners. Callers fill values with
 * setEmployeePerformance or setEmployeeSubPerformance. Both also record the key that clicks pass
 * back. A callback set through setItemClickCallback must be in place before taps are reported.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShopPerformanceClerkDataLayout extends FrameLayout{

    @BindView(R.id.tv_v_xsyj)
    TextView tvVXsyj;
    @BindView(R.id.tv_xsyj)
    BubbleTextView tvXsyj;
    @BindView(R.id.tv_v_fwyj)
    TextView tvVFwyj;
    @BindView(R.id.tv_fwyj)
    BubbleTextView tvFwyj;
    @BindView(R.id.tv_v_sgf)
    TextView tvVSgf;
    @BindView(R.id.tv_sgf)
    BubbleTextView tvSgf;
    @BindView(R.id.lay_xsyj)
    View layXsyj;
    @BindView(R.id.lay_fwyj)
    View layFwyj;
    @BindView(R.id.lay_sgf)
    View laySgf;

    /**
     * Page type: 0 is day, 1 or 2 is month, 3 is year, and any other value falls back to the day
     * labels.
     */
    private int type = 0;
    /**
     * Key of the last shown record. It is null until a set method runs and is passed to the
     * callback unchanged.
     */
    private String currentKey;

    public ShopPerformanceClerkDataLayout( @NonNull Context context) {
        this(context, null);
    }

    public ShopPerformanceClerkDataLayout( @NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopPerformanceClerkDataLayout( @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_performance_clerk_data, this, true);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            // page type from the XML attribute, "0" when not set
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageTypeEnum, defStyleAttr, 0);
            // If the resolved string is not numeric, parseInt throws NumberFormatException and
            // construction fails.
            type = Integer.parseInt(DevStringUtils.toCheckValue(String.valueOf(type), typedArray.getString(0)));
            // Runs only when attrs exist. A layout built in code without attrs keeps whatever
            // bubble text its XML defines until setType is called.
            setType(type);
            // Recycled after reading so the TypedArray goes back to the framework's pool; it must
            // not be touched afterwards.
            typedArray.recycle();
        }

        // Sales and service taps both report code 0, and the hand-made-fee tap reports 1. All
        // three pass currentKey.
        layXsyj.setOnClickListener(this::onSalesClick);
        layFwyj.setOnClickListener(this::onServiceClick);
        laySgf.setOnClickListener(this::onHandMadeClick);
    }

    /**
     * Optional; while it is null, all three tap handlers do nothing.
     */
    private DevCallback<String> itemClickCallback;

    private void onSalesClick(View view) {
        if (itemClickCallback !=null){
            itemClickCallback.callback(currentKey, 0);
        }
    }

    private void onServiceClick(View view) {
        if (itemClickCallback !=null){
            itemClickCallback.callback(currentKey, 0);
        }
    }

    private void onHandMadeClick(View view) {
        if (itemClickCallback!=null){
            itemClickCallback.callback(currentKey, 1);
        }
    }

    /**
     * A null dto shows "0" in all three value views. The key is stored in either case, so later
     * taps still report it. Amounts go through ShopPerformanceDataLayout.setAmountText with no
     * suffix.
     */
    public void setEmployeePerformance(EmployeePerformanceDTO dto, String key) {
        currentKey = key;
        if (dto !=null){
            ShopPerformanceDataLayout.setAmountText(tvVXsyj, dto.totalSalesAmount, null);
            ShopPerformanceDataLayout.setAmountText(tvVFwyj, dto.totalServiceAmount, null);
            ShopPerformanceDataLayout.setAmountText(tvVSgf, dto.totalHandMadeAmount, null);
        }else {
            tvVXsyj.setText("0");
            tvVFwyj.setText("0");
            tvVSgf.setText("0");
        }
    }

    /**
     * Same display rules as setEmployeePerformance, but it reads the per-item amounts of a sub
     * record.
     */
    public void setEmployeeSubPerformance(EmployeePerformanceDTO.EmployeePerformanceSubDTO dto, String key) {
        currentKey = key;
        if (dto !=null){
            ShopPerformanceDataLayout.setAmountText(tvVXsyj, dto.salesAmount, null);
            ShopPerformanceDataLayout.setAmountText(tvVFwyj, dto.serviceAmount, null);
            ShopPerformanceDataLayout.setAmountText(tvVSgf, dto.handMadeAmount, null);
        }else {
            tvVXsyj.setText("0");
            tvVFwyj.setText("0");
            tvVSgf.setText("0");
        }
    }

    public void setItemClickCallback(DevCallback<String> callback) {
        itemClickCallback = callback;
    }

    /**
     * Only changes the labels; the shown values are left as they are. For example, type 2 gives
     * "本月销售业绩", "本月服务业绩" and "本月手工费".
     */
    public void setType(int type){
        this.type = type;
        String tip = "当日";
        switch (type) {
            case 0:
            default:
                tip = "当日";
                break;
            case 1:
            case 2:
                tip = "本月";
                break;
            case 3:
                tip = "本年";
                break;
        }
        tvXsyj.setBubbleText(tip+"销售业绩");
        tvFwyj.setBubbleText(tip+"服务业绩");
        tvSgf.setBubbleText(tip+"手工费");
    }
}
