/*
 * Pairs a course catalogue id with a manuscript text, and treats two instances as equal when their
 * catalogue ids match.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class WorkManuscript {

    public int courseCatalogueId;
    public String manuscript;

    public WorkManuscript(int courseCatalogueId, String manuscript) {
        this.courseCatalogueId = courseCatalogueId;
        this.manuscript = manuscript;
    }

    /**
     * Only courseCatalogueId is compared, so new WorkManuscript(5, "a").equals(new
     * WorkManuscript(5, "b")) is true and list lookups match on the id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof WorkManuscript) {
            WorkManuscript temp = (WorkManuscript) obj;
            return this.courseCatalogueId == temp.courseCatalogueId;
        }
        // Any object that is not a WorkManuscript falls back to the Object identity check, which
        // returns false.
        return super.equals(obj);
    }
}
