/*
 * Binds YixueAuthorizationActivity's three display views and routes clicks on the login button to
 * its no-argument onClick through a debouncing listener. unbind clears those fields and the
 * button's listener, and throws if called twice.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YixueAuthorizationActivity_ViewBinding implements Unbinder {

    private YixueAuthorizationActivity target;

    private View loginView;


    @UiThread
    public YixueAuthorizationActivity_ViewBinding(YixueAuthorizationActivity target) {
        // Uses the window's decor view as the search root for the lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        YixueAuthorizationActivity target = YixueAuthorizationActivity_ViewBinding.this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        YixueAuthorizationActivity_ViewBinding.this.target = null;

        target.mName = null;
        target.mLaiaiNumber = null;
        target.mHeadImg = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        loginView.setOnClickListener(null);
        loginView = null;
    }

    @UiThread
    public YixueAuthorizationActivity_ViewBinding(final YixueAuthorizationActivity target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);

        target.mLaiaiNumber = Utils.findRequiredViewAsType(source, R.id.laiai_number, "field 'mLaiaiNumber'", TextView.class);

        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);


        // The login button has no field on the activity; it is kept here only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }
}
