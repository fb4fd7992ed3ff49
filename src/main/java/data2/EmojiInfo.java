/*
 * Serializable bean describing one emoji entry: its category, identifiers, code, unicode text,
 * duration, package, search keyword and new flag, with plain getters and setters and no other
 * logic. The two int fields start at -1 rather than 0 so an unset index or promotion can be told
 * apart from a real zero, while every String field starts as null.
 */
package data2;

import java.io.Serializable;

public class EmojiInfo implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 2498248783143549690L;
    /**
     * -1 marks an index that was never set; setIndex stores any value, negatives included, without
     * checking.
     */
    private int index = -1;
    private String categoryId;
    private String emojiId;//表情ID
    private String emojiCode;
    /**
     * -1 marks a promotion that was never set, in the same way as index.
     */
    private int promotion = -1;
    private String unicodeString;//unicode表情
    private String duration;
    private String packageId;
    private String keyword;//搜索关键字
    /**
     * Kept as a String rather than a boolean, so whatever text is set passes through unchanged.
     */
    private String isNew;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmojiCode() {
        return emojiCode;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public int getIndex() {
        return index;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getPromotion() {
        return promotion;
    }

    public String getUnicodeString() {
        return unicodeString;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public void setUnicodeString(String unicodeString) {
        this.unicodeString = unicodeString;
    }

}
