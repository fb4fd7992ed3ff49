/*
 * Describes a recorded video whose metadata is encoded in its file name. isVideo checks a name and
 * fills an item from it, and getVideoName rebuilds the name, without its extension, from the
 * parsed prefix and name part.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;

public class VideoInfoItem {

    public String rDealPrefix; // 前缀部分 video_00_00_00_00_000_
    public int videoHeight; // 视频高度
    public int videoWdith; // 视频宽度
    public boolean isPortrait; // 是否是竖屏, 默认是竖屏
    public int videoTime; // 视频时长
    public long fileSize; // 文件大小
    public String fName; // 文件名称

    public String rPath;  // 文件绝对路径
    public boolean isFrontCamera; // 是否是前置摄像头

    /**
     * 检查是否是视频格式, 并且解析内容
     */
    public static boolean isVideo(VideoInfoItem item, String fileName) {
        // Expects a name such as video_1920_1080_1_15_2048000_clip.mp4. The part after the last
        // dot is cut off, and splitting the rest on underscores must give exactly seven parts, so
        // a name part that contains an underscore is rejected. That example gives height 1920,
        // width 1080, portrait (flag 1), time 15, size 2048000, name clip and prefix
        // video_1920_1080_1_15_2048000_.
        if (DevCommonUtils.length(fileName) != 0) {
            File file = new File(fileName);
            String name = file.getName();
            String tag = "video_";
            if (name.indexOf(tag) != -1 && name.length() != 6) {
                int lastIndex = name.lastIndexOf(".");
                if (lastIndex != -1) {
                    String fmt = name.substring(0, lastIndex);
                    String[] fmtArr = fmt.split("_");
                    if (fmtArr != null && fmtArr.length == 7) {
                        // A null item lets the call act as a format check only.
                        if (item != null) {
                            item.videoHeight = DevConvertUtils.toInt(fmtArr[1], 0);
                            item.videoWdith = DevConvertUtils.toInt(fmtArr[2], 0);
                            item.isPortrait = DevConvertUtils.toInt(fmtArr[3], 1) == 1 ? true : false;
                            item.videoTime = DevConvertUtils.toInt(fmtArr[4], 0);
                            item.fileSize = DevConvertUtils.toLong(fmtArr[5], 0L);
                            item.fName = fmtArr[6];
                            item.rDealPrefix = tag + fmtArr[1] + "_" + fmtArr[2] + "_" + fmtArr[3] + "_" + fmtArr[4] + "_" + fmtArr[5] + "_";
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getVideoName() {
        return this.rDealPrefix + fName;
    }


}
