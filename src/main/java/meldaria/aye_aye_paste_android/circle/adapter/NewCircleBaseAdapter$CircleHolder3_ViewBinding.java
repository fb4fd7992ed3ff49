/*
 * Fills the three view fields of a CircleHolder3 from source: a more icon, a nested RecyclerView
 * and the container layout. unbind nulls them again, and it throws if the bindings were already
 * cleared.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder3_ViewBinding implements Unbinder {
    private NewCircleBaseAdapter.CircleHolder3 target;

    /**
     * Throws naming the field if an id is absent from source or the view has another class. The
     * row layout must supply all three ids.
     */
    @UiThread
    public NewCircleBaseAdapter$CircleHolder3_ViewBinding(NewCircleBaseAdapter.CircleHolder3 target, View source) {
        this.target = target;
        target.mItem3MoreIv = Utils.findRequiredViewAsType(source, R.id.item3_more_iv, "field 'mItem3MoreIv'", ImageView.class);
        target.mItem3Recylerview = Utils.findRequiredViewAsType(source, R.id.item3_recylerview, "field 'mItem3Recylerview'", RecyclerView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder for the clearing below after this.target becomes null.
        NewCircleBaseAdapter.CircleHolder3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem3MoreIv = null;
        target.mItem3Recylerview = null;
        target.mContainer = null;
    }
}
