/*
 * Looks up the four views RimOrderInfoActivity marks with @BindView and assigns them to its
 * fields. unbind clears them again so the activity stops holding its views.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RimOrderInfoActivity_ViewBinding implements Unbinder {

    private RimOrderInfoActivity target;

    @UiThread
    public RimOrderInfoActivity_ViewBinding(RimOrderInfoActivity target) {
        // Binding from the decor view lets ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RimOrderInfoActivity_ViewBinding(RimOrderInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or of another type, naming the field in the
        // message. The activity's initView relies on all four being set.
        target.froiLv = Utils.findRequiredViewAsType(source, R.id.froi_lv, "field 'froiLv'", ListView.class);
        target.froiSrl = Utils.findRequiredViewAsType(source, R.id.froi_srl, "field 'froiSrl'", SmartRefreshLayout.class);
        target.froriEmptyLl = Utils.findRequiredViewAsType(source, R.id.frori_empty_ll, "field 'froriEmptyLl'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RimOrderInfoActivity target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.froiLv = null;
        target.froiSrl = null;
        target.froriEmptyLl = null;
        target.topTitle = null;
    }
}
