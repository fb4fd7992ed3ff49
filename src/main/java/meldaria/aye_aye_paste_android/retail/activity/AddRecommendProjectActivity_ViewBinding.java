/*
 * Connects AddRecommendProjectActivity to its layout. It finds each required view by id, stores it
 * in the activity's field, and routes taps on the add, save and delete views to the activity's one
 * onClick through debouncing listeners. Those three views are also held here so unbind can detach
 * their listeners. unbind then nulls every reference and throws if it is called again.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddRecommendProjectActivity_ViewBinding implements Unbinder {
    private AddRecommendProjectActivity target;

    /**
     * Clickable views held only so unbind can clear their listeners.
     */
    private View addView;
    private View saveView;
    private View deleteView;

    @UiThread
    public AddRecommendProjectActivity_ViewBinding(AddRecommendProjectActivity target) {
        // Uses the window's decor view as the root, so all ids must be in the activity's content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRecommendProjectActivity_ViewBinding(final AddRecommendProjectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or of another class; the quoted text names the
        // field in the error.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAarpHintTv = Utils.findRequiredViewAsType(source, R.id.aarp_hint_tv, "field 'mAarpHintTv'", TextView.class);
        target.mAarpRv = Utils.findRequiredViewAsType(source, R.id.aarp_rv, "field 'mAarpRv'", RecyclerView.class);
        target.mAarpSv = Utils.findRequiredViewAsType(source, R.id.aarp_sv, "field 'mAarpSv'", NestedScrollView.class);
        // The view is looked up once, cast into the activity field and kept locally. The same
        // reference then gets the listener and is later cleared by unbind.
        view = Utils.findRequiredView(source, R.id.aarp_add_tv, "field 'mAarpAddTv' and method 'onClick'");
        target.mAarpAddTv = Utils.castView(view, R.id.aarp_add_tv, "field 'mAarpAddTv'", TextView.class);
        addView = view;
        // Taps that follow an accepted tap too closely are ignored. Accepted taps reach onClick
        // with the view, which is matched by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aarp_save_tv, "field 'mAarpSaveTv' and method 'onClick'");
        target.mAarpSaveTv = Utils.castView(view, R.id.aarp_save_tv, "field 'mAarpSaveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aarp_delete_tv, "field 'mAarpDeleteTv' and method 'onClick'");
        target.mAarpDeleteTv = Utils.castView(view, R.id.aarp_delete_tv, "field 'mAarpDeleteTv'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The empty-state text is only stored and gets no listener.
        target.mAarpEmptyTv = Utils.findRequiredViewAsType(source, R.id.aarp_empty_tv, "field 'mAarpEmptyTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Takes a local copy before clearing this.target, so a repeated unbind hits the null check
        // and throws.
        AddRecommendProjectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopTitle = null;
        target.mAarpHintTv = null;
        target.mAarpRv = null;
        target.mAarpSv = null;
        target.mAarpAddTv = null;
        target.mAarpSaveTv = null;
        target.mAarpDeleteTv = null;
        target.mAarpEmptyTv = null;

        // Listeners are detached before each reference is dropped, so these views stop calling
        // into the activity.
        addView.setOnClickListener(null);
        addView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
