/*
 * Decode callback for QrCodeUtils.decodeBitmapWithCallback, which passes null text on failure.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

public abstract class ScanCallback {

    /**
     * 二维码解析（扫描）回调。
     */
    public abstract void onScanned(boolean success, String resultText);
}
