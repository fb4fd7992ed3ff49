package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class StudyMapNoteExamVO {

    public int submitStatus;//作业状态  1:要求提交作业  2:可以不提交作业
    public String noteRemark;//笔记编辑文案
    /**
     * A null noteUrl means no note has been written yet, so check for null before loading it.
     */
    public String noteUrl;//笔记正文  如果为null 代表未编写过笔记
    public String examRemark;//作业编辑文案
    public String examUrl;//作业上传网址



}
