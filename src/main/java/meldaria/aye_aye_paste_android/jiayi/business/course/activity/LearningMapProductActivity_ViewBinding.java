/*
 * Connects LearningMapProductActivity's fields to the views of its layout. The constructor looks
 * up each required view by id under a root view and assigns it, and unbind nulls the same fields.
 * Each lookup fails with the quoted field name in its message when the view is missing or of
 * another type.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LearningMapProductActivity_ViewBinding implements Unbinder {
    private LearningMapProductActivity target;

    @UiThread
    public LearningMapProductActivity_ViewBinding(LearningMapProductActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningMapProductActivity_ViewBinding(LearningMapProductActivity target, View source) {
        this.target = target;

        // Each of the eight fields is looked up and cast to the type declared in the activity.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_day_day = Utils.findRequiredViewAsType(source, R.id.tv_day_day, "field 'tv_day_day'", TextView.class);
        target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", RoundLinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.layTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'layTip'", LinearLayout.class);
        target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningMapProductActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
        target.tv_day = null;
        target.tv_day_day = null;
        target.layContent = null;
        target.tv_name = null;
        target.tv_date = null;
        target.layTip = null;
        target.tv_upload = null;
    }
}
