/*
 * Collects static helpers for price text, login-derived flags, lenient number parsing and list
 * paging state. Price methods round through BigDecimal or DecimalFormat and nearly all finish in
 * subZeroAndDot, which strips trailing fractional zeros and a dangling dot. Login helpers read
 * UserLoginManager.INSTANCE.loginBean and treat a userIDP of "0" the same as an empty one. The
 * showEmptyView overloads all funnel into disposeView, which either shows the empty layout or
 * hands off to operateNoOneData to set the list, empty view and SmartRefreshLayout load-more
 * state.
 */
package meldaria.aye_aye_paste_android.store.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class PriceFormatUtils {
    public static String PT_ALIPAY = "0";//支付宝
    public static String PT_WX = "1";//微信
    public static String PT_YE = "2";//余额支付

    public PriceFormatUtils() {

    }

    /*获取上下文对象*/
    public static Context getContext(Context context) {
        // Prefers the caller's context and otherwise uses the application context; null comes back
        // only if that fallback throws.
        try {
            if (context != null) {
                return context;
            }
            return BaseApplication.getAppContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*获取Activity对象*/
    public static Activity getActivity(Activity activity) {
        // Returns the caller's activity, else whatever BaseApplication.currentActivity currently
        // holds.
        try {
            if (activity != null) {
                return activity;
            }
            return BaseApplication.currentActivity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取用户id，userIDP有效时优先返回userIDP
     */
    public static String getUserId() {
        String userIDP = UserLoginManager.INSTANCE.loginBean.getUserIDP();
        String userID = UserLoginManager.INSTANCE.loginBean.getUserID();
        // userIDP wins only when it is non-empty and not "0"; with userIDP "0" and userID "123"
        // the result is "123".
        if (!TextUtils.isEmpty(userIDP) && !"0".equals(userIDP)) {
            return userIDP;
        }
        return userID;
    }

    /**
     * 判断是否开通钱包
     */
    public static boolean isOpenWallet() {
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            // Only an exact "0" counts as not opened, so a null or empty isWallet value on a
            // logged-in user yields true.
            if ("0".equals(UserLoginManager.INSTANCE.loginBean.getIsWallet())) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * retail 零售端
     */
    public static String retailFormatPrice(double price) {
        // Rounds half-up to two places and then strips zeros: 3.456 gives "3.46", 2.5 gives "2.5"
        // and 3.0 gives "3".
        return subZeroAndDot(round(price, 2));
    }

    public static double round(double value, int places) {
        // Any negative precision returns 0 whatever the value is.
        if (places < 0) return 0;

        // Building from the Double.toString text keeps the short decimal form, so 1.005 rounds
        // half-up to 1.01 rather than to 1.00 as its binary expansion would. Dividing by one with
        // the given scale is what performs the rounding.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        //除法运算，保留位数，保留方式
        bd = bd.divide(one, places, BigDecimal.ROUND_HALF_UP);
        // Converting back to double drops the scale, so 1.50 comes out as 1.5.
        return bd.doubleValue();
    }

    /**
     * retail 零售端
     * 去掉小数末尾0
     */
    public static String retailFormatPrice(double price, int places) {
        return subZeroAndDot(round(price, places));
    }

    /**
     * retail 零售端
     * 去掉小数末尾0
     */
    public static String retailFormatPrice(double price, boolean isParam) {
        if (isParam) {
            // With isParam true the zeros are kept as Double.toString writes them, so 3.0 stays
            // "3.0" while the other branch gives "3".
            return String.valueOf(round(price, 2));
        } else {
            return subZeroAndDot(round(price, 2));
        }
    }

    /**
     * retail 零售端
     * 去掉小数末尾0
     */
    public static String retailFormatPrice(double price, int places, boolean isParam) {
        if (isParam) {
            return String.valueOf(round(price, places));
        } else {
            return subZeroAndDot(round(price, places));
        }
    }

    public static String retailFormatOrderPrice(double price) {
        // Adds ".00" only when the stripped text has no fraction: 5.0 gives "5.00", but 5.5 stays
        // "5.5" with one digit.
        if (isInteger(retailFormatPrice(price))) {
            return retailFormatPrice(price) + ".00";
        } else {
            return retailFormatPrice(price);
        }
    }

    /**
     * 四舍五入保留两位
     */
    public static String formatDoubleData(double number) {
        double dou = 0;
        try {
            // BigDecimal.valueOf uses the Double.toString text, so 2.675 rounds to 2.68 here,
            // as round() does.
            BigDecimal bd = BigDecimal.valueOf(number);
            // NaN or infinity makes BigDecimal.valueOf throw, which is caught so dou stays 0 and
            // the result is "0".
            dou = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subZeroAndDot(dou);
    }

    /**
     * 删减法
     *
     * @param number
     * @return
     */
    public static double formatDeleteDoubleData(double number) {
        // Truncates toward zero on the Double.toString text: 1.239 gives 1.23 and -1.239 gives
        // -1.23, and 0.29 stays 0.29. NaN or infinity yields 0.
        double dou = 0;
        try {
            BigDecimal bd = BigDecimal.valueOf(number);
            dou = bd.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value returns as a double, so a truncated 1.20 reaches the caller as 1.2.
        return dou;
    }

    public static boolean isAATProduct(String keyTag) {
        // Only the exact string "10" matches; null and "010" give false.
        if ("10".equals(keyTag)) {
            return true;
        } else {
            return false;
        }
    }

    //根据cid决定是否显示活动标签
    public static boolean isAATProductCid(String cid) {
        // Only the exact string "28" matches; null gives false.
        if ("28".equals(cid)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBindAccount() {
        // Applies the same non-empty, not-"0" test that getUserId uses to choose userIDP.
        String aa = UserLoginManager.INSTANCE.loginBean.getUserIDP();
        if (TextUtils.isEmpty(aa)) {
            return false;
        } else {
            if ("0".equals(aa)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 如果默认的价为0，则显示为0.00
     *
     * @param price
     * @return
     */
    public static String getZeroPrice(String price) {
        String p = price;
        // Only the exact text "0" is replaced, so "0.0" passes through unchanged. A null price
        // throws from equals.
        if (p.equals("0")) {
            p = "0.00";
        }
        return p;
    }

    /**
     * 保留两位，舍去部分不为0时向远离0的方向进位
     */
    public static String newFormatDoubleData(double data) {
        // Any nonzero remainder moves away from zero on the Double.toString text: 1.231 gives
        // 1.24, and 0.1 stays 0.1.
        double dou = 0;
        try {
            BigDecimal bd = BigDecimal.valueOf(data);
            dou = bd.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like the other double formatters, NaN or infinity is caught here and the result is "0".
        return subZeroAndDot(dou);
    }

    /**
     * 格式化两位的double数据 且不四舍五入
     */
    public static String formatDouble(double price) {
        // DecimalFormat rounds half-even to two places, so 0.125 gives "0.12" and 0.375 gives
        // "0.38". The zeros are then stripped, so 2.10 shows "2.1".
        DecimalFormat df = new DecimalFormat("#0.00");
        return subZeroAndDot(df.format(price));
    }

    /**
     * 格式化一位的double数据 且不四舍五入
     */
    public static String formatDoubleSingleBit(double price) {
        // Half-even to one place, then stripping: 0.25 gives "0.2" and 2.0 gives "2".
        DecimalFormat df = new DecimalFormat("#0.0");
        return subZeroAndDot(df.format(price));
    }

    /**
     * 格式化五位的double数据 且不四舍五入
     */
    public static String formatFourDouble(double price) {
        // The pattern keeps five fractional digits before stripping, so 1.5 is first written
        // "1.50000" and returned as "1.5".
        DecimalFormat df = new DecimalFormat("#0.00000");
        return subZeroAndDot(df.format(price));
    }

    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    public static boolean isInteger(String str) {
        // The sign and the digits are both optional, so "", "+" and "-" match, while "3.0" does
        // not. A null argument throws from matcher.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static String subZeroAndDot(int str) {
        // An int's text never contains a dot, so this returns String.valueOf unchanged and keeps
        // the zeros of 1200.
        return subZeroAndDot(String.valueOf(str));
    }

    public static String subZeroAndDot(double str) {
        // Goes through Double.toString, so 2.0 becomes "2" and 0.5 stays "0.5". Values of 1e7 and
        // above appear in exponent form such as "1.0E7", whose last character is not zero, so that
        // text is returned unchanged.
        return subZeroAndDot(String.valueOf(str));
    }

    public static String subZeroAndDot(String str) {
        try {
            // Stripping runs only when a dot appears after the first character, so "1200" keeps
            // its zeros and ".50" is left as is. The end anchor makes the reluctant pattern still
            // remove every trailing zero: "1.500" becomes "1.5", and "2.0" becomes "2." and then
            // "2". A null input is caught and gives "".
            if (str.indexOf(".") > 0) {
                str = str.replaceAll("0+?$", "");//去掉多余的0
                str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 初始化 成“0.00”
     *
     * @param string
     * @return
     */
    public static double parseDouble(String string) {
        // Null or empty text gives 0. Any other non-numeric text throws NumberFormatException to
        // the caller.
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        double d = Double.parseDouble(string);
        return d;

    }

    /**
     * 初始化 成“0”
     *
     * @param matchDataEntity
     * @return
     */
    public static int toInt(String matchDataEntity) {
        int i = 0;
        if (TextUtils.isEmpty(matchDataEntity)) {
            return i;
        } else {
            // Only null or empty text is defaulted to 0; "1.5" or a value beyond the int range
            // throws NumberFormatException.
            i = Integer.valueOf(matchDataEntity);
        }
        return i;
    }

    /**
     * 显示空布局，隐藏加载动画+操作刷新
     *
     * @param index
     * @param refreshLayout
     * @param view
     * @return
     */
    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     int view) {
        // Every overload delegates to disposeView and passes null for the views it does not take
        // and 0 for size when none is given. With size 0, the non-empty path reaches
        // finishLoadmore for any index of 0 or more.
        disposeView(index, refreshLayout, null, null, 0, view);
    }

    /**
     * 显示空布局，隐藏加载动画+操作刷新
     *
     * @param index
     * @param refreshLayout
     * @param view
     * @return
     */
    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     ListView listView,
                                     int view) {
        disposeView(index, refreshLayout, null, listView, 0, view);
    }

    /**
     * 显示空布局，隐藏加载动画+操作刷新
     *
     * @param index
     * @param refreshLayout
     * @param view
     * @return
     */
    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     final LinearLayout emptyView,
                                     int view) {
        disposeView(index, refreshLayout, emptyView, null, 0, view);
    }

    /**
     * 显示空布局，隐藏加载动画+操作刷新
     *
     * @param index
     * @param refreshLayout
     * @return
     */
    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     final LinearLayout emptyView,
                                     ListView listView,
                                     int view) {
        disposeView(index, refreshLayout, emptyView, listView, 0, view);
    }

    /**
     * 显示空布局，隐藏加载动画+操作刷新
     *
     * @param index
     * @param refreshLayout
     * @param view
     * @param size
     * @return
     */
    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     final LinearLayout emptyView,
                                     int size,
                                     int view) {
        disposeView(index, refreshLayout, emptyView, null, size, view);
    }

    public static void showEmptyView(final int index,
                                     final SmartRefreshLayout refreshLayout,
                                     final LinearLayout emptyView,
                                     ListView listView,
                                     int size,
                                     int view) {
        disposeView(index, refreshLayout, emptyView, listView, size, view);
    }

    static void disposeView(final int index,
                            final SmartRefreshLayout refreshLayout,
                            final LinearLayout emptyView,
                            final ListView listView,
                            int size,
                            int viewDispose) {
        // The empty layout is shown only when viewDispose is 1 and index is 0; every other
        // combination goes to operateNoOneData. Each view is null-checked, so callers may omit any
        // of them.
        if (viewDispose == 1) {
            if (index == 0) {
                //空布局
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
            } else {
                //没有数据
                operateNoOneData(index, emptyView, listView, size, refreshLayout);
            }
        } else {
            operateNoOneData(index, emptyView, listView, size, refreshLayout);
        }
    }

    static void operateNoOneData(final int index, final LinearLayout emptyView, final ListView listView, int size, final SmartRefreshLayout refreshLayout) {
        // Shows the list and hides the empty view, then compares index with size: index 3 with
        // size 10 marks load-more as finished, while index 10 with size 10 only ends the current
        // load-more.
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            //普通布局
            emptyView.setVisibility(View.GONE);
        }
        if (index < size) {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * 初刷的时候出现空数据
     *
     * @param index
     * @param size
     * @param refreshLayout
     * @return
     */
    public static void operateHeadViewEmpty(int index, int size, SmartRefreshLayout refreshLayout) {
        // Uses 10 as the full-page threshold. When index is 1, a size of 0 disables load-more, 1
        // to 9 marks it finished, and 10 or more just ends the current load. For any other index a
        // size of 0 falls into the under-10 case and marks it finished.
        if (index == 1) {
            if (size == 0) {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
            } else {
                if (size < 10) {
                    if (refreshLayout != null) {
                        refreshLayout.setLoadmoreFinished(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        } else {
            if (size < 10) {
                if (refreshLayout != null) {
                    refreshLayout.setLoadmoreFinished(true);
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
            }
        }
    }
}
