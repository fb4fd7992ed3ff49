/*
 * Looks up the picture and delete-icon ImageViews for a PicAdapter row holder and assigns them to
 * its fields. unbind nulls both fields and drops the holder reference. AddPicViewHolder's
 * constructor triggers this binding through ButterKnife.bind.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PicAdapter$AddPicViewHolder_ViewBinding implements Unbinder {
    private PicAdapter.AddPicViewHolder target;

    @UiThread
    public PicAdapter$AddPicViewHolder_ViewBinding(PicAdapter.AddPicViewHolder target, View source) {
        this.target = target;
        target.vid_pic_iv = Utils.findRequiredViewAsType(source, R.id.vid_pic_iv, "field 'vid_pic_iv'", ImageView.class);
        target.vid_delete_iv = Utils.findRequiredViewAsType(source, R.id.vid_delete_iv, "field 'vid_delete_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicAdapter.AddPicViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vid_pic_iv = null;
        target.vid_delete_iv = null;
    }
}
