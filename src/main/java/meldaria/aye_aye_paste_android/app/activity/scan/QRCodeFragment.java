/*
 * Runs a live camera QR scan and an album-image decode, and finishes the host activity with the
 * decoded text. Once the preview surface exists, startCamera opens the back camera, applies the
 * best preview size and builds a DecodeHandler. That handler starts a DecodeThread and asks the
 * camera for one preview frame at a time, and each success or failure message triggers the next
 * request. A success reaches handleDecode, which beeps and finishes the activity with RESULT_OK
 * and the text. onResume and onPause build and tear down this pipeline, while the album button
 * goes through a storage permission check, the image picker and onActivityResult.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeAsync;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;

import preview.PreviewFrameCallback;

import decode.CaptureConfig;
import decode.DecodeListener;
import decode.DecodeThread;

/**
 * 二维码扫描 Fragment
 */
public class QRCodeFragment extends BaseFragment implements  DecodeListener{

    @BindView(R.id.vid_fq_surface)
    SurfaceView vid_fq_surface;

    @BindView(R.id.vid_fq_light_igview)
    ImageView vid_fq_light_igview;
    @BindView(R.id.vid_fq_album_igview)
    ImageView vid_fq_album_igview;
    @BindView(R.id.tv_permission)
    TextView tvPermission;


    private dev.utils.app.assist.InactivityTimerAssist inactivityTimer;
    private dev.utils.app.assist.BeepVibrateAssist beepManager;
    /**
     * Initialised so the field is never null before startCamera replaces it with a helper wrapping
     * the opened camera; onPause and startCamera call it without a null check.
     */
    private dev.utils.app.camera1.CameraAssist cameraManager = new dev.utils.app.camera1.CameraAssist();

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
     * starting the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface = false;
    private int mode = 0;

    /**
     * Handed to DecodeThread as its length argument when the DecodeHandler is built.
     */
    public int decodeMaxSize = 512;



    /**
     * Non-null only while a scan loop runs: onResume clears it, startCamera creates it only when
     * null, and onPause quits and clears it.
     */
    private DecodeHandler decodeHandler;

    /**
     * Rebuilt on each startCamera for the chosen preview size; DecodeHandler points it at the
     * decode thread's handler before each one-shot frame, and stopPreviewNotify clears that
     * target.
     */
    private PreviewFrameCallback previewCallback;

    /**
     * 识别裁剪区域
     */
    private Rect cropRect;


