/*
 * Event codes compared in the receiveEvent switches; 101 is also posted as a literal by installApk
 * in both download services.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

public final class DownloadConstants {

    public static final int EVENT_REQUEST_PERMISSION_RESULT = 99;
    public static final int EVENT_UPDATE_PROGRESS = 100;
    public static final int EVENT_START_INSTALL = 101;
    public static final int EVENT_ERROR = 102;

}
