/*
 * Holds a titled item with a resource id and letter-keyed groups, each listing content entries
 * that have a title, a class id and an article id.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class AcupointEntity {
    public int resId;
    public String title;
    public List<TBean> t;
    public static class TBean {
        public String Letters;
        public List<ContentBean> Content;
        public static class ContentBean {
            public String Title;
            public String ClassID;
            public String ArticleID;
        }
    }
}
