/*
 * Serializable holder of three strings: a base URL, a data list and an update value. Each accessor
 * reads or writes its field directly, without parsing.
 */
package data;

import java.io.Serializable;

import orm.Transient;

public class EmojiSyncInfo implements Serializable{
	
	@SuppressWarnings("unused")
	@Transient
	private static final long serialVersionUID = 3856848005494457818L;
	
	private String baseUrl;
	/**
	 * Kept as one raw String, not a parsed list.
	 */
	private String dataList;
	private String update;
	
	public String getBaseUrl() {
		return baseUrl;
	}
	public String getDataList() {
		return dataList;
	}
	public String getUpdate() {
		return update;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public void setDataList(String dataList) {
		this.dataList = dataList;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	
	
}
