/*
 * List row for file search results, either a time header or a file entry; both constructors create
 * a TITLE row.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class SearchFileItem {

    public int sfType;//类型，TITLE 或 FILE
    public static int TITLE = 1;
    public static int FILE = 2;

    public FileMessage sfFileMessage;//文件消息
    public Message sfMessage;//消息信息
    public String spTime;//时间

    public SearchFileItem() {
        sfType = TITLE;
    }

    /**
     * Header row labelled with the given time text.
     */
    public SearchFileItem(String spTime) {
        sfType = TITLE;
        this.spTime = spTime;
    }
}
