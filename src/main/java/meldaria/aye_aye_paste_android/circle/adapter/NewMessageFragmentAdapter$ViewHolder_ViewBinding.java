/*
 * Binds the four view fields of a message-list row holder by looking each one up by id in a source
 * view, and clears them again on unbind. The constructor fills the fields; unbind may run only
 * once, because it clears the target reference and a second call then throws.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewMessageFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewMessageFragmentAdapter.ViewHolder target;

    @UiThread
    public NewMessageFragmentAdapter$ViewHolder_ViewBinding(NewMessageFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field in its message, when the id is missing
        // from the source view or the view found has a different type.
        target.mNewmessageHeadIv = Utils.findRequiredViewAsType(source, R.id.newmessage_head_iv, "field 'mNewmessageHeadIv'", ImageView.class);
        target.mNewmessageContentTv = Utils.findRequiredViewAsType(source, R.id.newmessage_content_tv, "field 'mNewmessageContentTv'", TextView.class);
        target.mNewmessageTimeTv = Utils.findRequiredViewAsType(source, R.id.newmessage_time_tv, "field 'mNewmessageTimeTv'", TextView.class);
        target.mNewmessageItemRl = Utils.findRequiredViewAsType(source, R.id.newmessage_item_rl, "field 'mNewmessageItemRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMessageFragmentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewmessageHeadIv = null;
        target.mNewmessageContentTv = null;
        target.mNewmessageTimeTv = null;
        target.mNewmessageItemRl = null;
    }
}
