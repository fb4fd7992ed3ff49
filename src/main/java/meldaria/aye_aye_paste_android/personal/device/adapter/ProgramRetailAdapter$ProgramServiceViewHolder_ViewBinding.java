/*
 * Connects a ProgramRetailAdapter service-row holder to its layout. The constructor finds the
 * title, add button, salesperson field and remark field by id, and unbind releases them.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgramRetailAdapter$ProgramServiceViewHolder_ViewBinding implements Unbinder {
    private ProgramRetailAdapter.ProgramServiceViewHolder target;

    @UiThread
    public ProgramRetailAdapter$ProgramServiceViewHolder_ViewBinding(ProgramRetailAdapter.ProgramServiceViewHolder target, View source) {
        // The holder reference is what unbind reads back later to null the holder's view fields.
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, naming the
        // field in the message.
        target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
        target.mVidAddRl = Utils.findRequiredViewAsType(source, R.id.vid_add_rl, "field 'mVidAddRl'", RelativeLayout.class);
        target.mVidServicerEt = Utils.findRequiredViewAsType(source, R.id.vid_servicer_et, "field 'mVidServicerEt'", EditText.class);
        target.mVidRemarkEt = Utils.findRequiredViewAsType(source, R.id.vid_remark_et, "field 'mVidRemarkEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramRetailAdapter.ProgramServiceViewHolder target = this.target;
        // Unbind works once, because target is cleared before the fields; a repeated call reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_service_title = null;
        target.mVidAddRl = null;
        target.mVidServicerEt = null;
        target.mVidRemarkEt = null;
    }
}
