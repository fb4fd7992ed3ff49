/*
 * Inflates a row showing a period title and a money amount, binds its three child views through
 * ButterKnife, and sets the title's period word from a type code. The code comes from the
 * `R.styleable.PageTypeEnum` XML attribute at construction, or later from `setType`. `setData`
 * fills in the amount, and `setJumpCallback` hands clicks on the row container to the caller.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

/**
 * detail: 待分配员工业绩
 */
public class ShopDispensedClerkLayout extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.lay_dfpyj)
    View layDfpyj;

    /**
     * Period code for the title: 0 is the daily label, 1 and 2 the monthly label, 3 the yearly
     * label.
     */
    private int type = 0;

    public ShopDispensedClerkLayout(Context context) {
        this(context, null);
    }

    public ShopDispensedClerkLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopDispensedClerkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_dispensed_clerk, this, true);
        ButterKnife.bind(this, view);
        // Without XML attributes, as in the one-argument constructor, `setType` is not called
        // here, so the title keeps the layout's own text until a caller sets it.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageTypeEnum);
            // `toCheckValue` supplies "0" when the attribute string is absent, so an unset
            // attribute gives the daily title.
            type = Integer.parseInt(DevStringUtils.toCheckValue("0", ta.getString(0)));
            setType(type);
            // The `TypedArray` is recycled only after its string has been read and applied.
            ta.recycle();
        }
    }

    public void setData(float money) {
        // Float concatenation formats the amount, so 12.5f shows "¥ 12.5" and 10f shows "¥ 10.0".
        tvMoney.setText("\u00a5 " + money);
    }

    public void setJumpCallback(OnClickListener listener) {
        layDfpyj.setOnClickListener(listener);
    }

    public void setType(int type) {
        String shopType = "当日";
        // Codes 1 and 2 share the monthly word. Any code outside 0–3 keeps the daily default, so
        // `setType(7)` gives the same title as `setType(0)`.
        switch (type) {
            case 0:
                shopType = "当日";
                break;
            case 1:
            case 2:
                shopType = "本月";
                break;
            case 3:
                shopType = "本年";
                break;
        }
        tvTitle.setText(shopType + "待分配员工业绩");
    }

}
