/*
 * Draws each day cell of a CalendarView month. A cell gets a rounded background whose colour
 * depends on selection and scheme, a money amount read from the first scheme's JSON, and the day
 * number. onDrawText does all of the drawing: parseAmount picks the amount, SpanUtils marks any
 * non-zero decimals with a smaller size, and drawSizedText draws the segments one after another.
 * onDrawSelected and onDrawScheme draw nothing themselves.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;
import java.util.Locale;

public class ShopMonthView extends MonthView {

    public ShopMonthView(Context context) {
        super(context);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing here. Selection is shown by the background colour chosen in onDrawText.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        int offsetDp4 = getResources().getDimensionPixelSize(R.dimen.dp_4);
        int offsetDp1 = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Colour precedence is selected first (c_ffd9b2), then having a scheme (c_f6f6f6), then
        // transparent. The rect below is inset by 1dp on every side with 4dp corner radii.
        mSchemePaint.setColor(getResources().getColor(isSelected ? R.color.c_ffd9b2 : hasScheme ? R.color.c_f6f6f6 : R.color.transparent));
        canvas.drawRoundRect((float) (x + offsetDp1),
                (float) (y + offsetDp1),
                (float) (x + mItemWidth - offsetDp1),
                (float) (y + mItemHeight - offsetDp1), offsetDp4, offsetDp4, mSchemePaint);
        if (hasScheme) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes != null && !schemes.isEmpty()) {
                // Only the first scheme is read. Its string is parsed as JSON into a map for
                // parseAmount.
                LinkedTreeMap linkedTreeMap = JsonUtils.convertToBean(schemes.get(0).getScheme(), LinkedTreeMap.class);
                double amount = parseAmount(linkedTreeMap);

                // Locale.ENGLISH keeps the decimal separator a dot, which the split on "\\."
                // depends on. For example, 1234.5 becomes "1234.50", giving "1234" plus ".50" at
                // 7sp, while 80.0 becomes "80.00" and shows as just "80".
                String format = String.format(Locale.ENGLISH, "%.02f",amount);
                String[] split = format.split("\\.");
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(split[0]);
                if (split.length > 1 && (!split[1].equals("00"))){
                    spanUtils.append("." + split[1]).setFontSize(7,true);
                }
                SpannableStringBuilder spannableStringBuilder = spanUtils.create();
                // The size is reset to sp_10 here because drawSizedText leaves the paint at sp_7
                // after a small segment.
                mSchemeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_10));
                mSchemeTextPaint.setTextAlign(Paint.Align.LEFT);
                // The amount starts left-aligned at 7% of the cell width, with its baseline at 90%
                // of the cell height.
                drawSizedText(canvas,spannableStringBuilder,x+0.07f*mItemWidth,y+0.9f*mItemHeight);


            }
        }
        mCurMonthTextPaint.setTextAlign(Paint.Align.RIGHT);
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体样式：粗体
        mOtherMonthTextPaint.setTextAlign(Paint.Align.RIGHT);
        // The day number's baseline is raised above mTextBaseLine by a fifth of the cell height.
        // It is right-aligned at 80% of the width, leaving the lower left for the amount.
        float textBaseY=mTextBaseLine-mItemHeight/5f;
        canvas.drawText("" + calendar.getDay(),
                x + (mItemWidth * 0.8f),
                y + textBaseY,   // 横、纵基准
                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }


    /**
     * 按跨度分段绘制文本，带 AbsoluteSizeSpan 的部分使用较小字号。
     *
     * @param canvas     画布。
     * @param text       文本内容。
     * @param x          起始 x 坐标。
     * @param y          基线 y 坐标。
     */
    private void drawSizedText(Canvas canvas, SpannableStringBuilder text, float x, float y) {
            // nextSpanTransition returns the next boundary of an AbsoluteSizeSpan, or the text
            // length if there is none, so each pass moves start forward. For "1234.50" the
            // segments are [0,4) at 10sp and then [4,7) at 7sp.
            int start = 0;//字符串截取开始字符串下标
            //字符串跨度处理，简单来说循环截取回执
            while (start < text.length()) {
            int end = text.nextSpanTransition(start, text.length(), AbsoluteSizeSpan.class);
            // The width is measured before any size change and is used to move x on to the next
            // segment.
            float Offector = mSchemeTextPaint.measureText(text, start, end);
            if (text.getSpans(start, end, AbsoluteSizeSpan.class).length > 0) {
                mSchemeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_7));
            }
            canvas.drawText(text, start, end, x, y, mSchemeTextPaint);
            x += Offector;
            start = end;
        }
    }

    /**
     * cashAmount takes priority whenever its key exists. For example,
     * {"cashAmount":"12.3","salesAmount":"99"} gives 12.3. If cashAmount is present but empty, the
     * result is 0 without consulting salesAmount. Text that cannot be parsed also gives 0.
     */
    private static double parseAmount(LinkedTreeMap o) {
        double amount = 0;
        try {
        if (o.containsKey("cashAmount")) {
            if (!o.get("cashAmount").toString().isEmpty()) {
                amount = Double.parseDouble(o.get("cashAmount").toString());
            }
        } else if (o.containsKey("salesAmount")) {
            if (!o.get("salesAmount").toString().isEmpty()) {
                amount = Double.parseDouble(o.get("salesAmount").toString());
            }
        }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return amount;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

}
