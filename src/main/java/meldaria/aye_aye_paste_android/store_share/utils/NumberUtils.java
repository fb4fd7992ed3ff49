/*
 * Formats doubles as plain decimal text without trailing zeros.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import java.math.BigDecimal;

/**
 * detail: 数字工具类
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** 去掉多余的 0 和小数点 ( 12.50 => 12.5, 3.00 => 3 ) */
    public static String subZeroAndDot(double value) {
        // NaN or infinite values make the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
