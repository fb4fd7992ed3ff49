/*
 * Drives a thermal USB camera screen tied to one order. On create it requests camera permission
 * and initializes the USB SDK. The check button enumerates devices and, through DeviceEnumTip and
 * PreviewStartTip, logs in to the first device and starts a live preview. The photo button grabs
 * the current frame with its temperature array; a confirmed photo is written as a JPEG, uploaded,
 * and its URL with the rounded maximum and minimum temperatures is posted as a scan record before
 * the result screen opens. The shared state field gates each step, is advanced by IO-thread tasks,
 * is read on the main thread, and is walked back by stopPreview, logoutDevice and releaseSdk.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.dialog.ThermalPhotoDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.CurSaveThermalBean;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanSaveDTO;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;
import com.jalnoza.Interface.JavaInterface;
import com.jalnoza.Interface.USB_DEVICE_INFO;
import com.jalnoza.Interface.USB_DEVICE_REG_RES;
import com.jalnoza.Interface.USB_USER_LOGIN_INFO;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ThermalActivity extends BaseActivity {
    @BindView(R.id.preview)
    PreviewView preview;

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;

    @BindView(R.id.tv_fwqhdb)
    TextView tvFwqhdb; // 服务前后对比按钮

    @BindView(R.id.tv_check)
    TextView tvCheck; // 检查设备按钮

    @BindView(R.id.lay_start)
    View layStart;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    /**
     * The same view as the bound preview field, looked up again in onCreate; every SDK preview
     * call and each frame capture goes through this reference.
     */
    private PreviewView previewView;

    // 设备状态枚举
    public enum DeviceState {
        /**
         * IDLE is both the start state and the state after releaseSdk; initSdk only does work from
         * here.
         */
        IDLE, // 空闲状态
        SDK_INITIALIZED, // SDK已初始化
        DEVICES_FOUND, // 已枚举到设备
        LOGGED_IN, // 已登录
        PREVIEWING   // 正在预览
    }

    // SDK的USB设备信息
    private final USB_DEVICE_INFO[] devices = new USB_DEVICE_INFO[128];
    /**
     * Set by enumerateDevices from the SDK count, even when that count is zero or negative;
     * loginAndPreview accepts only indexes below it.
     */
    private int deviceCount = 0;
    /**
     * -1 means no device session; loginDevice stores the SDK login handle here, and logoutDevice
     * calls the SDK logout only when it is not -1, then resets it.
     */
    private int userId = -1;
    /**
     * Slot of devices that loginDevice reads; set by loginAndPreview only after its range check
     * passes.
     */
    private int deviceIndex = 0;

    // 设备状态
    private DeviceState state = DeviceState.IDLE;

    // 回调接口
    public interface DeviceEnumListener {
        /**
         * Called from the enumeration task's result callback with the number of devices the SDK
         * enumerated.
         */
        void onDevicesFound(int count);

        /**
         * Receives either the state-check message or one of the fixed enumeration failure texts.
         */
        void onError(String message);
    }

    /**
     * Reports the outcome of loginAndPreview; onError gets either a precondition message or one
     * generic login-or-preview failure text.
     */
    public interface PreviewStartListener {
        void onSuccess();

        void onError(String message);
    }

    private static final String LOG_TAG = "[ThermalActivity]";

    /**
     * Binds views before any listener is set, reads orderId (0 when the extra is absent), fills
     * devices, then wires clicks and starts the permission-then-SDK chain, so initSdk runs only
     * after permission is granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermal);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        // 初始化设备数组
        for (int i = 0; i < 128; i++) {
            // Each slot gets an object so loginDevice can read the fields of devices[deviceIndex]
            // without meeting a null entry.
            devices[i] = new USB_DEVICE_INFO();
        }
        previewView = (PreviewView) findViewById(R.id.preview);
        initTitleAndClicks();
        checkPermissionThenInit();
    }

    /**
     * Order that the scan record and the comparison list belong to; passed to ThermalListActivity
     * and copied into each ThermalScanSaveDTO.
     */
    private int orderId;

    /**
     * Tears down in reverse order of setup: preview must stop while state is still PREVIEWING,
     * logout needs the userId the preview used, and SDK cleanup comes last and drops state to
     * IDLE. Any exception is only logged, so destruction still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // 停止预览
            stopPreview();

            // 登出设备
            logoutDevice();

            // 释放SDK资源
            releaseSdk();

        } catch (Exception e) {
            Log.e(LOG_TAG, "onDestroy清理异常: " + e.getMessage());
        }
    }

    private void initTitleAndClicks() {
        TopViewUtils.setTitle(vidTitle, "热敏检测");
        TopViewUtils.setupBack(vidTitle);
        tvFwqhdb.setOnClickListener(this::openThermalList);
        tvCheck.setOnClickListener(this::onCheckClicked);
        ivTakePhoto.setOnClickListener(this::onTakePhotoClicked);
    }

    /**
     * Works only while previewing; it shows the current frame in ThermalPhotoDialog and, on the
     * right button, starts the save, upload and record chain. Cancel recycles the bitmap, and
     * because the upload branch checks isRecycled, an upload tap after that does nothing.
     */
    private void takePhoto() {
        if (state != DeviceState.PREVIEWING) {
            ToastUtils.showShort("请先开始预览");
            return;
        }
        if (previewView == null) {
            ToastUtils.showShort("预览视图未初始化");
            return;
        }
        // The frame and its temperature array come back together, so the extremes computed later
        // belong to the same image that is uploaded.
        CurSaveThermalBean curSaveThermalBean = previewView.getCurrentPreviewBitmap();
        float[] thermalData = curSaveThermalBean.thermalData;
        final Bitmap bitmap = curSaveThermalBean.thermalBitmap;
        if (bitmap == null) {
            ToastUtils.showShort("无法获取当前画面");
            return;
        }

        // 显示热敏照弹窗
        ThermalPhotoDialog dialog = new ThermalPhotoDialog(this);
        dialog.show();
        dialog.setImage(bitmap);
        dialog.setListener(new ThermalPhotoDialog.ActionListener() {
            @Override
            public void onLeftClick() { // 取消
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            @Override
            public void onRightClick() { // 上传服务
                if (!bitmap.isRecycled()) {
                    saveBitmapAndUpload(bitmap, new DevCallback<String>() {
                        @Override
                        public void callback(String url) {
                            super.callback(url);
                            // url is null after any save or upload failure, and then no scan
                            // record is posted.
                            if (url != null) {
                                // Scans every temperature for the extremes; e.g. values 31.2, 36.8
                                // and 34.0 give max 36.8 and min 31.2, which saveScanResult then
                                // rounds to one decimal.
                                double maxTemp = 0.0;
                                double minTemp = Double.MAX_VALUE;
                                for (Float aFloat : thermalData) {
                                    maxTemp = Math.max(maxTemp, aFloat);
                                    minTemp = Math.min(minTemp, aFloat);
                                }
                                saveScanResult(url, maxTemp, minTemp);
                            } else {
                                ToastUtils.showShort("图片上传失败");
                            }
                        }
                    });
                }
            }
        });
    }

    // 保存热敏扫描数据
    private void saveScanResult(String thermalImage, double maxTemp, double minTemp) {
        // Builds a one-entry detail list for the order and posts it. On a success code it opens
        // ThermalResultActivity with the DTO as JSON, shows the start layout again and ends the
        // device session, so the check button can enumerate anew.
        ThermalScanSaveDTO dto = new ThermalScanSaveDTO();
        dto.orderId = orderId;
        ThermalScanSaveDTO.ThermalScanDetailSaveDTO dto2 = new ThermalScanSaveDTO.ThermalScanDetailSaveDTO();
        dto2.thermalImage = thermalImage;
        // Rounding goes through String.format with Locale.ENGLISH so the decimal separator is a
        // dot that parseDouble accepts; e.g. 36.87 formats to "36.9" and parses back to 36.9.
        dto2.maxTemperature = Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", maxTemp));
        dto2.minTemperature = Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", minTemp));
        dto.scanDetailList = Collections.singletonList(dto2);
        HttpRequest.postJson(ApiRequests.saveThermalScan(dto), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("热敏扫描数据保存成功");
                    Intent intent = new Intent(ThermalActivity.this, ThermalResultActivity.class);
                    intent.putExtra("data", JsonUtils.toJson(dto));
                    startActivity(intent);
                    layStart.setVisibility(View.VISIBLE);
                    // stopPreview must run before logoutDevice: it acts only in PREVIEWING, and
                    // logoutDevice then sets state to SDK_INITIALIZED, the state enumerateDevices
                    // requires. In the other order the preview would never be stopped.
                    stopPreview();
                    logoutDevice();
                } else {
                    ToastUtils.showShort("热敏扫描数据保存失败: " + resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure only shows a toast; the device session stays open, so the user
                // can capture and save again.
                ToastUtils.showShort("热敏扫描数据保存失败: " + e.getMessage());
            }
        });
    }

    // 上传图片
    private void uploadImage(File imageFile, DevCallback<String> callback) {
        // Every path dismisses the progress dialog, calls the callback exactly once (a URL or
        // null) and deletes the temp file. A URL is passed only when the result parses and the URL
        // passes ImageViewUtils.D.
        HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", imageFile, new HttpCallback() {
            // The progress dialog opened by saveBitmapAndUpload is closed first; the reply must
            // carry a success code, and its result text is then parsed again into UploadPic.
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                // 解析JSON响应
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    UploadPic uploadPic = JsonUtils.fromJson(resultCode.getResult(), UploadPic.class);
                    if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {
                        Log.i(LOG_TAG, "图片上传成功，URL: " + uploadPic.data.url);
                        callback.callback(uploadPic.data.url);
                        imageFile.delete();
                        return;
                    }
                }
                // Reached when the code is not a success, parsing yields null, data is missing or
                // the URL is empty.
                callback.callback(null);
                ToastUtils.showShort("图片上传失败");
                imageFile.delete();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                callback.callback(null);
                Log.e(LOG_TAG, "图片上传失败: " + e.getMessage());
                ToastUtils.showShort("图片上传失败: " + e.getMessage());
                imageFile.delete();
            }
        });
    }


    // 保存图片到缓存目录后上传
    private void saveBitmapAndUpload(Bitmap bitmap, DevCallback<String> callback) {
        // The progress dialog opened here is closed either inside uploadImage or by the failure
        // branch below, so every path closes it once.
        showProgressDialog("正在上传图片...");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() {
                try {
                    // 创建临时文件
                    String fileName = "thermal_" + UUID.randomUUID().toString() + ".jpg";
                    File cacheDir = getCacheDir();
                    File imageFile = new File(cacheDir, fileName);

                    // 保存Bitmap到文件
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // The finally closes the stream even when flush throws; any IOException makes
                    // the task return null.
                    try {
                        // Quality 90 on Bitmap.compress's 0 to 100 scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                    }

                    Log.i(LOG_TAG, "图片已保存到: " + imageFile.getAbsolutePath());
                    return imageFile;
                } catch (IOException e) {
                    Log.e(LOG_TAG, "保存图片失败: " + e.getMessage());
                    return null;
                }
            }

            @Override
            public void onSuccess(File imageFile) {
                // A null or absent file means the write failed; that path closes the dialog,
                // reports null to the callback and recycles the bitmap.
                if (imageFile != null && imageFile.exists()) {
                    uploadImage(imageFile, callback);
                } else {
                    dismissProgressDialog();
                    callback.callback(null);
                    ToastUtils.showShort("保存图片失败");
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    /**
     * Asks for CAMERA through PermissionUtils on Android 6.0 and later, where it is a runtime
     * permission; older versions grant it at install, so the callback gets true at once.
     */
    private void requestCameraPermission(DevCallback<Boolean> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0以上版本
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, "权限使用说明：\n访问您的文件用于选择本地照片或拍照项目照片", new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    callback.callback(true);
                }

                @Override
                public void onDenied() {
                    callback.callback(false);
                }
            });
        } else {
            callback.callback(true);
        }
    }

    // ==================== 生命周期管理 ====================

    private void checkPermissionThenInit() {
        // SDK initialization waits on the permission result; a denial leaves state IDLE, so
        // enumerateDevices fails its state check and the check button shows the no-camera dialog.
        requestCameraPermission(new DevCallback<Boolean>() {
            @Override
            public void callback(Boolean permissionGranted) {
                if (permissionGranted) {
                    initSdk();
                } else {
                    ToastUtils.showShort("相机权限被拒绝");
                }
            }
        });
    }

    /**
     * 停止预览并登出
     */
    private void stopPreviewAndLogout() {
        // Used on the exception path of loginAndPreview, where the session may be at any stage;
        // each call does nothing when its own condition is not met.
        stopPreview();
        logoutDevice();
    }

    /**
     * 释放SDK资源
     */
    private void releaseSdk() {
        // Called last in onDestroy; state becomes IDLE whatever step had been reached.
        JavaInterface.getInstance().USB_Cleanup();
        state = DeviceState.IDLE;
        Log.i(LOG_TAG, "SDK资源已清理");
    }

    // ==================== SDK 层 ====================


    /**
     * 初始化SDK
     */
    private void initSdk() {
        // Runs on an IO thread; a state other than IDLE counts as already initialized and reports
        // success. A USB_Init failure or an exception returns false and leaves state IDLE, while a
        // failure only in log setup is logged and initialization goes on.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // 检查状态
                    if (state != DeviceState.IDLE) {
                        Log.w(LOG_TAG, "SDK已初始化，当前状态: " + state);
                        return true;
                    }

                    // 初始化SDK
                    if (!JavaInterface.getInstance().USB_Init()) {
                        Log.e(LOG_TAG, "USB_Init失败");
                        return false;
                    }
                    Log.i(LOG_TAG, "USB_Init成功");

                    // 设置日志路径（使用外部存储目录）
                    try {
                        java.io.File logDir = null;
                        // The log directory prefers the app-specific external sdklog folder, then
                        // an sdklog folder under internal files; both paths handed to the SDK end
                        // with a slash.
                        if (getExternalFilesDir("sdklog") != null) {
                            logDir = new java.io.File(getExternalFilesDir("sdklog").getAbsolutePath());
                        } else if (getFilesDir() != null) {
                            logDir = new java.io.File(getFilesDir(), "sdklog");
                        }

                        if (logDir != null) {
                            if (!logDir.exists()) {
                                logDir.mkdirs();
                            }
                            JavaInterface.getInstance().USB_SetLogToFile(3, logDir.getAbsolutePath() + "/", 1);
                        } else {
                            // 无法确定日志目录时，使用内部目录
                            JavaInterface.getInstance().USB_SetLogToFile(3, getFilesDir().getAbsolutePath() + "/", 1);
                        }
                    } catch (Exception e) {
                        Log.w(LOG_TAG, "设置日志路径失败，使用缺省值: " + e.getMessage());
                    }

                    // 设置登录方式
                    JavaInterface.getInstance().SetLoginType(1);

                    // Set only after USB_Init, log setup and SetLoginType have run, so
                    // enumerateDevices cannot see SDK_INITIALIZED before them.
                    state = DeviceState.SDK_INITIALIZED;
                    Log.i(LOG_TAG, "SDK初始化完成，状态: " + state);
                    return true;

                } catch (Exception e) {
                    Log.e(LOG_TAG, "SDK初始化异常: " + e.getMessage());
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    ToastUtils.showShort("SDK初始化成功");
                } else {
                    ToastUtils.showShort("SDK初始化失败");
                }
            }
        });
    }

    /**
     * 枚举USB设备
     */
    public void enumerateDevices(DeviceEnumListener listener) {
        // 检查状态
        if (state != DeviceState.SDK_INITIALIZED) {
            // Rejects any state but SDK_INITIALIZED, so a repeat check while devices are found,
            // logged in or previewing fails with this message until logoutDevice resets the state.
            String msg = "请先初始化SDK，当前状态: " + state;
            Log.e(LOG_TAG, msg);
            if (listener != null) {
                listener.onError(msg);
            }
            return;
        }


        // The task returns {code, count}: 0 with the count on success, -1 when no device is
        // counted, -2 when USB_EnumDevices fails, -3 on an exception; e.g. one attached camera
        // gives {0, 1} and then onDevicesFound(1).
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<int[]>() {
            @Override
            public int[] doInBackground() {
                try {
                    // 获取设备数量
                    deviceCount = JavaInterface.getInstance().USB_GetDeviceCount(ThermalActivity.this);
                    Log.i(LOG_TAG, "检测到设备数量: " + deviceCount);

                    // A zero or negative count stops here without touching devices, and state
                    // stays SDK_INITIALIZED.
                    if (deviceCount <= 0) {
                        return new int[]{-1, 0}; // 错误码, 设备数量
                    }

                    // 枚举设备
                    if (JavaInterface.getInstance().USB_EnumDevices(deviceCount, devices)) {
                        Log.i(LOG_TAG, "设备枚举成功，设备数: " + deviceCount);
                        state = DeviceState.DEVICES_FOUND;
                        return new int[]{0, deviceCount}; // 成功
                    } else {
                        Log.e(LOG_TAG, "设备枚举失败");
                        return new int[]{-2, 0}; // 枚举失败
                    }

                } catch (Exception e) {
                    Log.e(LOG_TAG, "设备枚举异常: " + e.getMessage());
                    return new int[]{-3, 0}; // 异常
                }
            }

            @Override
            public void onSuccess(int[] result) {
                int errorCode = result[0];
                int count = result[1];

                if (errorCode == 0) {
                    if (listener != null) {
                        listener.onDevicesFound(count);
                    }
                } else {
                    String msg;
                    switch (errorCode) {
                        case -1:
                            msg = "未发现设备";
                            break;
                        case -2:
                            msg = "设备枚举失败";
                            break;
                        // -3 and any other code share the generic exception text.
                        default:
                            msg = "设备枚举异常";
                            break;
                    }
                    if (listener != null) {
                        listener.onError(msg);
                    }
                }
            }
        });
    }

    // ==================== UI层 ====================

    private void openThermalList(View view) {
        // Opens the before-and-after comparison list for the same order.
        Intent intent = new Intent(this, ThermalListActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    // 枚举设备
    private void onCheckClicked(View view) {
        // DeviceEnumTip chains a successful enumeration into login and preview of device 0.
        enumerateDevices(new DeviceEnumTip(this));
    }

    /**
     * Needs DEVICES_FOUND and an index in [0, deviceCount); with one device only index 0 passes.
     * The IO task logs in and then starts preview, logging out again if preview fails so state
     * falls back to SDK_INITIALIZED; a login failure alone leaves state at DEVICES_FOUND.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void loginAndPreview(int deviceIndex, PreviewStartListener listener) {
        // 检查状态
        if (state != DeviceState.DEVICES_FOUND) {
            String msg = "请先枚举设备，当前状态: " + state;
            Log.e(LOG_TAG, msg);
            if (listener != null) {
                listener.onError(msg);
            }
            return;
        }

        // 检查设备索引
        if (deviceIndex < 0 || deviceIndex >= this.deviceCount) {
            String msg = "设备索引无效: " + deviceIndex;
            Log.e(LOG_TAG, msg);
            if (listener != null) {
                listener.onError(msg);
            }
            return;
        }

        this.deviceIndex = deviceIndex;

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {

                    // 登录设备
                    if (!loginDevice()) {
                        return false;
                    }

                    // 启动预览
                    if (!startPreview()) {
                        logoutDevice();
                        return false;
                    }

                    return true;

                } catch (Exception e) {
                    Log.e(LOG_TAG, "登录预览异常: " + e.getMessage());
                    // The exception may come after login or after preview started, so both undo
                    // steps are tried.
                    stopPreviewAndLogout();
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onError("登录或预览失败");
                    }
                }
            }
        });
    }

    /**
     * Copies the enumerated slot's index, VID, PID and file descriptor into the login info; the
     * SDK returns -1 on failure, and any other value is kept as the session handle for preview and
     * logout.
     */
    private boolean loginDevice() {
        USB_USER_LOGIN_INFO loginInfo = new USB_USER_LOGIN_INFO();
        loginInfo.dwTimeout = 5000;
        loginInfo.dwDevIndex = devices[deviceIndex].dwIndex;
        loginInfo.dwVID = devices[deviceIndex].dwVID;
        loginInfo.dwPID = devices[deviceIndex].dwPID;
        loginInfo.dwFd = devices[deviceIndex].dwFd;
        loginInfo.byLoginMode = 1;
        loginInfo.szUserName = "admin";
        loginInfo.szPassword = "YOUR_DEVICE_PASSWORD";

        USB_DEVICE_REG_RES regRes = new USB_DEVICE_REG_RES();
        userId = JavaInterface.getInstance().USB_Login(loginInfo, regRes);

        if (userId == -1) {
            Log.e(LOG_TAG, "设备登录失败");
            return false;
        }

        state = DeviceState.LOGGED_IN;
        Log.i(LOG_TAG, "设备登录成功，用户ID: " + userId);
        return true;
    }

    /**
     * 登出设备
     */
    private void logoutDevice() {
        // The userId guard makes repeated calls, such as onDestroy after a saved scan, do nothing;
        // state returns to SDK_INITIALIZED, ready for a new enumeration.
        if (userId != -1) {
            JavaInterface.getInstance().USB_Logout(userId);
            userId = -1;
            state = DeviceState.SDK_INITIALIZED;
            Log.i(LOG_TAG, "设备注销成功");
        }
    }

    /**
     * Called from loginAndPreview's IO task; it binds the logged-in userId to the view before
     * StartPreview on its surface holder, and state becomes PREVIEWING only when StartPreview
     * returns true.
     */
    private boolean startPreview() {
        if (previewView == null) {
            Log.e(LOG_TAG, "PreviewView为空");
            return false;
        }

        // 设置用户ID
        previewView.SetUserId(userId);

        // 设置预览大小
        previewView.SetPreviewSize(240, 320);

        // 启动预览
        SurfaceHolder holder = previewView.getHolder();
        if (previewView.StartPreview(holder)) {
            state = DeviceState.PREVIEWING;
            Log.i(LOG_TAG, "预览启动成功");
            return true;
        } else {
            Log.e(LOG_TAG, "预览启动失败");
            return false;
        }
    }


    /**
     * Acts only in PREVIEWING; if StopPreview returns false the state stays PREVIEWING.
     */
    private void stopPreview() {
        if (previewView != null && state == DeviceState.PREVIEWING) {
            if (previewView.StopPreview()) {
                state = DeviceState.LOGGED_IN;
                Log.i(LOG_TAG, "预览已停止");
            }
        }
    }

    private void onTakePhotoClicked(View view) {
        takePhoto();
    }


    /**
     * Holds the activity directly and reads its fields. When devices are found it hides the start
     * layout, checks DEVICES_FOUND again and starts login and preview of index 0 on Android 6.0
     * and later.
     */
    static class DeviceEnumTip implements DeviceEnumListener {
        private final ThermalActivity activity;

        DeviceEnumTip(ThermalActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDevicesFound(int count) {
            activity.layStart.setVisibility(View.GONE);
            if (activity.state != DeviceState.DEVICES_FOUND) {
                ToastUtils.showShort("请先枚举设备");
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.loginAndPreview(0, new PreviewStartTip(this));
            } else {
                ToastUtils.showShort("当前系统版本不支持此功能");
            }
        }

        @Override
        public void onError(String error) {
            // The error text is not shown; every enumeration failure, including a state rejection,
            // gives the same no-camera dialog.
            BottomSureDialog dialog = new BottomSureDialog(activity);
            dialog.show();
            dialog.setTitle("提示");
            dialog.setContent(" 未检测到热敏摄像头\n请检查热敏摄像头是否已连接");
            dialog.setLeftVisible(true);
            dialog.setRightText("确认");
        }

        /**
         * On success it shows the guide for shooting before and after the service; on error it
         * toasts the message from loginAndPreview.
         */
        static class PreviewStartTip implements PreviewStartListener {
            private final DeviceEnumTip tip;

            PreviewStartTip(DeviceEnumTip tip) {
                this.tip = tip;
            }

            @Override
            public void onSuccess() { // 提示
                BottomSureDialog dialog = new BottomSureDialog(tip.activity);
                dialog.show();
                dialog.setTitle("提示");
                dialog.setContent("请做服务前拍摄一次\n\n完成服务后拍摄一次\n\n前后2次热敏变化对比，能有效反应本次调理效果(至少拍摄2张)");
                dialog.setLeftVisible(true);
                dialog.setRightText("确认");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        }
    }
}
