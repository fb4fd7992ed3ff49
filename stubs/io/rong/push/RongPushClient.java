// Stand-in for RongCloud Push's RongPushClient: checks that the manifest declares the push receiver.
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class RongPushClient {
    public static final String ACTION_NOTIFICATION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";

    public static void checkManifest(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION_MESSAGE_ARRIVED).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_META_DATA);
        if (receivers == null || receivers.isEmpty()) {
            throw new IllegalStateException("no receiver for " + ACTION_NOTIFICATION_MESSAGE_ARRIVED + " in the manifest");
        }
    }
}
