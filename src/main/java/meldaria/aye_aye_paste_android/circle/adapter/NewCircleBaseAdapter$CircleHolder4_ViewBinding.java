/*
 * Binds the image and container fields of a CircleHolder4 from source and clears them on unbind. A
 * second unbind throws, because target is already null by then.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder4_ViewBinding implements Unbinder {
    private NewCircleBaseAdapter.CircleHolder4 target;

    /**
     * Throws if either id is missing in source. The container id is the same one CircleHolder3 and
     * CircleHolder5 bind, each in its own row layout.
     */
    @UiThread
    public NewCircleBaseAdapter$CircleHolder4_ViewBinding(NewCircleBaseAdapter.CircleHolder4 target, View source) {
        this.target = target;
        target.mItem6TestIv = Utils.findRequiredViewAsType(source, R.id.item6_test_iv, "field 'mItem6TestIv'", ImageView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleBaseAdapter.CircleHolder4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem6TestIv = null;
        target.mContainer = null;
    }
}
