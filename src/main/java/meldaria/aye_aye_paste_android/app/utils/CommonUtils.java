/*
 * Static helpers that shorten text with a suffix, copy text to the clipboard with an optional
 * toast, and read a field by name through reflection, searching up the class hierarchy.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * detail: 通用工具
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 超过 maxLength 个字符时截断并加上后缀
     */
    public static String truncateWithSuffix(String text, int maxLength, String suffix) {
        // Null, or text within the limit, comes back unchanged; the suffix is not counted in
        // maxLength, e.g. "abcdef", 4, "..." gives "abcd...".
        if (text == null || text.length() <= maxLength) return text;
        return text.substring(0, maxLength) + suffix;
    }

    /**
     * 复制到剪贴板并提示
     */
    public static void copyToClipboard(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast shows.
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (toast != null) Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 读取对象 (含父类) 的字段值, 找不到时返回 null
     */
    public static Object getFieldValueByName(Object object, String fieldName) {
        Class<?> clazz = object.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // Not declared at this level, so the search moves to the parent; after Object the
                // loop ends and null is returned.
                clazz = clazz.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
