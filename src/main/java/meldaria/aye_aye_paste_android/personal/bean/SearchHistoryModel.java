/*
 * Holds one search history entry: the searched text and when it was searched.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 搜索历史 */
public class SearchHistoryModel {
    private String content; // 搜索内容
    private String time; // 搜索时间

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
