/*
 * Carries how a bad comment was handled: the record id, the user's shop role, and the feedback,
 * result and handle type strings. Its only constructor takes all five, so there is no no-argument
 * constructor.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class BadCommentHandleDTO {

    public long id;
    public int userShopRole;
    public String feedback;
    public String handleResult;
    public String handleType;

    public BadCommentHandleDTO(long id, int userShopRole, String feedback, String handleResult, String handleType) {
        this.id = id;
        this.feedback = feedback;
        this.handleResult = handleResult;
        this.handleType = handleType;
        this.userShopRole = userShopRole;
    }
}
