/*
 * Binds the twelve views of a CircleHolder2 row into the holder's fields and clears them again on
 * unbind. The views come as four groups, each of a round image, a text and a linear layout. The
 * constructor must run first; unbind then works once and throws on any later call.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null.
     */
    private NewCircleBaseAdapter.CircleHolder2 target;

    /**
     * A missing id, or a view of another class in source, throws with the field's name. The
     * inflated layout must therefore hold all four groups for the holder to be created at all.
     */
    @UiThread
    public NewCircleBaseAdapter$CircleHolder2_ViewBinding(NewCircleBaseAdapter.CircleHolder2 target, View source) {
        this.target = target;
        target.mItem2Iv1 = Utils.findRequiredViewAsType(source, R.id.item2_iv1, "field 'mItem2Iv1'", CircularImageView.class);
        target.mItem2Tv1 = Utils.findRequiredViewAsType(source, R.id.item2_tv1, "field 'mItem2Tv1'", TextView.class);
        target.mItem2Ll1 = Utils.findRequiredViewAsType(source, R.id.item2_ll1, "field 'mItem2Ll1'", LinearLayout.class);
        target.mItem2Iv2 = Utils.findRequiredViewAsType(source, R.id.item2_iv2, "field 'mItem2Iv2'", CircularImageView.class);
        target.mItem2Tv2 = Utils.findRequiredViewAsType(source, R.id.item2_tv2, "field 'mItem2Tv2'", TextView.class);
        target.mItem2Ll2 = Utils.findRequiredViewAsType(source, R.id.item2_ll2, "field 'mItem2Ll2'", LinearLayout.class);
        target.mItem2Iv3 = Utils.findRequiredViewAsType(source, R.id.item2_iv3, "field 'mItem2Iv3'", CircularImageView.class);
        target.mItem2Tv3 = Utils.findRequiredViewAsType(source, R.id.item2_tv3, "field 'mItem2Tv3'", TextView.class);
        target.mItem2Ll3 = Utils.findRequiredViewAsType(source, R.id.item2_ll3, "field 'mItem2Ll3'", LinearLayout.class);
        target.mItem2Iv4 = Utils.findRequiredViewAsType(source, R.id.item2_iv4, "field 'mItem2Iv4'", CircularImageView.class);
        target.mItem2Tv4 = Utils.findRequiredViewAsType(source, R.id.item2_tv4, "field 'mItem2Tv4'", TextView.class);
        target.mItem2Ll4 = Utils.findRequiredViewAsType(source, R.id.item2_ll4, "field 'mItem2Ll4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields are, so a repeated call hits the check below
        // and throws instead of clearing twice.
        NewCircleBaseAdapter.CircleHolder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem2Iv1 = null;
        target.mItem2Tv1 = null;
        target.mItem2Ll1 = null;
        target.mItem2Iv2 = null;
        target.mItem2Tv2 = null;
        target.mItem2Ll2 = null;
        target.mItem2Iv3 = null;
        target.mItem2Tv3 = null;
        target.mItem2Ll3 = null;
        target.mItem2Iv4 = null;
        target.mItem2Tv4 = null;
        target.mItem2Ll4 = null;
    }
}
