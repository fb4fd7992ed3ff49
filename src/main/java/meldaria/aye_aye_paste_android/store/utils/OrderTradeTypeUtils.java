/*
 * Maps an integer trade-type code, given directly or read from an order detail entity's
 * orderTradeType field, to an enum constant. A null entity or any code without a matching constant
 * falls back to UNKNOWN, so callers never get null.
 */
package meldaria.aye_aye_paste_android.store.utils;

import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;

public final class OrderTradeTypeUtils {
    private OrderTradeTypeUtils() {
    }

    public enum OrderTradeType {
        /** 未知 */
        UNKNOWN(0),
        XD(1),
        KC(2),
        TH(3);

        private int type;

        OrderTradeType(int type) {
            this.type = type;
        }

        /**
         * Linear scan over values() comparing the stored code, so 2 returns KC while 7 or -1 match
         * nothing and return UNKNOWN, the same result as 0.
         */
        public static OrderTradeType fromType(int type) {
            for (OrderTradeType orderTradeType : values()) {
                if (orderTradeType.type == type) {
                    return orderTradeType;
                }
            }
            return UNKNOWN;
        }

        public static OrderTradeType fromEntity(AjtOrderDetailEntity entity) {
            if (entity == null) {
                return UNKNOWN;
            }
            return fromType(entity.orderTradeType);
        }
    }
}
