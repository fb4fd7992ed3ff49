/*
 * Requests write access to external storage for the download flow, and shows a rationale snackbar
 * at the top if the system prompt is still pending after 500 ms. Whatever the outcome,
 * finishWithResult reports it as a broadcast and as a DownloadEvent with code 99, which
 * VersionService and DownloadOtherAppService use to start or abandon the download, and then closes
 * the activity.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

public class PermissionDialogActivity extends AllenBaseActivity {

    SnackbarUtils tipDialog;
    private boolean showRationale;

    public PermissionDialogActivity() {
        // Built when the instance is constructed, before onCreate, from the library's top activity
        // and application context at that moment.
        tipDialog = SnackbarUtils.with(dev.DevUtils.getTopActivity()).setStyle(createTipConfig(dev.DevUtils.getContext()));
        showRationale = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showRationale = true;
            // The rationale appears only if no permission result has arrived within 500 ms,
            // because onRequestPermissionsResult clears showRationale.
            new Handler().postDelayed(() -> showPermissionRationale(), 500);
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //用户禁止访问该权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, VersionService.REQUEST_CODE_WRITE_STORAGE);

            } else {
                //第一次请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, VersionService.REQUEST_CODE_WRITE_STORAGE);

            }

        } else {
            // Already granted: success is reported at once, without a prompt.
            finishWithResult(true);
        }

    }

    /**
     * Style for the rationale snackbar: pinned to the top, white with black text, with its margin
     * taken from the x12 dimension resource.
     */
    public static SnackbarUtils.Style createTipConfig(Context context) {
        SnackbarUtils.Style config = new SnackbarUtils.Style();
        config.setGravity(Gravity.TOP); // 顶部
        config.setBackgroundColor(Color.WHITE); // 背景色
        config.setTextColor(Color.BLACK); // 文字色
        config.setPadding(new int[]{40, 100, 40, 40}); // 内容间距
        config.setTextSize(30); // 字体大小
        config.setCornerRadius(10); // 圆角矩形
        config.setMargin(context.getResources().getDimensionPixelSize(R.dimen.x12)); // 间距
        return config;
    }

    private void showPermissionRationale() {
        if (showRationale) {
            tipDialog.showIndefinite("权限使用说明：\n访问您的文件用于保存图片到本地");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored; 291 is the code shared with VersionService.
        if (requestCode != VersionService.REQUEST_CODE_WRITE_STORAGE) {
            return;
        }
        tipDialog.dismiss();
        showRationale = false;
        // An empty grantResults, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finishWithResult(true);
        } else {
            Toast.makeText(this, getString(R.string.versionchecklib_write_permission_deny), Toast.LENGTH_LONG).show();
            finishWithResult(false);
        }

    }

    /**
     * The broadcast extra and the event payload carry the same value; the services cast getData to
     * boolean, so the payload must never be null.
     */
    private void finishWithResult(boolean permissionResult) {
        Intent intent = new Intent();
        intent.setAction(VersionService.ACTION_PERMISSION_RESULT);
        intent.putExtra("result", permissionResult);
        sendBroadcast(intent);

        DownloadEvent event = new DownloadEvent();
        event.setCode(DownloadConstants.EVENT_REQUEST_PERMISSION_RESULT);
        event.setSucceeded(true);
        event.setData(permissionResult);
        EventBus.getDefault().post(event);

        finish();

    }

    /**
     * Empty overrides; this activity shows only the system prompt and the snackbar.
     */
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

}
