/*
 * Runs the app's own update download. startDownload stores the calling context and URL statically
 * and starts the service after 500 ms; onCreate registers on EventBus and launches
 * PermissionDialogActivity, and the code-99 result either starts the download or stops the
 * service. The APK is saved as app.apk in the stored context's app-specific external Downloads
 * directory. Progress and outcome go to that context when it is a MainActivity or SettingActivity,
 * and on completion the installer opens. onDestroy resets the static fields and unregisters from
 * EventBus.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.personal.activity.SettingActivity;

import dev.utils.common.FileUtils;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionService extends Service {
    /**
     * Request code PermissionDialogActivity uses for the storage prompt and checks in its result
     * callback.
     */
    public static final int REQUEST_CODE_WRITE_STORAGE = 291;
    /**
     * Action of the broadcast PermissionDialogActivity sends with a boolean result extra,
     * alongside the EventBus event.
     */
    public static final String ACTION_PERMISSION_RESULT = "com.allenliu.versionchecklib.filepermisssion.action";
    private boolean downloading = false;
    private static Context appContext = null;
    public static String downloadUrl;

    public VersionService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // With no URL there is no prompt or download; the service stays registered until it is
        // destroyed.
        if (downloadUrl == null) return;

        this.downloading = true;

        startPermissionDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appContext = null;
        this.downloadUrl = null;
        this.downloading = false;
        // Unregisters unconditionally, since onCreate always registers before any early return.
        EventBus.getDefault().unregister(this);
    }

    public static void startDownload(Context context, String url) {
        VersionService.appContext = context;

        // Needs a Looper on the calling thread, because new Handler() binds to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A URL already pending wins over a new one until onDestroy clears it.
                if (downloadUrl == null) {
                    downloadUrl = url;
                }

                Intent startIntent = new Intent(context, VersionService.class);

                context.startService(startIntent);
            }
        }, 500);
    }

    private void installApk() {
        // 101 is EVENT_START_INSTALL, which DownloadingActivity.receiveEvent handles by dismissing
        // its dialog and finishing.
        DownloadEventPoster.postEvent(101);

        // Reads the static appContext, so it depends on startDownload having set it; the path
        // matches the directory and app.apk name given to ApkDownloader.
        String savePath = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        savePath += "/app.apk"; // 拼接文件名
        FileUtils.isFileExists(savePath);
        File file = new File(savePath);

        ApkInstaller.install(getApplicationContext(), file);
    }

    private void startPermissionDialog() {
        Intent intent = new Intent(this, PermissionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void notifyDownloadStart() {
        if (appContext != null) {
            try {
                // A ClassCastException, or any exception from the MainActivity call itself, falls
                // through to trying SettingActivity; if that also fails, the trace is printed and
                // nothing is shown.
                MainActivity mainActivity = (MainActivity) appContext;
                mainActivity.showDownloadDialog();
            } catch (Exception e) {
                try {
                    SettingActivity settingActivity = (SettingActivity) appContext;
                    settingActivity.showDownloadDialog();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    private void notifyDownloadFail() {
        if (appContext != null) {
            try {
                MainActivity mainActivity = (MainActivity) appContext;
                mainActivity.onDownloadFailed();
            } catch (Exception e) {
                try {
                    SettingActivity settingActivity = (SettingActivity) appContext;
                    settingActivity.onDownloadFailed();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    @WorkerThread
    private void download() {
        String savePath = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (downloadUrl == null) {
            stopSelf();
            // Stops the service, then throws out to the calling main-thread EventBus subscriber.
            throw new RuntimeException("you must set a download url for download function using");
        }

        ApkDownloader.download(downloadUrl, appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "app.apk", new DownloadListener() {
            @Override
            public void onStart() {
                if (downloading) {
                    notifyDownloadStart();
                }
            }

            @Override
            public void onFail() {
                if (downloading) {
                    notifyDownloadFail();
                }
                // Unlike the callback checks, the service stops whether or not downloading is
                // still set.
                VersionService.this.stopSelf();
            }

            @Override
            public void onProgress(int progress) {
                if (downloading) {
                    notifyProgress(progress);
                }
            }

            @Override
            public void onFinish(File file) {
                if (downloading) {
                    if (appContext != null) {
                        try {
                            MainActivity mainActivity = (MainActivity) appContext;
                            // On completion the host's cancel handler is called, MainActivity
                            // first and then SettingActivity, before installApk opens the
                            // installer.
                            mainActivity.cancelDownload();
                        } catch (Exception e) {
                            try {
                                SettingActivity settingActivity = (SettingActivity) appContext;
                                settingActivity.onDownloadCancelled();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    }
                    installApk();
                }
                VersionService.this.stopSelf();
            }
        });
    }

    private void notifyProgress(int progress) {
        if (appContext != null) {
            try {
                MainActivity mainActivity = (MainActivity) appContext;
                mainActivity.updateDownloadProgress(progress);
            } catch (Exception e) {
                try {
                    SettingActivity settingActivity = (SettingActivity) appContext;
                    settingActivity.updateDownloadProgress(progress);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(DownloadEvent event) {
        switch (event.getCode()) {
            case DownloadConstants.EVENT_REQUEST_PERMISSION_RESULT:
                // The data is unboxed, so the event must carry a non-null Boolean, as
                // PermissionDialogActivity posts it.
                boolean result = (boolean) event.getData();
                if (result) {
                    download();
                } else {
                    stopSelf();
                }
                break;
            default:
                break;
        }

    }

    /**
     * True only if the file exists and parses, its package name equals this app's ignoring case,
     * and its versionCode differs from the installed one. For example, 13 against installed 12
     * gives true, 12 against 12 gives false, and any exception gives false.
     */
    public boolean isApkUpdateNeeded(Context context, String localApkPath) {
        File apkFile = new File(localApkPath);
        boolean result = false;
        if (apkFile.exists()) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(localApkPath, PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    String apkPkgName = context.getPackageName();
                    String pkgName = info.packageName;
                    if (apkPkgName.equalsIgnoreCase(pkgName)) {
                        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo.versionCode != info.versionCode) {
                            result = true;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Deletes the APK at AppPaths.downloadFilePath, named from this package, unless
     * isApkUpdateNeeded returns true, so a same-version, foreign or unreadable archive is removed;
     * exceptions are only printed.
     */
    public void deleteStaleApk() {
        try {
            String localApkPath = AppPaths.downloadFilePath + getString(R.string.versionchecklib_download_apkname, getPackageName());
            if (!isApkUpdateNeeded(BaseApplication.getAppContext(), localApkPath)) {
                File file = new File(localApkPath);
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
