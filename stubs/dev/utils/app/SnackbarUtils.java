// Stand-in for DevUtils (dev.utils.app): a styled message bar laid over an activity's window.
package dev.utils.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SnackbarUtils {

    public static class Style {
        int gravity = Gravity.BOTTOM;
        int backgroundColor = Color.DKGRAY;
        int textColor = Color.WHITE;
        int[] padding;
        float textSize;
        float radius;
        int margin;

        public Style setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Style setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Style setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Style setPadding(int[] padding) {
            this.padding = padding;
            return this;
        }

        public Style setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Style setCornerRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Style setMargin(int margin) {
            this.margin = margin;
            return this;
        }
    }

    private final WeakReference<Activity> activity;
    private Style style = new Style();
    private TextView bar;

    private SnackbarUtils(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static SnackbarUtils with(Activity activity) {
        return new SnackbarUtils(activity);
    }

    public SnackbarUtils setStyle(Style style) {
        if (style != null) this.style = style;
        return this;
    }

    public void showIndefinite(String text) {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) return;
        View decor = host.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) return;
        if (bar == null) {
            bar = new TextView(host);
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.backgroundColor);
            background.setCornerRadius(style.radius);
            bar.setBackground(background);
            bar.setTextColor(style.textColor);
            if (style.textSize > 0) bar.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
            if (style.padding != null && style.padding.length == 4) {
                bar.setPadding(style.padding[0], style.padding[1], style.padding[2], style.padding[3]);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, style.gravity);
            params.setMargins(style.margin, style.margin, style.margin, style.margin);
            ((ViewGroup) decor).addView(bar, params);
        }
        bar.setText(text);
        bar.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (bar != null && bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        bar = null;
    }
}
