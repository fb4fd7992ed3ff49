/*
 * Serializable emoji category naming a list of packages, with a code, guid and boxed active flag.
 * Every accessor reads or writes its field directly.
 */
package data;

import java.io.Serializable;
import java.util.List;

public class EmojiCategory implements Serializable{
	private Boolean isActive;
	private String categoryName;
	private String codeField;
	private List<EmojiPackage> emojiPackages;
	private String guid;
	/**
	 * May return null, since the flag is a Boolean.
	 */
	public Boolean getActive() {
		return isActive;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getCodeField() {
		return codeField;
	}
	public List<EmojiPackage> getEmojiPackages() {
		return emojiPackages;
	}
	public String getGuid() {
		return guid;
	}
	public void setActive(Boolean isActive) {
		this.isActive = isActive;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setCodeField(String codeField) {
		this.codeField = codeField;
	}
	public void setEmojiPackages(List<EmojiPackage> emojiPackages) {
		this.emojiPackages = emojiPackages;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
}
