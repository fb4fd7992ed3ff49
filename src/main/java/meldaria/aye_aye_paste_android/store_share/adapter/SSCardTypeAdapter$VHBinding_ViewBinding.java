/*
 * Resolves the four views of a card-type row into SSCardTypeAdapter.VHBinding, and nulls them on
 * unbind.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 卡片类型 Binding
 */
public class SSCardTypeAdapter$VHBinding_ViewBinding
        implements Unbinder {

    private SSCardTypeAdapter.VHBinding target;

    @UiThread
    public SSCardTypeAdapter$VHBinding_ViewBinding(SSCardTypeAdapter.VHBinding target, View source) {
        this.target = target;

        // The typed lookup throws unless this id is a RoundLinearLayout in the layout; a plain
        // LinearLayout is not enough.
        target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", RoundLinearLayout.class);
        target.vid_bg = Utils.findRequiredViewAsType(source, R.id.vid_bg, "field 'vid_bg'", ImageView.class);
        target.vid_cbox = Utils.findRequiredViewAsType(source, R.id.vid_cbox, "field 'vid_cbox'", ImageView.class);
        target.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSCardTypeAdapter.VHBinding target = this.target;
        // unbind works once. A repeat throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_root = null;
        target.vid_bg = null;
        target.vid_cbox = null;
        target.vid_time = null;
    }
}
