/*
 * Scans QR codes with the back camera and looks up an entrance ticket for each code it reads.
 * onResume calls clearInfo, which opens the camera through cameraOperate right away if a surface
 * exists, or waits for holderCallback.surfaceCreated if not. cameraOperate sets the preview size,
 * attaches the surface and builds a CaptureHandler, which starts a DecodeThread and asks for
 * preview frames one at a time. Decode results come back to CaptureHandler as messages and go to
 * handleDecode, which beeps, starts the ticket request and schedules a restart of scanning 4
 * seconds later. onPause stops the handler and releases the camera, and the next resume builds
 * everything again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.Manifest;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;

import dev.utils.app.SizeUtils;
import dev.utils.app.assist.BeepVibrateAssist;
import dev.utils.app.assist.InactivityTimerAssist;
import dev.utils.app.logger.DevLogger;

import preview.PreviewFrameCallback;
import decode.CaptureConfig;
import decode.DecodeListener;
import decode.DecodeThread;

/**
 * 扫码页面
 */
public class JyScanQrActivity extends JiaYiBaseActivity implements View.OnClickListener, DecodeListener {
    /**
     * 相机辅助类
     */
    private dev.utils.app.camera1.CameraAssist cameraAssist = new dev.utils.app.camera1.CameraAssist();
    /**
     * 是否已有 surface
     */
    private boolean isHasSurface = false;

    /**
     * 不活动计时辅助类
     */
    private InactivityTimerAssist inactivityTimerAssist;
    /**
     * 嘀 震动辅助类
     */
    private BeepVibrateAssist beepVibrateAssist;

    /**
     * 捕获处理排序等
     */
    private CaptureHandler captureHandler;

    /**
     * 矩形区域
     */
    private Rect mCropRect;


    /**
     * 预览回调帧数据
     */
    private PreviewFrameCallback previewCallback;

    /**
     * 扫码类型
     */
    public int decodeMode = 512;

    @Override
    protected BasePresenter presenter() {
        // No presenter; the ticket lookup is made directly in checkOutEntranceTicket.
        return null;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_jy_scan_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Shows the content at once, with no loading or error state, because the page shows a
        // camera preview and not fetched data.
        setStateLayout(StateLayout.STATE_SUCCESS);
        // The base navigation bar is hidden; ajsq_back_rl acts as the back control in its place.
        mNavigationView.setVisibility(View.GONE);
        // Sizes the scan frame before any camera work, because getCropRect later reads the frame's
        // region and caches it.
        init();
        // 不活动计时辅助类
        inactivityTimerAssist = new InactivityTimerAssist(this);
        // 嘀 震动辅助类
        beepVibrateAssist = new BeepVibrateAssist(this, R.raw.beep);
    }

