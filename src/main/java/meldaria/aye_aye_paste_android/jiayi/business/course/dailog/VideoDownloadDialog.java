/*
 * Shows a centered confirmation dialog asking whether to continue downloading on a non-WiFi
 * network. Cancel dismisses it. Commit only forwards the click to the listener set through
 * setCommitClickListener, and callers dismiss the dialog themselves there.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;

/**
 * 视频下载提示
 */

public class VideoDownloadDialog extends Dialog {

    private View mView;
    private View.OnClickListener mCommitClickListener;
    public VideoDownloadDialog(@NonNull Context context) {
        super(context, R.style.VideoCourseFullCatalogue);
        initView(context);
        initConfig(context);
    }

    private void initConfig(Context context) {
        setCanceledOnTouchOutside(true);
        setContentView(mView);
        // Sets centered placement and wrap-content size on the window's attribute object after the
        // content view is set.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width= WindowManager.LayoutParams.WRAP_CONTENT;
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_jiayi_common, null);
        TextView tv_content= (TextView) mView.findViewById(R.id.tv_content);
        TextView tv_cancel= (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tv_commit= (TextView) mView.findViewById(R.id.tv_commit);
        tv_content.setText("当前处于非WIFI网络，运营商可能收取网络费用，是否继续？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, commit does nothing and the dialog stays open.
                if (mCommitClickListener!=null){
                    mCommitClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it can be set any time after construction.
     */
    public void setCommitClickListener(View.OnClickListener commitClickListener) {
        mCommitClickListener = commitClickListener;
    }
}
