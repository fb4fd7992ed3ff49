/*
 * Turns Chinese text into toneless lowercase pinyin with pinyin4j, one char at a time. getPinyin
 * appends the first reading of each char that has one and copies the char itself otherwise.
 * toPinyin wraps it and returns the input unchanged if the output format is rejected.
 */
package meldaria.aye_aye_paste_android.app.widget;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * detail: 汉字转拼音 (小写、无声调; 非汉字原样保留)
 */
public class PinyinConverter {

    private static final PinyinConverter INSTANCE = new PinyinConverter();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public PinyinConverter() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinConverter getInstance() {
        return INSTANCE;
    }

    public String getPinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // A null or empty array means no pinyin for this char. Readings are joined with no
            // separator, so two characters become one run of letters.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (pinyins != null && pinyins.length > 0) {
                builder.append(pinyins[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * 转换失败时返回原文
     */
    public String toPinyin(String text) {
        try {
            return getPinyin(text);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return text;
        }
    }
}
