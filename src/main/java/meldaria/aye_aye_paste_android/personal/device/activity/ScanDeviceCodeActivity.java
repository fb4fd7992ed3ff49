/*
 * Scans a QR code with the back camera and sends its text, with the shopId from the intent, in a
 * bind request. onResume either opens the camera at once or waits for the SurfaceView's
 * surfaceCreated; cameraOperate then sets up the preview and builds a DecodeHandler, which runs a
 * DecodeThread and asks for one preview frame at a time. A failed decode asks for the next frame,
 * while a success reaches handleDecode, which beeps, calls bindDevice and schedules a preview
 * restart four seconds later. onPause stops the handler before it releases the camera.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;

import dev.utils.app.assist.InactivityTimerAssist;
import dev.utils.app.SizeUtils;
import dev.utils.app.camera1.CameraAssist;
import dev.utils.app.camera1.BackCameraUtils;
import dev.utils.app.logger.DevLogger;

import decode.CaptureConfig;
import decode.DecodeListener;
import decode.DecodeThread;
import preview.PreviewFrameCallback;

public class ScanDeviceCodeActivity extends JiaYiBaseActivity implements View.OnClickListener,DecodeListener {

    @BindView(R.id.ajsq_sv)
    SurfaceView mAjsqSv;
    /**
     * Draws the scan frame; its region, read once in getCropRect, becomes the crop rectangle
     * passed to decoding.
     */
    @BindView(R.id.ajsq_ssv)
    ScanShapeView mAjsqSsv;
    @BindView(R.id.ajsq_back_rl)
    RelativeLayout mAjsqBackRl;

    /**
     * Created in initView; clearInfo and handleDecode report activity to it, onPause pauses it and
     * onDestroy shuts it down.
     */
    private InactivityTimerAssist inactivityTimer;
    /**
     * Starts as an empty CameraAssist so the getCamera check in cameraOperate and releaseCamera in
     * onPause have an object to call; cameraOperate replaces it with one wrapping the opened
     * camera.
     */
    private CameraAssist cameraManager = new CameraAssist();
    /**
     * Null whenever no decoding runs: onPause and clearInfo clear it, cameraOperate creates it,
     * and restartPreviewRunnable checks it before use.
     */
    private DecodeHandler decodeHandler;
    /**
     * Set on first use by getCropRect and kept for the life of the activity, so every later
     * DecodeHandler reuses the same region.
     */
    private Rect cropRect;
    private dev.utils.app.assist.BeepVibrateAssist beepManager;
    /**
     * Receives single preview frames; rebuilt on each cameraOperate with the current preview size.
     */
    private PreviewFrameCallback previewCallback;
    /**
     * Decides in clearInfo between opening the camera now and waiting for surfaceCreated.
     */
    private boolean hasSurface = false;
    /**
     * Read from the intent in initView, 0 when the extra is absent, and sent with each bind
     * request.
     */
    private int shopId;
    /**
     * Passed unchanged to the DecodeHandler constructor as decodeFormats for DecodeThread.
     */
    public int decodeFlags = 512;

    /**
     * Opens the camera once the surface is ready; the hasSurface guard stops a repeated
     * surfaceCreated from running setup again while the flag is still set.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (!hasSurface) {
                hasSurface = true;
                // 先动态获取相机权限
                if((ContextCompat.checkSelfPermission(ScanDeviceCodeActivity.this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)){
                    // Both callbacks are empty, so cameraOperate below runs right after the
                    // request is issued, whatever the answer; an exception while opening is caught
                    // and printed.
                    PermissionUtils.requestPermissions(ScanDeviceCodeActivity.this,new String[]{Manifest.permission.CAMERA},"权限使用说明：\n访问您的相机用于扫描二维码", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
                try {
                    cameraOperate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared so the next clearInfo registers this callback again instead of opening the
            // camera without a surface.
            hasSurface = false;
        }
    };

    /**
     * cameraManager 操作相机
     */
    private void cameraOperate() {
        // 如果 camera 不为 null 则不处理
        if (cameraManager.getCamera() != null) {
            // Keeps a camera that is already open from being opened a second time; repeated calls
            // leave the existing setup in place.
            return;
        }
        // 打开相机, camera 并且 设置到 cameraManager 上去
        Camera camera = BackCameraUtils.open();
        // Rotates the on-screen preview by 90 degrees for portrait display.
        camera.setDisplayOrientation(90);
        // Replaces the placeholder CameraAssist; the preview notify below is attached to this new
        // instance.
        cameraManager = new CameraAssist(camera, 1300L);
        cameraManager.setPreviewNotify(new CameraAssist.PreviewNotify() {
            @Override
            public void startPreviewNotify() {
                DevLogger.dTag("", "开始预览通知");
            }

            @Override
            public void stopPreviewNotify() {
                DevLogger.dTag("", "停止预览通知");
                // Clears the target handler set by requestPreviewFrame, so once preview stops the
                // callback no longer points at the decode thread.
                if (previewCallback != null) {
                    previewCallback.setHandler(null, 0);
                }
            }
        });
        try {
            // 获取相机预览尺寸
            Camera.Size size = cameraManager.getPreviewSize();
            // The same size goes into the camera parameters and into PreviewFrameCallback below,
            // so both agree on frame dimensions.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            // 设置到预览上去
            SurfaceHolder holder = mAjsqSv.getHolder();
            cameraManager.setPreviewDisplay(holder);
            // create preview callback frame
            previewCallback = new PreviewFrameCallback(size);
            // 创建 DecodeHandler
            if (decodeHandler == null) {
                // Built only when none exists. Its constructor starts the decode thread and
                // preview and requests the first frame, so it must come after the preview display
                // and previewCallback are set.
                decodeHandler = new DecodeHandler(new CaptureConfig(){

                    // 是否存在错误.
                    private boolean hasError = false;

                    @Override
                    public Rect getCropRect() {
                        // 裁剪区域
                        if (cropRect == null) {
                            // Coordinates are truncated toward zero, e.g. a region of (100.7,
                            // 200.2, 600.9, 700.5) gives Rect(100, 200, 600, 700).
                            RectF rectF = mAjsqSsv.getRegion();
                            Rect rect = new Rect();
                            rect.left = (int) rectF.left;
                            rect.top = (int) rectF.top;
                            rect.right = (int) rectF.right;
                            rect.bottom = (int) rectF.bottom;
                            cropRect = rect;
                        }
                        return cropRect;
                    }

                    // Reads the activity field at call time, so it returns whichever handler is
                    // assigned when asked.
                    @Override
                    public Handler getHandler() {
                        return decodeHandler;
                    }


                    @Override
                    public Camera.Size getPreviewSize() {
                        // Uses getBestPreviewSize, not the size set above; null only when
                        // cameraManager is null.
                        if (cameraManager != null) {
                            return cameraManager.getBestPreviewSize();
                        }
                        return null;
                    }

                    @Override
                    public boolean isCropRect() {
                        return true;
                    }

                    @Override
                    public boolean isError() {
                        return hasError;
                    }

                    @Override
                    public void setError(boolean isError, Exception e) {
                        // Stores the flag reported by isError and logs the exception.
                        hasError = isError;
                        DevLogger.eTag("", e, "setError");
                    }
                },decodeFlags,cameraManager,previewCallback,this);
            }
        } catch (Exception e) {
            // A failure during setup is only printed; if it happens before the handler is built,
            // decodeHandler stays null and no decoding runs.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The back layout is the only id handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.ajsq_back_rl:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that every later camera step reads through mAjsqSv and
        // mAjsqSsv.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the two helpers created in initView.
        inactivityTimer.shutdown();
        beepManager.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding stops first because quitSynchronously calls stopPreview on cameraManager, which
        // still needs the camera that releaseCamera drops below.
        if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
            // Nulling it makes restartPreviewRunnable skip a restart still pending from
            // handleDecode, and lets cameraOperate build a new handler on resume.
            decodeHandler = null;
        }
        inactivityTimer.onPause();
        cameraManager.releaseCamera();
        try {
            // With no surface the callback is removed here; clearInfo adds it back on resume, so
            // it is not registered twice.
            if (!hasSurface) {
                mAjsqSv.getHolder().removeCallback(surfaceCallback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clearInfo();
    }

    private void clearInfo() {
        inactivityTimer.onActivity();
        // Drops any old handler so cameraOperate builds a fresh one.
        decodeHandler = null;

        // 判断 surfaceView 是否有
        if (hasSurface) {
            // A surface that survived the pause won't trigger surfaceCreated again, so the camera
            // is opened directly.
            try {
                cameraOperate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a surface, setup waits for surfaceCreated.
            mAjsqSv.getHolder().addCallback(surfaceCallback);
        }
    }

    /**
     * Sets up the scan frame as a square whose side is the x500 dimension, with a 5dp border, 30dp
     * corners and a background bitmap, then requests a redraw.
     */
    private void init() {
        int width = (int) getResources().getDimension(R.dimen.x500);
        int height = (int) getResources().getDimension(R.dimen.x500);
        mAjsqSsv.setRegionSize(width, height);
        mAjsqSsv.setBorderWidth(SizeUtils.dp2px(5.0F));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.richscan_background);
        mAjsqSsv.setRegionBitmap(bitmap);
        mAjsqSsv.setCornerLength(SizeUtils.dp2px(30.0F));
        mAjsqSsv.postInvalidate();
    }

    /**
     * 初始化
     *
     */
    @Override
    protected void initView() {
        // Falls back to 0 when the extra is missing.
        shopId = getIntent().getIntExtra("shopId",0);
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setVisibility(View.GONE);

        init();

        // clearInfo, onPause, onDestroy and handleDecode call these two helpers, so they need this
        // to have run first.
        inactivityTimer = new InactivityTimerAssist(this);

        beepManager = new dev.utils.app.assist.BeepVibrateAssist(this, R.raw.beep);

    }


    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int contentView() {
        return R.layout.activity_scan_device_code;
    }

    @Override
    protected void setStatusBarColor(int color) {
        // Ignores the color argument and switches to full-screen mode.
        mImmersionBar = ImmersionBar.with(this).fullScreen(true);
        mImmersionBar.init();
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter; the network call is made directly in bindDevice.
        return null;
    }

    @Override
    public void handleDecode(Result result, Bundle bundle) {

        String resultString = result.getText();
        // Empty text skips the beep and the bind request; a restart is scheduled below either way.
        if (!TextUtils.isEmpty(resultString)){
            //扫描成功之后的提示
            inactivityTimer.onActivity();
            beepManager.playBeepSoundAndVibrate();
            bindDevice(resultString);
        }
        // Four seconds later the runnable resumes decoding. decode_succeeded left the state at
        // SUCCESS, so restartPreviewAndDecode moves to PREVIEW and requests a frame.
        handler.postDelayed(restartPreviewRunnable, 4000);
    }

    /**
     * Created with the activity, so it posts to the thread that constructs the activity.
     */
    Handler handler = new Handler();

    Runnable restartPreviewRunnable = new Runnable() {
        @Override
        public void run() {
            // 重启预览
            if (decodeHandler != null) {
                // A null handler means onPause stopped scanning, so no restart is attempted.
                try {
                    DecodeHandler.restartPreview(decodeHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * On a successful result, this screen and AddDeviceActivity instances are finished; otherwise
     * the server's message or a fixed failure text is shown, and scanning resumes through the
     * restart scheduled in handleDecode.
     */
    public void bindDevice(String imei){
        // Sends the scanned text as imei, the fixed value 2 and shopId.
        HttpRequest.execute(ApiRequests.bindAgentRelation(imei,2,shopId), new AbsCallback<String>() {
            @Override   public void onSuccess(HttpRequest2 request, String response) {
                ResultCode result = ResultCode.getResultCode(response);
                if (result.getSuccess()){
                    dev.utils.app.toast.ToastUtils.showShort("绑定成功");
                    ActivityNavigator.finishActivitiesOf(AddDeviceActivity.class);
                    finish();
                }else{
                    dev.utils.app.toast.ToastUtils.showShort(result.getMessage());
                }
            }
            @Override   public void onFailure(HttpRequest2 request, Exception error) {
                dev.utils.app.toast.ToastUtils.showShort("绑定失败");
            }
        });
    }

    /**
     * DecodeHandler
     */
    private static class  DecodeHandler extends Handler {


        private static final String logTag = "ScanDeviceCodeActivity$f";

        /**
         * Started in the constructor; it takes frames sent under R.id.decode and is told to stop
         * with R.id.quit.
         */
        private final DecodeThread decodeThread;
        private CameraAssist cameraManager;
        // 当前解析状态, 默认成功.
        private DecodeState state = DecodeState.SUCCESS;
        private DecodeListener decodeListener;

        private PreviewFrameCallback previewCallback;

        /**
         * 构建 DecodeHandler 对象
         * @param displayConfig 解码配置
         * @param decodeFormats 解析类型
         * @param cameraManager 相机管理类
         * @param previewCallback 预览帧回调
         * @param decodeListener 解码通知
         */
        public DecodeHandler(CaptureConfig displayConfig, int decodeFormats, CameraAssist cameraManager,PreviewFrameCallback previewCallback,DecodeListener decodeListener) {
            // The thread must be running before restartPreviewAndDecode uses its handler. Preview
            // starts before the frame request because requestPreviewFrame proceeds only while
            // previewing, and previewCallback is stored first for the same reason.
            decodeThread = new DecodeThread(displayConfig, decodeFormats);
            decodeThread.start();
            this.cameraManager = cameraManager;
            // 开始预览
            cameraManager.startPreview();
            this.previewCallback = previewCallback;
            this.decodeListener = decodeListener;
            // 重启预览和解码
            restartPreviewAndDecode();
        }

        /**
         * Static entry the activity's restart runnable uses to reach the private
         * restartPreviewAndDecode.
         */
        static void restartPreview(DecodeHandler handler) {
            handler.restartPreviewAndDecode();
        }

        /**
         * 重启预览和解码
         */
        private void restartPreviewAndDecode() {
            DevLogger.dTag(logTag, "restartPreviewAndDecode");
            // Proceeds only from SUCCESS. The initial state lets the constructor request the first
            // frame, and after a success it lets a restart request the next one; in PREVIEW or
            // DONE nothing happens, so restarts cannot stack requests or revive a quit handler.
            if (state == DecodeState.SUCCESS) {
                state = DecodeState.PREVIEW;

                requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        /**
         * 退出扫描
         */
        public void quitSynchronously() {
            DevLogger.dTag(logTag, "退出扫描");
            // DONE blocks any later restartPreviewAndDecode on this handler.
            state = DecodeState.DONE;
            // 停止预览
            cameraManager.stopPreview();
            Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
            quit.sendToTarget();
            try {
                // Waits at most 200 ms for the decode thread to end; an interrupt just ends the
                // wait.
                decodeThread.join(200L);
            } catch (InterruptedException e) {
            }

            // Drops results the decode thread already posted, so no late success reaches
            // handleDecode after quitting.
            removeMessages(R.id.decode_succeeded);
            removeMessages(R.id.decode_failed);
        }

        /**
         * 请求预览帧
         * @param handler handler
         * @param message id
         */
        public synchronized void requestPreviewFrame(Handler handler, int message) {
            // A one-shot callback delivers a single frame, so each decode attempt needs its own
            // request.
            DevLogger.dTag(logTag, "requestPreviewFrame");
            Camera camera = this.cameraManager.getCamera();
            // Without a camera or an active preview the request is dropped, and no frame arrives
            // until another request is made.
            if (camera != null && this.cameraManager.isPreviewing()) {
                previewCallback.setHandler(handler, message);
                camera.setOneShotPreviewCallback(previewCallback);
            }
        }

        /*
         * 处理消息
         */
        @Override
        public void handleMessage(Message message) {
            int msgId = message.what;
            // 重启预览和解码
            if (msgId == R.id.restart_preview) {
                this.restartPreviewAndDecode();
            } else if (msgId == R.id.decode_succeeded) {
                DevLogger.dTag(logTag, "解析失败");
                // SUCCESS stops further frame requests until a restart; the result and its bundle
                // go to the listener on this handler's thread.
                this.state = DecodeState.SUCCESS;
                Bundle bundle = message.getData();
                // 解析成功
                decodeListener.handleDecode((Result) message.obj, bundle);
            } else if (msgId == R.id.decode_failed) {
                DevLogger.dTag(logTag, "解析失败");
                // Keeps scanning by asking for the next frame at once.
                this.state = DecodeState.PREVIEW;
                // 请求第二次预览，就会走本类的handleMessage方法
                this.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        private enum DecodeState {
            // 0 预览中 , 1 成功, 2 结束
            PREVIEW, SUCCESS, DONE
        }
    }
}
