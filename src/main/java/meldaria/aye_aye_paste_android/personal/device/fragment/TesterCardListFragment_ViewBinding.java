/*
 * Connects the four view fields of TesterCardListFragment to views inside an inflated layout, and
 * disconnects them later. The constructor looks up each id under source and stores the typed view
 * in the target's field. unbind nulls those same fields and drops the target, so each binding
 * object can be unbound once.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TesterCardListFragment_ViewBinding implements Unbinder {
    private TesterCardListFragment target;

    @UiThread
    public TesterCardListFragment_ViewBinding(TesterCardListFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
        // class, and the quoted field name goes into that error.
        target.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
        target.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
        target.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TesterCardListFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vidRefresh = null;
        target.vidRv = null;
        target.vidEmpty = null;
        target.tvEmpty = null;
    }
}
