package meldaria.aye_aye_paste_android.retail.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits typed text to one decimal point and maxDecimalPlaces fraction digits. Returning ""
 * rejects the input, and null accepts it.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int maxDecimalPlaces;

    public DecimalDigitsInputFilter(int maxDecimalPlaces) {

        this.maxDecimalPlaces = maxDecimalPlaces;

    }

   



    @Override

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A leading "." becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".") && source.equals(".")) {
            return "";
        }
        String[] split = dest.toString().split("\\.");
        if (split.length > 1) {
            // With max 2 and text "1.25", a digit typed after the point is rejected. Digits before
            // the point are still allowed.
            if (dstart > split[0].length() && split[1].length() == maxDecimalPlaces) {
                return "";
            }
        }
        return null;

    }
}
