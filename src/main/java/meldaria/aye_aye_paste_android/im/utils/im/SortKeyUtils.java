/*
 * Turns a display name into an integer sort key, so lists of friends, group members, contacts and
 * countries can be ordered by the initials of their names. Each public getter passes a bean's name
 * fields to sortKey, which takes the string chosen by DevCommonUtils.toCheckValues and converts up
 * to three non-space characters through PinyinConverter, keeping the first letter of each result.
 * charWeight scores each initial by its position, and the scores are summed. A null bean, empty
 * name or any exception gives 290000, which sorts after every computed key, whose highest value is
 * 288080.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.CountyBean;
import meldaria.aye_aye_paste_android.app.widget.PinyinConverter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;

/**
 * detail: 拼音 - 排序Key计算工具类
 */
public final class SortKeyUtils {

    // 数字 : 1
    // 英文 : 2
    // 其它 : 3

    private SortKeyUtils() {}

    /**
     * 字符类型
     */
    private final static int TYPE_PINYIN = 0x1;
    private final static int TYPE_ALPHA  = 0x2;
    private final static int TYPE_OTHER  = 0x3;

    /**
     * 计算单个字符在指定位置的权重
     */
    private static int charWeight(int c, int type, int position){
        if (position == 1){
            // 判断是数字
            if (type == TYPE_PINYIN) return 26 * 10000;
            // 判断是英文字母
            int aResult = c - 'a';
            if (aResult > (-1)){
                int charCode = aResult + (int) 'a';
                if (charCode > (int) 'z'){
                    return 28 * 10000;
                } else {
                    return aResult * 10000;
                }
            } else {
                return 27 * 10000;
            }
        } else if (position == 2){
            // 判断是数字
            if (type == TYPE_PINYIN) return (c - '0') * 100;
            // 判断是英文字母
            int aResult = c - 'a';
            // At positions 2 and 3 digits come first (0 to 900, 0 to 9), then letters (1000 to
            // 3500, 10 to 35), then characters below 'a' (7000, 70) and above 'z' (8000, 80).
            if (aResult > (-1)){
                int charCode =  aResult + (int) 'a';
                if (charCode > (int) 'z'){
                    return 8 * 1000;
                } else {
                    return (aResult + 10) * 100;
                }
            } else {
                return 7 * 1000;
            }
        } else if (position == 3){
            // 判断是数字
            if (type == TYPE_PINYIN) return (c - '0');
            // 判断是英文字母
            int aResult = c - 'a';
            if (aResult > (-1)){
                int charCode =  aResult + (int) 'a';
                if (charCode > (int) 'z'){
                    return 8 * 10;
                } else {
                    return aResult + 10;
                }
            } else {
                return 7 * 10;
            }
        }
        // Only reached for a position beyond 3, which sortKey never passes.
        return 29 * 10000;
    }

    /**
     * 计算字符串数组的Key值
     */
    private static int sortKey(String... parts){
        try {

            String str = DevCommonUtils.toCheckValues("", parts);
            // toCheckValues is given "" as its fallback; an empty result gets the last-place key.
            if (DevCommonUtils.isEmpty(str)) return 29 * 10000;

            ArrayList<String> initials = new ArrayList<>();
            int count = str.length();
            for (int i = 1 ; i <= count ; i++) {
                // Reads one character at a time; spaces are skipped and do not count toward the
                // three initials.
                String comma = str.substring(i - 1, i);
                if (comma.equals(" ")) continue;

                if (initials.size() >= 3) break;

                if (!DevCommonUtils.isEmpty(comma)) {
                    comma = comma.toLowerCase();
                    comma = PinyinConverter.getInstance().toPinyin(comma);
                    if (!DevCommonUtils.isEmpty(comma)) {
                        // Only the first character of the converted text is kept, so a
                        // multi-letter pinyin syllable contributes just its initial.
                        initials.add(comma.substring(0, 1));
                    }
                }

                if (initials.size() >= 3) {
                    break;
                }
            }

            int i = 0;
            int j = 0;
            int n = initials.size();
            while (j < n) {
                int i1;
                if (initials.get(j) == null) {
                    i1 = i;
                } else {
                    char c1 = initials.get(j).charAt(0);
                    i1 = i;
                    if (initials.get(j) != null) {
                        // Digits get TYPE_PINYIN, lowercase a to z get TYPE_ALPHA, anything else
                        // gets TYPE_OTHER.
                        i1 = isAsciiDigit(c1) ? TYPE_PINYIN : TYPE_OTHER;
                        if (i1 != TYPE_PINYIN)
                            i1 = isAsciiLower(c1) ? TYPE_ALPHA : TYPE_OTHER;
                        // Example: initials b, o, b give 1*10000 + (14+10)*100 + (1+10) = 12411;
                        // initials a, b give 0 + 1100 = 1100, below a, b, c at 1112, so a shorter
                        // name sorts before a longer one with the same start.
                        i1 = i + charWeight(c1, i1, j + 1);
                    }
                }
                j += 1;
                i = i1;
            }
            // No initials at all, for instance a name made only of spaces, gives the last-place
            // key.
            if (initials.size() == 0) i = 29 * 10000;
            return i;
        } catch (Exception e) {
            return 29 * 10000;
        }
    }

    /**
     * 计算[国家或城市]实体排序的Key值
     */
    public static int getCountySortKey(CountyBean.DataBean bean){
        if (bean != null){
            return sortKey(bean.getCountryName());
        }
        return 29 * 10000;
    }

    /**
     * 计算[好友]实体排序的Key值
     */
    public static int getFriendSortKey(FriendBean bean){
        if (bean != null){
            return sortKey(bean.getRemark(), bean.getNickName(), bean.getUserName());
        }
        return 29 * 10000;
    }

    /**
     * 计算[新的好友]实体排序的Key值
     */
    public static int getSearchFriendSortKey(SearchFriendBean.AllBean bean){
        if (bean != null){
            return sortKey(bean.getRemark(), bean.getNickName(), bean.getUserName());
        }
        return 29 * 10000;
    }

    /**
     * 计算[群成员]实体排序的Key值
     */
    public static int getGroupMemberSortKey(GroupMemberBean bean){
        if (bean != null){
            // The four name fields are handed to toCheckValues in this order, and the string it
            // returns is the one sorted on.
            return sortKey(bean.getRemark(), bean.getUremark(), bean.getNickName(), bean.getUserName());
        }
        return 29 * 10000;
    }

    /**
     * 计算[新群成员]实体排序的Key值
     */
    public static int getGroupMemberAddSortKey(GroupMemberListAddBean.AllBean bean){
        if (bean != null){
            return sortKey(bean.getRemark(), bean.getNickName(), bean.getUserName());
        }
        return 29 * 10000;
    }

    /**
     * 计算[手机同步通讯录]实体排序的Key值
     */
    public static int getPhoneContactSortKey(PhoneContactBean.AllBean bean){
        if (bean != null){
            return sortKey(bean.getContactName(), bean.getNickName());
        }
        return 29 * 10000;
    }

    //------------------------------------------------------------------------------------------//

    /**
     * 判断整型是否是ascii码的数字 0 ~ 9
     * @param d 整型转换成char
     * @return  true/false
     */
    private static boolean isAsciiDigit(int d) {
        return (d >= '0') && (d <= '9');
    }

    /**
     * 判断整型是否是ascii码的英文字母的小写 a ~ z
     * @param d 整型转换成char
     * @return  true/false
     */
    private static boolean isAsciiLower(int d) {
        return (d >= 'a') && (d <= 'z');
    }
}
