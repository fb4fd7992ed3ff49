// Stands in for the MiPush SDK (com.xiaomi.push), not rebuilt: its push connection service, which offers no binding.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
