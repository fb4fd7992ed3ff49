/*
 * Binds SearchChatRecordActivity's back frame and list view: the one-argument constructor searches
 * the window's decor view, and each lookup by id fails if the view is missing or of another type.
 * unbind nulls the target's two fields and may run only once; a second call throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchChatRecordActivity_ViewBinding implements Unbinder {
    private SearchChatRecordActivity target;

    @UiThread
    public SearchChatRecordActivity_ViewBinding(SearchChatRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChatRecordActivity_ViewBinding(SearchChatRecordActivity target, View source) {
        this.target = target;

        target.ascr_left_frame = Utils.findRequiredViewAsType(source, R.id.ascr_left_frame, "field 'ascr_left_frame'", FrameLayout.class);
        target.ascr_listview = Utils.findRequiredViewAsType(source, R.id.ascr_listview, "field 'ascr_listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchChatRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the null check above catches any later unbind call.
        this.target = null;
        target.ascr_left_frame = null;
        target.ascr_listview = null;
    }
}
