/*
 * Serializable record of a single emoticon: its code and text, guid, owning package id, main and
 * thumbnail images with their paths, and a tag list. The id field carries @Id, and the
 * serialVersionUID is marked @Transient. Every accessor reads or writes its field directly, with
 * no checks or copies.
 */
package data;

import java.io.Serializable;
import java.util.List;

import entity.EmoticonTag;
import orm.Id;
import orm.Transient;

public class Emoji implements Serializable {
	
	@SuppressWarnings("unused")
	@Transient
	private static final long serialVersionUID = -2103118093663091673L;
	
	private String emoCode;
	private String emoText;
	private String guid;
	@Id
	private int id;
	/**
	 * Kept as a String, unlike the boolean isEmoji flag.
	 */
	private String isDefaultEmoji;
	private boolean isEmoji;
	private String mainImage;
	private String packageId;
	private String pathofImage;
	private String pathofThumb;
	/**
	 * The setter stores the caller's list itself, so later changes to that list show through
	 * getTags.
	 */
	private List<EmoticonTag> tags;
	private String thumbail;
	
	/**
	 * Static accessor exposing the serialization id.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getEmoCode() {
		return emoCode;
	}
	public String getEmoText() {
		return emoText;
	}
	public String getGuid() {
		return guid;
	}
	public int getId() {
		return id;
	}
	public String getIsDefaultEmoji() {
		return isDefaultEmoji;
	}
	public String getMainImage() {
		return mainImage;
	}
	public String getPackageId() {
		return packageId;
	}
	public String getPathofImage() {
		return pathofImage;
	}
	public String getPathofThumb() {
		return pathofThumb;
	}
	public List<EmoticonTag> getTags() {
		return tags;
	}
	public String getThumbail() {
		return thumbail;
	}
	public boolean isEmoji() {
		return isEmoji;
	}
	public void setEmoCode(String emoCode) {
		this.emoCode = emoCode;
	}
	public void setEmoText(String emoText) {
		this.emoText = emoText;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsDefaultEmoji(String isDefaultEmoji) {
		this.isDefaultEmoji = isDefaultEmoji;
	}
	/**
	 * Setter name differs from the isEmoji getter; tools that pair accessors by name may not match
	 * them.
	 */
	public void setIsEmoji(boolean isEmoji) {
		this.isEmoji = isEmoji;
	}
	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	public void setPathofImage(String pathofImage) {
		this.pathofImage = pathofImage;
	}
	public void setPathofThumb(String pathofThumb) {
		this.pathofThumb = pathofThumb;
	}
	public void setTags(List<EmoticonTag> tags) {
		this.tags = tags;
	}
	public void setThumbail(String thumbail) {
		this.thumbail = thumbail;
	}
	
}
