/*
 * Holds the data for sharing one catalogue entry: id, name, description, picture, share link and
 * receive count.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class CatalogueShare {

    public int receiveNum;
    public int catalogueCourseId;
    public String catalogueName;
    public String shareDescription;
    public String sharePic;
    public String catalogueShareUrl;
}
