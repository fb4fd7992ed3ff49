/*
 * Pairs a float array with a Bitmap, both of them public and assignable.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import android.graphics.Bitmap;

/**
 * 当前保存的红外信息的bean
 */

public class CurSaveThermalBean {
    public float[] thermalData;
    public Bitmap thermalBitmap;
}
