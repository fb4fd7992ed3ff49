/*
 * Plain holder for one titled group of report items, tagged with a ReportSectionType and a sort
 * order; all fields are public and mutable, the item list is stored by reference, and the
 * three-argument constructor leaves order at 0.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import meldaria.aye_aye_paste_android.personal.device.bean.ReportItem;

import java.util.List;

public class ReportSection {
    public String title;
    public List<ReportItem> items;
    public ReportSectionType sectionType;
    public int order;

    public ReportSection(String title, ReportSectionType sectionType,List<ReportItem> items) {
        this.title = title;
        this.sectionType = sectionType;
        this.items = items;
    }

    public ReportSection(int order, String title, ReportSectionType sectionType,List<ReportItem> items) {
        this.order = order;
        this.title = title;
        this.sectionType = sectionType;
        this.items = items;
    }

}
