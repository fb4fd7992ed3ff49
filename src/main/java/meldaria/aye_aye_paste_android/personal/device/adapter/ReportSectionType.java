/*
 * Enumerates report list section kinds, each carrying a fixed integer code from 1 to 5.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

/**
 * detail: 报告列表类型
 */
public enum ReportSectionType {
   HEAD_TONGUE(1),CONTENT(2),FOOT(3),SCORE(4),PLAN(5);

    public int type;

    ReportSectionType(int type) {
        this.type = type;
    }
}
