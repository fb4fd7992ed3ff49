/*
 * Base Activity that wraps each screen in a shared shell: jy_activity_base supplies a navigation
 * view and a state layout, and the subclass's content layout is inflated inside the state layout.
 * onCreate fixes the order of setup, then hands off to initView, initData and initListener. It
 * also implements the common view callbacks: a lazily created loading dialog, state-layout
 * updates, a bag of disposables and optional EventBus delivery, and it tears these down in
 * onDestroy.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseNavigationView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * detail: 家翼 Activity 基类, 导航栏 + 状态布局 + 内容布局
 */
public abstract class JiaYiBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseIView,
        BaseStateLayout.OnStateErrorListener, BaseStateLayout.OnStateEmptyListener {

    protected BaseNavigationView mNavigationView;
    protected BaseStateLayout mStateLayout;
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    /**
     * Created on the first addDisposable; if nothing was ever registered it stays null and
     * onDestroy skips it.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog mProgressDialog;

    protected abstract int contentView();

    protected abstract P presenter();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jy_activity_base);
        mNavigationView = findViewById(R.id.jy_base_navigation);
        mStateLayout = findViewById(R.id.jy_base_state_layout);
        // The subclass layout becomes children of the state layout, so the content lives inside it
        // rather than beside it.
        LayoutInflater.from(this).inflate(contentView(), mStateLayout, true);
        mStateLayout.setOnStateErrorListener(this);
        mStateLayout.setOnStateEmptyListener(this);
        // Bound after the content is inflated so ButterKnife can find the subclass's views;
        // binding earlier would miss them.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // The base never calls attachView; presenters such as WeeklyPresenter set mView in their
        // constructor. Creating it before initView lets all three init hooks use mPresenter.
        mPresenter = presenter();
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        initView();
        initData(savedInstanceState);
        initListener();
    }

    protected void setStatusBarColor(int color) {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(color);
        mImmersionBar.init();
    }

    /**
     * Override to return true to receive events. onDestroy reads the same flag to unregister, so
     * it must return the same value for the whole lifetime.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Each posted BaseEventBus reaches every registered subscriber on the main thread whatever its
     * code, so subclasses filter by code in receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEventBus event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(BaseEventBus event) {
    }

    @Override
    public void showProgress() {
        // One dialog per activity, created on first use and reused after that.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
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
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        if (mCompositeDisposable != null) {
            // clear disposes each pending request but keeps the container usable.
            mCompositeDisposable.clear();
        }
        if (mPresenter != null) {
            // detachView nulls the presenter's view, so callbacks that check mView, as
            // WeeklyPresenter's do, stop touching a destroyed screen.
            mPresenter.detachView();
        }
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }
}
