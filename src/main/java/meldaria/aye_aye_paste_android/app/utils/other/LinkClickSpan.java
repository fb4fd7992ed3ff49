/*
 * Base clickable span whose text takes the paint's link colour with no underline; subclasses
 * supply onClick.
 */
package meldaria.aye_aye_paste_android.app.utils.other;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * detail: 可点击的链接文字 (不加下划线, 使用链接颜色)
 */
public abstract class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
