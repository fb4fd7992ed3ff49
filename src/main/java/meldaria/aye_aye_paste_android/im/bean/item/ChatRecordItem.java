/*
 * Splits a Rong message's send time into year, month and day fields so records can be compared by
 * date. crTime stays -1 when the item is built from a null message or from the day/month/year
 * constructor, and isNull reports exactly that case.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import dev.utils.common.DateUtils;

import io.rong.imlib.model.Message;

import java.util.Date;

public class ChatRecordItem {
    /** 发送的时间 */
    public long crTime = -1L;
    public int crYear;
    public int crMonth;
    public int crDay;
    public Date crDate;

    /**
     * 消息
     * @param message
     */
    public ChatRecordItem(Message message) {
        if (message != null) {
            this.crTime = message.getSentTime(); // 获得发送时间
            this.crDate = new Date(crTime);
            this.crDay = DateUtils.getDay(crDate); // 日期(天)
            this.crMonth = DateUtils.getMonth(crDate) ; // 日期(月)
            this.crYear = DateUtils.getYear(crDate); // 日期(年)
        }
    }

    /**
     * Sets neither crTime nor crDate, so isNull stays true and crDate stays null; setCrTime later
     * changes only crTime.
     */
    public ChatRecordItem(int day, int month, int year) {
        this.crDay = day;
        this.crMonth = month;
        this.crYear = year;
    }

    /**
     * 判断值是否为空
     * @return
     */
    public boolean isNull() {
        return this.crTime == -1;
    }

    /**
     * 判断是否为今天的消息
     * @return
     */
    public boolean isToday() {
        // Builds a zero-padded year-month-day string, for example month 3 and day 7 become
        // "-03-07", and compares it with the current time formatted as yyyy-MM-dd; any exception
        // while formatting counts as not today.
        String date = "" + crYear + "-" + (crMonth < 10 ? "0" : "") + crMonth + "-" + (crDay < 10 ? "0" : "") + crDay;
        try {
            String timeStr = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"); // 判断是否为今天的消息
            if (date.equals(timeStr)) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    public void setCrTime(long crTime) {
        this.crTime = crTime;
    }
}
