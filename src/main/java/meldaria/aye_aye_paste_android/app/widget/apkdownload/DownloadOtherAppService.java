/*
 * Downloads an APK in the background once the user grants storage access, then hands the file to
 * the installer. startDownload stores the caller context and URL in static fields and starts the
 * service 500 ms later. onCreate registers on EventBus and opens PermissionDialogActivity, whose
 * code-99 DownloadEvent arrives in receiveEvent and either starts download or stops the service.
 * Start, progress and failure go to the caller when it is a YunShangDownloadActivity or MyService;
 * on completion its dialog is dismissed, the installer opens and the service stops, and onDestroy
 * clears the static state.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.personal.activity.MyService;
import meldaria.aye_aye_paste_android.personal.activity.YunShangDownloadActivity;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadOtherAppService extends Service {

    /**
     * Set in onCreate only when a URL is present; the download callbacks ignore events once
     * onDestroy clears it.
     */
    private boolean downloading = false;
    /**
     * Static, so it holds the caller context across the 500 ms delay and for the service's
     * lifetime, until onDestroy nulls it.
     */
    private static Context appContext = null;
    public static String downloadUrl;

    public DownloadOtherAppService() {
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

        // Without a URL the service stays registered on EventBus but never asks for permission or
        // downloads.
        if(downloadUrl==null) return;

        this.downloading = true;

        startPermissionDialog();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the static fields here is what lets the next startDownload set a fresh URL.
        this.appContext = null;
        this.downloadUrl = null;
        this.downloading = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void startDownload(Context context, String url) {
        DownloadOtherAppService.appContext = context;

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only an empty slot is filled: if a URL is already pending or in use, it is kept
                // and url is ignored until onDestroy clears it.
                if(downloadUrl ==null){
                    downloadUrl = url;
                }
                Intent startIntent = new Intent(context, DownloadOtherAppService.class);
                // If the service is already running, onCreate is not run again, so no second
                // permission prompt or download starts.
                context.startService(startIntent);
            }
        }, 500);
    }

    private void installApk() {
        // 101 is EVENT_START_INSTALL, which DownloadingActivity.receiveEvent handles by dismissing
        // its dialog and finishing.
        DownloadEventPoster.postEvent(101);

        String apkSavePath = AppPaths.downloadFilePath + getString(R.string.versionchecklib_download_apkname, "com.sunnsoft.laiai");
        File file = new File(apkSavePath);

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
                // Only these two host types are notified; for any other context nothing happens,
                // and an exception from the host is caught and only printed.
                if (appContext instanceof YunShangDownloadActivity) {
                    YunShangDownloadActivity versionDownloadActivity = (YunShangDownloadActivity) appContext;
                    versionDownloadActivity.showDownloadDialog();
                } else if (appContext instanceof MyService) {
                    MyService service = (MyService) appContext;
                    service.showDownloadDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyDownloadFail() {
        if (appContext != null) {
            try {
                if (appContext instanceof YunShangDownloadActivity) {
                    YunShangDownloadActivity versionDownloadActivity = (YunShangDownloadActivity) appContext;
                    versionDownloadActivity.showDownloadFailed();
                } else if (appContext instanceof MyService) {
                    MyService service = (MyService) appContext;
                    service.showDownloadFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @WorkerThread
    private void download() {
        String savePath = AppPaths.downloadFilePath;
        String apkSavePath = savePath + getString(R.string.versionchecklib_download_apkname, "com.sunnsoft.laiai");
        isApkUpdateNeeded(this.getApplicationContext(), apkSavePath);

        // Runs before the transfer and removes the old file at this path unless it is a readable
        // archive of this app whose version code differs from the installed one.
        deleteStaleApk();

        if (downloadUrl==null) {
            stopSelf();
            // Stops the service first, then throws out to the caller, which is the main-thread
            // EventBus subscriber.
            throw new RuntimeException("you must set a download url for download function using");
        }

        ApkDownloader.download(downloadUrl, savePath, getString(R.string.versionchecklib_download_apkname, "com.sunnsoft.laiai"), new DownloadListener() {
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
                    stopSelf();
                }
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
                            // The cast assumes a YunShangDownloadActivity; for a MyService host
                            // the ClassCastException is printed and installation still goes ahead.
                            YunShangDownloadActivity versionDownloadActivity = (YunShangDownloadActivity) appContext;
                            versionDownloadActivity.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    installApk();
                    stopSelf();
                }
            }
        });
    }

    private void notifyProgress(int progress) {
        if (appContext != null) {
            try {
                if (appContext instanceof YunShangDownloadActivity) {
                    YunShangDownloadActivity versionDownloadActivity = (YunShangDownloadActivity) appContext;
                    versionDownloadActivity.updateProgress(progress);
                } else if (appContext instanceof MyService) {
                    MyService myService = (MyService) appContext;
                    myService.updateProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(DownloadEvent event) {
        // Only code 99 is acted on, and its data must be a non-null Boolean, as
        // PermissionDialogActivity posts it.
        switch (event.getCode()) {
            case DownloadConstants.EVENT_REQUEST_PERMISSION_RESULT:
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
     * Returns true only when the file exists, parses as an archive, has this app's package name
     * ignoring case, and has a versionCode different in either direction from the installed one.
     * For example, archive 13 against installed 12 gives true, and 12 against 12 gives false. Any
     * exception yields false.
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
                        PackageInfo packageInfo = pm.getPackageInfo(
                                context.getPackageName(), 0);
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

    public void deleteStaleApk() {
        try {
            String localApkPath = AppPaths.downloadFilePath + getString(R.string.versionchecklib_download_apkname, "com.sunnsoft.laiai");

            // Keeps only an archive that isApkUpdateNeeded accepts; for a missing file delete
            // simply returns false.
            if (!isApkUpdateNeeded(BaseApplication.getAppContext(), localApkPath)) {
                File file = new File(localApkPath);
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
