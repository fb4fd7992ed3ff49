/*
 * A picture search row where scType marks either a TITLE header carrying spTime or a PIC entry
 * with selection state, id and resource address.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

public class SearchPicItem extends PicDetailsItem{
    public static final int TITLE = 1;
    public static final int PIC = 2;
    public int scType = TITLE;
    public String spTime;

    public boolean isSelect;
    public String scId;
    public String scResAddress;

    public SearchPicItem() {
    }

    public SearchPicItem(String spTime) {
        this.spTime = spTime;
    }
}
