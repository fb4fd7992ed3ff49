/*
 * Builder that styles the link spans of a TextView: it collects a link colour, an optional pixel
 * text size and a press colour. apply then writes them to the view and installs the link movement
 * method so that clickable spans respond to taps.
 */
package meldaria.aye_aye_paste_android.app.utils.selectortextview;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * detail: 设置 TextView 中可点击文字的颜色、字号与按下时的颜色
 */
public final class SelectorSpanBuilder {

    private SelectorSpanBuilder() {
    }

    public static class Builder {
        private final TextView textView;
        private int textColor;
        private float textSize;
        private int pressedColor;

        public Builder(TextView textView) {
            this.textView = textView;
            // The link colour defaults to the view's current text colour.
            this.textColor = textView.getCurrentTextColor();
            this.textSize = 0;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * @param size 字号 (px)
         */
        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder pressedColor(int color) {
            this.pressedColor = color;
            return this;
        }

        public void apply() {
            textView.setLinkTextColor(textColor);
            // Only a positive size is applied, so the default of 0 leaves the view's size
            // unchanged.
            if (textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The press colour's alpha is replaced by 0x40, so 0xFFFF0000 becomes 0x40FF0000; an
            // unset press colour gives 0x40000000, a faint black.
            textView.setHighlightColor((pressedColor & 0x00FFFFFF) | 0x40000000);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
