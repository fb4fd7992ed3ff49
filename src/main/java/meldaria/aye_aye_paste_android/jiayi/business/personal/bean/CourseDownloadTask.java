/*
 * Pairs a download entity with a checked flag, and bases equality and hashing on the entity's URL
 * alone, so tasks for the same URL count as one.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import android.text.TextUtils;

import com.arialyy.aria.core.download.DownloadEntity;

public class CourseDownloadTask {
    public boolean checked;
    public DownloadEntity downloadEntity;
    /**
     * Tasks with equal URLs are equal even when checked differs, and TextUtils.equals treats two
     * null URLs as equal; both sides need a non-null downloadEntity.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        } else if (o instanceof CourseDownloadTask) {
            CourseDownloadTask my = (CourseDownloadTask) o;
            return TextUtils.equals(downloadEntity.getUrl(), my.downloadEntity.getUrl());
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same URL that equals compares and returns 0 for a null URL, so two null-URL
        // tasks, which are equal, also share a hash.
        String url = downloadEntity.getUrl();
        return url == null ? 0 : url.hashCode();
    }
}
