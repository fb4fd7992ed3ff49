/*
 * Serializable banner that groups emoji packages under a name and code, with an active flag and
 * creation and update times. Every accessor reads or writes its field directly.
 */
package data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EmojiBanner implements Serializable{
	/**
	 * Boxed Boolean, so it can be null when never set.
	 */
	private Boolean isActive;
	private String bannerName;
	private String codeField;
	private Date createtime;
	private List<EmojiPackage> emojiPackages;
	private String guid;
	private Date updatetime;
	public Boolean getActive() {
		return isActive;
	}
	public String getBannerName() {
		return bannerName;
	}
	public String getCodeField() {
		return codeField;
	}
	public Date getCreatetime() {
		return createtime;
	}
	/**
	 * Returns the stored list itself; callers share it with this object.
	 */
	public List<EmojiPackage> getEmojiPackages() {
		return emojiPackages;
	}
	public String getGuid() {
		return guid;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
	public void setActive(Boolean isActive) {
		this.isActive = isActive;
	}
	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}
	public void setCodeField(String codeField) {
		this.codeField = codeField;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public void setEmojiPackages(List<EmojiPackage> emojiPackages) {
		this.emojiPackages = emojiPackages;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}
	
}
