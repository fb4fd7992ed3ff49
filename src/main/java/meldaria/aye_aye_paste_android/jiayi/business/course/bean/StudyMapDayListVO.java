package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class StudyMapDayListVO {

    public int day;
    public int id;//地图id
    public String labels;//今日学习课程标签
    public String name;//今日学习课程
    public int showProduct;//是否展示应学产品列表   0:不展示  1: 展示
    public int studyProductNum;//今日应学产品数量
    /**
     * A percentage value, e.g. 37.5 means 37.5%. studyEndTimeStr below is preformatted display
     * text, and studyEndTime is the raw value.
     */
    public float studyProgress;//学习进度 百分数
    public String studyEndTime;//学习结束时间
    public String studyEndTimeStr;//学习结束结果 yyyy年 MM月dd日
    public int totalProductNum;//总学习产品数
}
