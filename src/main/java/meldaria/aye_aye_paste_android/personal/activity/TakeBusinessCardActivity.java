/*
 * Runs a full-screen screen that captures or picks a business card image, sends it as Base64 for
 * recognition, and opens the client editor with the recognized fields. The first onResume creates
 * cameraScanner and registers the surface callback; the camera opens only while the surface is
 * ready, and is reopened on each surface size change. The shared scanning flag drives everything
 * else. The take button flips it through toggleScanning, and upload results reset it by forcing it
 * true and toggling again. onPause, a cancel, or a late reply are checked against it before
 * navigating.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanner;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;
import meldaria.aye_aye_paste_android.personal.bean.ClientDetailBean;
import meldaria.aye_aye_paste_android.personal.bean.RecogBusinessCardResultBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.SizeUtils;
import dev.utils.app.image.ImageUtils;
import dev.utils.common.ScaleUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

//拍摄识别名片界面;
public class TakeBusinessCardActivity extends BaseActivity implements View.OnClickListener {
    //扫描区域距离屏幕两边的边距;
    private int scanMargin;
    //扫描区域的宽度;
    private int scanBoxWidth;
    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, which
     * is why several methods null-check the scan view and hint views before using them.
     */
    @BindView(R.id.vid_acs_root_linear)
    LinearLayout mVidAcsRootLinear;
    @BindView(R.id.vid_acs_scanview)
    ScanShapeView mVidAcsScanview;
    @BindView(R.id.vid_acs_back_rela)
    RelativeLayout mVidAcsBackRela;
    @BindView(R.id.vid_status_tv)
    TextView mVidStatusTv;
    @BindView(R.id.vid_album_iv)
    ImageView mVidAlbumIv;
    @BindView(R.id.vid_hint_tv)
    TextView mVidHintTv;
    @BindView(R.id.vid_take_iv)
    ImageView mVidTakeIv;
    @BindView(R.id.vid_fq_surface)
    SurfaceView mVidFqSurface;
    @BindView(R.id.vid_album_recog_iv)
    ImageView mVidAlbumRecogIv;
    @BindView(R.id.vid_album_recog_ll)
    LinearLayout mVidAlbumRecogLl;

    /**
     * 正在进行识别
     */
    private boolean scanning;
    /**
     * 正在进行相册选择
     */
    private boolean pickingAlbum;
    /**
     * Stays null until the first onResume calls init, so every use after that point can rely on it
     * existing.
     */
    private CameraScanner cameraScanner;
    /**
     * True from surfaceCreated until surfaceDestroyed; openCamera and onResume only open the
     * camera while it is true, since the scanner needs a live surface to draw into.
     */
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_take_business_card);
        // Binding has to run before initView, because initView configures mVidAcsScanview through
        // the bound field.
        ButterKnife.bind(this);
        initView();
        //动态申请权限,如果相机权限没有被授权;需要先交给用户手动授权后,才可以继续打开相机;
        requestCameraPermission();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initValues() {
        super.initValues();
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Hands the scanner the new holder and size, then closes any open camera and opens it
            // again, so the camera always restarts against the surface just set rather than an
            // older size.
            cameraScanner.setSurface(holder, w, h);
            if (cameraScanner.isOpened()) {
                cameraScanner.closeCamera();
            }
            openCamera();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    };

    /**
     * Collects only the camera permission that is not yet granted and shows the explained request
     * only when that list is non-empty. Both callbacks are empty, so opening the camera is left to
     * the surface callback and onResume, not to the grant result.
     */
    private void requestCameraPermission() {
        String[] normalPermission = new String[]{Manifest.permission.CAMERA};
        //Android6.0判断是否已经授权
        List<String> permissionList = new ArrayList<>();
        String needPermission = normalPermission[0];
        if (ContextCompat.checkSelfPermission(this, needPermission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(needPermission);
        }
        String[] neededPermissions = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            PermissionUtils.requestPermissionsWithMessage(this, permissionList.toArray(neededPermissions), "权限使用说明：\n访问您的相机用于拍摄照片识别名片", new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Does nothing when the camera is already open or no surface exists yet; an open failure is
     * reported only as a toast from the asynchronous result.
     */
    private void openCamera() {
        if (!cameraScanner.isOpened() && surfaceReady) {
            cameraScanner.openCamera(new CameraScanner.ScanCallback<Boolean>() {

                @Override
                public void onResult(Boolean result) {
                    if (!result) {
                        showToast("开启相机失败");
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Switches between the two modes of the take button. When scanning, it stops the scan
     * animation, cancels any upload tagged with TAG, reopens the camera and hides the album
     * preview. Otherwise it starts the animation and captures a frame.
     */
    private void toggleScanning() {
        if (scanning) {
            //如果正在识别,则取消识别;恢复到正常拍摄模式;
            if (mVidAcsScanview != null) {
                mVidAcsScanview.setScanLineBitmap(null);
                mVidAcsScanview.stopScanAnimation();
            }
            //取消识别任务
            HttpRequest.cancelByTag(TAG);
            //重新打开相机,恢复到正常模式；
            openCamera();
            //隐藏相册照片预览布局和图片;
            mVidAlbumRecogIv.setImageBitmap(null);
            mVidAlbumRecogLl.setVisibility(View.GONE);
        } else {
            //如果还未识别,则点击后开始识别;
            if (mVidAcsScanview != null) {
                mVidAcsScanview.setScanLineBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.scanning_qrcode_line)).getBitmap());
                mVidAcsScanview.startScanAnimation();
            }
            //拍摄照片
            captureFrame();
        }
        // The flag flips after either branch. Callers that first set scanning to true therefore
        // get the cancel branch and end idle with scanning false, which is how recognizeCard
        // resets the screen after a failure.
        scanning = !scanning;
        //更新提示语;
        updateScanUi(scanning);
    }

    /**
     * Uploads the Base64 image with TAG as its extra, so toggleScanning, onDestroy and the back
     * button can cancel it by that tag. Both outcomes hide the album preview first.
     */
    private void recognizeCard(String base64) {
        HttpRequest.execute(ApiRequests.uploadImage(base64).setExtra(TAG), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, final Exception error) {
                //隐藏相册照片预览布局和图片;
                mVidAlbumRecogIv.setImageBitmap(null);
                mVidAlbumRecogLl.setVisibility(View.GONE);
                //设置扫描中的标志位为 工作中;
                scanning = true;
                //重置扫描UI为 初始状态;
                toggleScanning();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                //隐藏相册照片预览布局和图片;
                mVidAlbumRecogIv.setImageBitmap(null);
                mVidAlbumRecogLl.setVisibility(View.GONE);
                // The result code is read from the raw JSON text, and only a success code leads to
                // the full Gson mapping below.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // Gson maps the whole response; the recognized card fields sit under data, and
                    // a success response without data would leave bean null here.
                    RecogBusinessCardResultBean recogBusinessCardResultBean = new Gson().fromJson(jsonObject.toString(), RecogBusinessCardResultBean.class);
                    RecogBusinessCardResultBean.DataBean bean = recogBusinessCardResultBean.data;
                    //将返回的成功对象,转成 ClientDetailBean.DataBean 对象,传递给客户详情界面;
                    ClientDetailBean.DataBean clientDetailBean = new ClientDetailBean.DataBean();
                    // The nine recognized fields are copied one by one into the client detail type
                    // that the editor screen accepts.
                    clientDetailBean.phone = bean.phone;
                    clientDetailBean.name = bean.name;
                    clientDetailBean.company = bean.company;
                    clientDetailBean.qq = bean.qq;
                    clientDetailBean.weChat = bean.weChat;
                    clientDetailBean.industry = bean.industry;
                    clientDetailBean.remark = bean.remark;
                    clientDetailBean.position = bean.position;
                    clientDetailBean.email = bean.email;
                    //跳转到 新建客户 界面;并将扫描识别到的对象传过去;
                    if (scanning) {
                        // Reached only if scanning is still true. A cancel through toggleScanning
                        // or an onPause while the upload ran sets it false, so a reply arriving
                        // after that is ignored. The editor is opened with request code 926 before
                        // every instance of this activity is finished.
                        ActivityNavigator.openClientEditor(TakeBusinessCardActivity.this, 926, clientDetailBean);
                        //关闭当前界面;
                        ActivityNavigator.finishActivitiesOf(TakeBusinessCardActivity.class);
                    }
                } else {
                    //获取服务器返回失败的消息;
                    showToast(resultCode.getMessage());
                    //重置扫描UI为 初始状态;
                    scanning = true;
                    // Setting scanning to true just before this call makes toggleScanning take its
                    // cancel branch, returning to live camera mode with the hint text reset.
                    toggleScanning();
                }
            }
        });
    }

    /**
     * Registers the surface callback and creates the scanner; onResume calls it only once, while
     * cameraScanner is still null.
     */
    private void init() {
        mVidFqSurface.getHolder().addCallback(surfaceCallback);
        cameraScanner = CameraScanner.create(mContext);
    }

    /**
     * 初始化控件的各项参数
     */
    private void initView() {
        scanMargin = (int) getResources().getDimension(R.dimen.x40);
        scanBoxWidth = (int) getResources().getDimension(R.dimen.x540);
        //扫描区域的宽(竖起来长);
        int scanBoxWidth = (int) getResources().getDimension(R.dimen.x678);
        //扫描区域的高(竖起来短);
        int scanBoxHeight = (int) getResources().getDimension(R.dimen.x428);
        //设置扫描的尺寸;
        mVidAcsScanview.setScanBoxSize(scanBoxWidth, scanBoxHeight);
        //设置扫描尺的地方的 4个边角的 画笔大小;
        mVidAcsScanview.setCornerStrokeWidth(SizeUtils.dp2px(4.0F));
        //设置扫描尺的地方的 4个边角的 长度;
        mVidAcsScanview.setCornerLength(SizeUtils.dp2px(20.0F));
        //设置扫框的颜色;
        mVidAcsScanview.setCornerColor(Color.WHITE);
        //设置背景图片;
        mVidAcsScanview.setBackgroundBitmap(null);
        //设置扫描,扫描线是否显示;
        mVidAcsScanview.setShowLine(false);
        //设置扫描线图片;
        mVidAcsScanview.setScanLineBitmap(null);
        //重新绘制扫描效果;
        mVidAcsScanview.postInvalidate();
    }

    /**
     * The hint text follows the parameter, while the button image follows the field this.scanning.
     * Every caller passes the field itself, so the two stay in step.
     */
    private void updateScanUi(boolean scanning) {
        if (mVidHintTv != null) {
            mVidHintTv.setText(scanning ? "名片正在识别中…" : "请将名片主要信息置于框内,点击拍摄");
        }
        if (mVidTakeIv != null) {
            mVidTakeIv.setImageResource(this.scanning ? R.drawable.cm_add_photograph_cancel : R.drawable.cm_photograph);
        }
    }

    /**
     * Only acts when the camera is open. The captured bitmap gets a fresh local file path, and any
     * file already there is deleted. The crop, save, scale and encode then run on a new thread
     * before the upload.
     */
    private void captureFrame() {
        if (cameraScanner.isOpened()) {
            cameraScanner.takePicture(new CameraScanner.ScanCallback<Bitmap>() {

                @Override
                public void onResult(final Bitmap image) {
                    try {
                        String randomChar = AppHelper.generateUniqueId();
                        final String path = AppHelper.getLocalFilePath("CARD_" + randomChar, ".jpg");
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A third of the full height is used both as the crop's top
                                    // offset and as its height, keeping the middle band. For a
                                    // 1920-pixel-tall frame, rows 640 to 1279 are kept.
                                    int height = image.getHeight() / 3;
                                    //只关注识别中间区域的内容;
                                    Bitmap bitmapCrop = dev.utils.app.image.BitmapUtils.crop(image, 0, height, image.getWidth(), height);
                                    // The cropped band is written as JPEG at quality 70 before
                                    // scaling, but the upload uses the scaled bitmap rather than
                                    // this file.
                                    ImageUtils.saveBitmapToSDCard(bitmapCrop, path, Bitmap.CompressFormat.JPEG, 70);
                                    //先压缩大小;
                                    int maxWidth = 720;
                                    // The returned array holds the target width at index 0 and
                                    // height at index 1, which are passed straight to zoom.
                                    int[] targetSize = ScaleUtils.calcScaleToMaxWidth(maxWidth, bitmapCrop.getWidth(), bitmapCrop.getHeight());
                                    Bitmap bitmapScale = dev.utils.app.image.BitmapUtils.zoom(bitmapCrop, targetSize[0], targetSize[1]);
                                    byte[] bytes = ImageUtils.bitmapToByte(bitmapScale);
                                    // NO_WRAP produces the Base64 text as a single line with no
                                    // line breaks inserted.
                                    byte[] bases = Base64.encode(bytes, Base64.NO_WRAP);
                                    String base64 = new String(bases);
                                    recognizeCard(base64);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cameraScanner is created on the first resume, so it exists before the open check below
        // and before onPause or onDestroy touch it.
        if (cameraScanner == null) {
            init();
        }
        // Reopens the camera when returning after onPause closed it, provided the surface is still
        // ready; this also covers the first resume once init has registered the callback.
        if (!cameraScanner.isOpened() && surfaceReady) {
            cameraScanner.openCamera(new CameraScanner.ScanCallback<Boolean>() {

                @Override
                public void onResult(Boolean result) {
                    if (!result) {
                        showToast("open camera failed");
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //摄像头释放
        if (cameraScanner.isOpened()) {
            cameraScanner.closeCamera();
        }
        scanning = false;
        //释放扫描资源;
        if (mVidAcsScanview != null) {
            mVidAcsScanview.setScanLineBitmap(null);
            mVidAcsScanview.stopScanAnimation();
        }
        updateScanUi(scanning);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the camera if it is still open and cancels any upload tagged with TAG, so no
        // callback touches this screen after it is destroyed.
        if (cameraScanner.isOpened()) {
            cameraScanner.closeCamera();
        }
        HttpRequest.cancelByTag(TAG);
    }

    @Override
    @OnClick({R.id.vid_acs_back_rela, R.id.vid_album_iv, R.id.vid_take_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vid_acs_back_rela://返回
                // Back closes the camera and cancels the pending upload before the navigator
                // finishes all activities.
                if (cameraScanner.isOpened()) {
                    cameraScanner.closeCamera();
                }
                HttpRequest.cancelByTag(TAG);
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.vid_album_iv://相册
                // Album picking is ignored while a recognition is running, so only one image is
                // ever uploaded at a time.
                if (scanning) {
                    return;
                }
                String[] all = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String[] app = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Above Android Q (API 29) only read and write storage are requested; otherwise
                // MANAGE_EXTERNAL_STORAGE is included as well.
                PermissionChecker.getInstance().request(this, Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? app : all);
                pickingAlbum = true;
                // Configures a single-image picker with no crop or compression and a camera entry.
                // It is launched with the same CHOOSE_REQUEST code that onActivityResult checks.
                ImagePicker.Builder builder = new ImagePicker.Builder(this, PictureConfig.CHOOSE_REQUEST);
                builder.setCrop(false)
                        .setMaxCount(1)
                        .setCompress(false)
                        .setMimeType(PictureMimeType.ofImage())
                        .setShowCamera(true)
                        .setFreeStyleCrop(false);
                ImagePicker.create(builder).forResult(builder.getRequestCode());
                break;
            case R.id.vid_take_iv://拍摄
                toggleScanning();
                break;
        }
    }

    /**
     * Decodes the file at path through a stream. Any exception is logged and turns into null, and
     * decodeStream itself returns null for undecodable data; the stream is closed in finally
     * either way.
     */
    private Bitmap loadBitmapFromPath(String path) {
        InputStream is = null;
        try {
            is = new FileInputStream(new File(path));
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return bitmap;
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getSDCardBitmapStream");
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 从相册中选择图片之后回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data from CHOOSE_REQUEST is handled; a cancelled pick changes
        // nothing.
        if (RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST == requestCode && data != null) {
            String result;
            result = ImagePicker.getSelectedPath(data);
            // A null bitmap returns before any UI change, leaving the screen as it was.
            Bitmap bitmap = loadBitmapFromPath(result);
            if (bitmap == null) {
                return;
            }
            // Shows the picked image over the preview and enters scanning mode. The camera is
            // closed here and is reopened only when toggleScanning cancels or resets.
            mVidAlbumRecogLl.setVisibility(View.VISIBLE);
            mVidAlbumRecogIv.setImageBitmap(bitmap);
            //设置扫描识别中的标志位;
            scanning = true;
            //更新提示语;
            updateScanUi(scanning);
            if (cameraScanner.isOpened()) {
                cameraScanner.closeCamera();
            }
            if (mVidAcsScanview != null) {
                mVidAcsScanview.setScanLineBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.scanning_qrcode_line)).getBitmap());
                mVidAcsScanview.startScanAnimation();
            }
            // Unlike the camera path, the album image is not cropped. It is scaled to a maximum
            // width of 720 and then quality-compressed with the 51200L limit passed to
            // compressByQuality before encoding.
            int maxWidth = 720;
            int[] targetSize = ScaleUtils.calcScaleToMaxWidth(maxWidth, bitmap.getWidth(), bitmap.getHeight());
            Bitmap bitmapScale = dev.utils.app.image.BitmapUtils.zoom(bitmap, targetSize[0], targetSize[1]);
            Bitmap bitmapCompress = dev.utils.app.image.BitmapUtils.compressByQuality(bitmapScale, 51200L);
            byte[] bytes = ImageUtils.bitmapToByte(bitmapCompress);
            byte[] bases = Base64.encode(bytes, Base64.NO_WRAP);
            String base64 = new String(bases);
            recognizeCard(base64);
        }
    }
}
