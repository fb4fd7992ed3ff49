/*
 * Consumes responses of any type without checking a code envelope: a non-null value goes to
 * onSuccess, and a null value goes to onFailure with a generic toast. Transport errors map to
 * fixed user messages the same way as in BaseSubscriber and are reported through onFailure with an
 * empty code.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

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
 * detail: 无 BaseEntity 判定的Observer
 */

public abstract class BaseObjectSubscriber extends DisposableSubscriber {

    /**
     * 成功时
     */
    public abstract void onSuccess(Object data);

    /**
     * 失败时
     */
    public abstract void onFailure(Throwable e, String msg, String code);

    @Override
    public void onNext(Object object) {
        // Success here depends only on the value being non-null; any server error code inside the
        // object is not examined.
        if (object != null) {
            onSuccess(object);
        } else {
            onFailure(new BaseServiceResponseThrowable(), "", "");
            dev.utils.app.toast.ToastUtils.showShort("网络异常，请重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        // Every exception other than timeout, refused connection or failed DNS lookup, including
        // parse errors, falls back to the connection message.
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
        if (!StorageUtils.getIsRequestJiaYiToken()) {
            StorageUtils.putIsRequestJiaYiToken(true);
            EventBusUtils.sendEvent(new BaseEventBus(EventBusConstant.VERIFY_TOKEN_INVALIDATION));
            dev.utils.app.toast.ToastUtils.showShort("身份校验失败，请重试");
        } else {
            StorageUtils.putIsRequestJiaYiToken(false);
        }
        onFailure(new BaseServiceResponseThrowable(), "", "");
    }

}
