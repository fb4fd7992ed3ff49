/*
 * Binds the title bar, tab strip and pager of SSOfficialTemplateActivity by id when ButterKnife
 * binds the activity, and sets them back to null in unbind.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSOfficialTemplateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, so a second unbind throws.
     */
    private SSOfficialTemplateActivity target;

    @UiThread
    public SSOfficialTemplateActivity_ViewBinding(SSOfficialTemplateActivity target) {
        // The root is the decor view, so onCreate must set the content view before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSOfficialTemplateActivity_ViewBinding(SSOfficialTemplateActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws at bind time.
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.vid_tab = Utils.findRequiredViewAsType(source, R.id.vid_tab, "field 'vid_tab'", SlidingTabLayout.class);
        target.vid_vp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'vid_vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSOfficialTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_title = null;
        target.vid_tab = null;
        target.vid_vp = null;
    }
}