    @Override
    protected void setStatusBarColor(int color) {
        // The color argument is ignored and the page is made full-screen.
        mImmersionBar = ImmersionBar.with(this)
                .fullScreen(true);
        mImmersionBar.init();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * 相机操作
     */
    private void cameraOperate() {
        // Does nothing if cameraAssist already holds a camera, so the several paths that call this
        // method do not open the camera twice.
        if (cameraAssist.getCamera() != null) return;

        // 打开相机
        Camera camera = dev.utils.app.camera1.BackCameraUtils.open();

        // 旋转
        camera.setDisplayOrientation(90);

        // Replaces the assist created at field initialisation with one that wraps the opened
        // camera; getPreviewSize, setPreviewDisplay and startPreview all go through this instance.
        cameraAssist = new dev.utils.app.camera1.CameraAssist(camera, 1300);
        cameraAssist.setPreviewNotify(new dev.utils.app.camera1.CameraAssist.PreviewNotify() {

            /** 开始预览通知 */
            @Override
            public void startPreviewNotify() {
                DevLogger.dTag("", "开始预览通知");
            }

            /** 停止预览通知 */
            @Override
            public void stopPreviewNotify() {
                DevLogger.dTag("", "停止预览通知");
                if (previewCallback != null) {
                    // Clears the frame callback's target, so a frame that arrives after the
                    // preview stops is not sent to a handler that is shutting down.
                    previewCallback.setHandler(null, 0);
                }
            }
        });
        try {

            //  设置宽高
            Camera.Size previewSize = cameraAssist.getPreviewSize();
            Camera.Parameters cameraParameters = camera.getParameters();
            // Applies the size the assist chose, and passes the same size to PreviewFrameCallback
            // below, so that frames and decoding agree on dimensions.
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(cameraParameters);
            SurfaceHolder surfaceHolder = mAjsqSv.getHolder();
            // Needs a live surface, which is why this method runs only after surfaceCreated or
            // when isHasSurface is already true.
            cameraAssist.setPreviewDisplay(surfaceHolder);
            previewCallback = new PreviewFrameCallback(previewSize);

            // clearInfo and onPause both set this field to null, so each resume that reaches this
            // point builds a new handler and a new decode thread.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(new CaptureConfig() {

                    // Error flag kept in the config; it is changed only through setError.
                    boolean isError = false;

                    @Override
                    public void setError(boolean error, Exception e) {
                        isError = error;
                        DevLogger.eTag("", e, "setError");
                    }

                    @Override
                    public boolean isError() {
                        return isError;
                    }

                    @Override
                    public Camera.Size getPreviewSize() {
                        // Provides the assist's best preview size to the decoder, or null if the
                        // assist is gone.
                        return cameraAssist != null ? cameraAssist.getBestPreviewSize() : null;
                    }

                    @Override
                    public Handler getHandler() {
                        // Reads the field on each call, so the decoder always gets the handler
                        // that is current at that moment.
                        return captureHandler;
                    }

                    /** 是否截图 */
                    @Override
                    public boolean isCropRect() {
                        return true;
                    }

                    /** 获取截图区域 */
                    @Override
                    public Rect getCropRect() {
                        // Computed once and then reused. A region of (100.7, 200.2, 600.9, 700.5)
                        // becomes Rect(100, 200, 600, 700) because each cast drops the fraction.
                        if (mCropRect == null) {

                            // 获取扫描范围
                            RectF region = mAjsqSsv.getRegion();
                            Rect rect = new Rect();
                            rect.left = (int) region.left;
                            rect.top = (int) region.top;
                            rect.right = (int) region.right;
                            rect.bottom = (int) region.bottom;
                            mCropRect = rect;
                        }
                        return mCropRect;
                    }
                }, decodeMode, cameraAssist, previewCallback , this);
            }
        } catch (Exception e) {
            // If setup fails, captureHandler can stay null, and no scanning happens until the next
            // resume runs this method again.
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread, so the runnable posted to it runs there.
     */
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // After onPause, captureHandler is null, so a restart that was posted before the pause
            // does nothing.
            if (captureHandler != null) {
                try {
                    // The restart only has an effect while the handler's state is SUCCESS, which
                    // is the state after a successful decode.
                    CaptureHandler.restartFromHandler(captureHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /** 扫码结果 */
    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        // 扫码结果
        String resultString = rawResult.getText();
        // An empty result skips the beep and the lookup, but the delayed restart below is still
        // scheduled.
        if (!TextUtils.isEmpty(resultString)) {
            // Resets the inactivity timer, because a successful scan counts as activity.
            inactivityTimerAssist.onActivity();

            /* 成功震动处理 */ {
                beepVibrateAssist.playBeepSoundAndVibrate();
            }

            // 请求入场券信息
            checkOutEntranceTicket(resultString);
        }

        // 4 秒后重新开始扫描
        mHandler.postDelayed(runnable, 4000);

    }

    /**
     * 请求入场券信息
     *
     * @param ticketNo 入场券编号
     */
    private void checkOutEntranceTicket(final String ticketNo) {
        // io_main runs the request in the background and delivers its callbacks on the main
        // thread, so onSuccess can start an activity.
        BaseSubscriber s = BaseRetrofit.jiayi().getTicketInfo(ticketNo).compose(
                BaseRxSchedulers.io_main()
        ).subscribeWith(new BaseSubscriber<TicketInfo>() {

            // Failures are ignored here; scanning resumes anyway through the delayed restart.
            @Override
            public void onFailure(Throwable error, String code, String msg) {
            }

            @Override
            public void onSuccess(final TicketInfo ticketInfo, String code) {
                // Only the code "SUCCESS" opens the charge-off screen; any other code does
                // nothing.
                if (code.equals("SUCCESS")) {
                    // Passes both the scanned number and the fetched ticket to the next screen.
                    JiaYiIntentUtils.enterIntoJyChargeOffEt(JyScanQrActivity.this, ticketNo, ticketInfo);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        DevLogger.dTag("ticketNo" , "onPause");
        // stop the capture
        if (captureHandler != null) {
            // Stops decoding before the camera is released below, because quitSynchronously still
            // calls stopPreview on the assist.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }

        inactivityTimerAssist.onPause();// 暂停计时
        beepVibrateAssist.close();// close the audio player
        // 关闭相机
        cameraAssist.releaseCamera();
        try {
            if (!isHasSurface) {
                SurfaceHolder surfaceHolder = mAjsqSv.getHolder();
                // Unregisters the callback that clearInfo added while it was waiting for a
                // surface.
                surfaceHolder.removeCallback(holderCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        /* 清除信息默认状态 */
        clearInfo();
    }

    /**
     * 清除信息默认状态
     */
    private void clearInfo() {
        // 不活动计时开始
        inactivityTimerAssist.onActivity();

        // Dropped here so that cameraOperate builds a fresh handler for this resume.
        captureHandler = null;

        // If the surface survived the pause, the camera reopens immediately; otherwise opening
        // waits for surfaceCreated.
        if (isHasSurface) {
            try {
                cameraOperate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SurfaceHolder surfaceHolder = mAjsqSv.getHolder();
            // Registered on each resume that has no surface; onPause removes it again in the same
            // case.
            surfaceHolder.addCallback(holderCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 不活动计时结束
        inactivityTimerAssist.shutdown();
    }

    private SurfaceHolder.Callback holderCallback = new SurfaceHolder.Callback() {

        // 当SurfaceView中的Surface被创建的时候被调用, 侧重点: surface的创建和销毁
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Guards against a repeated create; surfaceDestroyed resets the flag.
            if (!isHasSurface) {
                isHasSurface = true;
                // When permission is missing, onGranted below opens the camera once the user
                // allows it.
                if (ContextCompat.checkSelfPermission(JyScanQrActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 权限申请
                    PermissionUtils.requestPermissions(JyScanQrActivity.this, new String[]{Manifest.permission.CAMERA}
                            , "权限使用说明：\\n" + "访问您的相机用于扫描二维码以识别二维码内容做处理", new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // If the camera is already held, the check at the start of
                                    // cameraOperate turns this call into a no-op.
                                    cameraOperate();
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }

                // Exceptions from opening or configuring the camera are logged and swallowed here.
                try {
                    cameraOperate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 当SurfaceView中的Surface的状态被改变的时候被调用
         * @param format surface的新的格式, 这个可以点击PixelFormat查看
         * @param width surface的新的宽度
         * @param height surface的新的高度
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /** 当SurfaceView中的Surface被销毁之前被调用, 侧重点: surface的创建和销毁 */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The next resume will then wait for a new surface before opening the camera.
            isHasSurface = false;
        }
    };

    @OnClick({R.id.ajsq_back_rl, R.id.ajsq_manual_input_tv})
    @Override
    public void onClick(View v) {
        // The ids come from the @OnClick list above; any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.ajsq_back_rl://返回
                finish();
                break;
            case R.id.ajsq_manual_input_tv://手动输入
                JiaYiIntentUtils.enterIntoJySearchEntranceTicket(JyScanQrActivity.this);
                break;
        }
    }

    /**
     * 捕获处理排序等
     */
    private static class CaptureHandler extends Handler {

        private static final String TAG = "CaptureHandler";

        /**
         * Starts as SUCCESS so that the constructor's first restartPreviewAndDecode moves to
         * PREVIEW and requests a frame. Failed decodes keep the state at PREVIEW, a success
         * returns it to SUCCESS, and DONE after quitting blocks any further restarts.
         */
        private State state = State.SUCCESS;

        /** 相机辅助类 */
        private dev.utils.app.camera1.CameraAssist cameraAssist;
        /** 预览回调帧数据 */
        private PreviewFrameCallback previewCallback;
        /** 解码线程 */
        private final DecodeThread decodeThread;

        private enum State {
            /** 预览 */PREVIEW,
            /** 成功 */SUCCESS,
            /** 结束 */DONE
        }

        private DecodeListener decodeResult;

        /**
         * 构造函数
         */
        public CaptureHandler(CaptureConfig config, int decodeMode, dev.utils.app.camera1.CameraAssist cameraAssist, PreviewFrameCallback previewCallback, DecodeListener decodeResult) {
            // 创建一个解码线程
            decodeThread = new DecodeThread(config, decodeMode);
            // Started before any frame is requested, because frame requests target the decode
            // thread's handler.
            decodeThread.start();
            this.cameraAssist = cameraAssist;
            this.previewCallback = previewCallback;
            this.decodeResult = decodeResult;

            // The preview must be running first; requestPreviewFrame installs the frame callback
            // only while the assist reports that it is previewing.
            this.cameraAssist.startPreview();

            // 开始请求预览，期间如果有解码结果 handle 会调用 handleMessage 中的逻辑
            restartPreviewAndDecode();
        }

        /**
         * Lets the enclosing activity's runnable call the private restart.
         */
        static void restartFromHandler(CaptureHandler handler) {
            handler.restartPreviewAndDecode();
        }

        private void restartPreviewAndDecode() {
            DevLogger.dTag(TAG , "restartPreviewAndDecode");
            // Any other state means a request is already pending or scanning has ended, so no
            // frame is requested.
            if (state == State.SUCCESS) {
                state = State.PREVIEW;
                requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        @Override
        public void handleMessage(Message message) {

            // Messages are told apart by resource ids used as message codes.
            int id = message.what;
            if (id == R.id.restart_preview) {
                restartPreviewAndDecode();
            } else if (id == R.id.decode_succeeded) {
                DevLogger.dTag(TAG , "解析失败");
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                // Runs on the thread this handler was created on (the main thread in
                // cameraOperate), so handleDecode can touch the UI.
                decodeResult.handleDecode((com.google.zxing.Result) message.obj, bundle);
            } else if (id == R.id.decode_failed) {
                // We're decoding as fast as possible, so when one decode fails, start another.
                DevLogger.dTag(TAG , "解析失败");
                state = State.PREVIEW;
                // Another single frame is requested right away, so scanning continues after each
                // failed decode.
                requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        public void quitSynchronously() {
            DevLogger.dTag(TAG , "退出扫描");
            // Set first, so that a restart arriving during the shutdown does nothing.
            state = State.DONE;
            cameraAssist.stopPreview();

            Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
            // Tells the decode thread to stop.
            quit.sendToTarget();
            // Waits at most 200 ms for the thread to stop; an interrupt is ignored and the
            // shutdown continues.
            try {
                // Wait at most 200 ms
                decodeThread.join(200L);
            } catch (InterruptedException e) {
                // continue
            }

            // Be absolutely sure we don't send any queued up messages
            removeMessages(R.id.decode_succeeded);
            // Drops results that are already queued, so handleDecode cannot fire after the quit.
            removeMessages(R.id.decode_failed);
        }

        /**
         * Request another previewCallback frame.
         *
         * @see PreviewFrameCallback#onPreviewFrame(byte[], Camera)
         */
        public synchronized void requestPreviewFrame(Handler handler, int message) {
            DevLogger.dTag(TAG , "requestPreviewFrame");

            // No frame is requested if the camera is gone or not previewing; the state then stays
            // PREVIEW until a restart or the next resume.
            Camera camera = cameraAssist.getCamera();
            // 每次获取一帧数据
            if (camera != null && cameraAssist.isPreviewing()) {
                // 设置单次预览回调, 获得一帧之后要想获得新的帧, 必须再一次调用此方法
                previewCallback.setHandler(handler, message);
                // A one-shot callback delivers a single frame, which is why every restart and
                // every failed decode has to call this method again.
                camera.setOneShotPreviewCallback(previewCallback);
            }
        }
    }

    @BindView(R.id.ajsq_sv)
    SurfaceView mAjsqSv;
    @BindView(R.id.ajsq_ssv)
    ScanShapeView mAjsqSsv;
    @BindView(R.id.ajsq_back_rl)
    RelativeLayout mAjsqBackRl;
    @BindView(R.id.ajsq_manual_input_tv)
    TextView mAjsqManualInputTv;

    private void init() {
        // Width and height read the same dimension, so the scan frame is square.
        int w = (int) getResources().getDimension(R.dimen.x500);
        int h = (int) getResources().getDimension(R.dimen.x500);
        mAjsqSsv.setRegionSize(w, h);
        mAjsqSsv.setBorderWidth(SizeUtils.dp2px(5.0F));

        // 获取背景资源
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(
                getResources(), R.drawable.richscan_background);
        // 设置背景
        mAjsqSsv.setScanBitmap(bitmap);
        mAjsqSsv.setCornerLength(SizeUtils.dp2px(30.0F));
        // Requests a redraw so the new size, border, bitmap and corner length take effect.
        mAjsqSsv.postInvalidate();
    }
}
