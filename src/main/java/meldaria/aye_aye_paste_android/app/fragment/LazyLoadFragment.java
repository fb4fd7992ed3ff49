/*
 * Inflates the layout named by getLayoutId and calls onLazyLoad only when three things hold: the
 * view exists, the user-visible hint is true, and the fragment is not hidden. The check runs on
 * resume, on a hint change while resumed, and on every show or hide.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

/**
 * detail: 懒加载 Fragment, 页面可见时调用 onLazyLoad
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isViewCreated = false;

    protected abstract int getLayoutId();

    /**
     * 页面可见 (视图已创建) 时调用, 每次变为可见都会调用
     */
    protected abstract void onLazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(getLayoutId(), container, false);
        return rView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped before resume because onResume runs the same check. Example: an off-screen pager
        // page resumes with the hint false and loads nothing; swiping to it sets the hint true and
        // loads.
        if (isResumed()) lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that visibility changes after the view is gone do not call onLazyLoad.
        isViewCreated = false;
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isHidden()) onLazyLoad();
    }
}
