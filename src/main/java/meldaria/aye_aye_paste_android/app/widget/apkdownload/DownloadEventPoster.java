/*
 * Posts a succeeded DownloadEvent carrying only a code and no data to the default EventBus, for
 * every subscriber registered there.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import org.greenrobot.eventbus.EventBus;

public class DownloadEventPoster {
    public static void postEvent(int code) {
        DownloadEvent event = new DownloadEvent();
        event.setSucceeded(true);
        event.setCode(code);
        EventBus.getDefault().post(event);
    }
}
