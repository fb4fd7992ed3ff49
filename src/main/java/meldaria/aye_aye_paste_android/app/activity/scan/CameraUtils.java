/*
 * Static helpers that fit legacy android.hardware.Camera parameters to a screen or view size.
 * configureParameters picks preview and picture sizes through getOptimalSize, which uses
 * groupSizesByRatio to put supported sizes into groups of exactly equal aspect ratio. It then
 * takes the group nearest the target ratio and the size in it nearest by summed width and height
 * distance. setFocusArea and adjustZoom turn touch coordinates and gesture distances into focus or
 * metering rectangles and zoom steps, using clamp to keep values in range. These helpers only
 * change the Parameters object passed in; none of them calls setParameters on a camera.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机合成工具类
 *
 */

public class CameraUtils {

    private static void groupSizesByRatio(List<List<Camera.Size>> sizesByRatio, Camera.Size size) {
        float ratio_size = ((float) size.width) / size.height;
        boolean isContainsSimilarRatioSize = false;
        for (List<Camera.Size> sizes : sizesByRatio) {
            float ratio = ((float) sizes.get(0).width) / sizes.get(0).height;
            // Ratios are compared with exact float equality: 1920x1080 and 1280x720 both give
            // 1.7777778 and share a group, while 640x480 starts its own group.
            if (ratio_size == ratio) {
                sizes.add(size);
                isContainsSimilarRatioSize = true;
                break;
            }
        }
        if (!isContainsSimilarRatioSize) {
            List<Camera.Size> sizeList = new ArrayList<Camera.Size>();
            sizeList.add(size);
            sizesByRatio.add(sizeList);

        }
    }

