package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 描述：寻艾 课程顶部  数据
 */
public class XunaiCourseHeaderRspBean {

    /**
     * showId : 39
     * name : 测试课程
     */

    public int showId;
    public String name;
    /**
     * showUrl and imgUrl are absent from the sample above and read as null unless set.
     */
    public String showUrl;
    public String imgUrl;
}
