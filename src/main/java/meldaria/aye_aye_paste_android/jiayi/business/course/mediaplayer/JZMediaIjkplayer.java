package meldaria.aye_aye_paste_android.jiayi.business.course.mediaplayer;

import cn.jzvd.JZMediaSystem;

/**
 * 视频课程播放内核, 支持倍速播放
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
