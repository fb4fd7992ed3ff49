/*
 * Turns a recorded video file into a media entry. It reads the first frame and metadata, builds a
 * name from height, width, orientation, seconds and byte size, writes the frame as a JPEG cover,
 * copies the video into the IM directories from ImDevTools, and returns both absolute paths.
 */
package meldaria.aye_aye_paste_android.im.bean.item.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import meldaria.aye_aye_paste_android.im.bean.MediaInfoBean;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * detail: 拍摄的视频; 封面名称记录视频信息: video_高_宽_竖屏_时长_大小_名称.jpg
 */
public class VideoInfoItem extends MediaInfoBean {

    /**
     * 取视频首帧作为封面, 视频和封面按封面名称存入 IM 视频目录
     * @return 无法读取视频时为 null
     */
    public static VideoInfoItem build(String mediaUri, boolean isPortrait, boolean isFrontCamera, int mediaRotate) {
        File source = new File(mediaUri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaUri);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) return null;
            // Width and height fall back to the frame's own size when metadata is missing or not a
            // number; duration falls back to 0.
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), frame.getWidth());
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), frame.getHeight());
            // Duration metadata is in milliseconds and integer division truncates, e.g. 15900
            // gives 15.
            int seconds = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0) / 1000;
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            // Underscores are removed from the base name so the underscore-separated fields keep
            // their positions, e.g. clip_a.mp4 at 1920x1080 portrait, 15 s and 2048000 bytes gives
            // video_1920_1080_1_15_2048000_clipa.
            String fName = (dot > 0 ? name.substring(0, dot) : name).replace("_", "");
            String videoName = "video_" + height + "_" + width + "_" + (isPortrait ? 1 : 0) + "_" + seconds
                    + "_" + source.length() + "_" + fName;
            ImDevTools tools = ImDevTools.getInstance();
            File cover = new File(tools.getCoverPath(videoName, ".jpg"));
            File video = new File(tools.getVideoPath(videoName, ".mp4"));
            cover.getParentFile().mkdirs();
            video.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // Copying is skipped when the source already sits at the target path.
            if (!video.equals(source)) {
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(video)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            VideoInfoItem item = new VideoInfoItem();
            item.setMediaUri(video.getAbsolutePath());
            item.setMediaCover(cover.getAbsolutePath());
            return item;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    static int parse(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
