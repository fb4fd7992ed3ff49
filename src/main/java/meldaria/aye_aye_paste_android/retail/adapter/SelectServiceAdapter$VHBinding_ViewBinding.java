/*
 * Fills the five view fields of a SelectServiceAdapter row holder with views looked up by id, and
 * clears them on unbind. The constructor needs a row that contains every id, because each lookup
 * is required. unbind may run only once for each binding.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectServiceAdapter$VHBinding_ViewBinding implements Unbinder {
    private SelectServiceAdapter.VHBinding target;

    @UiThread
    public SelectServiceAdapter$VHBinding_ViewBinding(SelectServiceAdapter.VHBinding target, View source) {
        this.target = target;

        target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", LinearLayout.class);
        // The cb_select id feeds the cbSelect field, and the error message names the field rather
        // than the id.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
        target.vid_sub_title = Utils.findRequiredViewAsType(source, R.id.vid_sub_title, "field 'vid_sub_title'", TextView.class);
        target.vid_number = Utils.findRequiredViewAsType(source, R.id.vid_number, "field 'vid_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectServiceAdapter.VHBinding target = this.target;
        // A second unbind throws; the target reference is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_root = null;
        target.cbSelect = null;
        target.vid_title = null;
        target.vid_sub_title = null;
        target.vid_number = null;
    }
}
