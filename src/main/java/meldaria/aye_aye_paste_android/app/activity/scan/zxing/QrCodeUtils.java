/*
 * Groups the app's QR helpers: showing generated codes in ImageViews (plain, with a logo, or
 * cached as a JPEG), drawing a shareable poster, decoding bitmaps on new threads, and sending
 * decoded text to the right screen. Generation runs on AppHelper's IO executor and posts back with
 * BaseApplication.runOnMainThread, and it touches the view only if PreDealUtils reports the
 * Context is not finishing. Decoded text flows into dispatchQrContent. URL-like or typed content
 * is first checked by the server through ApiRequests.verifyLink before openQrContent runs; other
 * text goes straight to openQrContent, which picks a screen by prefix or substring.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.LoginByQrcodeActivity;
import meldaria.aye_aye_paste_android.app.activity.QrCodeResultActivity;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.activity.GroupJoinActivity;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImOperateLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import dev.utils.app.image.ImageUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.common.FileUtils;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;

import crypto.HashUtils;

/**
 * 封装常用二维码操作。
 */
public class QrCodeUtils {
    /**
     * Used both as the HTTP request tag and as the log tag for scan events.
     */
    private static final String TAG = "QrcodeUtils";

    /**
     * 收缩文本。
     * @param isEllipsize true 末尾添加 ... 否则真的截断
     */
    private static String ellipsizeText(String text, float textSize, float drawWidth, boolean isEllipsize, int lastThreeWordCount) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        float result = 0.0f;
        // Grows a prefix one character at a time until its measured width reaches drawWidth, then
        // cuts lastThreeWordCount more characters. For example, if "abcdef" first reaches the
        // width at i = 4 with a count of 2, the result is "ab" (plus "..." when ellipsizing). The
        // loop stops before the full length, so text that never overflows is returned whole.
        for (int i = 1, count = text.length(); i < count; ) {
            String _text = text.substring(0, i);
            result = paint.measureText(_text);
            if (result >= drawWidth) {
                // 判断是否收缩, 需要找索引分别剪切两段去当两行绘制
                String _end_text = text.substring(0, i - lastThreeWordCount);
                return _end_text + (isEllipsize ? "..." : "");
            }
            i++;
        }
        return text;
    }


    /**
     * Shared with QrDecodeTask. Nothing is put into it in this class, so decoding uses the
     * reader's defaults.
     */
    public static final Map<DecodeHintType, Object> DECODE_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    public static void decodeBitmapAsync(Bitmap bitmap, DecodeResultListener decodeResult) {
        // Starts a new thread for each call. QrDecodeTask posts the result, or null on failure, to
        // the listener on the main thread.
        new Thread(new QrDecodeTask(bitmap, decodeResult)).start();
    }

    /**
     * 将view的绘制缓存转换成bitmap
     */
    public static Bitmap captureView(View view) {

        // The drawing cache stays enabled afterwards, since nothing here turns it off.
        view.setDrawingCacheEnabled(true);

        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * 按默认样式显示二维码，在子线程中生成，在主线程中设置图片。
     */
    public static void loadQrCodeImage(Context context, final ImageView targetImageView, final String encodingContent, final String hint) {
        try {
            AppHelper.ThreadManager.getIoExecutor().executeTask(new Runnable() {
                @Override
                public void run() {
                    // Fixed 480 px square. A null result (failed encoding) is skipped on the main
                    // thread below.
                    final Bitmap bitmap = QrCodeBitmaps.createQrBitmap(encodingContent, 480);
                    BaseApplication.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && !PreDealUtils.isContextFinishing(context)) {
                                targetImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 含有 logo 的样式
     */
    public static void loadQrCodeWithLogo(Context context, final ImageView targetImageView, final String encodingContent, final String qrCodeExt) {
        try {
            AppHelper.ThreadManager.getIoExecutor().executeTask(new Runnable() {
                // Kept as a field of the runnable rather than as a local, so that the nested
                // main-thread runnable can read the value assigned later in run().
                Bitmap bitmap = null;

                @Override
                public void run() {
                    // If the logo or the code is null, overlayLogo returns the code unchanged. A
                    // missing logo therefore gives a plain code, and a failed encoding leaves the
                    // view untouched.
                    Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.qr_code_logo);
                    Bitmap qrCodeBitmap = QrCodeBitmaps.createColoredQrBitmap(encodingContent, 480, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.white));
                    bitmap = QrCodeBitmaps.overlayLogo(qrCodeBitmap, logo);
                    BaseApplication.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && !PreDealUtils.isContextFinishing(context)) {
                                targetImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存分享二维码图片到手机
     */
    public static void saveShareImage(Context context, Bitmap userIcon, Bitmap qrCodeIcon, String name, String hintText) {
        // userIcon, qrCodeIcon, name and hintText are all dereferenced without checks, so each
        // must be non-null.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        //最外层圆角的绘制
        int bitMapWidth = 1080;
        int bitMapHeight = 1339;
        Bitmap canvasBitmap = Bitmap.createBitmap(bitMapWidth, bitMapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawColor(Color.parseColor("#404040"));
        // 绘制圆角矩形
        RectF rect1 = new RectF(108, 108, 972, 1231);
        canvas.drawRoundRect(rect1, 10, 10, paint);
        //用户头像  Matrix  图片的缩放
        int bitmap1Width = userIcon.getWidth();
        int bitmap1Height = userIcon.getHeight();
        //设置期望的图片大小
        int newWidth1 = (int) (240 * 0.717);
        int newHeight1 = (int) (240 * 0.717);
        // An icon that is already the target size is drawn as is, which avoids an extra bitmap
        // copy.
        if (bitmap1Width == newWidth1 && bitmap1Height == newHeight1) {
            canvas.drawBitmap(userIcon, 151, 151, null);
        } else {
            //计算图片的缩放比例
            float scaleWidth = ((float) newWidth1) / bitmap1Width;
            float scaleHeight = ((float) newHeight1) / bitmap1Height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBitmap = Bitmap.createBitmap(userIcon, 0, 0, bitmap1Width, bitmap1Height, matrix, true);
            canvas.drawBitmap(newBitmap, 151, 151, null);
        }
        //二维码  Matrix  图片的缩放
        int bitmap2Width = qrCodeIcon.getWidth();
        int bitmap2Height = qrCodeIcon.getHeight();
        //设置期望的图片大小
        int newWidth2 = 633;
        int newHeight2 = 633;
        if (bitmap2Width == newWidth2 && bitmap2Height == newHeight2) {
            canvas.drawBitmap(qrCodeIcon, 223, 414, null);
        } else {
            //计算图片的缩放比例
            float scaleWidth = ((float) newWidth2) / bitmap2Width;
            float scaleHeight = ((float) newHeight2) / bitmap2Height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBitmap = Bitmap.createBitmap(qrCodeIcon, 0, 0, bitmap2Width, bitmap2Height, matrix, true);
            canvas.drawBitmap(newBitmap, 223, 414, null);
        }
        //绘制文字
        Paint paint_text = new Paint();
        paint_text.setColor(Color.parseColor("#333333"));
        paint_text.setAntiAlias(true);
        // 60 * 0.722 gives a 43.32 px font. The one-line limit below is (int) 561.716 = 561 px.
        paint_text.setTextSize((float) (60 * 0.722));
        float text_width = paint_text.measureText(name);
        int prepareEllipsize_width = (int) (778 * 0.722);
        String newNameString = name;
        if (prepareEllipsize_width >= text_width) {
            //绘制一行
            canvas.drawText(newNameString, 367.2f, 254.68f, paint_text);
        } else {
            //先绘制一行文字
            String firstString = ellipsizeText(newNameString, (float) (60 * 0.722), 561.6f, false, 2);
            canvas.drawText(firstString, 367.2f, (int) (320 * 0.722), paint_text);
            //先绘制二行文字
            int lastEndIndex = firstString.length();
            String lastTextString = name.substring(lastEndIndex, name.length());
            // The second line, at baseline 284, drops three more characters and adds "..." once it
            // overflows 561.6 px.
            lastTextString = ellipsizeText(lastTextString, (float) (60 * 0.722), 561.6f, true, 3);
            canvas.drawText(lastTextString, 367.2f, 284, paint_text);
        }
        // 绘制温馨提示
        Paint paint_text2 = new Paint();
        paint_text2.setColor(Color.parseColor("#666666"));
        paint_text2.setAntiAlias(true);
        paint_text2.setTextSize((float) (56 * 0.72));
        float text_width2 = paint_text2.measureText(hintText);
        String hintString = hintText;
        // 1920 * 0.45 = 864, the same as the card's inner width of 972 - 108.
        float width_space = (float) (1920 * 0.45);
        if (width_space >= text_width2) {//画居中
            // Centres the hint in the card. For example, a 400 px hint gives x = (864 - 400) / 2 +
            // 108 = 340, and its baseline is (int) 1139.76 = 1139.
            float lineCenterX = (width_space - text_width2) / 2 + 108;
            canvas.drawText(hintString, lineCenterX, (int) (1583 * 0.72), paint_text2);
        } else {
            //裁剪文字,绘制一行
            int needW = 713;
            // A hint that is too long is cut at 713 px with "..." and no extra characters removed,
            // then drawn left-aligned at x = 151.
            String tempString = ellipsizeText(hintString, (float) (56 * 0.72), needW, true, 0);
            canvas.drawText(tempString, 151, (int) (1583 * 0.72), paint_text2);
        }
        canvas.save();
        canvas.restore();
        // Hands the finished poster to AppHelper.saveBitmapWithToast.
        AppHelper.saveBitmapWithToast(context, canvasBitmap, true);
    }

    /**保存二维码图片到手机里面
     */
    public static void loadCachedQrCode(Context context, final ImageView targetImageView
            , final String encodingContent, final String hint) {
        try {
            String cacheDir = SDCardUtils.getCacheFile(AppPaths.COMMON_DIR).getAbsolutePath();
            FileUtils.createOrExistsDir(cacheDir);
            // The file name depends only on encodingContent, so the same content always maps to
            // the same file, and removeCachedQrCode rebuilds the same name to delete it.
            final String qrName = HashUtils.hash("qrcode_" + encodingContent) + ".jpg";
            final File file = new File(cacheDir, qrName);
            if (file.exists()) {
                // A cache hit is loaded from disk without re-encoding. Because hint is not part of
                // the key, a different hint for the same content still shows the cached image.
                ImageLoader2.getInstance().loadImage(context, file.getAbsolutePath(), targetImageView);
            } else {
                AppHelper.ThreadManager.getIoExecutor().executeTask(new Runnable() {

                    @Override
                    public void run() {
                        // The encoded text is hint + ": " + content + ", " + a fixed message. When
                        // the hint contains 群 and no spaces, openQrContent's space-to-comma rule
                        // reads back exactly the content.
                        final Bitmap bitmap = QrCodeBitmaps.createQrBitmap(hint + ": " + encodingContent
                                + ", 请使用示例APP扫描此二维码，各大应用商店搜索「示例」即可免费下载", 480);
                        BaseApplication.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != bitmap) {
                                    try {
                                        // Written as a JPEG at quality 100 on the main thread
                                        // before display. A failed write is ignored, so the next
                                        // call simply regenerates the image.
                                        ImageUtils.saveBitmapToSDCard(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG, 100);
                                    } catch (Exception e) {
                                    }
                                    if (!PreDealUtils.isContextFinishing(context)) {
                                        targetImageView.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示带零售 logo 的二维码
     */
    public static void loadRetailQrCode(Context context, final ImageView targetImageView, final String encodingContent) {
        try {
            // Same flow as loadQrCodeWithLogo, only with the retail logo resource.
            AppHelper.ThreadManager.getIoExecutor().executeTask(new Runnable() {
                Bitmap bitmap = null;

                @Override
                public void run() {
                    Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.retail_oq_logo);
                    Bitmap qrCodeBitmap = QrCodeBitmaps.createColoredQrBitmap(encodingContent, 480, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.white));
                    bitmap = QrCodeBitmaps.overlayLogo(qrCodeBitmap, logo);
                    BaseApplication.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && !PreDealUtils.isContextFinishing(context)) {
                                targetImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接处理二维码字符串
     */
    public static void handleQrContent(Activity activity, String text) {
        // No type and no closing, so only http or www text is checked with the server.
        dispatchQrContent(null, activity, text, false);
    }

    /**
     * 直接处理二维码字符串, 关闭当前 Activity
     */
    public static void handleQrContentWithClose(Activity activity, String qrcode, boolean needClose) {
        // needClose finishes CameraScanActivity after navigation, or after the server check when
        // that path is taken.
        dispatchQrContent(null, activity, qrcode, needClose);
    }

    /**
     * 指定二维码类型
     */
    public static void handleQrContentWithType(String type, Activity activity, String qrcode) {
        // A non-empty type always forces the server check, whatever the text looks like.
        dispatchQrContent(type, activity, qrcode, false);
    }

    /**
     * 实际处理二维码逻辑
     */
    public static void dispatchQrContent(final String type, final Activity activity, final String qrcode, final boolean needClose) {
        // Null or empty text is dropped silently, and needClose is ignored in that case.
        if (TextUtils.isEmpty(qrcode)) {
            return;
        }
        Log.d("AAAAAAAAAAA", "内容：" + qrcode);
        // The lower-cased copy is used only for the prefix test; the original text is what gets
        // sent and opened.
        String _qrcode = qrcode.toLowerCase();
        // 当没有指定类型的时候, 才会根据内容是否有 http 之类的网址来判断
        boolean isUrl = !TextUtils.isEmpty(type)  // 如果有指定类型则永远为 true
                ? true
                : _qrcode.startsWith("http") || _qrcode.startsWith("www");

        if (isUrl) {
            // Typed content is verified with its type; untyped URLs send a null type.
            HttpRequest.execute(ApiRequests.verifyLink(qrcode, type).tag(TAG),
                    new AbsCallback<JSONObject>() {
                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject result) {
                            ImOperateLogger.logScanRequest(TAG, "dealResult - checkQrcodeUrl", qrcode, result);
                            if (null != result) {
                                try {
                                    if (result.has("code")) {
                                        int code = result.getInt("code");
                                        // Code 1 opens the content in the web screen. Any other
                                        // code shows the server's msg, together with type, in
                                        // QrCodeResultActivity. A response without "code", a null
                                        // result or an onFailure does nothing, and the scanner
                                        // stays open even when needClose is set.
                                        if (code == 1) {
                                            openQrContent(activity, qrcode, true);
                                            if (needClose) {
                                                ActivityNavigator.finishActivitiesOf(CameraScanActivity.class);
                                            }
                                        } else {
                                            String msg = result.getString("msg");
                                            try {
                                                Intent intent = new Intent(activity,
                                                        QrCodeResultActivity.class);
                                                intent.putExtra("type", type);
                                                intent.putExtra("msg", msg);
                                                //跳转到二维码识别页面
                                                ActivityNavigator.openIntent(activity, intent);
                                            } catch (Exception e) {
                                            }
                                            if (needClose) {
                                                ActivityNavigator.finishActivitiesOf(CameraScanActivity.class);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception ex) {
                        }
                    });
        } else {
            openQrContent(activity, qrcode, false);
            if (needClose) {
                ActivityNavigator.finishActivitiesOf(CameraScanActivity.class);
            }
        }
    }

    /**
     * 异步解析二维码图片
     *
     * @param host   宿主 Activity
     */
    public static void decodeBitmapInActivity(final Activity host, final Bitmap bitmap) {
        // Decodes on a new thread. handleDecodedResult then runs on the activity's UI thread. A
        // failed decode is only logged, so the user sees nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                decodeBitmapToActivity(bitmap, host);
            }
        }).start();
    }

    public static void decodeBitmapWithCallback(final Bitmap bitmap, final ScanCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The callback runs on this worker thread, not on the main thread, so UI work
                // inside it must be posted.
                decodeBitmap(bitmap, callback);
            }
        }).start();
    }

    /**
     * 移除二维码图片缓存
     */
    public static void removeCachedQrCode(Context context, final String encodingContent) {
        try {
            // Rebuilds the same hashed name as loadCachedQrCode. A missing file, or an unusable
            // cache directory, is silently ignored.
            String cacheDir = SDCardUtils.getCacheFile(AppPaths.COMMON_DIR).getAbsolutePath();
            final String qrName = HashUtils.hash("qrcode_" + encodingContent) + ".jpg";
            File file = new File(cacheDir, qrName);
            file.delete();
        } catch (Exception e) {
        }
    }

    // private

    /**
     * 解析二维码图片，该操作可能会耗时且没有超时机制，建议在子线程中执行
     */
    private static void decodeBitmap(Bitmap bitmap, ScanCallback callback) {
        try {

            int width = bitmap.getWidth(), height = bitmap.getHeight();

            int[] pixels = new int[width * height];

            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            MultiFormatReader reader = new MultiFormatReader();

            // Throws when no code is found. A null bitmap also throws earlier. Both reach the
            // catch, which reports success false with null text.
            Result decodeResult = reader.decode(binaryBitmap, DECODE_HINTS);
            ImOperateLogger.logQrScanResult(TAG, "decodeQRCode", decodeResult);
            if (callback != null) {
                callback.onScanned(true, decodeResult.getText());
            }

        } catch (Exception e) {
            e.printStackTrace();
            ImOperateLogger.logAppError(TAG, "decodeQRCode", e);
            if (callback != null) {
                callback.onScanned(false, null);
            }
        }
    }

    /**
     * Routes decoded text with no type and without closing the scanner.
     */
    private static void handleDecodedResult(Activity activity, Result result) {
        handleQrContent(activity, result.getText());
    }

    /**
     * 解析二维码图片，该操作可能会耗时且没有超时机制，建议在子线程中执行
     */
    private static void decodeBitmapToActivity(final Bitmap bitmap, final Activity activity) {
        try {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            final Result decodeResult = reader.decode(binaryBitmap, DECODE_HINTS);
            ImOperateLogger.logQrScanResult(TAG, "decodeQRCode", decodeResult);

            // Only the decoding stays on the background thread. Handling moves to the UI thread
            // because it can start activities.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleDecodedResult(activity, decodeResult);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ImOperateLogger.logAppError(TAG, "decodeQRCode", e);
        }
    }


    /**
     * 打开扫描二维码或解析二维码图片的各种情况
     */
    static void openQrContent(Activity activity, String content, boolean isHttpCode) {
        // These four exact values are ignored, and so is the empty string.
        if (!"".equals(content) && !"complete".equals(content)
                && !"cancel".equals(content) && !"failure".equals(content)) {
            // Server-verified URLs open in the web screen with "isapp=true" added through
            // AppHelper.appendUrlParam.
            if (isHttpCode) {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                content = AppHelper.appendUrlParam(content, "isapp=true");
                intent.putExtra("url", content);
                activity.startActivity(intent);
            } else {
                // Checks run in order and the first match wins. For example, "1:aat" goes to the
                // login screen, not the web screen.
                if (content.startsWith("1:")) {
                    Intent intent = new Intent(activity, LoginByQrcodeActivity.class);
                    intent.putExtra("qrcode", content);
                    activity.startActivity(intent);
                } else if (content.contains("aat")) {
                    Intent intent = new Intent(activity, BaseWebActivity.class);
                    content = AppHelper.appendUrlParam(content, "isapp=true");
                    intent.putExtra("url", content);
                    activity.startActivity(intent);
                } else if (content.contains("laiai-rv-")) {
                    try {
                        RetailNavigator.openAppointmentOrderDetail(activity, Integer.parseInt(content.replace("laiai-rv-", "")), 1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Takes the text between the first space and the first comma. For example, "群
                    // 12345,x" gives "12345" and opens GroupJoinActivity. The same text without 群
                    // requests friend info instead. If the comma comes before the space, the
                    // number is empty and nothing happens.
                    if (content.contains(" ") && content.contains(",")) {
                        int start = content.indexOf(" ");
                        int end = content.indexOf(",");
                        String number = end > start ? content.substring(start + 1, end) : "";
                        if (content.contains("群")) {
                            if (!"".equals(number)) {
                                Intent intent = new Intent(activity, GroupJoinActivity.class);
                                intent.putExtra("groupId", number);
                                ActivityNavigator.openIntent(activity, intent);
                            }
                        } else if (!"".equals(number)) {
                            ImUtils.reqFriendInfo(activity, number);
                        }
                    }
                }
            }
        }
    }


    /**
     * 二维码解析回调。
     */
    public interface DecodeResultListener {
        /**
         *注意 result 可能为 null，表示解析失败或二维码识别失败。
         */
        void onResult(Result result);
    }
}
