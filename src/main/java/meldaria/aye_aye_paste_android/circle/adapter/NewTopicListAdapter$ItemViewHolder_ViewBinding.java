/*
 * Fills the four view fields of a topic list row holder from a source view by id, and nulls them
 * on unbind. Unbind may run once; a second call finds the target already cleared and throws.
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

public class NewTopicListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private NewTopicListAdapter.ItemViewHolder target;

    @UiThread
    public NewTopicListAdapter$ItemViewHolder_ViewBinding(NewTopicListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the row layout
        // or the view has a different type.
        target.mTopicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'mTopicIv'", ImageView.class);
        target.mTopicTitleTv = Utils.findRequiredViewAsType(source, R.id.topic_title_tv, "field 'mTopicTitleTv'", TextView.class);
        target.mTopicDescribeTv = Utils.findRequiredViewAsType(source, R.id.topic_describe_tv, "field 'mTopicDescribeTv'", TextView.class);
        target.mTopicNumberTv = Utils.findRequiredViewAsType(source, R.id.topic_number_tv, "field 'mTopicNumberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTopicListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes the check above reject a repeat
        // call.
        this.target = null;

        target.mTopicIv = null;
        target.mTopicTitleTv = null;
        target.mTopicDescribeTv = null;
        target.mTopicNumberTv = null;
    }
}
