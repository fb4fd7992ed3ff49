/*
 * Looks up thirteen views of a JyClassInfoActivity by resource id, stores each in the matching
 * field of that activity, and clears them all again on unbind. The binding holds the activity in
 * target between those two calls. The constructor fills every field at once, so the layout must
 * already be inflated under the source view. No click listeners are attached here, so unbind only
 * has fields to clear.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyClassInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private JyClassInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so views are only found once the activity's
     * content view has been set.
     */
    @UiThread
    public JyClassInfoActivity_ViewBinding(JyClassInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyClassInfoActivity_ViewBinding(JyClassInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException quoting the given field description if the id
        // is absent under source or the view is not of the requested class. A layout change that
        // drops or retypes one of these views therefore fails here rather than later.
        target.mAjciStudentCardTv = Utils.findRequiredViewAsType(source, R.id.ajci_student_card_tv, "field 'mAjciStudentCardTv'", TextView.class);
        target.mAjciUserHeadCiv = Utils.findRequiredViewAsType(source, R.id.ajci_user_head_civ, "field 'mAjciUserHeadCiv'", CircularImageView.class);
        target.mAjciLineTv = Utils.findRequiredViewAsType(source, R.id.ajci_line_tv, "field 'mAjciLineTv'", TextView.class);
        target.mAjciNickNameTv = Utils.findRequiredViewAsType(source, R.id.ajci_nick_name_tv, "field 'mAjciNickNameTv'", TextView.class);
        target.mAjciClassNameTv = Utils.findRequiredViewAsType(source, R.id.ajci_class_name_tv, "field 'mAjciClassNameTv'", TextView.class);
        target.mAjciStudentNumberTv = Utils.findRequiredViewAsType(source, R.id.ajci_student_number_tv, "field 'mAjciStudentNumberTv'", TextView.class);
        target.mAjciTopRl = Utils.findRequiredViewAsType(source, R.id.ajci_top_rl, "field 'mAjciTopRl'", RelativeLayout.class);
        target.mAjciHintTv = Utils.findRequiredViewAsType(source, R.id.ajci_hint_tv, "field 'mAjciHintTv'", TextView.class);
        target.mAjciQrIv = Utils.findRequiredViewAsType(source, R.id.ajci_qr_iv, "field 'mAjciQrIv'", ImageView.class);
        target.mAjciQrRl = Utils.findRequiredViewAsType(source, R.id.ajci_qr_rl, "field 'mAjciQrRl'", RelativeLayout.class);
        target.mAjciWxTv = Utils.findRequiredViewAsType(source, R.id.ajci_wx_tv, "field 'mAjciWxTv'", TextView.class);
        target.mAjciCopyTv = Utils.findRequiredViewAsType(source, R.id.ajci_copy_tv, "field 'mAjciCopyTv'", TextView.class);
        target.mAjciBottomRl = Utils.findRequiredViewAsType(source, R.id.ajci_bottom_rl, "field 'mAjciBottomRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is reset.
        JyClassInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a later unbind call hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.mAjciStudentCardTv = null;
        target.mAjciUserHeadCiv = null;
        target.mAjciLineTv = null;
        target.mAjciNickNameTv = null;
        target.mAjciClassNameTv = null;
        target.mAjciStudentNumberTv = null;
        target.mAjciTopRl = null;
        target.mAjciHintTv = null;
        target.mAjciQrIv = null;
        target.mAjciQrRl = null;
        target.mAjciWxTv = null;
        target.mAjciCopyTv = null;
        target.mAjciBottomRl = null;
    }
}
