/*
 * Binds the single topic description TextView of a CircleHolder7 from source and clears it on
 * unbind. Calling unbind a second time throws.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder7_ViewBinding implements Unbinder {
    private NewCircleBaseAdapter.CircleHolder7 target;

    /**
     * Throws naming the field if source lacks this id. Every layout wrapped in a CircleHolder7
     * must contain it.
     */
    @UiThread
    public NewCircleBaseAdapter$CircleHolder7_ViewBinding(NewCircleBaseAdapter.CircleHolder7 target, View source) {
        this.target = target;
        target.mTopicDescribeTv = Utils.findRequiredViewAsType(source, R.id.topic_describe_tv, "field 'mTopicDescribeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleBaseAdapter.CircleHolder7 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicDescribeTv = null;
    }
}
