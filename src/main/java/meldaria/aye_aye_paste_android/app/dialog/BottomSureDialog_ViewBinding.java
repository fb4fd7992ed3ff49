/*
 * Binds the four text views of BottomSureDialog by id. The one-argument constructor searches the
 * dialog window's decor view, and unbind clears the fields again.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BottomSureDialog_ViewBinding implements Unbinder {
    private BottomSureDialog target;

    @UiThread
    public BottomSureDialog_ViewBinding(BottomSureDialog target) {
        // Uses the window's decor view as the root, so the content view must already be set for
        // the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BottomSureDialog_ViewBinding(BottomSureDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view it finds is not a TextView.
        target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
        target.mVidContentTv = Utils.findRequiredViewAsType(source, R.id.vid_content_tv, "field 'mVidContentTv'", TextView.class);
        target.mVidLeftTv = Utils.findRequiredViewAsType(source, R.id.vid_left_tv, "field 'mVidLeftTv'", TextView.class);
        target.mVidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'mVidRightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws; the first call nulls all four fields.
        BottomSureDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVidTitleTv = null;
        target.mVidContentTv = null;
        target.mVidLeftTv = null;
        target.mVidRightTv = null;
    }
}
