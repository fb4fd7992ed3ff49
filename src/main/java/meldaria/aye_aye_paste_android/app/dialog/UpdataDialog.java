/*
 * Upgrade prompt showing release notes that neither the back key nor an outside touch can close.
 * For a forced update the close icon is hidden, so upgrading is the only way out. ButterKnife
 * binds the views and routes both clicks to onViewClicked, which dismisses the dialog and, for
 * upgrade, stops any running VersionService and then calls its download starter with the stored
 * URL.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.VersionService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class UpdataDialog extends Dialog {

    private Context appContext;

    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.newversion_tv)
    TextView mNewversionTv;
    @BindView(R.id.discirbe_tv)
    TextView mDiscirbeTv;
    @BindView(R.id.upgrade_tv)
    TextView mUpgradeTv;
    private String content;
    private String downloadUrl;
    private boolean forceUpdate = false;

    /**
     * Sets content to "" so the replace call in onCreate does not act on null; downloadUrl stays
     * null with this constructor.
     */
    public UpdataDialog(Context context, int themeResId) {
        super(context, themeResId);
        appContext = context;
        content = "";
    }

    public UpdataDialog(Context context, String content, String downloadUrl, boolean forceUpdate) {
        super(context, R.style.ExitDialog);
        this.appContext = context;
        this.content = content;
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upgrade);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Must follow setContentView, because binding looks the views up in the window that
        // setContentView has just filled.
        ButterKnife.bind(this, this);
        mCloseIv.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        // Turns each literal two-character backslash-n sequence into a real line break; for
        // example, text that reads Fixes\nFaster shows as two lines.
        content = content.replace("\\n", "\n");
        mDiscirbeTv.setText(content);
    }


    @OnClick({R.id.close_iv, R.id.upgrade_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reached only when the icon is visible, that is when forceUpdate is false.
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.upgrade_tv:
                dismiss();
                Intent intent = new Intent(appContext, VersionService.class);
                // The stop is requested before startDownload, so a download already in progress
                // does not keep running beside the new one.
                appContext.stopService(intent);
                VersionService.startDownload(appContext, downloadUrl);
                break;
        }
    }
}
