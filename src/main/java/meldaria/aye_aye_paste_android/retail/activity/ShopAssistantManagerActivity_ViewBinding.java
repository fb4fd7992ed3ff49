/*
 * Wires the activity's three view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time with the field's name.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopAssistantManagerActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so its fields can be cleared later, and set to null once unbind has run.
     */
    private ShopAssistantManagerActivity activity;

    @UiThread
    public ShopAssistantManagerActivity_ViewBinding(ShopAssistantManagerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopAssistantManagerActivity_ViewBinding(ShopAssistantManagerActivity activity, View source) {
        this.activity = activity;
        activity.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        activity.mAaolTl = Utils.findRequiredViewAsType(source, R.id.aaol_tl, "field 'mAaolTl'", TabLayout.class);
        activity.vid_list = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'vid_list'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAssistantManagerActivity activity = this.activity;
        // A second unbind throws instead of doing nothing, because the activity reference is
        // dropped below.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference and the three fields lets the activity's views be released, and
        // marks this binding as used.
        this.activity = null;
        activity.mTopTitle = null;
        activity.mAaolTl = null;
        activity.vid_list = null;
    }
}
