/*
 * Final class with no members; no other class shown here refers to it.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

public final class DownloadUtils {
}
