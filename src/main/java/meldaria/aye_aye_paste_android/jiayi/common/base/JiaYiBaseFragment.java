/*
 * Base Fragment with the same view callbacks as the Activity base but no navigation view: the root
 * of jy_fragment_base is itself the state layout, and the subclass content is inflated into it.
 * Setup is spread over the lifecycle: onAttach keeps the host activity, onCreateView builds and
 * binds the views, and onViewCreated creates the presenter, registers EventBus, optionally styles
 * the status bar and runs the init hooks. Subscriptions, the dialog and EventBus are released in
 * onDestroyView, while the presenter keeps its view until onDestroy.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * detail: 家翼 Fragment 基类, 状态布局 + 内容布局
 */
public abstract class JiaYiBaseFragment<P extends BaseIPresenter> extends Fragment implements BaseIView,
        BaseStateLayout.OnStateErrorListener, BaseStateLayout.OnStateEmptyListener {

    protected Activity mActivity;
    protected BaseStateLayout mStateLayout;
    protected P mPresenter;
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog mProgressDialog;
    private String mReqKey;

    protected abstract int contentView();

    protected abstract P presenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity, since the cast throws ClassCastException
        // otherwise. The dialog and ImmersionBar both rely on this field.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The root of jy_fragment_base must be a BaseStateLayout for the cast to
        // hold.
        mStateLayout = (BaseStateLayout) inflater.inflate(R.layout.jy_fragment_base, container, false);
        inflater.inflate(contentView(), mStateLayout, true);
        mStateLayout.setOnStateErrorListener(this);
        mStateLayout.setOnStateEmptyListener(this);
        // Binds against the inflated tree, because a fragment is not itself a view; the subclass
        // fields resolve from the content added just above.
        ButterKnife.bind(this, mStateLayout);
        return mStateLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = presenter();
        if (isRegisterEventBus()) {
            // Paired with the unregister in onDestroyView, so a fragment whose view is rebuilt
            // registers again each time.
            EventBusUtils.register(this);
        }
        if (isImmersionBarEnabled()) {
            // Styles the host activity's status bar, not just this fragment's area; it is off
            // unless isImmersionBarEnabled is overridden.
            ImmersionBar.with(mActivity).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        }
        initView();
        initData();
        initListener();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEventBus event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(BaseEventBus event) {
    }

    /**
     * 当前请求的标识
     */
    public void setReqKey(String reqKey) {
        mReqKey = reqKey;
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            // Requires onAttach to have run, since the dialog is built on mActivity.
            mProgressDialog = new LoadingDialog(mActivity);
        }
        mProgressDialog.showLoading("");
    }

    @Override
    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void setStateLayout(StateLayout stateLayout) {
        mStateLayout.setStateLayout(stateLayout);
    }

    @Override
    public void setStateLayout(Throwable e, Object data) {
        mStateLayout.setStateLayout(e, data);
    }

    @Override
    public void setStateLayout(Throwable e, List data) {
        mStateLayout.setStateLayout(e, data);
    }

    @Override
    public void addDisposable(Disposable subscriber) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscriber);
    }

    @Override
    public void showToast(String message) {
        dev.utils.app.toast.ToastUtils.showShort(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgress();
        if (mCompositeDisposable != null) {
            // Cleared along with the view, so pending requests stop delivering into views that no
            // longer exist; the same container is reused if the view is recreated.
            mCompositeDisposable.clear();
        }
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detached only here, after onDestroyView, so the presenter keeps its view reference
            // while the fragment sits without a view.
            mPresenter.detachView();
        }
    }
}
