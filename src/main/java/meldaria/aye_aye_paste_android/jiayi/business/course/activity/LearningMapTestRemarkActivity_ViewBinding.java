/*
 * Connects LearningMapTestRemarkActivity's remark text and button to their fields by id, and nulls
 * them in unbind. Each lookup fails with the quoted field name in its message when the view is
 * missing or of another type.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LearningMapTestRemarkActivity_ViewBinding implements Unbinder {
    private LearningMapTestRemarkActivity target;

    @UiThread
    public LearningMapTestRemarkActivity_ViewBinding(LearningMapTestRemarkActivity target) {
        // Without a root view, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningMapTestRemarkActivity_ViewBinding(LearningMapTestRemarkActivity target, View source) {
        this.target = target;

        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvSubmit'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningMapTestRemarkActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemark = null;
        target.tvSubmit = null;
    }
}
