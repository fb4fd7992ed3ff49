/*
 * Wires a ChoiceTitleViewHolder's header image and description text to views found by id in the
 * header view, and releases them on unbind. unbind nulls target before clearing the fields, so a
 * repeat call hits the null check and throws IllegalStateException.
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

public class JingXuanAdapter$ChoiceTitleViewHolder_ViewBinding implements Unbinder {
    private JingXuanAdapter.ChoiceTitleViewHolder target;

    @UiThread
    public JingXuanAdapter$ChoiceTitleViewHolder_ViewBinding(JingXuanAdapter.ChoiceTitleViewHolder target,
            View source) {
        this.target = target;

        target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'mTitleIv'", ImageView.class);
        // The lowercase description_tv here is a different id from the Description_tv used by
        // article rows.
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingXuanAdapter.ChoiceTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleIv = null;
        target.mDescriptionTv = null;
    }
}
