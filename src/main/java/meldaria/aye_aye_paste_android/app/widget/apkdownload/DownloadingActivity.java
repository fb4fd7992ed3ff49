/*
 * Shows a non-cancelable progress dialog during an APK download and reacts to DownloadEvents. Code
 * 100 carries an Integer percentage that refreshes the bar and label, while 101 (install starting)
 * or 102 (error) dismisses the dialog and finishes the activity. The dialog is hidden in onPause
 * and shown again in onResume, and the paused flag keeps event-driven updates from touching it in
 * between.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class DownloadingActivity extends AllenBaseActivity implements DialogInterface.OnCancelListener {

    public static final String PROGRESS_KEY = "progress";
    /**
     * Set in onPause and cleared in onResume. While paused, progress events do not update or
     * reshow the dialog, and onResume shows it again.
     */
    protected boolean paused = false;
    private Dialog progressDialog;
    /**
     * Latest percentage from events, updated even while paused, but written to the views only by
     * updateProgressDialog or showDialog.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    private void dismissAndFinish() {
        if (progressDialog != null) progressDialog.dismiss();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideDialog();
        paused = true;
    }


    @Override
    protected void onResume() {

        super.onResume();
        paused = false;

        // Reshows the existing dialog without refreshing its bar or label; those catch up on the
        // next progress event.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void initDialog() {
        // paused is still false during onCreate, so the dialog is always created and shown on
        // first launch.
        if (!paused) {
            showDialog();

            progressDialog.setOnCancelListener(this);
        }
    }

    private void updateProgressDialog() {
        if (!paused) {
            ProgressBar pb = (ProgressBar) progressDialog.findViewById(R.id.pb);
            pb.setProgress(progress);
            TextView tv = (TextView) progressDialog.findViewById(R.id.tv_progress);
            tv.setText(String.format(getString(R.string.versionchecklib_progress), progress));

            if (!progressDialog.isShowing()) progressDialog.show();
        }
    }

    /**
     * Left empty; the dialog is closed through dismissAndFinish when an install or error event
     * arrives.
     */
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.downloading_layout, null);
        progressDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(view)
                .create();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        TextView tv = (TextView) view.findViewById(R.id.tv_progress);
        tv.setText(String.format(getString(R.string.versionchecklib_progress), progress));

        pb.setProgress(progress);
        progressDialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    public void receiveEvent(DownloadEvent event) {
        switch (event.getCode()) {
            case DownloadConstants.EVENT_UPDATE_PROGRESS:
                // Unboxes the event data, so a progress event must carry an Integer; a null
                // payload would throw.
                progress = (int) event.getData();
                updateProgressDialog();
                break;
            case DownloadConstants.EVENT_START_INSTALL:
            case DownloadConstants.EVENT_ERROR:
                dismissAndFinish();
                break;
            default:
                break;
        }
    }

}
