/*
 * Connects JingXuanActivity's list, refresh layout and title bar views to its fields. Taps on the
 * title text, back icon and share icon all go to its single onViewClicked(View) handler. The
 * constructor looks up each id under the given root and casts the view to the field's type. The
 * three clickable views are also kept in fields, so unbind can detach their listeners after
 * nulling the activity's view fields. A binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JingXuanActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which checks it to reject a second call.
     */
    private JingXuanActivity target;

    /**
     * These tappable views are kept only so unbind can clear the listeners set on them.
     */
    private View viewTvTitle;
    private View viewBackTitleIv;
    private View viewShare;

    @UiThread
    public JingXuanActivity_ViewBinding(JingXuanActivity target) {
        // Using the decor view as root means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingXuanActivity_ViewBinding(final JingXuanActivity target, View source) {
        this.target = target;

        View view;
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // Throws if the layout lacks this id. The quoted text names the field and handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view on so onViewClicked can branch on its id. All three
                // listeners share this path.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
        target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
        viewBackTitleIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line_view is assigned as a plain View, so no type cast is checked for it.
        target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingXuanActivity target = this.target;
        // A second unbind fails here rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecylerview = null;
        target.mRefresh = null;
        target.mTvTitle = null;
        target.mBackTitleIv = null;
        target.mShare = null;
        target.mLineView = null;
        target.mTopTitle = null;

        // Clearing each listener removes the views' references back to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewBackTitleIv.setOnClickListener(null);
        viewBackTitleIv = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
