/*
 * Unwraps BaseEntity<T> responses for subclasses: code "0000" passes the data and message to
 * onSuccess, the token codes enter requestJiaYiToken, and any other code reaches onFailure with
 * the server message and code and toasts that message. onError maps transport exceptions to fixed
 * texts with an empty code. Unlike BaseEmptySubscriber, the token path here shows no toast.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.constant.JiaYiConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * detail: JiaYiApp JiaYiResponse 监听封装
 */

public abstract class BaseSubscriber<T> extends DisposableSubscriber<BaseEntity<T>> {

    /**
     * 成功时
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * 失败时
     */
    public abstract void onFailure(Throwable e, String msg, String code);

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.CODE)) {
            // data is passed as received and may be null when the server reports success without a
            // payload.
            onSuccess(entity.data, entity.msg);
        } else if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.TOKEN_INVALID)) {
            requestJiaYiToken();
        } else if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.TOKEN_NULL)) {
            requestJiaYiToken();
        } else {
            // Subclasses get the server's own code here, which lets them tell business errors from
            // transport errors, where the code is empty.
            onFailure(new BaseServiceResponseThrowable(), entity.msg, entity.code);
            dev.utils.app.toast.ToastUtils.showShort(entity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        if (e instanceof SocketTimeoutException) {
            errorMessage = JiaYiConstant.NetMessage.SOCKET_TIMEOUT_EXCEPTION;
        } else if (e instanceof ConnectException) {
            errorMessage = JiaYiConstant.NetMessage.CONNECT_EXCEPTION;// 当前没有网络
        } else if (e instanceof UnknownHostException) {
            errorMessage = JiaYiConstant.NetMessage.UNKNOWN_HOST_EXCEPTION;// 域名解析失败
        } else {
            errorMessage = JiaYiConstant.NetMessage.CONNECT_EXCEPTION;// 请求出现异常
        }
        onFailure(e, errorMessage, "");
        dev.utils.app.toast.ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onComplete() {
    }

    private void requestJiaYiToken() {
        // Alternating flag shared with BaseEmptySubscriber through StorageUtils: three rejections
        // in a row post the event on the first and third and only reset the flag on the second.
        if (!StorageUtils.getIsRequestJiaYiToken()) {
            StorageUtils.putIsRequestJiaYiToken(true);
            EventBusUtils.sendEvent(new BaseEventBus(EventBusConstant.VERIFY_TOKEN_INVALIDATION));
        } else {
            StorageUtils.putIsRequestJiaYiToken(false);
        }
        // Runs on both branches, so every token rejection ends in onFailure with an empty message
        // and code.
        onFailure(new BaseServiceResponseThrowable(), "", "");
    }
}
