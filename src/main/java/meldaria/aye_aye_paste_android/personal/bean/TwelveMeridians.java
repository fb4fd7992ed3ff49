/*
 * A nested holder that follows a plist-shaped tree: a plist wraps an array object, that object's
 * array holds entries, and each entry holds a list of dicts whose string lists carry the values.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 十二经络 */
public class TwelveMeridians {
    public PlistBean plist;

    public static class PlistBean {
        public ArrayBeanX array;

        public static class ArrayBeanX {
            public List<ArrayBean> array;

            public static class ArrayBean {
                public List<DictBean> dict;

                public static class DictBean {
                    public List<String> string; // 文章ID、简介、标题
                }
            }
        }
    }
}
