/*
 * Groups three strings as one entry of a report summary: a position, a name and a description, all
 * set only through the constructor.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

/**
 * @descrpiton 报告简介的item
 */
public class ReportItem {

    public String position;
    public String name;
    public String describe;

    public ReportItem(String position, String name, String describe) {
        this.position = position;
        this.name = name;
        this.describe = describe;
    }
}
