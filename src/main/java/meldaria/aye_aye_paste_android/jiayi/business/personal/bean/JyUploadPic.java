/*
 * Holds a single user picture string.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

public class JyUploadPic {

    public String userPic;
}
