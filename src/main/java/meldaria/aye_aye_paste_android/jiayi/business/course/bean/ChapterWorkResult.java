/*
 * Holds a single comment string for a chapter's homework result.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

/**
 * 课后作业
 */
public class ChapterWorkResult {

    public String comment;
}
