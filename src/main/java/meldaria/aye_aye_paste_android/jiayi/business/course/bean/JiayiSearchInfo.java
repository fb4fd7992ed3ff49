/*
 * Pairs a user id with a search string.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class JiayiSearchInfo {

    public int userId;
    public String search;
}
