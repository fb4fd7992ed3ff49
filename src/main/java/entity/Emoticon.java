package entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bean for one emoticon: its ids, text and code, two image addresses, tags, owning
 * package id and an emoji flag. All accessors store or return the field as given, with no checks
 * or copies.
 */
public class Emoticon implements Serializable {
    private String guid;
    private String emoText;
    private String emoCode;
    private String thumbnail;
    private String mainImage;
    /**
     * The tag list is stored and returned by reference, so the caller and this object share it.
     */
    private List<EmoticonTag> tags;
    /**
     * A plain string; nothing here checks it against any EmoticonPackage guid.
     */
    private String packageId;
    /**
     * false until setEmoji is called.
     */
    private boolean emoji;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEmoText() {
        return emoText;
    }

    public void setEmoText(String emoText) {
        this.emoText = emoText;
    }

    public String getEmoCode() {
        return emoCode;
    }

    public void setEmoCode(String emoCode) {
        this.emoCode = emoCode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<EmoticonTag> getTags() {
        return tags;
    }

    public void setTags(List<EmoticonTag> tags) {
        this.tags = tags;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isEmoji() {
        return emoji;
    }

    public void setEmoji(boolean emoji) {
        this.emoji = emoji;
    }
}
