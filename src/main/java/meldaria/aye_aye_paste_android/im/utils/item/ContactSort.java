/*
 * Turns a pinyin sort value into a bucket number for grouping contacts, with a dealSort override
 * that setPingyinSort clears.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

/**
 * detail: 好友列表的排序以及分类用
 */
public class ContactSort {

    private int pingyinSort = 290000;
    private Integer dealSort = null;

    private int calcSortNumber() {
        if (dealSort != null ) return dealSort;
        if (pingyinSort >= 260000) {
            dealSort = 26;
            return -1;
        }
        else if (pingyinSort < 10000) return 0;
        // Values from 10000 to 259999 are bucketed by integer division, e.g. 35000 gives 3, and
        // values below 10000 give 0.
        return pingyinSort / 10000;
    }

    public int getPingyinSort() { return calcSortNumber(); }

    public int getSortVal() { return pingyinSort; }

    public void setDealSort(Integer dealSort) {
        this.dealSort = dealSort;
    }

    public void setPingyinSort(int pingyinSort) {
        this.pingyinSort = pingyinSort;
        this.dealSort = null;
        calcSortNumber();
    }

}
