/*
 * Holds a chapter's lecture material: notes, courseware and notesPercent as strings, plus the int
 * flags isShowAll, isTry and noFastForward.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class ChapterLecturePpt {
    public CatalogueInfoVoBean catalogueInfoVo;

    public static class CatalogueInfoVoBean {

        public int isShowAll;
        public int isTry;
        public String notes;
        public String courseware;
        public String notesPercent;

        public int noFastForward;


    }
}
