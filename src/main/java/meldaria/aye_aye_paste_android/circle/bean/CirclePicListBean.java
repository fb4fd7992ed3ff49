/*
 * Stores one picture entry as four String fields: a name, a thumbnail, and a width and height kept
 * as text. It is Serializable and is the element type of the picture list in CommendBean.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class CirclePicListBean implements Serializable {

    /**
     * Width and height are strings, so any size arithmetic must first handle null and parse the
     * text.
     */
    private String CirclePicHeight;
    private String CirclePicName;
    private String CirclePicThumbnail;
    private String CirclePicWidth;

    public String getCirclePicHeight() {
        return CirclePicHeight;
    }

    public String getCirclePicName() {
        return CirclePicName;
    }

    public String getCirclePicThumbnail() {
        return CirclePicThumbnail;
    }

    public String getCirclePicWidth() {
        return CirclePicWidth;
    }

    public void setCirclePicHeight(String CirclePicHeight) {
        this.CirclePicHeight = CirclePicHeight;
    }

    public void setCirclePicName(String CirclePicName) {
        this.CirclePicName = CirclePicName;
    }

    public void setCirclePicThumbnail(String CirclePicThumbnail) {
        this.CirclePicThumbnail = CirclePicThumbnail;
    }

    public void setCirclePicWidth(String CirclePicWidth) {
        this.CirclePicWidth = CirclePicWidth;
    }
}
