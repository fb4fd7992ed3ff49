/*
 * Android service that hosts the IM connection and lets static code start, stop or restart it
 * through a shared static instance and a static switch. Each create, start and start-command
 * registers the running object as instance, and the start paths call dealIMListener only while the
 * switch is false. A true switch means stopped: setIMServiceSwitch(true) stops the service, while
 * onDestroy restarts it through ensureRunning(true) whenever the switch is false.
 */
package meldaria.aye_aye_paste_android.im.utils.base;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import meldaria.aye_aye_paste_android.im.utils.base.rim.RIMService;

public final class IMService extends RIMService {

    static final String TAG = "IMService";

    /**
     * Last service object that registered itself; the static helpers use it as a fallback Context,
     * and stopIMService clears it.
     */
    static IMService instance;

    static boolean imServiceSwitch = false;

    @Override
    public void onCreate() {
        super.onCreate();
        dev.utils.app.logger.DevLogger.dTag(TAG, "onCreate - IMService");
        this.registerInstance();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        dev.utils.app.logger.DevLogger.dTag(TAG, "onStart - IMService");
        this.registerInstance();
        if (!ensureRunning(false)) dealIMListener();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        dev.utils.app.logger.DevLogger.dTag(TAG, "onUnbind - IMService");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        dev.utils.app.logger.DevLogger.dTag(TAG, "onUnbind - onRebind");
        super.onRebind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        dev.utils.app.logger.DevLogger.dTag(TAG, "onBind - IMService");
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dev.utils.app.logger.DevLogger.dTag(TAG, "onDestroy - IMService");
        // While the switch is false, this asks the platform to start the service again, using the
        // still-registered instance as the Context.
        ensureRunning(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dev.utils.app.logger.DevLogger.dTag(TAG, "onStartCommand - IMService");
        this.registerInstance();
        if (!ensureRunning(false)) dealIMListener();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * onBind returns this binder so that bound clients in the same process get this service object
     * directly.
     */
    public class LocalBinder extends Binder {
        public IMService getService() {
            return IMService.this;
        }
    }

    void registerInstance() {
        instance = this;
    }

    // Restarts the service when the switch is off and restarting is requested
    public static boolean ensureRunning(boolean handle) {
        boolean enable = imServiceSwitch;
        // Example: a false switch with handle true starts the service and returns false, while
        // handle false only returns the flag.
        if (!enable && handle) {
            notifyServiceStart(instance);
        }
        return enable;
    }

    static void notifyServiceStart(Context context) {
        if (context != null) {
            try {
                context.startService(new Intent(context, IMService.class));
            } catch (Throwable e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "serviceNotify");
            }
        }
    }

    public static void setIMServiceSwitch(Context context, boolean enabled) {
        // The flag is set before stopSelf, so the onDestroy caused by stopping reads true and does
        // not restart the service.
        imServiceSwitch = enabled;
        // A null context falls back to the registered instance, and when both are null nothing is
        // started or stopped.
        if (context == null) context = instance;
        if (enabled) {
            if (instance != null) {
                try {
                    instance.stopSelf();
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "setIMServiceSwitch - imService.stopSelf()");
                }
            }
            stopIMService(context);
        } else {
            startIMService(context);
        }
    }

    static void startIMService(Context context) {
        if (context != null) {
            try {
                context.startService(new Intent(context, IMService.class));
            } catch (Throwable e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "startIMService");
            }
        }
    }

    static void stopIMService(Context context) {
        if (context != null) {
            try {
                context.stopService(new Intent(context, IMService.class));
            } catch (Throwable e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "stopIMService");
            }
            // This runs only when a context was given, so with a null context instance keeps its
            // value.
            instance = null;
        }
    }

}
