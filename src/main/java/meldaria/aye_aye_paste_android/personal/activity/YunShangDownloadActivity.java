/*
 * Opens the app whose package is YS_PACKAGE if it is installed. Otherwise it restarts
 * DownloadOtherAppService to fetch that app's APK from YS_APK_URL. Its public methods let callers
 * outside this class show, update, fail and dismiss a progress dialog. The dialog is created on
 * first use and then reused. It cannot be cancelled by the user, so it closes only through
 * showDownloadFailed, dismissDialog or onDestroy.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.DownloadOtherAppService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.AppUtils;
import dev.utils.app.toast.ToastUtils;

/**
 * 云商注册成功：打开或下载云商APP，下载进度由 DownloadOtherAppService 回报
 */
public class YunShangDownloadActivity extends BaseActivity {
    private static final String YS_PACKAGE = "com.sunnsoft.laiai";
    private static final String YS_APK_URL = "http://img.example/APPFiles/Apk/app_android.apk";

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    private AlertDialog downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_shang_download);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "云商");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.aysd_download_tv)
    public void onDownloadClicked(View view) {
        // An installed copy is launched directly, and no download starts.
        if (AppUtils.isInstalledApp(YS_PACKAGE)) {
            AppUtils.launchApp(YS_PACKAGE);
            return;
        }
        // Stops any running instance of the service before starting a new download.
        stopService(new Intent(this, DownloadOtherAppService.class));
        DownloadOtherAppService.startDownload(this, YS_APK_URL);
    }

    public void showDownloadDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.downloading_layout, null);
        downloadDialog = new AlertDialog.Builder(this).setTitle("").setView(view).create();
        // Back presses and outside touches cannot close it; only the methods below dismiss it.
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        ((ProgressBar) view.findViewById(R.id.pb)).setProgress(0);
        ((TextView) view.findViewById(R.id.tv_progress)).setText(String.format(getString(R.string.versionchecklib_progress), 0));
        // Progress starts at 0 in both the bar and the formatted text.
        downloadDialog.show();
    }

    public void updateProgress(int progress) {
        // The dialog is built on demand, so the first progress report also creates it, and its 0
        // is overwritten at once.
        if (downloadDialog == null) showDownloadDialog();
        ((ProgressBar) downloadDialog.findViewById(R.id.pb)).setProgress(progress);
        ((TextView) downloadDialog.findViewById(R.id.tv_progress)).setText(String.format(getString(R.string.versionchecklib_progress), progress));
        // A dialog hidden by an earlier dismiss is shown again and reused, not rebuilt.
        if (!downloadDialog.isShowing()) downloadDialog.show();
    }

    public void showDownloadFailed() {
        // The toast appears only if the dialog was visible, so a failure before any progress
        // report shows nothing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            ToastUtils.showShort(BaseApplication.getAppContext(), "下载失败，请重试");
        }
    }

    public void dismissDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a visible dialog from staying attached to the destroyed activity's
        // window.
        dismissDialog();
    }
}
