package meldaria.aye_aye_paste_android.retail.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit when the resulting number falls outside [min, max] or cannot be parsed.
 */
public class InputRangeFilter implements InputFilter {
    private double min, max;

    public InputRangeFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either bound is not a number.
     */
    public InputRangeFilter(String min, String max) {
        this.min = Double.valueOf(min);
        this.max = Double.valueOf(max);
    }
    private boolean isInRange(double min ,double max,double value) {
        // The bounds may be given in either order, e.g. min 10 and max 1 still accept 5.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // A deletion is always kept, so the field can be cleared.
        if (start == end)
            return null;
        try {
            // Checks the text as it will read after the edit, e.g. "1" then typing "5"
            // checks 15. A lone "." cannot be parsed, so it is rejected.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            double input = Double.valueOf(result);
            // Returning null keeps the edit, and "" discards it.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }
}
