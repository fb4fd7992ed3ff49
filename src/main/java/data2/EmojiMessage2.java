/*
 * Serializable emoji message that gets Serializable through SerialBase and adds action, emoji id,
 * package id and text fields with plain accessors.
 */
package data2;

import model.SerialBase;

public class EmojiMessage2 extends SerialBase {
    private static final long serialVersionUID = -2040052239439551219L;


    private String action;
    private String emojiId;
    /**
     * The field keeps a snake_case name while its accessors are getPackageId and setPackageId, so
     * mapping by field name sees package_id and mapping by bean property sees packageId.
     */
    private String package_id;
    private String emojiText;

    public String getAction() {
        return action;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getPackageId() {
        return package_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public void setPackageId(String package_id) {
        this.package_id = package_id;
    }
}
