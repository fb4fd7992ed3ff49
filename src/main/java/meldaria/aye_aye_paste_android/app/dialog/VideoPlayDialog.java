/*
 * Plays a video from the given address in a VideoView inside a dialog. In onCreate the string is
 * parsed to a Uri, and a MediaController built on the stored context supplies the playback
 * controls. Playback starts at once, so showing the dialog begins the video.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;

/**
 * detail:显示视频
 */
public class VideoPlayDialog extends Dialog {
    private final String videoUrl;

    private final Context context;


    /**
     * The context is kept because onCreate needs it for the MediaController; videoUrl goes to
     * Uri.parse unchanged.
     */
    public VideoPlayDialog(@NonNull Context context, String videoUrl) {
        super(context, R.style.ExitDialog);
        this.videoUrl = videoUrl;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.dialog_video_play);
        VideoView vvVideo = findViewById(R.id.vv_video);
        //将视频地址解析为Uri
        Uri uri = Uri.parse(videoUrl);
        //使用VideoView的setVideoURI()指定要播放的文件路径
        vvVideo.setVideoURI(uri);
        //创建MediaController对象
        MediaController mediaController = new MediaController(context);
        mediaController.setVisibility(View.VISIBLE);
        //将VideoView与MediaController建立关联
        vvVideo.setMediaController(mediaController);
        //让VideoView获取焦点
        vvVideo.requestFocus();
        //启动VideoView
        vvVideo.start();
    }

}
