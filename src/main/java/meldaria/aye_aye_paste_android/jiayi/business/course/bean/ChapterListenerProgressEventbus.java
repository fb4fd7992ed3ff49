/*
 * Event object carrying one catalogue item's listening state: its id, a percent, a last listen
 * time and a lastTime.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class ChapterListenerProgressEventbus {

    public int courseCatalogueId;
    public int percent;
    public int lastListenTime;
    public int lastTime;

    public ChapterListenerProgressEventbus(int courseCatalogueId, int percent, int lastListenTime, int lastTime) {
        this.courseCatalogueId = courseCatalogueId;
        this.percent = percent;
        this.lastListenTime = lastListenTime;
        this.lastTime = lastTime;
    }

    /**
     * Leaves lastTime at its default of 0, so a receiver cannot tell an omitted lastTime from a
     * real zero.
     */
    public ChapterListenerProgressEventbus(int courseCatalogueId, int percent, int lastListenTime) {
        this.courseCatalogueId = courseCatalogueId;
        this.percent = percent;
        this.lastListenTime = lastListenTime;
    }
}
