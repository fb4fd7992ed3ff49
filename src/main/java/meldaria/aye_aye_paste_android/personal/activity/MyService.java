/*
 * Shows a service menu with two entries. One opens HealthManagerActivity. The other, when the
 * intent's isOpenYs flag is set, asks the server whether the user's mobile number is registered,
 * then either launches an external app, offering a download when it is not installed, or opens the
 * home screen through ActivityNavigator.openYunShangHome. When the flag is off, it shows the
 * intent's tip text instead. A download progress dialog is also kept, updated through public
 * methods and dismissed on pause and destroy.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.dialog.CustomDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.DownloadOtherAppService;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.AppUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyService extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView top_title;

    /**
     * Both fields are read from the launching intent in initData, which runs after the views are
     * bound.
     */
    private String tip = "";
    private boolean isOpenYs;

    private AlertDialog downloadDialog;
    private boolean downloadCancelled = false;


    /**
     * ButterKnife binds this to both image views, and the view id decides the action.
     */
    @OnClick({R.id.iv_yunshang, R.id.iv_myservice})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myservice:
                ActivityNavigator.openIntent(this, new Intent(this, HealthManagerActivity.class));
                break;
            case R.id.iv_yunshang:
                if (isOpenYs) {
                    // A fast repeat tap on this id is ignored, so only one registration check is
                    // sent.
                    if (ClickUtils.isFastDoubleClick(R.id.iv_yunshang)) {
                        return;
                    }
                    // The check uses the logged-in user's mobile number. A failure is only logged.
                    HttpRequest.executeWithCallback(ApiRequests.checkUser(UserLoginManager.INSTANCE.loginBean.getMobile()), new AbsCallback<JSONObject>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            DevLogger.d(e.toString());
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject dataJson) {
                            try {
                                // Expects data.isRegister in the response. A missing key or wrong
                                // type is caught as JSONException, and nothing else happens.
                                JSONObject dataObj = dataJson.getJSONObject("data");
                                boolean isRegister = dataObj.getBoolean("isRegister");
                                if (isRegister) {
                                    openServiceApp();
                                } else {
                                    ActivityNavigator.openYunShangHome(MyService.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    showToast(tip);
                }
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // isOpenYs defaults to false, so without the extra the second entry only shows tip.
        isOpenYs = intent.getBooleanExtra("isOpenYs", false);
        tip = intent.getStringExtra("tip");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, "我的服务");
        TopViewUtils.setupTopView(top_title);
    }

    /**
     * 打开应用，未安装则提示下载
     */
    private void openServiceApp() {
        // Launches the package when it is installed. Otherwise it asks first and starts the
        // download only on confirm; cancel does nothing.
        boolean installed = AppUtils.isInstalledApp("com.sunnsoft.laiai");
        if (installed) {
            AppUtils.launchApp("com.sunnsoft.laiai");
        } else {
            new CustomDialog(this, new CustomDialog.CancelCallback() {
                @Override
                public void onCancel() {

                }
            }, new CustomDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    downloadYsApp();
                }
            }).setTitleText("提示").setContentText("是否下载优市APP?").show();
        }
    }

    /**
     * 下载 apk
     */
    private void downloadYsApp() {
        // A running download service is stopped before the new download starts, so only one runs
        // at a time.
        stopService(new Intent(this, DownloadOtherAppService.class));
        DownloadOtherAppService.startDownload(this, "http://img.example/APPFiles/Apk/app_android.apk");
    }

    /**
     * 下载另一个 apk
     */
    private void downloadSecondaryApp() {
        stopService(new Intent(this, DownloadOtherAppService.class));
        DownloadOtherAppService.startDownload(this, "http://downloads.example/latest/app_latest.apk");
    }


    // 生成一个下载对话框
    public void showDownloadDialog() {
        // The dialog cannot be closed by back or by an outside touch, and it starts at 0 percent.
        View view = LayoutInflater.from(this).inflate(R.layout.downloading_layout, null);
        downloadDialog = new AlertDialog.Builder(this).setTitle("").setView(view).create();
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        TextView progress = (TextView) view.findViewById(R.id.tv_progress);
        progress.setText(String.format(getString(R.string.versionchecklib_progress), 0));
        pb.setProgress(0);
        downloadDialog.show();
    }

    /**
     * showDownloadDialog must have run first, since this reads its views from downloadDialog. The
     * dialog is shown again if it was hidden, for example after onPause.
     */
    public void updateProgress(int cur) {
        ProgressBar pb = (ProgressBar) downloadDialog.findViewById(R.id.pb);
        pb.setProgress(cur);
        TextView progress = (TextView) downloadDialog.findViewById(R.id.tv_progress);
        progress.setText(String.format(getString(R.string.versionchecklib_progress), cur));
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    public void showDownloadFailed() {
        // The dialog is dismissed and the failure toast shown only while the dialog is visible, so
        // a hidden dialog gets no toast.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            ToastUtils.showShort(BaseApplication.getAppContext(), "下载失败，请重试");
        }
    }

    public void cancelDownload() {
        // Sets downloadCancelled and hides the dialog if one exists.
        downloadCancelled = true;
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreDealUtils.dismissDialog(downloadDialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the dialog while the screen is not in front. updateProgress shows it again when
        // the next progress value arrives.
        dismissDownloadDialog();
    }

    private void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
