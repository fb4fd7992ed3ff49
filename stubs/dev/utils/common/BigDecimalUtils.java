// Stand-in for DevUtils (dev.utils.common): exact decimal division rounded to a scale.
package dev.utils.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    public static double divide(double value, double divisor, int scale) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
