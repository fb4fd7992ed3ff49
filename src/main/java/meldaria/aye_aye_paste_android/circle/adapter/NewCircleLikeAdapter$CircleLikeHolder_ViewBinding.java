/*
 * Connects a CircleLikeHolder's avatar and name fields to views found by id in a like row, and
 * clears them on unbind. Both lookups run in the constructor, so a missing id or a view of the
 * wrong class fails at once; unbind nulls the stored holder before clearing its fields, so a
 * second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleLikeAdapter$CircleLikeHolder_ViewBinding implements Unbinder {
    private NewCircleLikeAdapter.CircleLikeHolder target;

    @UiThread
    public NewCircleLikeAdapter$CircleLikeHolder_ViewBinding(NewCircleLikeAdapter.CircleLikeHolder target,
            View source) {
        this.target = target;

        // The avatar view must be a CircularImageView, not just any ImageView.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircularImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleLikeAdapter.CircleLikeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mNameTv = null;
    }
}
