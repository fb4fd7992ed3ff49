/*
 * Binds the three view fields of a CircleHolder5 from source and nulls them on unbind. unbind can
 * run only once; later calls throw.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder5_ViewBinding implements Unbinder {
    private NewCircleBaseAdapter.CircleHolder5 target;

    @UiThread
    public NewCircleBaseAdapter$CircleHolder5_ViewBinding(NewCircleBaseAdapter.CircleHolder5 target, View source) {
        this.target = target;
        // mItem5MoreIv is looked up as a TextView. The view with this id in the row layout must be
        // a TextView, or binding throws.
        target.mItem5MoreIv = Utils.findRequiredViewAsType(source, R.id.item5_more_iv, "field 'mItem5MoreIv'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
        target.mItem5Recylerview = Utils.findRequiredViewAsType(source, R.id.item5_recylerview, "field 'mItem5Recylerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the holder into a local and nulling this.target first makes a second call fail at
        // the check below.
        NewCircleBaseAdapter.CircleHolder5 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem5MoreIv = null;
        target.mContainer = null;
        target.mItem5Recylerview = null;
    }
}
