package meldaria.aye_aye_paste_android.app.utils.web;

import java.io.Serializable;

/**
 * detail: WebView 对应的 Type
 */
public enum WebType implements Serializable {

    /**
     * Enum constants serialize by name, so renaming URL breaks stored values.
     */
    URL
}
