/*
 * Connects the picture fragment's six view fields to the views in its layout by id. On unbind it
 * sets them back to null, so the fragment keeps no reference to a layout that is gone.
 */
package meldaria.aye_aye_paste_android.im.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPicFragment_ViewBinding implements Unbinder {
    private SearchPicFragment target;

    @UiThread
    public SearchPicFragment_ViewBinding(SearchPicFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if no view in the layout has the id or the view has another
        // type, instead of leaving the field null.
        target.fisp_linear = Utils.findRequiredViewAsType(source, R.id.fisp_linear, "field 'fisp_linear'", FrameLayout.class);
        target.fisp_recycleview = Utils.findRequiredViewAsType(source, R.id.fisp_recycleview, "field 'fisp_recycleview'", RecyclerView.class);
        target.fisp_edit_linear = Utils.findRequiredViewAsType(source, R.id.fisp_edit_linear, "field 'fisp_edit_linear'", LinearLayout.class);
        target.fisp_delete_tv = Utils.findRequiredViewAsType(source, R.id.fisp_delete_tv, "field 'fisp_delete_tv'", TextView.class);
        target.fisp_save_tv = Utils.findRequiredViewAsType(source, R.id.fisp_save_tv, "field 'fisp_save_tv'", TextView.class);
        target.fisp_notdata_linear = Utils.findRequiredViewAsType(source, R.id.fisp_notdata_linear, "field 'fisp_notdata_linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPicFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fisp_linear = null;
        target.fisp_recycleview = null;
        target.fisp_edit_linear = null;
        target.fisp_delete_tv = null;
        target.fisp_save_tv = null;
        target.fisp_notdata_linear = null;
    }
}
