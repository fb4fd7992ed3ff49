/*
 * Connects a ProgramRetailAdapter content-row holder to its layout. The constructor finds four
 * views by id and stores them in the holder's fields, and unbind later sets those fields back to
 * null.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgramRetailAdapter$ProgramContentViewHolder_ViewBinding implements Unbinder {
    private ProgramRetailAdapter.ProgramContentViewHolder target;

    @UiThread
    public ProgramRetailAdapter$ProgramContentViewHolder_ViewBinding(ProgramRetailAdapter.ProgramContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class, and
        // the quoted field name goes into that error.
        target.mVidServiceTv = Utils.findRequiredViewAsType(source, R.id.vid_service_tv, "field 'mVidServiceTv'", TextView.class);
        target.mVidContentEt = Utils.findRequiredViewAsType(source, R.id.vid_content_et, "field 'mVidContentEt'", EditText.class);
        target.mVidTimeEt = Utils.findRequiredViewAsType(source, R.id.vid_time_et, "field 'mVidTimeEt'", EditText.class);
        target.mVidDeleteIv = Utils.findRequiredViewAsType(source, R.id.vid_delete_iv, "field 'mVidDeleteIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramRetailAdapter.ProgramContentViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVidServiceTv = null;
        target.mVidContentEt = null;
        target.mVidTimeEt = null;
        target.mVidDeleteIv = null;
    }
}
