/*
 * Binds the search page's eleven layout views to its fields in the Butterknife pattern, and clears
 * them again on unbind. The one-argument constructor looks the views up in the activity's window
 * decor view. Each lookup requires the view to exist with the stated type, and unbind may be
 * called only once.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * <pre>
 *     detail: 全局搜索页面
 * </pre>
 */
public class SearchGlobalActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private SearchGlobalActivity target;

    @UiThread
    public SearchGlobalActivity_ViewBinding(SearchGlobalActivity target) {
        // Delegates to the two-argument constructor using the window's decor view as the lookup
        // root.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public SearchGlobalActivity_ViewBinding(SearchGlobalActivity target,
                                            View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted field name
        // is only used in the failure message when the view is absent or has another type.
        target.asg_left_frame =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.asg_left_frame,
                        "field 'asg_left_frame'",
                        FrameLayout.class);
        target.asg_scrollview =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.asg_scrollview,
                        "field 'asg_scrollview'",
                        ScrollView.class);
        target.asg_contact_linear = Utils.findRequiredViewAsType(source,
                R.id.asg_contact_linear,
                "field 'asg_contact_linear'",
                LinearLayout.class);
        target.asg_contact_listview = Utils.findRequiredViewAsType(source,
                R.id.asg_contact_listview,
                "field 'asg_contact_listview'",
                AdjustHeightListView.class);
        target.asg_contact_more_linear = Utils.findRequiredViewAsType(source,
                R.id.asg_contact_more_linear,
                "field 'asg_contact_more_linear'",
                LinearLayout.class);

        target.asg_group_linear =
                Utils.findRequiredViewAsType(
                        source, R.id.asg_group_linear, "field 'asg_group_linear'", LinearLayout.class);
        target.asg_group_listview = Utils.findRequiredViewAsType(source,
                R.id.asg_group_listview,
                "field 'asg_group_listview'",
                AdjustHeightListView.class);
        target.asg_group_more_linear = Utils.findRequiredViewAsType(source,
                R.id.asg_group_more_linear,
                "field 'asg_group_more_linear'",
                LinearLayout.class);
        target.asg_crecord_linear = Utils.findRequiredViewAsType(source, R.id.asg_crecord_linear, "field 'asg_crecord_linear'", LinearLayout.class);
        target.asg_crecord_listview = Utils.findRequiredViewAsType(source,
                R.id.asg_crecord_listview,
                "field 'asg_crecord_listview'",
                AdjustHeightListView.class);
        target.asg_crecord_more_linear = Utils.findRequiredViewAsType(source,
                R.id.asg_crecord_more_linear,
                "field 'asg_crecord_more_linear'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGlobalActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the activity.
        this.target = null;

        target.asg_left_frame = null;
        target.asg_scrollview = null;

        target.asg_contact_linear = null;
        target.asg_contact_listview = null;
        target.asg_contact_more_linear = null;

        target.asg_group_linear = null;
        target.asg_group_listview = null;
        target.asg_group_more_linear = null;

        target.asg_crecord_linear = null;
        target.asg_crecord_listview = null;
        target.asg_crecord_more_linear = null;
    }
}
