/*
 * Fills the six view fields of a SelectProjectAdapter row holder with views looked up by id in the
 * row, and clears them again on unbind. The constructor needs a row that contains every one of
 * those ids, since each lookup is required. unbind may run only once for each binding.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectProjectAdapter$VHBinding_ViewBinding implements Unbinder {
    private SelectProjectAdapter.VHBinding target;

    @UiThread
    public SelectProjectAdapter$VHBinding_ViewBinding(SelectProjectAdapter.VHBinding target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is missing or
        // the view is not of the given type.
        target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", LinearLayout.class);
        target.vid_bg = Utils.findRequiredViewAsType(source, R.id.vid_bg, "field 'vid_bg'", ImageView.class);
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
        target.vid_sub_title = Utils.findRequiredViewAsType(source, R.id.vid_sub_title, "field 'vid_sub_title'", TextView.class);
        target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", TextView.class);
        target.vid_minute = Utils.findRequiredViewAsType(source, R.id.vid_minute, "field 'vid_minute'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProjectAdapter.VHBinding target = this.target;
        // A second unbind throws instead of silently doing nothing; the target is released before
        // its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_root = null;
        target.vid_bg = null;
        target.vid_title = null;
        target.vid_sub_title = null;
        target.vid_price = null;
        target.vid_minute = null;
    }
}
