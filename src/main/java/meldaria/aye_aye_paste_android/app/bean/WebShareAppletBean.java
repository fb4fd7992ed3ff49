/*
 * Holds public title, image path, description and applet path fields for sharing.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class WebShareAppletBean  {

    public String title;
    public String imagePath;
    public String description;
    public String appletPath;
}
