/*
 * Builds an image media entry whose cover address is the image path itself, so no separate
 * thumbnail file is made.
 */
package meldaria.aye_aye_paste_android.im.bean.item.media;

import meldaria.aye_aye_paste_android.im.bean.MediaInfoBean;

/**
 * detail: 拍摄的图片
 */
public class ImageInfoItem extends MediaInfoBean {

    public static ImageInfoItem build(String mediaUri, boolean isPortrait, boolean isFrontCamera, int mediaRotate) {
        ImageInfoItem item = new ImageInfoItem();
        item.setMediaUri(mediaUri);
        item.setMediaCover(mediaUri);
        return item;
    }
}
