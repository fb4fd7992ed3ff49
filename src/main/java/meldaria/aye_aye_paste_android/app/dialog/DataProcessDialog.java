/*
 * Runs a subclass's runInBackground on a new thread while a modal progress dialog is shown. When
 * the work ends, it dismisses the dialog and calls onFinished through the handler. execute()
 * builds the dialog on first use, shows it, and starts the thread. The thread posts MSG_DONE from
 * a finally block, so onFinished runs whether the work returns or throws. Cancelling the dialog
 * disconnects the HttpURLConnection given to the two-argument constructor.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import java.net.HttpURLConnection;

/**
 * detail:跨线程操作弹出框管理类（注：在此类中的线程操作，无法操作UI相关的内容）
 */
@SuppressLint("HandlerLeak")
public abstract class DataProcessDialog {

    /**
     * Null unless the two-argument constructor was used; the cancel listener disconnects it and
     * clears it, so a second cancel does nothing.
     */
    private HttpURLConnection connection;

    private static final String THREAD_NAME = "dataprocess_thread";

    private static final int MSG_START = 1;
    protected static final int MSG_DONE = 2;
    /**
     * Has no action in the handler below.
     */
    protected static final int MSG_CANCEL = 3;
    private Dialog progressDialog;

    /**
     * Read only when execute() first builds the dialog, so setProgressBitmap must be called before
     * the first execute() to have any effect.
     */
    private Bitmap bitmap;

    private Context context;

    public DataProcessDialog(Context context) {
        this.context = context;
    }

    /**
     * Static, so callers can build the same progress dialog without subclassing; with a null
     * bitmap, the layout's own image stays.
     */
    @SuppressLint("NewApi")
    public static Dialog createProgressDialog(Context context, Bitmap bitmap) {
        Dialog progressDialog = new Dialog(context, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.progress_dialog_view);

        if (null != bitmap) {
            ImageView imageView = (ImageView) progressDialog.findViewById(R.id.progress_iv);
            imageView.setImageBitmap(bitmap);
        }
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setProgressBitmap(Bitmap bitmap1) {
        bitmap = bitmap1;
    }

    public abstract void runInBackground();

    public abstract String getDescription();

    public abstract void onFinished();

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * object must be created on a thread with a Looper, normally the main thread; onFinished then
     * runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DONE:
                    try {
                        // Any exception from dismissing is caught, and the finally block still
                        // calls onFinished.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        onFinished();
                    }
                    break;
                case MSG_CANCEL:
                    break;
                default:
                    break;
            }
        }
    };

    public DataProcessDialog(Context context, HttpURLConnection connection) {
        this.context = context;
        this.connection = connection;
    }

    public void execute() {
        // A second execute() reuses the existing dialog and its cancel listener, and starts a new
        // thread each time.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(context, bitmap);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Cancelling only disconnects the connection; the thread keeps running, and
                    // its MSG_DONE still arrives later, so onFinished is called after a cancel
                    // too.
                    try {
                        if (connection != null) {
                            connection.disconnect();
                            connection = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        progressDialog.show();

        Thread thread = new Thread(THREAD_NAME) {
            @Override
            public void run() {
                try {
                    runInBackground();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Being in finally, this runs even when runInBackground throws, so the dialog
                    // is never left waiting on a thread that has already ended.
                    Message.obtain(handler, MSG_DONE).sendToTarget();
                }
            }
        };
        thread.start();
    }

}