    /**
     * 获取当前屏幕的方向
     */
    public static int getOrientation(float x, float y) {
        // (8,1) gives 270 and (-8,1) gives 90; (1,8) gives 0 and (1,-8) gives 180; readings
        // between the thresholds, such as (5,5), give -1.
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            return x > 6 ? 270 : 90;
        }
        if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            return y > 6 ? 0 : 180;
        }
        return -1;
    }

    /**
     * 构建当前对焦区域
     */
    private static Rect buildFocusRect(Point point, float x, float y, float degree) {
        // Side length in the 2000-unit camera area space: degree 1.0 gives 200 and 1.5 gives 300.
        int area = (int) (degree * 200);
        int viewWidth = point.x;
        int viewHeight = point.y;
        // x is scaled by point.y and y by point.x. For point (1080,1920), x=960 and y=540, centerX
        // = 960/1920*2000-1000 = 0 and centerY = 540/1080*2000-1000 = 0.
        int centerX = (int) ((x / viewHeight) * 2000 - 1000);
        int centerY = (int) ((y / viewWidth) * 2000 - 1000);
        int left = clamp(centerX - area / 2, -1000, 1000);
        int top = clamp(centerY - area / 2, -1000, 1000);
        // right and bottom come from the already clamped left and top, so a square near an edge is
        // cut, not shifted: centerX 950 with area 200 gives left 850 and right 1000.
        int right = clamp(left + area, -1000, 1000);
        int bottom = clamp(top + area, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }


    /**
     * Assumes min <= max.
     */
    private static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 比较相机支持的分辨率，得出与手机屏幕最接近的分辨率
     */
    private static Camera.Size getOptimalSize(Point point, List<Camera.Size> sizes) {
        int width = point.x;
        int height = point.y;
        int MIN_DELTA = Integer.MAX_VALUE;
        Camera.Size optimalSize = null;
        // On null, callers leave the existing preview or picture size unchanged.
        if (width <= 0 || height <= 0 || sizes == null) {
            return optimalSize;
        }

        List<List<Camera.Size>> sizesByRatio = new ArrayList<>();
        for (Camera.Size size : sizes) {
            groupSizesByRatio(sizesByRatio, size);
        }

        float screenRatio = (float) width / (float) height;

        List<Camera.Size> optimalSizes = null;
        float MIN_RATIO_DELTA = Float.MAX_VALUE;


        for (List<Camera.Size> sizeList : sizesByRatio) {
            float listRatio = (float) sizeList.get(0).width / sizeList.get(0).height;
            float ration_delta = Math.abs(listRatio - screenRatio);

            Log.e("tog", ration_delta + "---");
            // The strict comparison keeps the earliest group when two groups are equally close.
            if (ration_delta < MIN_RATIO_DELTA) {
                MIN_RATIO_DELTA = ration_delta;
                optimalSizes = sizeList;
            }

        }


        for (Camera.Size size : optimalSizes) {
            int newX = size.width;
            int newY = size.height;

            int delta = Math.abs(newX - width) + Math.abs(newY - height);
            // This first pass accepts only sizes whose height reaches the target height.
            if (newY >= height && delta < MIN_DELTA) {
                MIN_DELTA = delta;
                optimalSize = size;

            }

        }
        if (optimalSize != null) {
            return optimalSize;
        }


        // MIN_DELTA is still Integer.MAX_VALUE here, so this pass picks the closest size in the
        // group regardless of height. For target 1080x1920 with 1920x1080 and 1280x720, neither
        // has height >= 1920; the deltas are 840+840=1680 and 200+1200=1400, so 1280x720 wins.
        for (Camera.Size size : optimalSizes) {
            int newX = size.width;
            int newY = size.height;
            int delta = Math.abs(newX - width) + Math.abs(newY - height);
            if (delta < MIN_DELTA) {
                MIN_DELTA = delta;
                optimalSize = size;
            }
        }


        return optimalSize;
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void setFocusArea(Point point, Camera.Parameters params, float x, float y) {
        int viewWidth = point.x;
        int viewHeight = point.y;
        // A focus area and a metering area are each set only when the camera reports support for
        // them. Both are centered on the same point and have weight 800.
        if (viewWidth <= 0 || viewHeight <= 0 || params == null) {
            return;
        }
        if (params.getMaxNumFocusAreas() > 0) {
            Rect areaRect1 = buildFocusRect(point, x, y, 1.0f);
            List<Camera.Area> lstArea = new ArrayList<>(1);
            lstArea.add(new Camera.Area(areaRect1, 800));
            params.setFocusAreas(lstArea);
        }

        // set metering areas
        if (params.getMaxNumMeteringAreas() > 0) {
            Rect areaRect1 = buildFocusRect(point, x, y, 1.5f);
            List<Camera.Area> lstArea = new ArrayList<>(1);
            lstArea.add(new Camera.Area(areaRect1, 800));
            params.setMeteringAreas(lstArea);
        }
        // Always set, even with no areas supported. It replaces any continuous mode chosen by
        // configureParameters.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /**
     * 配置相机的一些参数
     */
    public static void configureParameters(Point point, Camera.Parameters params) {
        int viewWidth = point.x;
        int viewHeight = point.y;
        if (viewWidth <= 0 || viewHeight <= 0 || params == null) {
            return;
        }

        // 预览大小设置
        Camera.Size previewSize = getOptimalSize(point, params.getSupportedPreviewSizes());
        // Preview and picture sizes are chosen separately from their own supported lists, so the
        // two can differ.
        if (previewSize != null) {
            params.setPreviewSize(previewSize.width, previewSize.height);
        }

        // 照片大小设置
        Camera.Size pictrueSize = getOptimalSize(point, params.getSupportedPictureSizes());
        if (pictrueSize != null) {
            params.setPictureSize(pictrueSize.width, pictrueSize.height);
        }

        // 自动连续对焦
        List<String> focusModes = params.getSupportedFocusModes();
        // If continuous-picture focus is unsupported, the current focus mode stays as it is.
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }

        // 图片质量
        List<Integer> formats = params.getSupportedPictureFormats();
        if (formats != null) {
            if (formats.contains(ImageFormat.JPEG)) {
                params.setPictureFormat(ImageFormat.JPEG);
                // 100 is the top of the JPEG quality range.
                params.setJpegQuality(100);
            }
        }
    }

    public static boolean adjustZoom(Point point, Camera.Parameters params, float delta) {
        int viewWidth = point.x;
        int viewHeight = point.y;
        if (viewWidth <= 0 || viewHeight <= 0 || params == null) {
            return false;
        }
        int maxZoom = params.getMaxZoom();
        // zoom not supported: nothing to adjust
        if (maxZoom <= 0) {
            return false;
        }
        // One zoom step costs viewHeight/5/maxZoom pixels of delta, with integer division and a
        // floor of 1. With viewHeight 1920 and maxZoom 30, that is 1920/5=384 and 384/30=12, so a
        // delta of 60 gives 5 steps. A delta of 5 gives 0, and a negative delta zooms out.
        int zoom = (int) (delta / Math.max(1, viewHeight / 5 / maxZoom));
        int oldZoom = params.getZoom();
        int newZoom = clamp(zoom + oldZoom, 0, maxZoom);
        params.setZoom(newZoom);
        // False when the new zoom is clamped to the old value, for example when already at a
        // limit.
        return oldZoom != newZoom;
    }
}
