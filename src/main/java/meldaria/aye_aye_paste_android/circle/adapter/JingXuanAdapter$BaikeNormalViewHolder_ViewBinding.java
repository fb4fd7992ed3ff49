/*
 * Binds a BaikeNormalViewHolder's five view fields to views found by id in a row's view, and
 * clears them again on unbind. The constructor does every lookup at once, so a layout that lacks
 * one of these ids, or holds a view of another class there, fails when the holder is built rather
 * than at first use. unbind may run only once: it drops the stored holder before nulling the
 * fields, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JingXuanAdapter$BaikeNormalViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private JingXuanAdapter.BaikeNormalViewHolder target;

    @UiThread
    public JingXuanAdapter$BaikeNormalViewHolder_ViewBinding(JingXuanAdapter.BaikeNormalViewHolder target,
            View source) {
        this.target = target;

        // Each lookup names its field in the message, so a failure points at the field that had no
        // matching view.
        target.mImageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageview'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.Description_tv, "field 'mDescriptionTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingXuanAdapter.BaikeNormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageview = null;
        target.mTitleTv = null;
        target.mDescriptionTv = null;
        target.mAuthorTv = null;
        target.mNumberTv = null;
    }
}
