/*
 * Turns a USB thermal stream into a live false-colour picture with a colour bar, min/max labels
 * and an optional touch-drawn selection box. StartPreview sets video parameters and registers
 * FnStreamCallBack with the SDK. For each frame, invoke decodes 256×192 little-endian 16-bit
 * values after a 4640-byte header into Celsius, can smooth them against the previous frame or blur
 * them, and maps them through PALETTE. It scales the picture to cover the view and draws it twice,
 * once to the surface and once to an off-screen bitmap stored under objLock for
 * getCurrentPreviewBitmap. The surface callbacks stop the stream when the surface goes away and
 * restart it when it returns.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import meldaria.aye_aye_paste_android.personal.bean.CurSaveThermalBean;

import com.jalnoza.Interface.FStreamCallBack;
import com.jalnoza.Interface.JavaInterface;
import com.jalnoza.Interface.USB_FRAME_INFO;
import com.jalnoza.Interface.USB_STREAM_CALLBACK_PARAM;
import com.jalnoza.Interface.USB_THERMAL_STREAM_PARAM;
import com.jalnoza.Interface.USB_VIDEO_PARAM;

import java.util.Arrays;

/**
 * 热成像预览View
 * 核心逻辑：解析图像数据 + 生成原始比例Bitmap + 绘制到Surface + 存储引用
 */
public class PreviewView extends SurfaceView implements SurfaceHolder.Callback{

    private static final String LOG_TAG = "USBDemo";
    /**
     * Starts as getHolder() in initView and is replaced by StartPreview and surfaceCreated; invoke
     * locks and posts its canvas.
     */
    private SurfaceHolder holder;


    /**
     * Replaced on every drawn frame and cleared on surface destruction; read and written only
     * inside objLock blocks.
     */
    private CurSaveThermalBean currentBean;// 存储当前帧的生成Bitmap引用 + 温度数据
    /**
     * This instance is what StartPreview hands to the SDK as the stream callback, so frames reach
     * invoke through it.
     */
    public FStreamCallBack streamcallback = new FnStreamCallBack();

    // SDK句柄 + 预览状态
    private int m_dwUserID = -1;
    /**
     * Holds -1 until USB_StartStreamCallback succeeds; StopPreview passes it to USB_StopChannel.
     */
    private int m_lRealPlayHandle = -1;
    /**
     * Becomes true only after the stream callback starts, and false only after USB_StopChannel
     * succeeds.
     */
    private boolean bPlayState = false; // 预览状态标识
    /**
     * Set by surfaceDestroyed after a successful stop and consumed by surfaceCreated to call
     * StartPreview again.
     */
    private boolean resumeOnSurfaceCreated = false; // Surface重建后恢复预览
    /**
     * Guards colorBarBitmap and currentBean, which updateLayout, invoke, clearCurrentBean and
     * getCurrentPreviewBitmap all touch.
     */
    private final Object objLock = new Object(); // 线程安全锁

    // 基础参数
    private int m_nPreviewWidth = 240;
    private int m_nPreviewHeight = 320;
    /**
     * Byte offset where parseTemperatures begins reading temperature words.
     */
    private static final int DATA_HEADER_SIZE = 4640;
    private static final int FRAME_WIDTH = 256;
    private static final int FRAME_HEIGHT = 192;
    private static final int FRAME_BYTES = FRAME_WIDTH * FRAME_HEIGHT * 2; // 98304字节
    private static final int TEMP_DATA_BYTES = FRAME_BYTES; // 核心：每个像素2字节
    /**
     * 4640 + 98304 + 98304 = 201248; invoke accepts lengths within 1000 bytes of this.
     */
    private static final int EXPECTED_PACKET_LENGTH = DATA_HEADER_SIZE + FRAME_BYTES + TEMP_DATA_BYTES; // 201248

    // 色条宽度常量
    private static final int COLOR_BAR_WIDTH = 60; // 色条宽度
    private static final int COLOR_BAR_MAX_HEIGHT = 190; // 色条最大高度
    /**
     * The bar's left edge is width − 20 − 60 − 80, so 160 px are reserved at the right; on a
     * 1080-wide view the bar starts at x = 920.
     */
    private static final int LABEL_AREA_WIDTH = 80; // 标签区域宽度

    /**
     * Index 0 colours the coldest value and index 15 the hottest; renderThermalBitmap and
     * createColorBar blend between neighbouring entries.
     */
    private static final int[] PALETTE = {
            0xff000000, 0xff000084, 0xff0000ff, 0xff6868ff,
            0xff48ffff, 0xff2cd080, 0xff10b000, 0xff74fc54,
            0xfffcfc54, 0xffe8d040, 0xffb85430, 0xffe054a8,
            0xfffc54fc, 0xffd028d0, 0xfffc4040, 0xfffc2020
    };


    /**
     * Rebuilt by updateLayout whenever the view size changes; stays null when the view is too
     * short, and then no bar or labels are drawn.
     */
    private Bitmap colorBarBitmap = null;

    // 画框相关
    private boolean rectDrawEnabled = false; // 画框功能开关
    private boolean dragging = false; // 是否正在拖动画框
    /**
     * View-pixel coordinates from onTouchEvent; invoke reads them while dragging to draw the live
     * rectangle.
     */
    private float touchDownX, touchDownY; // 按下时的坐标
    private float touchX, touchY;       // 移动时的当前坐标
    /**
     * Set only on release, and only when the drag spans more than 20 px in both directions;
     * ACTION_DOWN clears it.
     */
    private RectF selectionRect = null;
    /**
     * NaN means no selection result; invoke overwrites both fields whenever a selection exists.
     */
    private float selectedMin = Float.NaN;
    private float selectedMax = Float.NaN;
    private Paint rectPaint;
    private Paint textPaint; // 选框内温度文字画笔

