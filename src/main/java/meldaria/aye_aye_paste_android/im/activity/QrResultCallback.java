/*
 * Receives the QR decode result for a QrCodeTarget and, when a code was found, stores that
 * target's url in the operate dialog.
 */
package meldaria.aye_aye_paste_android.im.activity;

import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;

import com.google.zxing.Result;

// 二维码解析结果回调
class QrResultCallback implements QrCodeUtils.DecodeResultListener {

    final QrCodeTarget target;

    // 构造函数
    QrResultCallback(QrCodeTarget target) {
        this.target = target;
    }

    // 解析结果回调实现
    @Override
    public void onResult(Result result) {
        // A null result means no code was found, and the dialog is left unchanged.
        if (null != result) {
            try {
                target.listener.activity.operateDialog.updateNickname(target.imgUrl); // 保存地址
            } catch (Throwable e) {
            }
        }
    }
}
