/*
 * Consumes responses that carry only a code and a message, routing each one to onSuccess or
 * onFailure for subclasses. onNext dispatches on the server code: success, token rejection, or any
 * other code, which also shows the server message as a toast. onError turns transport exceptions
 * into a fixed user message, reports it through onFailure with an empty code and toasts it. Token
 * rejections go through requestJiaYiToken, which shares a stored flag with BaseSubscriber.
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
 * detail: 无数据返回的对象，形如：{"code":"0000","msg":"success"}
 */

public abstract class BaseEmptySubscriber extends DisposableSubscriber<BaseEntity> {

    /**
     * 成功时
     */
    public abstract void onSuccess(String msg);

    /**
     * 失败时
     */
    public abstract void onFailure(Throwable e, String msg, String code);

    @Override
    public void onNext(BaseEntity entity) {
        // Only an exact "0000" counts as success; a null code falls through to the last branch.
        if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.CODE)) {
            onSuccess(entity.msg);
        } else if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.TOKEN_INVALID)) {
            requestJiaYiToken();
        } else if (TextUtils.equals(entity.code, JiaYiConstant.NetMessage.TOKEN_NULL)) {
            requestJiaYiToken();
        } else {
            onFailure(new BaseServiceResponseThrowable(), entity.msg, entity.code);
            dev.utils.app.toast.ToastUtils.showShort(entity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        // Timeout, refused connection and failed DNS lookup each get their own text; any other
        // exception falls back to the connection message.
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
        // The stored flag alternates between calls: when it is false, a rejection sets it, posts
        // VERIFY_TOKEN_INVALIDATION and toasts; the next rejection only resets it, so a third
        // rejection posts again.
        if (!StorageUtils.getIsRequestJiaYiToken()) {
            StorageUtils.putIsRequestJiaYiToken(true);
            EventBusUtils.sendEvent(new BaseEventBus(EventBusConstant.VERIFY_TOKEN_INVALIDATION));
            dev.utils.app.toast.ToastUtils.showShort("身份校验失败，请重试");
        } else {
            StorageUtils.putIsRequestJiaYiToken(false);
        }
        // Reached on both branches, so the caller is always told that the request failed, with an
        // empty message and code.
        onFailure(new BaseServiceResponseThrowable(), "", "");
    }
}