    // 功能开关
    private boolean filterEnabled = false; // 核心：软件滤镜开关
    private boolean tempSmoothEnabled = false; // 温度数据平滑滤波开关
    /**
     * Holds the previous raw frame; null until smoothing first runs, and reset when smoothing is
     * turned off.
     */
    private float[] previousTemps = null; // 用于存储上一帧温度数据，用于滤波


    // 屏幕适配
    private float scale;
    private int drawWidth;
    private int drawHeight;

    // 温度范围（最小值/最大值）
    public static class MinMax<T1, T2> {
        public final T1 min;
        public final T2 max;

        public MinMax(T1 min, T2 max) {
            this.min = min;
            this.max = max;
        }
    }


    /**
     * Every constructor funnels here, so initView runs exactly once per instance.
     */
    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context) {
        this(context, null);
    }

    /**
     * 流回调函数
     */
    public class FnStreamCallBack implements FStreamCallBack {

        /**
         * Renders one frame per call. It validates input and the surface, locks the canvas, then
         * decodes, optionally smooths or blurs, colours and scales the frame. It draws the
         * picture, colour bar, labels and selection both to an off-screen bitmap stored in
         * currentBean and to the surface canvas, and posts the canvas in finally.
         */
        @Override
        public void invoke(int lPreviewHandle, USB_FRAME_INFO stFrame) {
            byte[] frameData = stFrame.pBuf;
            int receivedLength = stFrame.dwBufSize;

            // 1. 基础校验
            if (frameData == null || receivedLength <= 0) {
                Log.w(LOG_TAG, "数据为空或长度为0");
                return;
            }
            // Frames arriving after the surface is destroyed, or before it is created, are dropped
            // here without locking a canvas.
            if (holder == null || !holder.getSurface().isValid()) {
                Log.w(LOG_TAG, "Surface无效，无法绘制");
                return;
            }

            int screenWidth = getWidth();
            int screenHeight = getHeight();
            // Before the first layout pass the view reports zero size, and scaling would divide
            // into nothing meaningful.
            if (screenWidth <= 0 || screenHeight <= 0) {
                return;
            }

            // 2. Canvas绘制逻辑
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(); // 锁定Canvas

                // lockCanvas can return null; the return still passes through finally, where
                // canvas is null and nothing is posted.
                if (canvas == null) {
                    Log.w(LOG_TAG, "Canvas获取失败，跳过本次绘制");
                    return;
                }

                // 清空背景
                canvas.drawColor(Color.BLACK);

                // 2.1 码流长度校验：偏差较大时记录日志，数据不足整帧温度区时放弃本帧
                boolean isLengthMatch = Math.abs(receivedLength - EXPECTED_PACKET_LENGTH) <= 1000;
                // Example: 201000 bytes differs by 248 and is accepted silently; 150000 is logged
                // but still decoded, because it exceeds 4640 + 98304 = 102944; 100000 is dropped.
                if (!isLengthMatch) {
                    Log.w(LOG_TAG, "码流长度异常：实际=" + receivedLength + "，预期=" + EXPECTED_PACKET_LENGTH);
                    if (receivedLength < DATA_HEADER_SIZE + TEMP_DATA_BYTES) {
                        return;
                    }
                }

                // 2.2 解析热图数据
                float[] tempData = parseTemperatures(frameData);

                // 2.3 计算温度范围
                MinMax<Float, Float> tempRange = computeRange(tempData);
                // The range comes from the unsmoothed, unblurred values, so colours and labels
                // reflect the raw frame's extremes.
                float minTemp = tempRange.min;
                float maxTemp = tempRange.max;

                // 2.4 温度数据平滑滤波（可选，默认关闭）
                float[] finalTempData;
                // Smoothing feeds the blur when both are on, so the blur sees the two-frame
                // average.
                if (tempSmoothEnabled && tempData != null) {
                    finalTempData = smoothTemperatures(tempData);
                } else {
                    finalTempData = tempData;
                }

                // 2.5 核心：软件滤镜开关（默认关闭）
                Bitmap thermalBitmap;
                // The blur keeps minTemp/maxTemp from the raw data, so blurred output occupies a
                // narrower part of the palette.
                if (filterEnabled) {
                    // 开启滤镜：3×3均值平滑后生成热图
                    float[] filteredTemps = boxBlur(finalTempData, FRAME_WIDTH, FRAME_HEIGHT);
                    thermalBitmap = renderThermalBitmap(
                            filteredTemps,
                            FRAME_WIDTH, FRAME_HEIGHT,
                            minTemp, maxTemp
                    );
                } else {
                    // 关闭滤镜：用原数据生成热图
                    thermalBitmap = renderThermalBitmap(finalTempData, FRAME_WIDTH, FRAME_HEIGHT, minTemp, maxTemp);
                }

                // Null comes only from a length mismatch in renderThermalBitmap; returning here
                // still posts the black-cleared canvas in finally.
                if (thermalBitmap == null) {
                    Log.e(LOG_TAG, "热成像Bitmap生成失败");
                    return;
                }

                // 2.6 缩放热图并居中绘制
                float drawScale = Math.max(screenWidth / (float) FRAME_WIDTH, screenHeight / (float) FRAME_HEIGHT);
                // Example: a 1080×1920 view gives max(1080/256, 1920/192) = max(4.22, 10) = 10, so
                // the frame becomes 2560×1920 and fully covers the view.
                Matrix matrix = new Matrix();
                matrix.postScale(drawScale, drawScale);
                Bitmap scaledBitmap = Bitmap.createBitmap(
                        thermalBitmap, 0, 0,
                        FRAME_WIDTH, FRAME_HEIGHT,
                        matrix, true
                );

                // Continuing the example, startX = (2560 − 1080) / 2 = 740 and startY = 0, the
                // overflow split evenly on both sides.
                int startX = ((int) (FRAME_WIDTH * drawScale) - screenWidth) / 2;
                int startY = ((int) (FRAME_HEIGHT * drawScale) - screenHeight) / 2;

                // Negative offsets centre the oversized bitmap and crop the overflow equally at
                // the edges.
                canvas.drawBitmap(scaledBitmap, -startX, -startY, null);

                // 关键：生成独立Bitmap存储引用（避免被主Surface覆盖）
                Bitmap savedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                // This bitmap is kept after the frame in currentBean, so it gets its own copy of
                // every overlay the surface receives.
                Canvas bitmapCanvas = new Canvas(savedBitmap);
                // 用同样的逻辑给保存Bitmap绘制热图
                bitmapCanvas.drawBitmap(scaledBitmap, -startX, -startY, null);


                // The bar is read under objLock because updateLayout may recycle and replace it.
                synchronized (objLock) {
                    if (colorBarBitmap != null && !colorBarBitmap.isRecycled()) {
                        int colorBarHeight = colorBarBitmap.getHeight();
                        // Same position formula as the surface pass below, so the stored image
                        // matches what is shown.
                        int colorBarX = screenWidth - 20 - COLOR_BAR_WIDTH - LABEL_AREA_WIDTH; // 标签紧贴色条
                        int colorBarY = (screenHeight - colorBarHeight) / 2;
                        bitmapCanvas.drawBitmap(colorBarBitmap, colorBarX, colorBarY, null);
                        drawTemperatureLabels(bitmapCanvas, minTemp, maxTemp, colorBarX, colorBarY, COLOR_BAR_WIDTH, colorBarHeight);
                    }
                }

                // One snapshot of selectionRect is used for the whole frame, so both drawing
                // passes and the pixel mapping see the same rectangle even if a touch event
                // replaces it meanwhile.
                RectF curSelection = selectionRect;
                // 2.7 绘制框选区域
                if (rectDrawEnabled && (dragging || curSelection != null)) {
                    RectF rectToDraw;
                    if (dragging) {
                        // While dragging, the rectangle is rebuilt from the down and current
                        // points in either drag direction, ordered so left ≤ right and top ≤
                        // bottom.
                        rectToDraw = new RectF(
                                Math.min(touchDownX, touchX),
                                Math.min(touchDownY, touchY),
                                Math.max(touchDownX, touchX),
                                Math.max(touchDownY, touchY)
                        );
                    } else {
                        rectToDraw = curSelection;
                    }
                    bitmapCanvas.drawRect(rectToDraw, rectPaint); // 绘制白色框选框
                }

                // 2.8 计算并绘制选框内温度
                if (rectDrawEnabled && curSelection != null && finalTempData != null) {
                    // 重置最高/最低温
                    selectedMin = Float.MAX_VALUE;
                    // Sentinels ensure the first valid temperature replaces both extremes.
                    selectedMax = -Float.MAX_VALUE;

                    // 计算选框对应的原始热图像素坐标
                    int startXPixel = (int) ((curSelection.left + startX) / drawScale);
                    // View coordinates map back to frame pixels by adding the crop offset and
                    // dividing by the scale; with startX = 740 and scale 10, a left edge at 100
                    // gives (100 + 740) / 10 = pixel 84.
                    int startYPixel = (int) ((curSelection.top + startY) / drawScale);
                    int endXPixel = (int) ((curSelection.right + startX) / drawScale);
                    int endYPixel = (int) ((curSelection.bottom + startY) / drawScale);

                    // 边界限制
                    startXPixel = Math.max(0, Math.min(FRAME_WIDTH - 1, startXPixel));
                    // Clamping keeps every index inside the 256×192 grid even when the box extends
                    // past the visible frame.
                    startYPixel = Math.max(0, Math.min(FRAME_HEIGHT - 1, startYPixel));
                    endXPixel = Math.max(0, Math.min(FRAME_WIDTH - 1, endXPixel));
                    endYPixel = Math.max(0, Math.min(FRAME_HEIGHT - 1, endYPixel));

                    // 遍历选框区域计算最值
                    for (int y = startYPixel; y <= endYPixel; y++) {
                        for (int x = startXPixel; x <= endXPixel; x++) {
                            int index = y * FRAME_WIDTH + x;
                            // Guards against a temperature array shorter than the grid; the
                            // clamped indices otherwise stay below 49152.
                            if (index < 0 || index >= finalTempData.length) continue;
                            float temp = finalTempData[index];
                            if (!Float.isNaN(temp) && !Float.isInfinite(temp)) {
                                selectedMin = Math.min(selectedMin, temp);
                                selectedMax = Math.max(selectedMax, temp);
                            }
                        }
                    }

                    // 处理极端值（无有效温度）
                    if (selectedMin == Float.MAX_VALUE || selectedMax == -Float.MAX_VALUE) {
                        // Sentinels still in place mean no finite value was found, so the result
                        // becomes NaN and no text is drawn.
                        selectedMin = Float.NaN;
                        selectedMax = Float.NaN;
                    }

                    // 绘制框选内温度文字
                    if (!Float.isNaN(selectedMin) && !Float.isNaN(selectedMax)) {
                        // Drawn centred near the bottom, 16 dp above the lower edge, using
                        // textPaint's centre alignment.
                        String text = String.format("选中区域：最低 %.1f℃  最高 %.1f℃", selectedMin, selectedMax);
                        bitmapCanvas.drawText(text, (float) screenWidth / 2,
                                screenHeight - getResources().getDisplayMetrics().density * 16,
                                textPaint);
                    }
                }

                // 2.9 存储当前帧的Bitmap和温度数据（外部可通过getCurrentPreviewBitmap()获取，含标签）
                synchronized (objLock) {
                    // The old bean is dropped before the new one is created, all under the same
                    // lock getCurrentPreviewBitmap uses.
                    clearCurrentBean(); // 先清空旧数据
                    currentBean = new CurSaveThermalBean();
                    currentBean.thermalBitmap = savedBitmap;
                    currentBean.thermalData = new float[]{minTemp, maxTemp}; // 存温度范围
                }

                // 2.10 在Surface上绘制色条和温度标签
                synchronized (objLock) {
                    // From here on the off-screen overlays are repeated on the surface canvas, so
                    // both outputs show the same bar, labels and box.
                    if (colorBarBitmap != null && !colorBarBitmap.isRecycled()) {
                        int colorBarHeight = colorBarBitmap.getHeight();

                        // 色条位置：右侧，垂直居中（留出标签空间）
                        int colorBarX = screenWidth - 20 - COLOR_BAR_WIDTH - LABEL_AREA_WIDTH; // 右侧预留20px边距
                        int colorBarY = (screenHeight - colorBarHeight) / 2;

                        // 绘制色条
                        canvas.drawBitmap(colorBarBitmap, colorBarX, colorBarY, null);

                        // 绘制温度标签：最高/最低温
                        drawTemperatureLabels(canvas, minTemp, maxTemp, colorBarX, colorBarY, COLOR_BAR_WIDTH, colorBarHeight);
                    }
                }

                // 2.11 绘制框选区域
                if (rectDrawEnabled && (dragging || curSelection != null)) {
                    RectF rectToDraw;
                    if (dragging) {
                        rectToDraw = new RectF(
                                Math.min(touchDownX, touchX),
                                Math.min(touchDownY, touchY),
                                Math.max(touchDownX, touchX),
                                Math.max(touchDownY, touchY)
                        );
                    } else {
                        rectToDraw = curSelection;
                    }
                    canvas.drawRect(rectToDraw, rectPaint); // 绘制白色框选框
                }

                // 2.12 计算并绘制选框内温度
                if (rectDrawEnabled && curSelection != null && finalTempData != null) {
                    // 重置最高/最低温
                    selectedMin = Float.MAX_VALUE;
                    // Recomputes the selection extremes over the same pixels, leaving
                    // selectedMin/selectedMax with the same values as the first pass.
                    selectedMax = -Float.MAX_VALUE;

                    // 计算选框对应的原始热图像素坐标
                    int startXPixel = (int) ((curSelection.left + startX) / drawScale);
                    int startYPixel = (int) ((curSelection.top + startY) / drawScale);
                    int endXPixel = (int) ((curSelection.right + startX) / drawScale);
                    int endYPixel = (int) ((curSelection.bottom + startY) / drawScale);

                    // 边界限制
                    startXPixel = Math.max(0, Math.min(FRAME_WIDTH - 1, startXPixel));
                    startYPixel = Math.max(0, Math.min(FRAME_HEIGHT - 1, startYPixel));
                    endXPixel = Math.max(0, Math.min(FRAME_WIDTH - 1, endXPixel));
                    endYPixel = Math.max(0, Math.min(FRAME_HEIGHT - 1, endYPixel));

                    // 遍历选框区域计算最值
                    for (int y = startYPixel; y <= endYPixel; y++) {
                        for (int x = startXPixel; x <= endXPixel; x++) {
                            int index = y * FRAME_WIDTH + x;
                            if (index < 0 || index >= finalTempData.length) continue;
                            float temp = finalTempData[index];
                            if (!Float.isNaN(temp) && !Float.isInfinite(temp)) {
                                selectedMin = Math.min(selectedMin, temp);
                                selectedMax = Math.max(selectedMax, temp);
                            }
                        }
                    }

                    // 处理极端值（无有效温度）
                    if (selectedMin == Float.MAX_VALUE || selectedMax == -Float.MAX_VALUE) {
                        selectedMin = Float.NaN;
                        selectedMax = Float.NaN;
                    }

                    // 绘制框选内温度文字
                    if (!Float.isNaN(selectedMin) && !Float.isNaN(selectedMax)) {
                        String text = String.format("选中区域：最低 %.1f℃  最高 %.1f℃", selectedMin, selectedMax);
                        canvas.drawText(text, (float) screenWidth / 2,
                                screenHeight - getResources().getDisplayMetrics().density * 16,
                                textPaint);
                    }
                }

                // 回收临时Bitmap
                if (!thermalBitmap.isRecycled()) {
                    // Both temporary bitmaps are released once both canvases have drawn them;
                    // savedBitmap is not recycled because currentBean now refers to it.
                    thermalBitmap.recycle();
                }
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }

            } catch (Exception e) {
                // Any exception, such as one thrown while ranging a null array from
                // parseTemperatures, ends this frame, and finally still posts the canvas.
                Log.e(LOG_TAG, "绘制异常：", e);
            } finally {
                // 解锁Canvas（确保在finally中释放资源）
                if (canvas != null) {
                    try {
                        // Posting in finally pairs every successful lockCanvas with an unlock, so
                        // the surface stays usable after a failed frame.
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "解锁Canvas失败：", e);
                    }
                }
            }
        }
    }

    // 温度数据平滑滤波（仅tempSmoothEnabled=true时生效）
    // 简单加权平均滤波：0.5*当前值 + 0.5*上一帧值
    private float[] smoothTemperatures(float[] currentTemps) {
        // Each output value averages the current and the previous raw frame equally, so 20 °C then
        // 30 °C gives 25 °C.
        if (currentTemps == null || currentTemps.length == 0) {
            return currentTemps;
        }

        // 初始化上一帧数据
        if (previousTemps == null || previousTemps.length != currentTemps.length) {
            // On the first frame, or after the grid size changes, there is no history to blend, so
            // the frame is stored and returned as is.
            previousTemps = Arrays.copyOf(currentTemps, currentTemps.length);
            return currentTemps;
        }

        float[] smoothedTemps = new float[currentTemps.length];
        for (int i = 0; i < currentTemps.length; i++) {
            // 跳过无效值（避免NaN/无穷大干扰滤波）
            if (Float.isNaN(currentTemps[i]) || Float.isInfinite(currentTemps[i])) {
                // A non-finite current value is replaced by the previous value, and a non-finite
                // previous value lets the current one through unblended.
                smoothedTemps[i] = previousTemps[i];
                continue;
            }
            if (Float.isNaN(previousTemps[i]) || Float.isInfinite(previousTemps[i])) {
                smoothedTemps[i] = currentTemps[i];
                continue;
            }

            // 加权平均滤波
            smoothedTemps[i] = currentTemps[i] * 0.5f + previousTemps[i] * 0.5f;
        }

        // 更新上一帧数据
        previousTemps = Arrays.copyOf(currentTemps, currentTemps.length);
        // previousTemps now holds the raw frame, not the smoothed one, so the filter averages only
        // the two latest frames and does not accumulate.
        return smoothedTemps;
    }


    /**
     * 整体软件滤镜：3×3局部滤波 - 均值平滑
     * 原理：每个像素取周围3×3邻域像素温度平均值，减少亮度跳变
     *
     * @param temps  原始温度数据（左至右、上至下排列）
     * @param width  热图宽度
     * @param height 热图高度
     * @return 滤波后的温度数据；尺寸不匹配时返回原数据
     */
    private float[] boxBlur(float[] temps, int width, int height) {
        // 边界校验：空数据/尺寸不匹配直接返回原数据
        if (temps == null || temps.length != width * height) {
            // Returning the input unchanged lets invoke render unblurred data instead of failing.
            return temps;
        }

        float[] blurredTemps = new float[temps.length];

        // 遍历每个像素，计算3×3邻域平均值
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                float sum = 0;
                int count = 0;

                // 取3×3邻域（忽略超出边缘的像素）
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int ny = y + dy;
                        int nx = x + dx;

                        // 边界校验：只累加有效邻域像素
                        if (ny >= 0 && ny < height && nx >= 0 && nx < width) {
                            sum += temps[ny * width + nx];
                            count++;
                        }
                    }
                }

                // The divisor counts only in-bounds neighbours: 4 at a corner, 6 along an edge, 9
                // inside, so edges are not darkened by missing pixels.
                blurredTemps[index] = sum / count;
            }
        }

        return blurredTemps;
    }



    /**
     * 计算温度范围（忽略NaN/无穷大）
     */
    private MinMax<Float, Float> computeRange(float[] temps) {
        // With no finite value the sentinels survive and MIN exceeds MAX, which
        // renderThermalBitmap treats as an invalid range.
        float MIN = Float.MAX_VALUE;
        float MAX = -Float.MAX_VALUE;

        for (float v : temps) {
            if (!Float.isNaN(v) && !Float.isInfinite(v)) {
                MIN = Math.min(MIN, v);
                MAX = Math.max(MAX, v);
            }
        }

        return new MinMax<>(MIN, MAX);
    }



    /**
     * 生成指定尺寸的热成像Bitmap
     * 参数异常时返回null；温度范围无效时返回全黑Bitmap
     */
    private Bitmap renderThermalBitmap(float[] temps, int width, int height, float min, float max) {
        // 检查 temps 参数是否为 null 或长度是否不匹配
        if (temps == null || temps.length != width * height) {
            // A null array or one whose length differs from width × height produces no bitmap, and
            // invoke skips the frame.
            Log.e(LOG_TAG, "生成Bitmap参数异常");
            return null;
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];

        float range = max - min;
        // Example: all pixels at 25 °C give range 0, and every pixel stays 0 in the pixel array.
        if (range <= 0) {
            // 无效范围：生成全黑Bitmap
            bmp.setPixels(pixels, 0, width, 0, 0, width, height);
            return bmp;
        }

        int paletteLen = PALETTE.length;

        // 像素填充（保持原始比例，左至右、上至下）
        for (int i = 0; i < temps.length; i++) {
            // Clamping keeps out-of-range values at the palette ends; a NaN input falls through
            // the min and max calls and is not clamped.
            float clamped = Math.max(min, Math.min(max, temps[i]));
            // Example: with min 20, max 40 and a value of 30, fIndex = (10 / 20) × 15 = 7.5, so
            // idx = 7 and frac = 0.5, blending entries 7 and 8 equally.
            float fIndex = ((clamped - min) / range) * (paletteLen - 1);
            int idx = (int) fIndex;

            // Capping idx at 14 keeps idx + 1 in bounds; at the maximum, fIndex = 15 gives idx 14
            // with frac 1, which yields exactly the last entry.
            idx = Math.max(0, Math.min(paletteLen - 2, idx));
            float frac = fIndex - idx;

            int c1 = PALETTE[idx];
            int c2 = PALETTE[idx + 1];

            // 颜色线性插值
            int a = 0xFF;
            int r1 = (c1 >> 16) & 0xFF;
            int g1 = (c1 >> 8) & 0xFF;
            int b1 = c1 & 0xFF;
            int r2 = (c2 >> 16) & 0xFF;
            int g2 = (c2 >> 8) & 0xFF;
            int b2 = c2 & 0xFF;

            // Channels are blended separately with truncation toward zero; alpha is forced opaque
            // below, whatever the palette entries carry.
            int r = (int) (r1 + (r2 - r1) * frac);
            int g = (int) (g1 + (g2 - g1) * frac);
            int b = (int) (b1 + (b2 - b1) * frac);

            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }

        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * 创建竖向颜色条
     * @param width 色条宽度
     * @param height 色条高度
     * @return 色条Bitmap
     */
    private Bitmap createColorBar(int width, int height) {
        // invoke and updateLayout treat a null return as no bar.
        if (width <= 0 || height <= 0) {
            Log.e(LOG_TAG, "竖向颜色条参数异常：宽度/高度不能为0");
            return null;
        }

        Bitmap colorBar = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(colorBar);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 添加圆角矩形路径
        float cornerRadius = width / 2f;
        // A radius of half the width (30 px for 60) turns the bar's ends into semicircles; the
        // clip applies to every row drawn after it.
        Path clipPath = new Path();
        clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        int paletteLen = PALETTE.length;

        // 绘制竖向颜色条：从上到下，垂直渐变
        for (int y = 0; y < height; y++) {
            // 计算当前行的颜色索引（0 ~ paletteLen-1）
            float fIndex = ((1 - y / (float) (height - 1)) * (paletteLen - 1));
            // Rows map top to bottom from index 15 down to 0, so the hottest colour sits at the
            // top, beside the max label.
            int idx = (int) fIndex;
            idx = Math.max(0, Math.min(paletteLen - 2, idx));

            float frac = fIndex - idx;
            int c1 = PALETTE[idx];
            int c2 = PALETTE[idx + 1];

            // RGB线性插值
            int r1 = (c1 >> 16) & 0xFF;
            int g1 = (c1 >> 8) & 0xFF;
            int b1 = c1 & 0xFF;
            int r2 = (c2 >> 16) & 0xFF;
            int g2 = (c2 >> 8) & 0xFF;
            int b2 = c2 & 0xFF;

            int r = (int) (r1 + (r2 - r1) * frac);
            int g = (int) (g1 + (g2 - g1) * frac);
            int b = (int) (b1 + (b2 - b1) * frac);

            paint.setColor(Color.argb(255, r, g, b));
            // One line per row; the clip path trims the rounded ends.
            canvas.drawLine(0, y, width, y, paint);
        }

        // 添加白色边框效果
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setAntiAlias(true);

        // The 1 px inset keeps the 2 px stroke inside the bitmap so the border is not clipped.
        canvas.drawRoundRect(1, 1, width - 1, height - 1, cornerRadius, cornerRadius, borderPaint);
        return colorBar;
    }




    /**
     * 绘制温度标签 - 最高温在色条上方，最低温在色条下方
     * @param canvas 画布
     * @param minTemp 最低温
     * @param maxTemp 最高温
     * @param colorBarX 色条X坐标
     * @param colorBarY 色条Y坐标
     * @param colorBarWidth 色条宽度
     * @param colorBarHeight 色条高度
     */
    private void drawTemperatureLabels(Canvas canvas, float minTemp, float maxTemp,
                                       int colorBarX, int colorBarY, int colorBarWidth, int colorBarHeight) {
        // 初始化温度文字画笔
        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        // Text sizes scale with screen density, so labels keep the same physical size across
        // devices.
        tempPaint.setTextSize(getResources().getDisplayMetrics().density * 14);
        tempPaint.setTextAlign(Paint.Align.CENTER); // 文字居中

        // 标签与色条的间距：4dp
        float spacingPx = getResources().getDisplayMetrics().density * 4;

        // 文字X坐标：与色条中心对齐
        float textX = colorBarX + colorBarWidth / 2f;

        // 获取文字度量（用于对齐）
        Paint.FontMetrics fm = tempPaint.getFontMetrics();

        // 绘制最高温（色条上方）
        tempPaint.setColor(Color.WHITE);
        String maxText = Float.isNaN(maxTemp) ? "--" : String.format("%.1f℃", maxTemp);
        // The baseline is lifted by the descent, so the text's lowest point sits exactly spacingPx
        // above the bar.
        float maxY = colorBarY - spacingPx - fm.descent;
        canvas.drawText(maxText, textX, maxY, tempPaint);

        // 绘制最低温（色条下方）
        tempPaint.setColor(Color.WHITE);
        String minText = Float.isNaN(minTemp) ? "--" : String.format("%.1f℃", minTemp);
        // ascent is negative, so subtracting it pushes the baseline down until the text's top sits
        // spacingPx below the bar.
        float minY = colorBarY + colorBarHeight + spacingPx - fm.ascent;
        canvas.drawText(minText, textX, minY, tempPaint);
    }

    /**
     * 解析MT热图温度数据
     * 逻辑：跳过4640字节协议头，从数据区开始解析最多49152个uint16值（小端序），转为摄氏度
     * 数据不足时未解析部分保持0；解析异常时返回null
     */
    private float[] parseTemperatures(byte[] rawData) {
        try {
            // Only the 98304 bytes directly after the header are read; any bytes beyond them are
            // ignored.
            int startOffset = DATA_HEADER_SIZE; // 跳过4640字节协议头
            int length = rawData.length;

            float[] temps = new float[FRAME_WIDTH * FRAME_HEIGHT];
            int tempIndex = 0;
            int targetValues = FRAME_WIDTH * FRAME_HEIGHT;

            // 能解析多少解析多少
            for (int i = startOffset; i < length && tempIndex < targetValues; i += 2) {
                // An odd trailing byte cannot form a 16-bit value and is skipped.
                if (i + 1 >= rawData.length) {
                    break;
                }

                // 小端序：低字节在前，高字节在后
                int low = rawData[i] & 0xFF;
                int high = rawData[i + 1] & 0xFF;
                // Example: bytes 0xC0 then 0x12 give (0x12 << 8) | 0xC0 = 4800.
                int uint16Value = (high << 8) | low;

                // 转摄氏度（MT公式）
                float tempC = (uint16Value / 64.0f) - 50.0f;
                // Continuing the example, 4800 / 64 − 50 = 25.0 °C; the raw 0 to 65535 spans −50
                // °C to about 974 °C.
                temps[tempIndex++] = tempC;
            }

            // The loop is bounded by the array length, not the reported dwBufSize. On short data
            // the unfilled tail stays 0.0, which computeRange counts as a real 0 °C reading.
            return temps;

        } catch (Exception e) {
            Log.e(LOG_TAG, "解析MT温度数据失败：", e);
            return null;
        }
    }


    // 根据当前View尺寸更新缩放比例并重建色条
    private void updateLayout() {
        // Runs from StartPreview and surfaceChanged, both before frames need a bar sized to the
        // current view.
        int w = getWidth();
        int h = getHeight();
        // Before measurement both sizes are 0, and the old bar and scale are left untouched.
        if (w <= 0 || h <= 0) return;

        // 1. 计算缩放比例：取宽/高缩放比例的最大值，确保热图完全覆盖屏幕
        scale = Math.max(
                w / (float) FRAME_WIDTH,  // 屏幕宽度 / 热图原始宽度
                h / (float) FRAME_HEIGHT  // 屏幕高度 / 热图原始高度
        );
        // 计算缩放后热图的实际尺寸
        drawWidth = (int) (FRAME_WIDTH * scale);
        // Truncated to int, matching the startX/startY arithmetic in invoke.
        drawHeight = (int) (FRAME_HEIGHT * scale);

        // 重新创建颜色条位图，避免尺寸不匹配
        synchronized (objLock) {
            // The old bar is recycled under the lock so invoke never draws a recycled bitmap.
            if (colorBarBitmap != null && !colorBarBitmap.isRecycled()) {
                colorBarBitmap.recycle();
                colorBarBitmap = null;
            }
        }
        // 计算标签总高度（最高温+最低温，各含字体高度和间距）
        int labelTotalHeight = (int) (
                getResources().getDisplayMetrics().density * 14 + // 字体高度
                        getResources().getDisplayMetrics().density * 4   // 间距
        ) * 2; // 最高温+最低温两个标签
            // 动态调整色条高度 - 上下预留空间
            int maxStateBarHeight = h - 380;
            // Example: density 3 gives (42 + 12) × 2 = 108 for the labels; a 1920 px view gives
            // 1920 − 380 − 108 = 1432 px of bar.
            int colorCapturesBarHeight = maxStateBarHeight - labelTotalHeight;

            // 确保高度是正数
            if (colorCapturesBarHeight > 0) {
                // A non-positive height leaves colorBarBitmap null, so invoke draws no bar or
                // labels.
                colorBarBitmap = createColorBar(COLOR_BAR_WIDTH, colorCapturesBarHeight);
            }
    }



    // 清空当前帧数据引用
    private void clearCurrentBean() {
        // Synchronizes on the same lock invoke already holds when calling this, which is allowed
        // because Java monitors are reentrant.
        synchronized (objLock) {
            currentBean = null;
        }
    }

    /**
     * 获取当前预览状态
     * @return true=预览中，false=未预览
     */
    public boolean GetPreviewStatus() {
        Log.i(LOG_TAG, "GetPreviewStatus: " + bPlayState);
        return bPlayState;
    }

    /**
     * 设置屏幕分辨率
     * @param width 屏幕宽度
     * @param height 屏幕高度
     */
    public void SetScreenResolution(int width, int height) {
        // Only records the values; the drawing code sizes itself from getWidth and getHeight
        // instead.
        m_nPreviewWidth = width;
        m_nPreviewHeight = height;
        Log.i(LOG_TAG, "设置屏幕分辨率：" + width + "x" + height);
    }

    // 空实现
    public void SetPreviewSize(int width, int height) {}


    /**
     * 设置用户ID
     */
    public void SetUserId(int userId) {
        // Every SDK call in StartPreview and StopPreview passes this ID; it is −1 until set here.
        m_dwUserID = userId;
        Log.i(LOG_TAG, "SetUserID Success! m_dwUserID:" + m_dwUserID);
    }

    /**
     * 开启预览
     */
    public boolean StartPreview(SurfaceHolder holder) {
        // A second call while playing neither replaces the holder nor registers another callback.
        if (bPlayState) {
            Log.i(LOG_TAG, "预览中!");
            return true;
        }


        // invoke draws through this holder, so passing a different one redirects frame output.
        this.holder = holder;

        Log.i(LOG_TAG, "开始预览，SurfaceHolder：" + holder );

        // Sizes the colour bar before any frame arrives, provided the view has already been
        // measured.
        updateLayout();

        // Format, size and frame rate are passed to the SDK unchanged.
        USB_VIDEO_PARAM videoParam = new USB_VIDEO_PARAM();
        videoParam.dwVideoFormat = 103; // 热像视频格式
        videoParam.dwWidth = 256;
        videoParam.dwHeight = 392;
        videoParam.dwFramerate = 25;    // 帧率
        videoParam.dwBitrate = 0;
        videoParam.dwParamType = 0;
        videoParam.dwValue = 0;

        // 设置视频参数
        boolean videoRet = JavaInterface.getInstance().USB_SetVideoParam(m_dwUserID, videoParam);
        // Failure here returns before the stream starts, so bPlayState stays false.
        if (videoRet) {
            Log.i(LOG_TAG, "USB_SetVideoParam Success!");
        } else {
            Log.e(LOG_TAG, "USB_SetVideoParam failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }

        // 启动码流回调
        USB_STREAM_CALLBACK_PARAM cbParam = new USB_STREAM_CALLBACK_PARAM();
        cbParam.dwStreamType = 103; // 热像码流
        cbParam.fnStreamCallBack = streamcallback;
        // −1 signals failure, and on success the handle is kept for StopPreview.
        m_lRealPlayHandle = JavaInterface.getInstance().USB_StartStreamCallback(m_dwUserID, cbParam);

        if (m_lRealPlayHandle == -1) {
            Log.e(LOG_TAG, "USB_StartStreamCallback failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
        Log.i(LOG_TAG, "USB_StartStreamCallback Success! handle:" + m_lRealPlayHandle);

        // 设置热成像码流参数
        USB_THERMAL_STREAM_PARAM thermalParam = new USB_THERMAL_STREAM_PARAM();
        thermalParam.byVideoCodingType = 8;
        // Runs after the stream already started; failure is only logged and preview still counts
        // as running.
        boolean thermalRet = JavaInterface.getInstance().USB_SetThermalStreamParam(m_dwUserID, thermalParam);
        if (!thermalRet) {
            Log.e(LOG_TAG, "USB_SetThermalStreamParam failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            // 非致命错误，仅日志提示
        } else {
            Log.i(LOG_TAG, "USB_SetThermalStreamParam Success!");
        }

        // Set last, so any early return above leaves the view not playing and allows a retry.
        bPlayState = true;
        return true;
    }

    /**
     * 获取当前帧的Bitmap和温度范围；无有效数据时返回null
     */
    public CurSaveThermalBean getCurrentPreviewBitmap() {
        synchronized (objLock) {
            // Callers get the stored bean itself, or null when none exists or its bitmap has been
            // recycled.
            return currentBean != null && !currentBean.thermalBitmap.isRecycled() ? currentBean : null;
        }
    }

    /**
     * 停止预览
     */
    public boolean StopPreview() {
        // Cleared first, so an explicit stop prevents a later surfaceCreated from restarting the
        // stream.
        resumeOnSurfaceCreated = false;
        if (!bPlayState) {
            Log.i(LOG_TAG, "未开启预览!");
            return true;
        }

        // On failure bPlayState stays true, so a later StopPreview call will try again.
        if (JavaInterface.getInstance().USB_StopChannel(m_dwUserID, m_lRealPlayHandle)) {
            Log.i(LOG_TAG, "USB_StopChannel Success!");
            bPlayState = false;
        } else {
            Log.e(LOG_TAG, "USB_StopChannel failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 未开启画框功能，返回默认值
        if (!rectDrawEnabled) {
            // With selection off, touches go to the default SurfaceView handling.
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press discards the old box and its temperatures, and invoke shows only the
                // live rectangle until release.
                touchDownX = x;
                touchDownY = y;
                touchX = x;
                touchY = y;
                dragging = true;
                selectionRect = null; // 开始新的框选，清空旧框
                selectedMin = Float.NaN;
                selectedMax = Float.NaN; // 重置温度
                return true;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    touchX = x;
                    touchY = y;
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float left = Math.min(touchDownX, touchX);
                    float top = Math.min(touchDownY, touchY);
                    float right = Math.max(touchDownX, touchX);
                    float bottom = Math.max(touchDownY, touchY);

                    // 确保框选区域合理（至少有一定大小）
                    if (Math.abs(right - left) > 20 && Math.abs(bottom - top) > 20) {
                        // Drags of 20 px or less in either direction leave selectionRect null, so
                        // a tap clears any previous selection.
                        selectionRect = new RectF(left, top, right, bottom);
                    }
                    // ACTION_CANCEL is handled like release, so an interrupted drag can still
                    // commit a box.
                    dragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }

    }

    public void initView() {
        // Registers this view for surface lifecycle callbacks; surfaceCreated and surfaceDestroyed
        // drive stream resume and stop.
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);

        // 初始化白色框选框画笔
        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE); // 白色框选框
        rectPaint.setStyle(Paint.Style.STROKE); // 空心矩形
        rectPaint.setStrokeWidth(3); // 线条宽度
        rectPaint.setAntiAlias(true); // 抗锯齿
        // Alpha 200 of 255 lets the thermal picture show faintly through the box outline.
        rectPaint.setAlpha(200); // 半透明，避免遮挡热图

        // 初始化选框内温度文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE); // 文字白色，醒目
        textPaint.setAntiAlias(true);
        // 18 dp text, centred on the x passed to drawText, so the selection line is centred on the
        // view.
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 18);
        textPaint.setTextAlign(Paint.Align.CENTER); // 文字居中
    }

    /**
     * 画框开关：开启/关闭画框功能，关闭时清空框选和温度数据
     */
    public void setRectDrawEnabled(boolean enabled) {
        // Disabling clears the box and its results at once, and invoke stops drawing them from the
        // next frame.
        this.rectDrawEnabled = enabled;
        if (!enabled) {
            dragging = false;
            selectionRect = null;
            selectedMin = Float.NaN;
            selectedMax =  Float.NaN;
        }
    }

    // 软件滤镜开关（默认关闭）
    public void setFilterEnabled(boolean enabled) {
        // Read once per frame in invoke, so a change applies from the next frame.
        this.filterEnabled = enabled;
    }

    // 温度平滑开关（默认关闭）
    public void setTempSmoothEnabled(boolean enabled) {
        // Clearing the history means re-enabling starts with an unsmoothed frame instead of
        // blending with a stale one.
        this.tempSmoothEnabled = enabled;
        // 关闭滤波时，清空历史温度数据
        if (!enabled) {
            previousTemps = null;
        }
    }

    // ========== SurfaceHolder.Callback 生命周期方法 ==========
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(LOG_TAG, "Surface尺寸变化：width=" + width + ", height=" + height);
        // updateLayout reads getWidth and getHeight rather than these parameters.
        m_nPreviewWidth = width;
        m_nPreviewHeight = height;
        // 尺寸变化：更新缩放比例和色条
        updateLayout();
    }

    @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.i(LOG_TAG, "Surface创建成功，holder：" + holder);
                // The new holder replaces the stale one before any restart, so invoke draws to the
                // live surface.
                this.holder = holder;
                // The flag is cleared before StartPreview, so a failed restart is not retried on
                // the next surface creation.
                if (resumeOnSurfaceCreated) {
                    resumeOnSurfaceCreated = false;
                    StartPreview(holder);
                }
            }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The stream is stopped and the stored frame reset here; surfaceCreated starts it again.
        // Frames arriving without a valid surface are skipped by the check at the top of invoke.
        Log.i(LOG_TAG, "Surface销毁");

        // 销毁时停止预览
        if (bPlayState && StopPreview()) {
            // The flag must be set after StopPreview, because StopPreview clears it; a failed stop
            // leaves it false and stops automatic resume.
            resumeOnSurfaceCreated = true;
        }
        // 清空当前帧数据引用
        clearCurrentBean();
    }
}
