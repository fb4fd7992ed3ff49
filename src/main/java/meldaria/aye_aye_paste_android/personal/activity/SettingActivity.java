/*
 * Settings screen that shows the current cache size, sends each row tap in bkOnClick to another
 * screen or to a dialog, and runs the version-update check. The update path goes bkOnClick →
 * checkUpdateWithPermission → checkVersion. checkVersion asks the server for version info and
 * opens an UpdataDialog when the server's version code is higher than the installed one.
 * showDownloadDialog builds the download dialog, and the public progress, failure and cancel
 * methods then drive it. onPause hides that dialog and onResume shows it again unless
 * downloadCancelled is set.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.VersionBean;
import meldaria.aye_aye_paste_android.app.dialog.UpdataDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;
import meldaria.aye_aye_paste_android.personal.dialog.ExitLoginDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.AppVersionUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Recreated on each clear-cache tap; the field lets onBackPressed and the dialog's own
     * callbacks reach the current instance.
     */
    private CancelSetPassWordDialog clearCacheDialog;
    private AlertDialog downloadDialog; // 下载进度显示框
    private ExitLoginDialog exitDialog;
    /**
     * Set by onDownloadCancelled and not reset anywhere in this class, so after one cancel
     * onResume no longer re-shows the download dialog for the life of this activity.
     */
    private boolean downloadCancelled = false;

    @BindView(R.id.top_view)
    CustomTopView top_view;

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // initView must come first: it binds the views, and initData writes into tv_cache_size,
        // which is null until binding runs.
        this.initView();
        this.initData();
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        HttpRequest.send(
                ApiRequests.getVersionInfo(),
                new AbsCallback<JSONObject>() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        DevLogger.e(TAG + "版本更新请求失败:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject json) {
                        DevLogger.i(TAG + "版本更新请求:" + json.toString());
                        Gson gson = new Gson();

                        try {
                            // The body is parsed before the status code is checked, so a reply
                            // without a "data" object throws JSONException and is only printed,
                            // whatever its code.
                            VersionBean bean = gson.fromJson(json.getJSONObject("data").toString(), VersionBean.class);
                            if (CodeData.getCodeData(json.toString()).isCodeSuccess()) {
                                // newrnumber must be a string holding an integer; it is compared
                                // with the installed versionCode, e.g. server 12 against installed
                                // 11 opens the update dialog, while 11 against 11 shows the
                                // already-latest toast.
                                long x = Long.valueOf(bean.getNewrnumber());
                                long y = AppVersionUtils.getAppVersionCode();

                                if (x > y) {
                                    DevLogger.d("版本需要更新");

                                    // 写入本地日志
                                    String strLog = "\n" + "版本需要更新";
                                    ErrorLogger.writeLog(strLog, ErrorLogger.LogType.IM);


                                    new UpdataDialog(SettingActivity.this, bean.getFuction(), bean.getDownloadurl(), false).show();

                                } else {
                                    DevLogger.d("此版本为最新版本，无需更新");
                                    Context context = SettingActivity.this;
                                    ToastUtils.showShort(context, context.getString(R.string.already_new_version));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private void showClearCacheDialog() {
        // Arguments are the title, the "no" label and the "yes" label; doNo only closes, doYes
        // clears the cache and refreshes the size label.
        clearCacheDialog = new CancelSetPassWordDialog(this, "是否清空缓存？", "否", "是");
        clearCacheDialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doNo() {
                clearCacheDialog.dismiss();
            }

            @Override
            public void doYes() {
                AppHelper.CacheManager.clearCache(SettingActivity.this);

                try {
                    // Re-reads the size after clearing rather than assuming zero; if reading
                    // fails, the old text stays on screen but the dialog still closes.
                    tv_cache_size.setText(AppHelper.CacheManager.getCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    private void dismissDownloadDialog() {
        // Guards both against the dialog never having been built and against it being already
        // hidden.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    private void showExitDialog() {
        exitDialog = new ExitLoginDialog(this, 1, new ExitLoginDialog.ExitDialogCallback() {
            @Override
            public void cancel() {
                exitDialog.dismiss();
            }

            @Override
            public void confirm() {
                // Dismissed before navigating so the dialog is not left attached to this activity
                // while login opens.
                exitDialog.dismiss();
                ActivityNavigator.openLogin(SettingActivity.this, 1);
            }
        }, "");
        exitDialog.show();
    }


    /**
     * 检查更新(先判断权限)
     */
    private void checkUpdateWithPermission() {
        // Both storage permissions are requested together because, per the rationale text, the
        // update saves the installation package to local storage.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionChecker checker = PermissionChecker.getInstance();
        // 无权限
        if (!checker.checkPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions, "权限使用说明：\n访问您的文件用于保存最新安装包到本地", new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // The check starts only after the user grants; on denial no request is sent
                    // and only a toast is shown.
                    checkVersion();
                }

                @Override
                public void onDenied() {
                    showToast("该权限是必须权限,不开启将影响APP使用");
                }
            });

            // 有权限
        } else {
            checkVersion();
        }
    }


    private void initData() {
        try {
            // If reading the size fails, the label keeps whatever text the layout gave it.
            tv_cache_size.setText(AppHelper.CacheManager.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Assigns top_view and tv_cache_size and attaches the click handlers that call bkOnClick;
        // the title setup below depends on top_view being set.
        ButterKnife.bind(this);

        TopViewUtils.setTitle(top_view, "设置");
        TopViewUtils.applyDefaultStyle(top_view);
    }

    @OnClick({R.id.tv_personal_data, R.id.tv_account_security, R.id.tv_address_manager, R.id.tv_notification,
            R.id.rl_clear_cache, R.id.tv_about, R.id.tv_feedback, R.id.tv_version_update, R.id.tv_exit_login})
    public void bkOnClick(View v) {
        // Each id in the @OnClick list has a case here; an id added to one place must be added to
        // the other, or its tap does nothing.
        switch (v.getId()) {
            case R.id.tv_personal_data:
                ActivityNavigator.openPersonalData(this);
                break;
            case R.id.tv_account_security:
                ActivityNavigator.openAccountBind(this);
                break;
            case R.id.tv_address_manager:
                ActivityNavigator.openAddressManager(this);
                break;
            case R.id.tv_notification:
                ActivityNavigator.openMessageSet(this);
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_about:
                ActivityNavigator.openAbout(this);
                break;
            case R.id.tv_feedback:
                ActivityNavigator.openAdvise(this);
                break;

            case R.id.tv_version_update:
                checkUpdateWithPermission(); // 先判断权限
                break;

            case R.id.tv_exit_login:
                // 警告、退出登录处理
                showExitDialog();
                break;

        }
    }


    /**
     * 显示自定义升级对话框
     */
    public void showDownloadDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.downloading_layout, null);

        builder.setTitle("");
        builder.setView(mView);
        // Kept in the field so progress updates, the lifecycle hooks and onDestroy all reach this
        // same dialog.
        downloadDialog = builder.create();

        // 下载框不可取消
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);


        // 进度
        ProgressBar pb = (ProgressBar) mView.findViewById(R.id.pb); // 进度条
        TextView tv_progress = (TextView) mView.findViewById(R.id.tv_progress); //进度TextView
        // Starts both the label and the bar at 0 percent; updateDownloadProgress later finds the
        // same views by id and fills them.
        tv_progress.setText(String.format(getString(R.string.versionchecklib_progress), 0));
        pb.setProgress(0);

        downloadDialog.show();
    }


    /**
     * 下载失败
     */
    public void onDownloadFailed() {
        // The toast appears only when the dialog was actually showing, so a failure reported while
        // paused, when onPause has hidden it, shows no message.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            ToastUtils.showShort(BaseApplication.getAppContext(), "下载失败，请重试");
        }
    }

    /**
     * 下载取消
     */
    public void onDownloadCancelled() {
        downloadCancelled = true;
        // Dismisses without checking isShowing; the flag set above is what keeps onResume from
        // bringing the dialog back.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }


    /**
     * Must run after showDownloadDialog, since downloadDialog is used without a null check;
     * percentage feeds both the bar and the formatted label, e.g. 45 sets the bar to 45 and puts
     * 45 into the label format. It also re-shows a hidden dialog, including one hidden by onPause.
     */
    public void updateDownloadProgress(int percentage) {
        ProgressBar pb = (ProgressBar) downloadDialog.findViewById(R.id.pb); // 进度条
        TextView tv_progress = (TextView) downloadDialog.findViewById(R.id.tv_progress); //进度TextView
        pb.setProgress(percentage);
        tv_progress.setText(String.format(getString(R.string.versionchecklib_progress), percentage));

        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Only one dialog closes per press, the clear-cache dialog first; the activity closes only
        // when neither dialog is showing.
        if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
            clearCacheDialog.dismiss();
        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Final release of the download dialog when the activity is destroyed.
        PreDealUtils.dismissDialog(downloadDialog);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the download dialog while the activity is in the background; onResume restores it.
        dismissDownloadDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores a dialog hidden by onPause, but not after the download was cancelled.
        if (downloadDialog != null && !downloadDialog.isShowing() && !downloadCancelled) {
            downloadDialog.show();
        }
    }

}
