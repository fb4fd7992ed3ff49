/*
 * Fills six view fields of a MapDialog from its layout and clears them on unbind. The one-argument
 * form searches the dialog window's decor view, which is why MapDialog calls ButterKnife.bind only
 * after setContentView. The two divider fields are bound with findRequiredView as plain Views,
 * with no type check. The other fields must match their declared TextView or RelativeLayout type,
 * or Utils throws. unbind() nulls the target before the fields, and a second call throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapDialog_ViewBinding implements Unbinder {
    private MapDialog target;

    @UiThread
    public MapDialog_ViewBinding(MapDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapDialog_ViewBinding(MapDialog target, View source) {
        this.target = target;

        target.mDmBdTv = Utils.findRequiredViewAsType(source, R.id.dm_bd_tv, "field 'mDmBdTv'", TextView.class);
        target.mDmBdLineView = Utils.findRequiredView(source, R.id.dm_bd_line_view, "field 'mDmBdLineView'");
        target.mDmGdTv = Utils.findRequiredViewAsType(source, R.id.dm_gd_tv, "field 'mDmGdTv'", TextView.class);
        target.mDmGdLineView = Utils.findRequiredView(source, R.id.dm_gd_line_view, "field 'mDmGdLineView'");
        target.mDmCancelTv = Utils.findRequiredViewAsType(source, R.id.dm_cancel_tv, "field 'mDmCancelTv'", TextView.class);
        target.mDmRl = Utils.findRequiredViewAsType(source, R.id.dm_rl, "field 'mDmRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDmBdTv = null;
        target.mDmBdLineView = null;
        target.mDmGdTv = null;
        target.mDmGdLineView = null;
        target.mDmCancelTv = null;
        target.mDmRl = null;
    }
}
