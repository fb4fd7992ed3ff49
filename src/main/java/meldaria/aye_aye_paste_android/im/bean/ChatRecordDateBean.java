/*
 * Groups chat-record search results under one month and year, and builds the heading text for that
 * month.
 */
package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.bean.item.ChatRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 查找聊天记录结果界面Bean (Date)
 */
public class ChatRecordDateBean {

    public ChatRecordDateBean(int crdMonth, int crdYear) {
        this.crdMonth = crdMonth;
        this.crdYear = crdYear;
    }

    public int crdMonth;
    public int crdYear;

    public List<ChatRecordItem> listChatRecordItems = new ArrayList<>();

    public String getYearMonthTitle(){
        // Month and year are joined as ints, so month 3 prints as 3, not 03.
        return crdYear + "年" + crdMonth + "月";
    }
}
