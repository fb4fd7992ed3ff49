/*
 * Event object holding a catalogue item id with a homework type and a score, all set once in the
 * constructor.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class ChapterWorkEventBus {
    public int courseCatalogueId;
    public int type;
    public int score;

    public ChapterWorkEventBus(int courseCatalogueId, int type, int score) {
        this.courseCatalogueId = courseCatalogueId;
        this.type = type;
        this.score = score;
    }
}
