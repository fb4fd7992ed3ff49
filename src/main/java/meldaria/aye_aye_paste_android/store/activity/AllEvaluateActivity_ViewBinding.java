/*
 * Connects AllEvaluateActivity to its layout. The constructor finds the title bar, list and
 * refresh layout by id and writes them into the activity's fields, and unbind sets those fields
 * back to null. No click listeners are attached, so unbind only clears fields, and a second unbind
 * throws because target is already null.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AllEvaluateActivity_ViewBinding implements Unbinder {
    private AllEvaluateActivity target;

    @UiThread
    public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
        // The window's decor view is the search root for the three lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target, View source) {
        this.target = target;

        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopView'", CustomTopView.class);
        target.aaeLv = Utils.findRequiredViewAsType(source, R.id.aae_lv, "field 'aaeLv'", ListView.class);
        target.aaeSrl = Utils.findRequiredViewAsType(source, R.id.aae_srl, "field 'aaeSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.aaeLv = null;
        target.aaeSrl = null;
    }
}
