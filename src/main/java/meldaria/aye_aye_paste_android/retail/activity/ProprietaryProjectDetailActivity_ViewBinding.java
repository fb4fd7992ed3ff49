/*
 * Connects the fields of ProprietaryProjectDetailActivity to views in its layout and later
 * disconnects them. A constructor looks up eleven ids under a root view and assigns each result,
 * cast to the field's declared type, to the matching field; unbind then sets every one of those
 * fields back to null. The activity's content must already be set before construction, and unbind
 * may run only once per binding object.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProprietaryProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs and null afterward, which is how a second unbind call is detected.
     */
    private ProprietaryProjectDetailActivity target;

    @UiThread
    public ProprietaryProjectDetailActivity_ViewBinding(ProprietaryProjectDetailActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must
        // already be in the activity's current view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProprietaryProjectDetailActivity_ViewBinding(ProprietaryProjectDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the found view is not an instance of the given
        // class; the quoted text names the field in that error message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mApdBanner = Utils.findRequiredViewAsType(source, R.id.apd_banner, "field 'mApdBanner'", Banner.class);
        target.mApdProjectNameTv = Utils.findRequiredViewAsType(source, R.id.apd_project_name_tv, "field 'mApdProjectNameTv'", TextView.class);
        target.mAasmShareTv = Utils.findRequiredViewAsType(source, R.id.aasm_share_tv, "field 'mAasmShareTv'", TextView.class);
        target.mApdProjectDescribeTv = Utils.findRequiredViewAsType(source, R.id.apd_project_describe_tv, "field 'mApdProjectDescribeTv'", TextView.class);
        target.mApdProjectComboFl = Utils.findRequiredViewAsType(source, R.id.apd_project_combo_fl, "field 'mApdProjectComboFl'", FrameLayout.class);
        target.mApdProjectComboRl = Utils.findRequiredViewAsType(source, R.id.apd_project_combo_rl, "field 'mApdProjectComboRl'", RelativeLayout.class);
        target.mApdRv = Utils.findRequiredViewAsType(source, R.id.apd_rv, "field 'mApdRv'", RecyclerView.class);
        target.mApdStoreNameTv = Utils.findRequiredViewAsType(source, R.id.apd_store_name_tv, "field 'mApdStoreNameTv'", TextView.class);
        target.mApdSv = Utils.findRequiredViewAsType(source, R.id.apd_sv, "field 'mApdSv'", NestedScrollView.class);
        target.mApdSvEmptyTv = Utils.findRequiredViewAsType(source, R.id.apd_sv_empty_tv, "field 'mApdSvEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the stored target before touching any field, so a repeated call fails
        // the null check and throws instead of clearing twice.
        ProprietaryProjectDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mApdBanner = null;
        target.mApdProjectNameTv = null;
        target.mAasmShareTv = null;
        target.mApdProjectDescribeTv = null;
        target.mApdProjectComboFl = null;
        target.mApdProjectComboRl = null;
        target.mApdRv = null;
        target.mApdStoreNameTv = null;
        target.mApdSv = null;
        target.mApdSvEmptyTv = null;
    }
}
