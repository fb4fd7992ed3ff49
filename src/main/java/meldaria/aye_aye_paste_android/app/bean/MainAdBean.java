/*
 * Holds advertising data in seven public fields with no accessors, so callers read and write them
 * directly. toString labels its output ActivityPopupResDTO, not the class name.
 */
package meldaria.aye_aye_paste_android.app.bean;

/**
 * @des 首页广告
 **/
public class MainAdBean {

    public String activityName;
    public String content;
    public String coverImage;
    public String jumpLink;
    public Integer popupType;
    public Integer tipType;
    public String title;

    @Override
    public String toString() {
        // Strings print in single quotes and Integers bare, so null shows as 'null' or null; for
        // example popupType 1 and title A give popupType=1 and title='A'.
        return "ActivityPopupResDTO{" +
                "activityName='" + activityName + '\'' +
                ", content='" + content + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", jumpLink='" + jumpLink + '\'' +
                ", popupType=" + popupType +
                ", tipType=" + tipType +
                ", title='" + title + '\'' +
                '}';
    }
}
