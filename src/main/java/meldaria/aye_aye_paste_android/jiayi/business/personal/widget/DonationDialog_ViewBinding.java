/*
 * Binds five views of a DonationDialog's layout to the dialog's fields and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content view must be set before it runs. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view has another type. unbind() works once: it drops the
 * target first, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DonationDialog_ViewBinding implements Unbinder {
    private DonationDialog target;

    @UiThread
    public DonationDialog_ViewBinding(DonationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DonationDialog_ViewBinding(DonationDialog target, View source) {
        this.target = target;

        target.mDrlcReductionIv = Utils.findRequiredViewAsType(source, R.id.drlc_reduction_iv, "field 'mDrlcReductionIv'", ImageView.class);
        // The quantity field is bound as an EditText, so the layout must put an editable view
        // under this id.
        target.mDrlcQuantityTv = Utils.findRequiredViewAsType(source, R.id.drlc_quantity_tv, "field 'mDrlcQuantityTv'", EditText.class);
        target.mDrlcAddIv = Utils.findRequiredViewAsType(source, R.id.drlc_add_iv, "field 'mDrlcAddIv'", ImageView.class);
        target.mDrlcCancelTv = Utils.findRequiredViewAsType(source, R.id.drlc_cancel_tv, "field 'mDrlcCancelTv'", TextView.class);
        target.mDrlcCommitTv = Utils.findRequiredViewAsType(source, R.id.drlc_commit_tv, "field 'mDrlcCommitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DonationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrlcReductionIv = null;
        target.mDrlcQuantityTv = null;
        target.mDrlcAddIv = null;
        target.mDrlcCancelTv = null;
        target.mDrlcCommitTv = null;
    }
}
