/*
 * Base class whose callbacks for UI actions are all empty, so a subclass overrides only the events
 * it handles. onGagTime receives separate day, hour and minute values.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

public abstract class ActionListener {
    public void onDeleteFriend() {}
    public void onDismiss() {}
    public void onClick() {}
    public void onAlbum() {}
    public void onUploadAlbum() {}
    public void onUploadCamera() {}
    public void onSave() {}
    public void onReadQRCode() {}
    public void onRecommendFriend() {}
    public void onGagTime(int day, int hour, int minute) {}
    public void onClick(int data) {}
}
