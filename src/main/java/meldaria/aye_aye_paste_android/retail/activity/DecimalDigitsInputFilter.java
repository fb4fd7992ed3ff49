/*
 * Restricts a text field to a number with one decimal point and at most maxDecimalPlaces digits
 * after it. It builds the text the edit would produce and rejects the edit if that text breaks a
 * rule.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int maxDecimalPlaces;

    public DecimalDigitsInputFilter(int maxDecimalPlaces) {

        this.maxDecimalPlaces = maxDecimalPlaces;

    }

   



    @Override

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A lone point typed into an empty field becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end)
                + dest.toString().substring(dend);
        int point = result.indexOf('.');
        if (point >= 0 && result.indexOf('.', point + 1) >= 0) {
            return "";
        }
        int oldPoint = dest.toString().indexOf('.');
        int oldFraction = oldPoint < 0 ? 0 : dest.length() - oldPoint - 1;
        int fraction = point < 0 ? 0 : result.length() - point - 1;
        // Edits that keep or shorten an already long fraction still pass. With max 2, typing 4
        // after 1.23 gives 3 fraction digits, more than 2 and more than the old 2, so it is
        // dropped.
        if (fraction > maxDecimalPlaces && fraction > oldFraction) {
            return "";
        }
        // Null keeps the typed text unchanged.
        return null;

    }
}
