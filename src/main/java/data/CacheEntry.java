/*
 * Persistable record of one cached or stored URL entry: id, type, URL with its int hash, a stance
 * string and creation and access dates. The static type codes and labels are marked @Transient.
 * The hash accessors split its hex form for use as path parts.
 */
package data;

import java.io.Serializable;
import java.util.Date;

import orm.Id;
import orm.Transient;

public class CacheEntry implements Serializable {
	@Transient
	public static final int TYPE_CACHE = 1;

	@Transient
	public static final int TYPE_STORAGE = 2;

	@Transient
	public static final String CACHE_LABEL = "CACHE";

	@Transient
	public static final String STORAGE_LABEL = "STORAGE";

	private Date accessTime;

	/**
	 * Defaults to the moment the object is constructed.
	 */
	private Date createTime = new Date();

	@Id
	private int id;

	private String stance;

	private int type;

	private String url;

	private int urlHash;

	public Date getAccessTime() {
		return this.accessTime;
	}
	
	public Date getCreateTime() {
		return createTime;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Hex form drops leading zeros: 0x1a2b3c gives "1a" here and "2b3c" from the suffix; a hash
	 * below 0x10, such as 0xf, yields one character and substring throws.
	 */
	public String getUrlHashPrefix() {
		String urlHashStr = Integer.toHexString(urlHash);
		return urlHashStr.substring(0, 2);
	}
	
	public String getUrlHashSuffix() {
		String urlHashStr = Integer.toHexString(urlHash);
		return urlHashStr.substring(2);
	}
	
	public String getStance() {
		return this.stance;
	}

	public int getType() {
		return type;
	}
	
	public String getUrl() {
		return this.url;
	}

	public int getUrlHash() {
		return this.urlHash;
	}

	public void setAccessTime(Date accessTime) {
		this.accessTime = accessTime;
	}
	
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setStance(String stance) {
		this.stance = stance;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlHash(int urlHash) {
		this.urlHash = urlHash;
	}
}
