/*
 * Connects BaikeCommentDetailActivity's two view fields and two click targets to views found under
 * a root view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as that root. Clicks on cancel_iv and add_comment_tv both go through
 * DebouncingOnClickListener to onViewClicked. unbind clears the fields and listeners, and a second
 * call throws.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaikeCommentDetailActivity_ViewBinding implements Unbinder {
    private BaikeCommentDetailActivity target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View addCommentView;
    private View cancelView;

    @UiThread
    public BaikeCommentDetailActivity_ViewBinding(BaikeCommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeCommentDetailActivity_ViewBinding(final BaikeCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the error that is raised when the id
        // is not found under source.
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_comment_tv, "method 'onViewClicked'");
        addCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeCommentDetailActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecylerview = null;
        target.mRefresh = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        addCommentView.setOnClickListener(null);
        addCommentView = null;
    }
}
