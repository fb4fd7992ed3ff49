/*
 * Binds SearchChatRecordExtendActivity's views: it looks up four views by id in the given source,
 * the decor view by default, assigns them to the activity's fields and routes clicks on the group
 * and date text views to the activity's onClick. Each lookup fails if the view is missing or of
 * the wrong type. unbind clears those fields, detaches both click listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchChatRecordExtendActivity_ViewBinding implements Unbinder {
    private SearchChatRecordExtendActivity target;

    /**
     * Holds the group text view, and the next field the date text view, so unbind can detach the
     * listeners set on them.
     */
    private View view2131363802;
    private View view2131363801;

    @UiThread
    public SearchChatRecordExtendActivity_ViewBinding(SearchChatRecordExtendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChatRecordExtendActivity_ViewBinding(final SearchChatRecordExtendActivity target, View source) {
        this.target = target;

        View view;
        target.ascre_left_frame = Utils.findRequiredViewAsType(source, R.id.ascre_left_frame, "field 'ascre_left_frame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ascre_group_tv, "field 'ascre_group_tv' and method 'onClick'");
        target.ascre_group_tv = Utils.castView(view, R.id.ascre_group_tv, "field 'ascre_group_tv'", TextView.class);
        view2131363802 = view;
        // DebouncingOnClickListener calls doClick, which forwards the tapped view to the
        // activity's onClick, where its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ascre_line1_view = Utils.findRequiredView(source, R.id.ascre_line1_view, "field 'ascre_line1_view'");
        view = Utils.findRequiredView(source, R.id.ascre_date_tv, "field 'ascre_date_tv' and method 'onClick'");
        target.ascre_date_tv = Utils.castView(view, R.id.ascre_date_tv, "field 'ascre_date_tv'", TextView.class);
        view2131363801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchChatRecordExtendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ascre_left_frame = null;
        target.ascre_group_tv = null;
        target.ascre_line1_view = null;
        target.ascre_date_tv = null;
        // Each listener is removed before its reference is nulled, so the views no longer hold
        // closures that refer to the activity.
        view2131363802.setOnClickListener(null);
        this.view2131363802 = null;
        view2131363801.setOnClickListener(null);
        this.view2131363801 = null;
    }
}
