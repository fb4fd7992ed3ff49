// Stand-in for DevUtils (dev.utils.app): copies text to and reads text from the clipboard.
package dev.utils.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) dev.DevUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static boolean copyText(String text) {
        ClipboardManager manager = manager();
        if (manager == null) return false;
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static CharSequence getText() {
        ClipboardManager manager = manager();
        if (manager == null || !manager.hasPrimaryClip()) return null;
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        return clip.getItemAt(0).coerceToText(dev.DevUtils.getContext());
    }
}
