/*
 * Holds the state shared by package and zip downloads: the package being fetched, its
 * DownloadState, and a float progress count that the task handlers compare against a total.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import data.EmojiPackage;

public class BaseDownloadTask {
	protected EmojiPackage packageInfo;
	public DownloadState status;

	private float progress; // 当前进度
	private float total; // 总进度

	public EmojiPackage getPackageInfo() {
		return packageInfo;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public void setPackageInfo(EmojiPackage packageInfo) {
		this.packageInfo = packageInfo;
	}

	public float getProgress() {
		return progress;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public float getTotal() {
		return total;
	}

}
