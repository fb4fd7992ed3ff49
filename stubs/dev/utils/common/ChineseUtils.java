// Stand-in for DevUtils (dev.utils.common): writes a whole number in Chinese numerals.
package dev.utils.common;

public final class ChineseUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] DIGITS_UPPER = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] UNITS_UPPER = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    private ChineseUtils() {
    }

    public static String numberToCHN(long number, boolean upper) {
        if (number == 0) return (upper ? DIGITS_UPPER : DIGITS)[0];
        if (number < 0) return "负" + numberToCHN(-number, upper);
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean zeroPending = false;
        while (number > 0 && section < SECTIONS.length) {
            int part = (int) (number % 10000);
            number /= 10000;
            if (part != 0) {
                String text = section(part, upper) + SECTIONS[section];
                if (zeroPending) text = text + (upper ? DIGITS_UPPER : DIGITS)[0];
                result.insert(0, text);
                zeroPending = part < 1000;
            } else if (result.length() > 0) {
                zeroPending = true;
            }
            section++;
        }
        if (number > 0) return String.valueOf(number) + result;
        String text = result.toString();
        if (!upper && text.startsWith("一十")) text = text.substring(1);
        return text;
    }

    private static String section(int part, boolean upper) {
        String[] digits = upper ? DIGITS_UPPER : DIGITS;
        String[] units = upper ? UNITS_UPPER : UNITS;
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int divisor = (int) Math.pow(10, pos);
            int digit = part / divisor % 10;
            if (digit == 0) {
                if (builder.length() > 0) zero = true;
            } else {
                if (zero) builder.append(digits[0]);
                zero = false;
                builder.append(digits[digit]).append(units[pos]);
            }
        }
        return builder.toString();
    }
}
