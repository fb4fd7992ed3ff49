// Stands in for U-Share (com.umeng.socialize), not rebuilt: a video to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
