/*
 * Contract a presenter uses to drive its view: a progress indicator, StateLayout state set from a
 * StateLayout or from an error plus object or list data, registration of RxJava disposables, and
 * toasts.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base.mvp;

import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * detail: View 基类
 */

public interface BaseIView {
    void showProgress();

    void dismissProgress();

    void setStateLayout(StateLayout stateLayout);

    void setStateLayout(Throwable e, Object data);

    void setStateLayout(Throwable e, List data);

    void addDisposable(Disposable subscriber);

    void showToast(String message);
}
