package meldaria.aye_aye_paste_android.store_share.utils;

import java.math.BigDecimal;

/**
 * detail: 精确计算工具类
 */
public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /** 保留 scale 位小数 ( 按 config 配置, 无法计算时返回原值 ) */
    public static double round(double value, Config config) {
        try {
            return roundThrow(value, config.scale, config.roundingMode);
        } catch (Exception e) {
            return value;
        }
    }

    /** 保留 scale 位小数 ( roundingMode 为 BigDecimal.ROUND_*, NaN 等无法计算时抛出异常 ) */
    public static double roundThrow(double value, int scale, int roundingMode) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * detail: 配置 ( 小数位数、舍入模式 )
     */
    public static class Config {
        final int scale;
        final int roundingMode;

        public Config(int scale, int roundingMode) {
            this.scale = scale;
            this.roundingMode = roundingMode;
        }
    }
}
