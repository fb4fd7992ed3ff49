// Stands in for the Ping++ payment SDK (com.pingplusplus), not rebuilt: every payment comes back unpaid ("fail") unless a test sets another result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.lang.reflect.Method;

public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x0fa1;

    private static String payResult = "fail";
    private static String errorMsg = "channel_unavailable";

    private Pingpp() {
    }

    /** For tests only: the result the next payments report ("success", "fail", "cancel" or "invalid"). */
    public static void setResultForTest(String result, String errorMessage) {
        payResult = result;
        errorMsg = errorMessage;
    }

    public static void createPayment(Activity activity, String charge) {
        // The charge is ignored and no payment screen opens; the canned result goes straight to
        // the activity's onActivityResult, found by reflection up its class chain, where Ping++
        // would start its own payment activity.
        deliver(activity, result());
    }

    public static void createPayment(Fragment fragment, String charge) {
        final Intent data = result();
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data));
    }

    private static Intent result() {
        return new Intent()
                .putExtra("pay_result", payResult)
                .putExtra("error_msg", errorMsg)
                .putExtra("extra_msg", "");
    }

    private static void deliver(final Activity activity, final Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                    return;
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
