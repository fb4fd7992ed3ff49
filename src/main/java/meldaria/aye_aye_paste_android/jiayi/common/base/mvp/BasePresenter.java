/*
 * Holds a presenter's view and model. Attach and detach only swap the view, and async callbacks
 * check for the null that detachView leaves. Subclasses must assign mModel themselves, as
 * WeeklyPresenter does.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base.mvp;

/**
 * detail: Presenter 基类, 持有 View 与 Model
 */
public class BasePresenter<V extends BaseIView, M extends BaseIModel> implements BaseIPresenter<V> {

    public V mView;
    public M mModel;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
