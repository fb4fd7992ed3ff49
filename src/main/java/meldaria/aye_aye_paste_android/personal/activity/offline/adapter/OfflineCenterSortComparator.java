/*
 * Orders shop entries by one of six columns chosen by index, either ascending or descending. Index
 * 1 compares parsed creation times as longs, and every other index compares int values taken from
 * the same entry.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.adapter;

import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineCenterBean;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Comparator;

public class OfflineCenterSortComparator implements Comparator<OfflineCenterBean.MyShopDTO> {
    /**
     * Index into the column arrays: 0 number, 1 creation time, 2 area, 3 turnover, 4 arrivals, 5
     * order amount. A value outside 0..5 throws ArrayIndexOutOfBoundsException on the first
     * compare.
     */
    private int sortColumn;
    /**
     * Only 1 means descending; every other value sorts ascending.
     */
    private int descending;

    public OfflineCenterSortComparator(int sortColumn,int descending) {
        this.sortColumn = sortColumn;
        this.descending = descending;
    }

    @Override
    public int compare(OfflineCenterBean.MyShopDTO player1, OfflineCenterBean.MyShopDTO player2) {

        // Columns: laiai number, creation time, shop area, turnover, arrivals, order amount
        int[] values1 = {player1.laiaiNumber, (int) (TimeUtils.string2Millis(player1.gmtCreate) / 2), (int) player1.shopArea, (int) player1.turnover, player1.arrivalsShopCount, (int) player1.orderAmount};
        int[] values2 = {player2.laiaiNumber, (int) (TimeUtils.string2Millis(player2.gmtCreate) / 2), (int) player2.shopArea, (int) player2.turnover, player2.arrivalsShopCount, (int) player2.orderAmount};

        // Creation times do not fit into an int, so they are compared as longs
        if (sortColumn == 1) {
            long time1 = TimeUtils.string2Millis(player1.gmtCreate);
            long time2 = TimeUtils.string2Millis(player2.gmtCreate);
            return descending == 1 ? Long.compare(time2, time1) : Long.compare(time1, time2);
        }

        // The int casts drop any fractional part, so if areas hold fractions, 12.9 and 12.1 both
        // become 12 and compare as equal.
        int value1 = values1[sortColumn];
        int value2 = values2[sortColumn];

        // Example with column 4: arrival counts of 7 and 3 in descending order give 3 - 7 = -4, so
        // the first entry sorts ahead.
        if (descending == 1) {
            return value2 - value1;
        } else {
            return value1 - value2;
        }
    }
}
