package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable bean for an emoticon package: descriptive text, image addresses, dates, ordering
 * and promotion numbers, the emoticons and tags it holds, and a few string flags. Every accessor
 * simply stores or returns its field, with no checks, parsing or copies. The nested Emoticon and
 * EmoticonTag types are Serializable too, so Java serialization can walk the whole tree as long as
 * the lists set here are serializable lists such as ArrayList.
 */
public class EmoticonPackage implements Serializable {
    private String guid;
    private String name;
    private String banner;
    private String intro;
    private String copyright;
    private String author;
    /**
     * Date objects are mutable and are stored and returned by the same reference, so changing a
     * returned Date changes this package.
     */
    private Date createTime;
    private Date updateTime;
    /**
     * Defaults to 0 when unset; nothing in this class sorts by it.
     */
    private int displayOrder;
    /**
     * The emoticons list is shared by reference with whoever set it.
     */
    private List<Emoticon> emoticons;
    private List<EmoticonTag> tags;
    private String type;
    private String chatIcon;
    private String cover;
    /**
     * An int that defaults to 0; no values are defined here.
     */
    private int promotion;
    private boolean emoji;
    private String recommendPic;
    /**
     * Stored as given; no hashing happens in this class.
     */
    private String md5Code;
    /**
     * preload and restrictRegion are kept as raw strings and are never parsed here.
     */
    private String preload;
    private String restrictRegion;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<Emoticon> getEmoticons() {
        return emoticons;
    }

    public void setEmoticons(List<Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    public List<EmoticonTag> getTags() {
        return tags;
    }

    public void setTags(List<EmoticonTag> tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public boolean isEmoji() {
        return emoji;
    }

    public void setEmoji(boolean emoji) {
        this.emoji = emoji;
    }

    public String getRecommendPic() {
        return recommendPic;
    }

    public void setRecommendPic(String recommendPic) {
        this.recommendPic = recommendPic;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    public String getPreload() {
        return preload;
    }

    public void setPreload(String preload) {
        this.preload = preload;
    }

    public String getRestrictRegion() {
        return restrictRegion;
    }

    public void setRestrictRegion(String restrictRegion) {
        this.restrictRegion = restrictRegion;
    }
}
