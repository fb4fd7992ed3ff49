/*
 * Draws the activity's decor view into a bitmap, cuts off the strip above the visible frame, and
 * passes the result to AppHelper to be saved under a given name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import meldaria.aye_aye_paste_android.app.utils.AppHelper;

/**
 * 截屏(不含状态栏)与保存到相册
 */
public class ScreenShot {

    public static Bitmap takeScreenShot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // frame.top is where the visible area starts, below the status bar. Clamping it to 0 keeps
        // the crop from starting at a negative row.
        int statusBarHeight = Math.max(0, frame.top);
        Bitmap full = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(full));
        return Bitmap.createBitmap(full, 0, statusBarHeight, full.getWidth(), full.getHeight() - statusBarHeight);
    }

    /**
     * 截屏并以 name 为文件名保存到相册
     */
    public static String shoot(Activity activity, String name) {
        return AppHelper.saveBitmapToPictures(activity, takeScreenShot(activity), name, false);
    }
}
