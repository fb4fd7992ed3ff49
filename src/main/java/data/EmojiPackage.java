package data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import orm.Id;
import orm.Transient;

public class EmojiPackage implements Serializable {

	@SuppressWarnings("unused")
	@Transient
	private static final long serialVersionUID = -8041687659857251746L;
	private String author;
	private String banner;
	private String chatIcon;
	private String copyright;
	private String cover;
	private Date createtime;
	/**
	 * Boxed, so null means no order was set, and getDisplayOrder can return null.
	 */
	private Integer displayOrder;
	@Transient
	private float downloadpro;
	@Transient
	private String downstate;
	/**
	 * The setter stores the given list without copying, so callers share it with this package.
	 */
	private List<Emoji> emojis;
	private String guid;
	@Id
	private int id;
	private String intro;
	private String isDefaultPackage;
	/**
	 * Read by isEmoji and written by setEmoji.
	 */
	private boolean is_emoji;
	/**
	 * Read by isHaddown and written by setHaddown.
	 */
	private boolean ishaddown;
	@Transient
	private String md5;
	private String name;
	private String pathofchatIcon;
	private String preload;
	private int promotion;
	private String recommend_pic;
	@Transient
	private String restrict_region;
	/**
	 * Accessed as getTabType and setTabType.
	 */
	private String tab_type;
	private String type;
	private Date updatetime;
	
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public boolean isEmoji() {
		return is_emoji;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setBanner(String banner) {
		this.banner = banner;
	}
	public void setChatIcon(String chatIcon) {
		this.chatIcon = chatIcon;
	}
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	public void setDownloadpro(float downloadpro) {
		this.downloadpro = downloadpro;
	}
	public void setDownstate(String downstate) {
		this.downstate = downstate;
	}
	public void setEmojis(List<Emoji> emojis) {
		this.emojis = emojis;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setIsDefaultPackage(String isDefaultPackage) {
		this.isDefaultPackage = isDefaultPackage;
	}
	/**
	 * The setter name drops the "is_" prefix of the field.
	 */
	public void setEmoji(boolean is_emoji) {
		this.is_emoji = is_emoji;
	}
	public void setHaddown(boolean ishaddown) {
		this.ishaddown = ishaddown;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPathofchatIcon(String pathofchatIcon) {
		this.pathofchatIcon = pathofchatIcon;
	}
	public void setPreload(String preload) {
		this.preload = preload;
	}
	public void setPromotion(int promotion) {
		this.promotion = promotion;
	}
	public String getAuthor() {
		return author;
	}
	/**
	 * Maps the camelCase accessor onto the snake_case field recommend_pic.
	 */
	public void setRecommendPic(String recommend_pic) {
		this.recommend_pic = recommend_pic;
	}
	public String getBanner() {
		return banner;
	}
	public void setRestrictRegion(String restrict_region) {
		this.restrict_region = restrict_region;
	}
	public String getChatIcon() {
		return chatIcon;
	}
	public String getCopyright() {
		return copyright;
	}
	public String getCover() {
		return cover;
	}
	public void setTabType(String tab_type) {
		this.tab_type = tab_type;
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}
	public float getDownloadpro() {
		return downloadpro;
	}
	public String getDownstate() {
		return downstate;
	}
	public List<Emoji> getEmojis() {
		return emojis;
	}
	public String getGuid() {
		return guid;
	}
	public int getId() {
		return id;
	}
	public String getIntro() {
		return intro;
	}
	public String getIsDefaultPackage() {
		return isDefaultPackage;
	}
	public boolean isHaddown() {
		return ishaddown;
	}
	public String getMd5() {
		return md5;
	}
	public String getName() {
		return name;
	}
	public String getPathofchatIcon() {
		return pathofchatIcon;
	}
	public String getPreload() {
		return preload;
	}
	public int getPromotion() {
		return promotion;
	}
	public String getRecommendPic() {
		return recommend_pic;
	}
	public String getRestrictRegion() {
		return restrict_region;
	}
	public String getTabType() {
		return tab_type;
	}
	public String getType() {
		return type;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
}
