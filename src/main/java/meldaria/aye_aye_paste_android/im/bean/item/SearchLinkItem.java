/*
 * A list row for link search results, where slType tells a time header holding spTime apart from a
 * link row holding the message and its rich content.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

public class SearchLinkItem {
    public static int TITLE = 1;
    public static int LINK = 2;
    public int slType = TITLE;
    public String spTime;

    public Message slMessage;
    public RichContentMessage slRCMessage;

    public SearchLinkItem() {
    }

    public SearchLinkItem(String spTime) {
        this.spTime = spTime;
    }
}
