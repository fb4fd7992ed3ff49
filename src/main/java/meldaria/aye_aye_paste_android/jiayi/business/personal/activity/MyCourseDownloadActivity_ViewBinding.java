/*
 * Binds MyCourseDownloadActivity's views and clicks in the form ButterKnife generates for
 * @BindView and @OnClick. The constructor looks up five views under a root view, assigns them to
 * the activity's fields, and routes clicks on three of them to bkOnClick; unbind reverses all of
 * this. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be set.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCourseDownloadActivity_ViewBinding implements Unbinder {
    private MyCourseDownloadActivity target;

    /**
     * The views that carry click listeners are kept so that unbind can detach them.
     */
    private View rlAllNotCompleteView;
    private View tvAllSeleteView;
    private View tvDeleteView;

    @UiThread
    public MyCourseDownloadActivity_ViewBinding(MyCourseDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseDownloadActivity_ViewBinding(final MyCourseDownloadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, so every id here must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.rl_all_not_complet, "field 'rl_all_not_complet' and method 'bkOnClick'");
        target.rl_all_not_complet = Utils.castView(view, R.id.rl_all_not_complet, "field 'rl_all_not_complet'", RelativeLayout.class);
        rlAllNotCompleteView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before it forwards one to
        // bkOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bkOnClick(p0);
            }
        });
        // These two views get only a typed lookup, with no listener.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_selete, "field 'tv_all_selete' and method 'bkOnClick'");
        target.tv_all_selete = Utils.castView(view, R.id.tv_all_selete, "field 'tv_all_selete'", TextView.class);
        tvAllSeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bkOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'bkOnClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bkOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseDownloadActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners stops the views and the activity from keeping
        // references to each other after unbinding.
        target.rl_all_not_complet = null;
        target.pull_to_refresh = null;
        target.ll_bottom = null;
        target.tv_all_selete = null;
        target.tv_delete = null;

        rlAllNotCompleteView.setOnClickListener(null);
        rlAllNotCompleteView = null;
        tvAllSeleteView.setOnClickListener(null);
        tvAllSeleteView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
