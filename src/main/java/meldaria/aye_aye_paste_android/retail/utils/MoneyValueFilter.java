/*
 * Filters typed or pasted text so the field holds only an unsigned decimal amount with at most
 * decimalPlaces digits after the point, which is two unless setDecimalPlaces changes it. filter
 * first lets DigitsKeyListener drop non-numeric characters, then applies the leading-zero and
 * fraction-length rules; returning an empty string rejects the edit.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 描述：字符输入过滤
 */

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";
    public MoneyValueFilter() {
        super(false, true);
    }

    private int decimalPlaces = 2;

    public MoneyValueFilter setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this ;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result from the parent is its cleaned replacement, so the later checks work
        // on that text from index 0.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        CharSequence filterStr = "";
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return filterStr;
        }
        int dlen = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts fraction digits after the edit: with dest "12.3", typing "4" at position
                // 4 gives 4-3+1-0=2, which is accepted, while one more digit gives 3 and is
                // rejected.
                return (dlen - (i + 1) + len - (dend - dstart) > decimalPlaces) ?
                        filterStr :
                        new SpannableStringBuilder(source, start, end);
            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if ((dlen - dend) + (end - (i + 1)) > decimalPlaces) {
                    return filterStr;
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
