/*
 * Limits typed or pasted text to a non-negative decimal made of digits and at most one dot. Each
 * edit either passes the source through unchanged or is refused, by returning an empty string or
 * the replaced span of dest so the field keeps its old text. The checks run in order: character
 * set, dot placement, leading zero, decimal places, then a ceiling of Integer.MAX_VALUE.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    /**
     * 最大的整数。
     */
    private final static int MAX_INT = 2147483647;
    /**
     * 最大小数位数
     */
    private final static int MAX_DECIMAL_DIGITS = 2;

    /**
     * 小数点
     */
    private final static String DOT = ".";
    /**
     * 0
     */
    private final static String ZERO= "0";

    /**
     * Matches the whole source, so a paste is refused if any one character is neither a digit nor
     * a dot.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * 是否过滤
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sstring = source.toString();
        String dstring = dest.toString();
        //如果是空字符
        if (TextUtils.isEmpty(sstring)) {
            return "";
        }
        //首先判断是不是数字和小数点。
        Matcher matcher = numberPattern.matcher(source);
        //如果已经输入小数点
        if (dstring.contains(DOT)) {
            //正则判断不是数字也不是小数点。
            if (!matcher.matches()) {
                return "";
            }
            //判断是否已经存在小数点。
            if (DOT.equals(source.toString())) {
                return "";
            }
            //判断小数点后的位数
            if ((dend - dstring.indexOf(DOT)) > MAX_DECIMAL_DIGITS) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //正则判断不是数字也不是小数点。
            if (!matcher.matches()) {
                return "";
            }
            //小数点不能作为第一位。
            if (DOT.equals(source.toString()) && TextUtils.isEmpty(dstring)) {
                return "";
            }
            // When the field holds just "0", only a dot may follow, which keeps out text like
            // "05".
            if (!DOT.equals(source.toString()) && ZERO.equals(dstring)) {
                return "";
            }
        }
        //数字范围判断
        double sumText;
        // The new text is appended to the end of dest here, wherever the cursor is; a paste like
        // "1..2" into text without a dot fails to parse and is refused.
        try {
            sumText = Double.parseDouble(dstring + sstring);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_INT) {
            return dest.subSequence(dstart, dend);
        }
        return sstring;
    }
}
