/*
 * Event object carried on EventBus between the permission activity, the download services and the
 * progress screen. It holds a code from BaseEvent plus a success flag, message, progress and a
 * typed data payload, and its setters return this.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

public class DownloadEvent<T> extends BaseEvent {

    private boolean succeeded;
    private String message;
    private T data;
    private int progress;

    /**
     * Builds an event with no data that is already marked succeeded, so a receiver switching on
     * the code sees getData return null.
     */
    public static DownloadEvent createWithCode(final int code){
        final DownloadEvent event=new DownloadEvent<Void>();
        event.setSucceeded(true);
        event.setCode(code);
        return event;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public DownloadEvent setData(T data) {
        this.data = data;
        return this;
    }

    public DownloadEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public DownloadEvent setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public DownloadEvent setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
        return this;
    }
}
