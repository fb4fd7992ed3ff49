/*
 * Opens the system installer for a downloaded APK: on API 24 and later it shares the file through
 * a FileProvider content URI with read permission granted, on older versions through a plain file
 * URI, and it then stops VersionService.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ApkInstaller {

    private ApkInstaller() {
        throw new Error("Do not need instantiate!");
    }

    public static void install(Context context, File file) {
        Intent installIntent = new Intent();
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);
        Uri fileUri = null;
        // The authority, package name plus .FileProvider, must match the FileProvider declared for
        // this app, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }

        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
        context.stopService(new Intent(context, VersionService.class));
    }
}