    /**
     * Surface 回掉
     * */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The guard makes a repeated surfaceCreated do nothing until surfaceDestroyed clears
            // the flag.
            if (!hasSurface) {
                hasSurface = true;
                // Without camera permission the explanation text is shown and a request is made;
                // onNext hides the text whatever the answer, and startCamera below runs straight
                // away without waiting for it.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED){
                    tvPermission.setVisibility(View.VISIBLE);
                    RxPermissions rxPermissions = new RxPermissions(requireActivity());
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(Boolean aBoolean) {
                            tvPermission.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(Throwable e) {

                        }
                        @Override
                        public void onComplete() {

                        }
                    });
                }
                try{
                    startCamera();
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            // Only the flag is cleared here; the camera itself is released in onPause.
            hasSurface = false;

        }
    };

    private void startCamera() {
        // 判断是否开启了
        if ( this.cameraManager.getCamera() != null) {
            return;
        }
        Camera camera = dev.utils.app.camera1.BackCameraUtils.open();
        camera.setDisplayOrientation(90);

        this.cameraManager = new dev.utils.app.camera1.CameraAssist(camera, 1300L);

        this.cameraManager.setPreviewNotify(new dev.utils.app.camera1.CameraAssist.PreviewNotify() {
            @Override
            public void startPreviewNotify() {
                dev.utils.app.logger.DevLogger.dTag(TAG, "开始预览通知");
            }

            @Override
            public void stopPreviewNotify() {
                dev.utils.app.logger.DevLogger.dTag(TAG, "停止预览通知");
                // 清理掉标记
                if (null != previewCallback) {
                    previewCallback.setHandler(null, 0);
                }
            }
        });


        try {
            // 获取相机优化大小
            Camera.Size previewSize = this.cameraManager.getBestPreviewSize();
            Camera camera2 = camera;
            Camera.Parameters parameters =  camera2.getParameters();

            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera2.setParameters(parameters);
            SurfaceHolder surfaceHolder = this.vid_fq_surface.getHolder();

            // The preview display is attached before the DecodeHandler below is built, because its
            // constructor starts the preview.
            cameraManager.setPreviewDisplay(surfaceHolder);
            this.previewCallback = new PreviewFrameCallback(previewSize);
            // 进行二维码识别
            if (this.decodeHandler == null) {
                this.decodeHandler = new DecodeHandler(
                        new CaptureConfig() {

                            boolean error = false;

                            @Override
                            public Handler getHandler() {
                                // Returns the outer field, so the decode thread reaches whichever
                                // DecodeHandler is current, or null after onPause.
                                return decodeHandler;
                            }

                            @Override
                            public Camera.Size getPreviewSize() {
                                return cameraManager != null ? cameraManager.getBestPreviewSize() : null;
                            }

                            @Override
                            public Rect getCropRect() {
                                try{
                                    // Built once and cached on the fragment, covering the whole
                                    // preview: a 1280x720 preview gives left 0, top 0, right 1280,
                                    // bottom 720, and handleDecode later reports width 1280 and
                                    // height 720. It is never reset, so a later preview size
                                    // leaves it unchanged.
                                    if (cropRect == null){
                                        final Camera.Size previewSize1 = previewSize;
                                        final int w = previewSize1.width;
                                        final int h = previewSize1.height;
                                        Rect rect = new Rect();
                                        rect.left = 0;
                                        rect.right = w;
                                        rect.top = 0;
                                        rect.bottom = h;
                                        cropRect = rect;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                return cropRect;
                            }

                            @Override
                            public boolean isCropRect() {
                                return true;
                            }

                            @Override
                            public boolean isError() {
                                return error;
                            }

                            @Override
                            public void setError(boolean error, Exception e) {
                                // Stores the flag that isError returns and logs the exception with
                                // it.
                                this.error = error;

                                dev.utils.app.logger.DevLogger.eTag(TAG, e, "setError");
                            }
                        }
                        ,
                        this.decodeMaxSize,
                        this.cameraManager,
                        this.previewCallback,
                        QRCodeFragment.this
                );

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTorch(boolean newSetting) {
        try{
            // The view's tag holds the torch state: a non-null tag means on and null means off;
            // onClick reads it to toggle, and any exception leaves the state as far as it got.
            vid_fq_light_igview.setTag(newSetting? "" : null);
            if (newSetting){
                if (cameraManager != null) {
                    cameraManager.setFlashlightOn();
                }
                vid_fq_light_igview.setBackgroundResource(R.drawable.flashlight_on);
            }else{
                if (cameraManager != null) {
                    cameraManager.setFlashlightOff();
                }
                vid_fq_light_igview.setBackgroundResource(R.drawable.navbar_scan_flashlight);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取 QRCodeFragment
     *
     * @return QRCodeFragment
     */
    public static QRCodeFragment newInstance() {
        final QRCodeFragment fragment = new QRCodeFragment();
        return fragment;
    }

/**
 * 从SD读取图片
 *
 * @param sdCardPath 图片路径
 * @return
 */
    private Bitmap decodeSdCardBitmap(String sdCardPath) {
        FileInputStream fis = null;
        try {
            // Returns the decoded bitmap, or null when the file cannot be opened or BitmapFactory
            // cannot decode it; the stream is closed in finally on every path.
            fis = new FileInputStream(new File(sdCardPath));
            return BitmapFactory.decodeStream(fis);
        } catch (Exception ex) {
            dev.utils.app.logger.DevLogger.eTag(TAG, ex, "getSDCardBitmapStream");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }


    /**
     * 扫描二维码
     */
    private void openAlbum() {
        // The request code set here is the one onActivityResult matches as
        // PictureConfig.CHOOSE_REQUEST; the picker allows one image, no camera entry, cropping and
        // no preview.
        ImagePicker.Builder builder = new ImagePicker.Builder(this, PictureConfig.CHOOSE_REQUEST);

        builder.setOriginal(false)  // 是否使用原图
                .setMaxSelectNum(1) // 最大选择数量
                .setShowCamera(false)  // 显示相机
                .setMimeType(PictureMimeType.ofImage()) //设置选择图片还是视频
                .setCrop(true) // 是否裁剪
                .setPreviewImage(false); // 单选时是否显示预览

        /* 选择图片 */
        ImagePicker.createSelector(builder)
                .forResult(builder.getRequestCode());
    }

    private void finishWithResult(boolean success,String value){
        // On success the text goes under the "result" extra with RESULT_OK; otherwise
        // RESULT_CANCELED is set with no data. Either way the host activity finishes.
        if (success) {
            Intent i = new Intent();
            i.putExtra("result",value);
            getActivity().setResult(Activity.RESULT_OK,i);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }

        getActivity().finish();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();

         // 给控件设置点击事件.
        vid_fq_album_igview.setOnClickListener(this);
        vid_fq_light_igview.setOnClickListener(this);

        // Both helpers are created once per view inflation, and onResume, onPause, onDestroy and
        // handleDecode call them without null checks, so they must exist before the fragment
        // resumes.
        inactivityTimer = new dev.utils.app.assist.InactivityTimerAssist(getActivity());
        beepManager = new dev.utils.app.assist.BeepVibrateAssist(getActivity(), R.raw.beep);
    }

    /**
     * 初始化值属性相关
     */
    @Override
    public void initValues() {
        super.initValues();
     }

    // 初始化监听事件
    @Override
    public void initListeners() {
        super.initListeners();


    }



    // 需要 SurfaceView 视图做处理

    /**
     * Activity 生命周期.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
     }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flash and its icon to off on every resume, since onPause released the camera.
        this.setTorch(false);
        this.inactivityTimer.onActivity();
        // Dropped without quitting because onPause has already quit it; this lets startCamera
        // build a new one.
        decodeHandler = null;

        // An existing surface will not report surfaceCreated again, so the camera is started here;
        // otherwise the registered callback starts it once the surface appears.
        if (hasSurface) {
            try {
                startCamera();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            vid_fq_surface.getHolder().addCallback(surfaceCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Quitting first stops the preview and the decode thread before the camera is released
        // below.
        if (decodeHandler != null) {
            decodeHandler.quit();
            decodeHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.releaseCamera();
        try {
            // The callback is removed only while no surface exists; with a surface it stays
            // registered so surfaceDestroyed can still clear hasSurface.
            if(!hasSurface){
                vid_fq_surface.getHolder().removeCallback(surfaceCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setTorch(false);
        this.inactivityTimer.shutdown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing run the pause and resume paths by hand, so a hidden fragment releases
        // the camera and a shown one reopens it.
        if(hidden){
            onPause();
            onStop();
        }else{
            onStart();
            onResume();
         }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     *  初始化布局文件相关代码.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 避免重复创建 View
        if (null != rView) {
            // rView is kept across view destruction, so a reused view may still sit in its old
            // parent; it is detached first because a view that has a parent cannot be added to
            // another.
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (null != parent) {
                parent.removeView(rView);
            }
        } else {
            // 1.获取布局文件
            rView = inflater.inflate(R.layout.fragment_qrcode , container, false);

            // 2.获取 Context
            mContext = rView.getContext();
            // 3.绑定 ButterKnife
            ButterKnife.bind(this, rView);
            // 4.初始化
            this.initViews();
            // The init chain runs only on the first inflation, so click listeners, the timer and
            // the beep helper are set up once per fragment instance.
            this.initValues();
            this.initListeners();
            this.initOtherOperate();
        }
        return rView;
    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
     }

    /**
     * 处理扫描结果
     */
    private static class DecodeHandler extends Handler {

        private static final String TAG = "QRCodeFragment$f";

        // 状态
        private State state = State.SUCCESS;
        /**
         * Decoding runs on this thread, reached through its handler; this Handler handles the
         * decode_succeeded and decode_failed messages that come back.
         */
        private final DecodeThread decodeThread;
        private dev.utils.app.camera1.CameraAssist cameraManager;
        private PreviewFrameCallback previewCallback;

        private DecodeListener listener;


        public DecodeHandler(CaptureConfig captureConfig, int length,dev.utils.app.camera1.CameraAssist cameraManager, PreviewFrameCallback previewFrameCallback, DecodeListener listener) {
            // Order matters: the thread starts so its handler exists, the preview starts so the
            // isPreviewing check in requestPreviewFrame can pass, and only then is the first frame
            // requested.
            this.decodeThread = new DecodeThread(captureConfig,length);
            this.decodeThread.start();
            // 保存相机
            this.cameraManager = cameraManager;
            this.cameraManager.startPreview();
            this.previewCallback = previewFrameCallback;
            this.listener = listener;
            // 重新刷新
            this.restartPreviewAndDecode();
        }

        private void restartPreviewAndDecode() {
            dev.utils.app.logger.DevLogger.dTag(TAG,"restartPreviewAndDecode");
            // state starts as SUCCESS, so the constructor's call passes this check once and moves
            // to PREVIEW; a restart_preview message arriving in PREVIEW or DONE does nothing.
            if (this.state == State.SUCCESS) {
                this.state = State.PREVIEW;
                this.requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
            }
        }

        @Override
        public void handleMessage(final Message msg) {
            final int id = msg.what;
            if (id == R.id.restart_preview) {
                this.restartPreviewAndDecode();
            } else if (id == R.id.decode_succeeded) {

                dev.utils.app.logger.DevLogger.dTag(TAG,"解析成功");
                // SUCCESS holds only while the listener runs; state returns to PREVIEW before the
                // next frame request, so scanning continues if the listener does not finish the
                // activity.
                this.state = State.SUCCESS;
                Bundle bundle = msg.getData();
                this.listener.handleDecode((Result) msg.obj, bundle);
                // 关闭状态
                this.state = State.PREVIEW;
                this.requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
            } else if (id == R.id.decode_failed) {
                dev.utils.app.logger.DevLogger.dTag(TAG,"解析失败");
                // A failed frame simply asks for the next one, so the loop runs frame by frame
                // until quit.
                this.state = State.PREVIEW;
                this.requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
            }
        }


        public void quit() {
            dev.utils.app.logger.DevLogger.dTag(TAG,"退出扫描");
            // Stopping the preview first makes later requestPreviewFrame calls do nothing; after
            // the quit message the wait is at most 200 ms, and already queued result messages are
            // dropped so none reaches the listener after pause.
            this.state = State.DONE;
            this.cameraManager.stopPreview();
            // 获取退出消息并发送
            Message quit = Message.obtain(this.decodeThread.getHandler(), R.id.quit);
            quit.sendToTarget();
            try {
                // 尝试等待完成 200 毫秒
                this.decodeThread.join(200L);
            } catch (InterruptedException e) {
                // continue
            }
            // 移除消息队列中所有待发送的消息
            this.removeMessages(R.id.decode_succeeded);
            this.removeMessages(R.id.decode_failed);
        }

        /**
         * 可调用重复
         * @param handler
         * @param message
         */
        public synchronized void requestPreviewFrame(final Handler handler, final int message) {
            dev.utils.app.logger.DevLogger.dTag(TAG,"requestPreviewFrame");
            // setOneShotPreviewCallback delivers only the next frame, which is why each result
            // message requests again; with no camera or no preview the request is skipped and the
            // loop stops.
            Camera theCamera = this.cameraManager.getCamera();
            if (theCamera != null && this.cameraManager.isPreviewing()) {
                // 存储 Handler
                this.previewCallback.setHandler(handler, message);
                theCamera.setOneShotPreviewCallback(previewCallback);
            }
        }

        private enum State {
            // 预览
            PREVIEW,
            // 成功
            SUCCESS,
            // 完成
            DONE
        }
    }

    @Override
    public void handleDecode(Result result, Bundle bundle) {
        // The bundle is the decode message's data; width and height come from the cached crop
        // rectangle and the text goes under "result", then the host activity finishes with
        // RESULT_OK.
        this.beepManager.playBeepSoundAndVibrate();
        dev.utils.app.logger.DevLogger.dTag(TAG, "handleDecode - result: " + result.getText());
        Intent i = new Intent();
        bundle.putInt("width", this.cropRect.width());
        bundle.putInt("height", this.cropRect.height());
        bundle.putString("result", result.getText());
        i.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }


    /**
     * 触发事件执行
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vid_fq_album_igview:
                String[] permissions_all =new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,"android.permission.MANAGE_EXTERNAL_STORAGE",Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String[] permissions_alt_29 =new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionChecker checker = PermissionChecker.getInstance();
                // The list without MANAGE_EXTERNAL_STORAGE is checked on every API level.
                boolean hasPermission = checker.hasPermissions(requireContext(),permissions_alt_29);
                // When granted, the album opens at once; otherwise the explanation text stays
                // visible until the request answers, and a denial adds a toast.
                if(hasPermission){
                    openAlbum();
                }else{
                    tvPermission.setVisibility(View.VISIBLE);
                    tvPermission.setText("权限使用说明：\n用于读取本地图片数据");
                    PermissionUtils.requestPermissions(requireActivity(), permissions_alt_29, "权限使用说明：\n用于读取本地图片数据", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            tvPermission.setVisibility(View.GONE);
                            openAlbum();
                        }

                        @Override
                        public void onDenied() {
                            dev.utils.app.toast.ToastUtils.showShort("权限获取失败,请手动开启权限");
                            tvPermission.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            case R.id.vid_fq_light_igview:

               // A null tag means the torch is off, so a click turns it on; a non-null tag turns
               // it off.
               setTorch(vid_fq_light_igview.getTag() == null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is decoded. Request code 1 only hides the
        // permission text.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {

                // The picked path is read into a bitmap, null if unreadable, and passed to
                // QrCodeAsync; its callback dismisses the dialog, finishes with the text on
                // success and otherwise shows a toast through the main thread.
                showProgressDialog("识别中");

                QrCodeAsync.decodeQrAsync(decodeSdCardBitmap(ImagePicker.getResultPath(data)), new QrCodeAsync.DecodeCallback() {
                    @Override
                    public void onDecoded(boolean success, Result result, Exception e) {
                        dismissProgressDialog();
                        if (success) {
                            String resultText = QrCodeAsync.getResultText(result);
                            finishWithResult(true,resultText);
                        }else{
                            BaseApplication.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("图片非二维码/识别失败");
                                }
                            });
                        }
                    }
                });
        } else if(requestCode == 1){
            tvPermission.setVisibility(View.GONE);
        }
    }

}
