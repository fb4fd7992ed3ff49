// Stands in for U-Share (com.umeng.socialize), not rebuilt: a plain share board, with the buttons that its caller adds; a share is handed to the platform and reported done (onResult).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<String> buttons = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** A button of the caller's own after the platforms: a click hands the listener its show word and no platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(showWord);
        return this;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    /** Shares to the chosen platform, which takes it: the callback gets the result. */
    public void share() {
        if (platform == null || callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onResult(platform);
    }

    /** Shows the share board: one row per platform in the display list, then one per button added. */
    public void open() {
        if (displayList.length == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        String[] words = new String[displayList.length + buttons.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = i < displayList.length ? displayList[i].getShowWord() : buttons.get(i - displayList.length);
        }
        new AlertDialog.Builder(activity)
                .setItems(words, (dialog, which) -> {
                    SHARE_MEDIA chosen = which < displayList.length ? displayList[which] : null;
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(words[which], chosen), chosen);
                    } else {
                        platform = chosen;
                        share();
                    }
                })
                .show();
    }
}
