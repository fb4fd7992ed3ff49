package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;

/**
 * detail: 媒体信息Bean
 */
public abstract class MediaInfoBean extends MediaItem {
}
