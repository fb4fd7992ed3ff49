package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class StudyMapListVO {

    public int id;//学习地图id
    /**
     * This flag uses 1 for yes and 2 for no, not 0 and 1. A missing value reads 0, which matches
     * neither code.
     */
    public int sequentialPlayback;//课程是否顺序播放    1:是   2:否
    public String name;//地图名称
    public int studyDayNum;//累计学习天数
    public int studyProductNum;//累计学习课程数
    public int totalProductNum;//应学课程数量(冗余字段)
    public float studyProgress;//学习进度
    public String coverImage;//地图填写图片
    public String studyStartTime;//地图开始学习时间
    public String studyEndTime;//地图结束时间
    public String studyTimeStr;//学习时间


    public String gmtCreate;//地图创建时间
}
