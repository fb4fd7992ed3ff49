/*
 * Converts an int to Chinese numerals by cutting it into four-digit sections from the lowest up,
 * spelling each with sectionToChn and appending its section unit. A 零 goes between sections when
 * the lower one has no thousands digit, and a leading 一十 is shortened to 十.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.utils;

/**
 * 阿拉伯数字转中文数字, 如 12 为 十二, 105 为 一百零五
 */
public class NumberToChnUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿", "万亿"};

    /**
     * Example 10005: the low section 5 gives 五 and sets needZero. The next section, 1, first
     * inserts 零 and then 一万, giving 一万零五. Negative input becomes 负 plus the positive form.
     */
    public static String NumberToChn(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + NumberToChn(-num);
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (num > 0) {
            int section = num % 10000;
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            if (section != 0) {
                result.insert(0, sectionToChn(section) + SECTION_UNITS[sectionIndex]);
            }
            // Set only after a nonzero section below 1000. The 零 is then added while the next
            // higher section is handled, even when that section is itself zero.
            needZero = section < 1000 && section > 0;
            num /= 10000;
            sectionIndex++;
        }
        String chn = result.toString();
        if (chn.startsWith(DIGITS[0])) {
            chn = chn.substring(1);
        }
        // 10 到 19 读作 十、十一……
        if (chn.startsWith("一十")) {
            chn = chn.substring(1);
        }
        return chn;
    }

    /**
     * Reads digits from the lowest up. Starting with zero as true drops trailing zeros, and a run
     * of inner zeros becomes a single 零, so 1001 gives 一千零一 and 100 gives 一百.
     */
    private static String sectionToChn(int section) {
        StringBuilder chn = new StringBuilder();
        boolean zero = true;
        for (int unitIndex = 0; section > 0; unitIndex++) {
            int digit = section % 10;
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    chn.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                chn.insert(0, DIGITS[digit] + UNITS[unitIndex]);
            }
            section /= 10;
        }
        return chn.toString();
    }
}
