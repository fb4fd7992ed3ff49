// Stand-in for DevUtils (dev.utils.app): sets text, HTML text, colour and style on text views.
package dev.utils.app;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    public static <T extends TextView> T setHtmlText(T view, String html) {
        if (view != null) view.setText(html == null ? "" : Html.fromHtml(html));
        return view;
    }

    public static <T extends TextView> T setTextColor(T view, int color) {
        if (view != null) view.setTextColor(color);
        return view;
    }

    public static <T extends TextView> T setBold(T view, boolean bold) {
        if (view != null) view.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        return view;
    }

    public static <T extends TextView> T setUnderlineText(T view) {
        if (view != null) view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return view;
    }
}
