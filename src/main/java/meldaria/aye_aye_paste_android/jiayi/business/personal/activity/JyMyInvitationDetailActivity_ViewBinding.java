/*
 * Binds the six views of JyMyInvitationDetailActivity to its fields in the ButterKnife Unbinder
 * style and clears them again in unbind. No listeners are attached here; the activity sets its own
 * in initListener. Each lookup throws IllegalStateException naming the field when the id is
 * missing or the view has another class, so a layout change must keep all six ids.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyMyInvitationDetailActivity_ViewBinding implements Unbinder {
    private JyMyInvitationDetailActivity target;

    @UiThread
    public JyMyInvitationDetailActivity_ViewBinding(JyMyInvitationDetailActivity target) {
        // Searches from the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyMyInvitationDetailActivity_ViewBinding(JyMyInvitationDetailActivity target, View source) {
        this.target = target;

        target.mAjmidUserHeadIv = Utils.findRequiredViewAsType(source, R.id.ajmid_user_head_iv, "field 'mAjmidUserHeadIv'", ImageView.class);
        target.mAjmidInvitationHintTv = Utils.findRequiredViewAsType(source, R.id.ajmid_invitation_hint_tv, "field 'mAjmidInvitationHintTv'", TextView.class);
        target.mAjmidStudentNameTv = Utils.findRequiredViewAsType(source, R.id.ajmid_student_name_tv, "field 'mAjmidStudentNameTv'", TextView.class);
        target.mAjmidQcodeIv = Utils.findRequiredViewAsType(source, R.id.ajmid_qcode_iv, "field 'mAjmidQcodeIv'", ImageView.class);
        target.mAjmidSaveTv = Utils.findRequiredViewAsType(source, R.id.ajmid_save_tv, "field 'mAjmidSaveTv'", TextView.class);
        target.mAjmidRl = Utils.findRequiredViewAsType(source, R.id.ajmid_rl, "field 'mAjmidRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyMyInvitationDetailActivity target = this.target;
        // target marks whether the bindings are live: the first unbind clears it, and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code that runs later must not
        // touch them.
        target.mAjmidUserHeadIv = null;
        target.mAjmidInvitationHintTv = null;
        target.mAjmidStudentNameTv = null;
        target.mAjmidQcodeIv = null;
        target.mAjmidSaveTv = null;
        target.mAjmidRl = null;
    }
}
