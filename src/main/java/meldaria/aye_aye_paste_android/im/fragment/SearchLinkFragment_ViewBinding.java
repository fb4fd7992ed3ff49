/*
 * Connects the link fragment's two view fields to the views in its layout by id, and clears them
 * again on unbind.
 */
package meldaria.aye_aye_paste_android.im.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchLinkFragment_ViewBinding implements Unbinder {
    private SearchLinkFragment target;

    @UiThread
    public SearchLinkFragment_ViewBinding(SearchLinkFragment target, View source) {
        this.target = target;

        // Fails at once if no view has this id or the view is of another type, rather than leaving
        // the field null.
        target.fisl_recycleview = Utils.findRequiredViewAsType(source, R.id.fisl_recycleview, "field 'fisl_recycleview'", RecyclerView.class);
        target.fisl_notdata_linear = Utils.findRequiredViewAsType(source, R.id.fisl_notdata_linear, "field 'fisl_notdata_linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLinkFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a layout that is gone.
        target.fisl_recycleview = null;
        target.fisl_notdata_linear = null;
    }
}
