/*
 * Looks up the four views of a BaikeChoiceViewHolder in its row layout, stores them in the
 * holder's fields, and clears them again on unbind. The constructor binds once, and unbind may be
 * called only once afterwards.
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

public class BaikeChoiceAdapter$BaikeChoiceViewHolder_ViewBinding implements Unbinder {
    private BaikeChoiceAdapter.BaikeChoiceViewHolder target;

    @UiThread
    public BaikeChoiceAdapter$BaikeChoiceViewHolder_ViewBinding(BaikeChoiceAdapter.BaikeChoiceViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the source has no view with that id or the view has another type,
        // so the row layout must define all four ids.
        target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
        target.mImageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageview'", ImageView.class);
        target.mChoiceTitleTv = Utils.findRequiredViewAsType(source, R.id.choice_title_tv, "field 'mChoiceTitleTv'", TextView.class);
        target.mChoiceNumberTv = Utils.findRequiredViewAsType(source, R.id.choice_number_tv, "field 'mChoiceNumberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeChoiceAdapter.BaikeChoiceViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTag = null;
        target.mImageview = null;
        target.mChoiceTitleTv = null;
        target.mChoiceNumberTv = null;
    }
}
