/*
 * Presenter contract: a view of type V is attached to the presenter and later detached from it.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base.mvp;

/**
 * detail: Presenter 基类
 */
public interface BaseIPresenter<V extends BaseIView> {
    void attachView(V view);

    void detachView();
}
