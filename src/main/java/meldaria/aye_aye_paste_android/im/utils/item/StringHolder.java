/*
 * Mutable container for three public string fields, none starting null.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

/**
 * detail: 三个字符串字段的容器
 */
public class StringHolder {

    public String first = "";
    public String second = "";
    public String third = "";
}
