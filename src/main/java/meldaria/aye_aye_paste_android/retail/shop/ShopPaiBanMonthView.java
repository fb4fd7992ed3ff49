/*
 * Draws each day cell of a month calendar as a rounded tile with the day number, plus one coloured
 * shift label for each non-empty scheme of the day. onDrawText does all the drawing. It paints the
 * tile, outlines a selected day and draws the number. For days of the shown month it then calls
 * drawWorkHours, which parses each scheme string as JSON into an hours bean and passes its name
 * and colour to drawLabel. onDrawSelected and onDrawScheme draw nothing, so selection and scheme
 * styling come only from onDrawText.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;

import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

public class ShopPaiBanMonthView extends MonthView{
    // 自定义画笔
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ShopPaiBanMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int dp_3 = getResources().getDimensionPixelSize(R.dimen.dp_3);
        int bgMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
        int cx = x + bgMargin;
        int cy = y + bgMargin;
        boolean isPre = calendar.isCurrentMonth();
        // Only days of the displayed month get the light fill. Days spilling in from neighbouring
        // months get a transparent tile, and they get no labels further down either.
        mSchemePaint.setColor(getResources().getColor(isPre?(R.color.c_f6f6f6):R.color.transparent));
        // The style is reset to FILL on every call because the selected-day pass below leaves the
        // shared paint in STROKE mode, which would otherwise outline the next cell instead of
        // filling it.
        mSchemePaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(cx, cy, x + mItemWidth - bgMargin, y + mItemHeight - bgMargin,
                dp_3, dp_3, mSchemePaint);
        if (isPre&&isSelected) {
            mSchemePaint.setColor(getResources().getColor(R.color.c_dfac77));
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setStrokeWidth(2);
            canvas.drawRoundRect(cx, cy, x + mItemWidth - bgMargin, y + mItemHeight - bgMargin,
                    dp_3, dp_3, mSchemePaint);
        }
        // The shared text paints are right-aligned here, so x + 0.85 × width is where the number
        // ends. For example, with a 100 px cell starting at x = 0, the digits end at 85, and the
        // baseline is raised by a third of the cell height.
        mCurMonthTextPaint.setTextAlign(Paint.Align.RIGHT);
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth * 0.85f, y + mTextBaseLine - mItemHeight / 3.0f
                , calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        if (isPre) {
            drawWorkHours(canvas,calendar,x,y);
        }
    }

    private void drawWorkHours(Canvas canvas, Calendar calendar,int x,int y) {
        List<Calendar.Scheme> schemeList=calendar.getSchemes();
        mSchemeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_9));
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        if (schemeList!=null&&!schemeList.isEmpty()) {
            for (int i = 0; i < schemeList.size(); i++) {
                Calendar.Scheme item=schemeList.get(i);
                if(!StringUtils.isEmpty(item.getScheme())) {
                    ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean bean=JsonUtils.fromJson(item.getScheme(),ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean.class);
                    drawLabel(canvas,bean.workHoursName,Color.parseColor(bean.workHoursColour),i,x,y);

                }
            }
        }
    }

    private void drawLabel(Canvas canvas,String text,int bgColor,int position,int x,int y) {
        // Labels are cut to their first two characters, so "ABC" becomes "AB"; a text of two
        // characters or fewer is drawn whole.
        if(text.length()>2) {
            text=text.substring(0,2);
        }
        labelPaint.setColor(bgColor);
        int dp_3 = getResources().getDimensionPixelSize(R.dimen.dp_3);
        // Labels stack downward from 30% of the cell height, one every 21% of it. With a 100 px
        // cell, positions 0, 1 and 2 start at y + 30, y + 51 and y + 72.
        float bgTop=y+mItemHeight*0.3f+(mItemHeight*0.21f)*position;
        float bgHeight=getResources().getDimensionPixelOffset(R.dimen.dp_12);
        float bgMargin= mItemWidth *0.1f;
        float bgLeft=x+ bgMargin;
        float bgRight=x+mItemWidth-bgMargin;
        float bgWidth=bgRight-bgLeft;
        canvas.drawRoundRect(bgLeft,bgTop,bgRight, bgTop + bgHeight, dp_3, dp_3, labelPaint);
        // The text is centred horizontally in the label. Vertically it sits below the label's
        // midpoint by 10% of the cell width, for example 10 px for a 100 px wide cell.
        canvas.drawText(text,bgLeft+bgWidth/2, bgTop + (bgHeight / 2)+bgMargin, mSchemeTextPaint);
    }
}
