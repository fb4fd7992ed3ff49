/*
 * One photo of a comment: ids, image URL and time strings.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

public class EvaluationPhotoBean {
    public int commentId;
    public String gmtCreate;
    public String gmtModified;
    public int photoId;
    public String photoUrl;
}
