/*
 * Holds a wallet user's available and withdrawable balances.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 钱包用户信息 */
public class PingppUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both balances are kept as strings, so they must be parsed before any arithmetic.
         */
        private String available_balance; // 可用余额
        private String withdrawable_balance; // 可提现余额

        public String getAvailable_balance() {
            return available_balance;
        }

        public String getWithdrawable_balance() {
            return withdrawable_balance;
        }
    }
}
