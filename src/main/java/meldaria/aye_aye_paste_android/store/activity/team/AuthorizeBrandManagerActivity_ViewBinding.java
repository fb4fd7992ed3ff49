/*
 * Binds the brand-manager activity's list, empty-state layout and outer layout from a root view
 * into its fields. It clears them on unbind so the activity no longer holds those views.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthorizeBrandManagerActivity_ViewBinding implements Unbinder {
    private AuthorizeBrandManagerActivity target;

    @UiThread
    public AuthorizeBrandManagerActivity_ViewBinding(AuthorizeBrandManagerActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizeBrandManagerActivity_ViewBinding(AuthorizeBrandManagerActivity target, View source) {
        this.target = target;

        target.aamLv = Utils.findRequiredViewAsType(source, R.id.aam_lv, "field 'aamLv'", ListView.class);
        target.aamEmptyLl = Utils.findRequiredViewAsType(source, R.id.aam_empty_ll, "field 'aamEmptyLl'", LinearLayout.class);
        target.aamLl = Utils.findRequiredViewAsType(source, R.id.aam_ll, "field 'aamLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizeBrandManagerActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aamLv = null;
        target.aamEmptyLl = null;
        target.aamLl = null;
    }
}
