/*
 * Fills LearnCardDialog's five view fields by finding each id under a source view and casting it
 * to the declared widget type. The one-argument constructor uses the dialog window's decor view as
 * that source. unbind clears the fields again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnCardDialog_ViewBinding implements Unbinder {
    private LearnCardDialog target;

    @UiThread
    public LearnCardDialog_ViewBinding(LearnCardDialog target) {
        // The content view must already be set, or the lookups below find no views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnCardDialog_ViewBinding(LearnCardDialog target, View source) {
        this.target = target;

        target.mDrlcReductionIv = Utils.findRequiredViewAsType(source, R.id.drlc_reduction_iv, "field 'mDrlcReductionIv'", ImageView.class);
        target.mDrlcQuantityTv = Utils.findRequiredViewAsType(source, R.id.drlc_quantity_tv, "field 'mDrlcQuantityTv'", EditText.class);
        target.mDrlcAddIv = Utils.findRequiredViewAsType(source, R.id.drlc_add_iv, "field 'mDrlcAddIv'", ImageView.class);
        target.mDrlcCancelTv = Utils.findRequiredViewAsType(source, R.id.drlc_cancel_tv, "field 'mDrlcCancelTv'", TextView.class);
        target.mDrlcCommitTv = Utils.findRequiredViewAsType(source, R.id.drlc_commit_tv, "field 'mDrlcCommitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnCardDialog target = this.target;
        // The target is cleared before the fields are, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDrlcReductionIv = null;
        target.mDrlcQuantityTv = null;
        target.mDrlcAddIv = null;
        target.mDrlcCancelTv = null;
        target.mDrlcCommitTv = null;
    }
}
