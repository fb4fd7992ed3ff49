/*
 * Connects a ProgramRetailAdapter time-row holder to its title text, date text and picker icon,
 * found by id in the row layout, and clears those references on unbind.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgramRetailAdapter$ProgramTimeViewHolder_ViewBinding implements Unbinder {
    private ProgramRetailAdapter.ProgramTimeViewHolder target;

    @UiThread
    public ProgramRetailAdapter$ProgramTimeViewHolder_ViewBinding(ProgramRetailAdapter.ProgramTimeViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if any of these ids is missing or holds a view of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mVidTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidTimeTv'", TextView.class);
        target.mVidTimeIv = Utils.findRequiredViewAsType(source, R.id.vid_time_iv, "field 'mVidTimeIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramRetailAdapter.ProgramTimeViewHolder target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mVidTimeTv = null;
        target.mVidTimeIv = null;
    }
}
