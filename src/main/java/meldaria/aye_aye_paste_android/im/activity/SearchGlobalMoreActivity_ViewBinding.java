/*
 * Binds the two view fields of SearchGlobalMoreActivity to views found by id and clears them
 * again. The one-argument constructor searches the activity window's decor view. A missing view,
 * or a view of the wrong type, makes the lookup fail. unbind works once; a second call throws.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * use to {@link meldaria.aye_aye_paste_android.im.activity.SearchGlobalMoreActivity} bind view
 */
public class SearchGlobalMoreActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null marks the binding as cleared.
     */
    private SearchGlobalMoreActivity target;

    @UiThread
    public SearchGlobalMoreActivity_ViewBinding(SearchGlobalMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGlobalMoreActivity_ViewBinding(SearchGlobalMoreActivity target, View source) {
        this.target = target;

        target.asgm_topview = Utils.findRequiredViewAsType(source,
                R.id.asgm_topview, "field 'asgm_topview'",
                CustomTopView.class);
        target.asgm_listview = Utils.findRequiredViewAsType(source,
                R.id.asgm_listview, "field 'asgm_listview'",
                ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGlobalMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails the null check above.
        this.target = null;

        target.asgm_topview = null;
        target.asgm_listview = null;
    }
}
