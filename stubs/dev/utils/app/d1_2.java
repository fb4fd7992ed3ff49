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

public class d1_2 {

    public static class b_2 {
        int gravity = Gravity.BOTTOM;
        int backgroundColor = Color.DKGRAY;
        int textColor = Color.WHITE;
        int[] padding;
        float textSize;
        float radius;
        int margin;

        public b_2 F(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public b_2 D(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public b_2 H(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public b_2 G(int[] padding) {
            this.padding = padding;
            return this;
        }

        public b_2 E(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public b_2 K(float radius) {
            this.radius = radius;
            return this;
        }

        public b_2 M(int margin) {
            this.margin = margin;
            return this;
        }
    }

    private final WeakReference<Activity> activity;
    private b_2 style = new b_2();
    private TextView bar;

    private d1_2(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static d1_2 M(Activity activity) {
        return new d1_2(activity);
    }

    public d1_2 F(b_2 style) {
        if (style != null) this.style = style;
        return this;
    }

    public void H(String text) {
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

    public void f() {
        if (bar != null && bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        bar = null;
    }
}
