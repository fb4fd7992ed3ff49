/*
 * Connects LearningMapTestActivity's two row views and its submit button to their fields by id,
 * and nulls them again in unbind. Each lookup fails with the quoted field name in its message when
 * the view is missing, and the button's lookup also fails when it is of another type.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LearningMapTestActivity_ViewBinding implements Unbinder {
    private LearningMapTestActivity target;

    @UiThread
    public LearningMapTestActivity_ViewBinding(LearningMapTestActivity target) {
        // Without a root view, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningMapTestActivity_ViewBinding(LearningMapTestActivity target, View source) {
        this.target = target;

        // The two rows are found as plain Views, since only their click listeners are used.
        target.layNode = Utils.findRequiredView(source, R.id.lay_node, "field 'layNode'");
        target.layTest = Utils.findRequiredView(source, R.id.lay_test, "field 'layTest'");
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvSubmit'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningMapTestActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layNode = null;
        target.layTest = null;
        target.tvSubmit = null;
    }
}
