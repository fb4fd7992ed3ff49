/*
 * Draws each day cell of a one-week calendar row as a rounded tile with coloured shift labels, but
 * without a day number. The row has no y offset, so every vertical position is measured from the
 * top of the row. A day gets the light fill and its labels only when onCalendarIntercept does not
 * intercept it; intercepted days get a white tile. Each non-empty scheme string of a day is parsed
 * as JSON, and drawLabel draws it as a label of at most two characters. onDrawSelected and
 * onDrawScheme draw nothing.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;

import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class ShopPaiBanWeekView extends WeekView {
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ShopPaiBanWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean isSelected, boolean isToday) {
        int dp_3 = getResources().getDimensionPixelSize(R.dimen.dp_3);
        int bgMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
        int cx = x + bgMargin;
        int cy = bgMargin;
        // onCalendarIntercept comes from the calendar library's base view. A day it intercepts is
        // drawn white and left without labels.
        boolean isPre = !onCalendarIntercept(calendar);
        mSchemePaint.setColor(getResources().getColor(isPre?R.color.c_f6f6f6:R.color.white));
        // The paint is set back to FILL on every call because the today outline below leaves the
        // shared paint in STROKE mode.
        mSchemePaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(cx, cy, x + mItemWidth - bgMargin, mItemHeight - bgMargin,
                dp_3, dp_3, mSchemePaint);
        // The outline marks today rather than the selected day, and it is drawn whether or not the
        // day is intercepted.
        if (isToday) {
            mSchemePaint.setColor(getResources().getColor(R.color.c_dfac77));
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setStrokeWidth(2);
            canvas.drawRoundRect(cx, cy, x + mItemWidth - bgMargin, mItemHeight - bgMargin,
                    dp_3, dp_3, mSchemePaint);
        }
        if (isPre) {
            drawWorkHours(canvas,calendar,x);
        }
    }

    private void drawWorkHours(Canvas canvas, Calendar calendar,int x) {
        List<Calendar.Scheme> schemeList=calendar.getSchemes();
        mSchemeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_9));
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        if (schemeList!=null&&!schemeList.isEmpty()) {
            for (int i = 0; i < schemeList.size(); i++) {
                Calendar.Scheme item=schemeList.get(i);
                if(!StringUtils.isEmpty(item.getScheme())) {
                    ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean bean=JsonUtils.fromJson(item.getScheme(),ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean.class);
                    drawLabel(canvas,bean.workHoursName,Color.parseColor(bean.workHoursColour),i,x);

                }
            }
        }
    }

    private void drawLabel(Canvas canvas,String text,int bgColor,int position,int x) {
        // Only the first two characters of the shift name are shown.
        if(text.length()>2) {
            text=text.substring(0,2);
        }
        labelPaint.setColor(bgColor);
        int dp_3 = getResources().getDimensionPixelSize(R.dimen.dp_3);
        // Labels start at 6% of the row height and step down by 21% of it. With a 100 px row,
        // positions 0, 1 and 2 start at 6, 27 and 48.
        float bgTop=(mItemHeight*0.06f)+(mItemHeight*0.21f)*position;
        float bgHeight=getResources().getDimensionPixelOffset(R.dimen.dp_12);
        float bgMargin= mItemWidth *0.1f;
        float bgLeft=x+ bgMargin;
        float bgRight=x+mItemWidth-bgMargin;
        float bgWidth=bgRight-bgLeft;
        canvas.drawRoundRect(bgLeft,bgTop,bgRight, bgTop + bgHeight, dp_3, dp_3, labelPaint);
        // The text is centred horizontally in the label. Vertically it sits below the label's
        // midpoint by 10% of the cell width.
        canvas.drawText(text,bgLeft+bgWidth/2, bgTop + (bgHeight / 2)+bgMargin, mSchemeTextPaint);
    }
}
