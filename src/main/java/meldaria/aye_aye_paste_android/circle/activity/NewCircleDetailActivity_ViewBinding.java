/*
 * Binds the views of the circle detail screen into the activity's fields and routes clicks on five
 * views to onViewClicked. The constructor looks up each id under a source view, by default the
 * window's decor view, and fails if a required id is missing or has the wrong type. Each clickable
 * view is kept in a field so unbind can later detach its listener. unbind clears every bound field
 * and listener, and a second call throws.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCircleDetailActivity_ViewBinding implements Unbinder {
    private NewCircleDetailActivity target;

    /**
     * Hold the clickable views only so unbind can remove their listeners.
     */
    private View cancelView;
    private View deleteView;
    private View shareView;
    private View likeView;
    private View commentView;

    @UiThread
    public NewCircleDetailActivity_ViewBinding(NewCircleDetailActivity target) {
        // Uses the decor view as the lookup root, so it must run after setContentView, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCircleDetailActivity_ViewBinding(final NewCircleDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
        target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
        cancelView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst triggers a single
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_circle, "field 'mDeleteCircle' and method 'onViewClicked'");
        target.mDeleteCircle = Utils.castView(view, R.id.delete_circle, "field 'mDeleteCircle'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onViewClicked'");
        target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_iv, "field 'mLikeIv' and method 'onViewClicked'");
        target.mLikeIv = Utils.castView(view, R.id.like_iv, "field 'mLikeIv'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
        // comment_tv has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.comment_tv, "method 'onViewClicked'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.mCancelIv = null;
        target.mTitleTv = null;
        target.mDeleteCircle = null;
        target.mTitleRl = null;
        target.mRecylerview = null;
        target.mRefresh = null;
        target.mShareIv = null;
        target.mLikeIv = null;
        target.mCommentRl = null;

        // Listeners are detached so the views no longer call back into the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
