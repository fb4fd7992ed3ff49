// Stand-in for DevUtils (dev.utils.app): opens the dialer with a phone number.
package dev.utils.app;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static boolean dial(String number) {
        return dial(number, null);
    }

    public static boolean dial(String number, String prefix) {
        if (number == null || number.trim().isEmpty()) return false;
        String dial = (prefix == null ? "" : prefix) + number.trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(dial)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            dev.DevUtils.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
