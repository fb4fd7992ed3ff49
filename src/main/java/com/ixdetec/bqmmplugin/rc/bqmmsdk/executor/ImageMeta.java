/*
 * Serializable bean holding a type code, a guid and lists of URL strings and integer sizes; the
 * setters store the given lists as they are, with no check.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import java.io.Serializable;
import java.util.List;

public class ImageMeta implements Serializable {
	private int type;
	private String guid;
	private List<String> urls;
	private List<Integer> sizes;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}

	public String getGuid() {
		return guid;
	}

	public void setSizes(List<Integer> sizes) {
		this.sizes = sizes;
	}

	public List<String> getUrls() {
		return urls;
	}

	public List<Integer> getSizes() {
		return sizes;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
