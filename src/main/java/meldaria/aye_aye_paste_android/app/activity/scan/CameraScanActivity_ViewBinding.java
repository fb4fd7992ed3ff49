/*
 * Binds CameraScanActivity's three view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, and the two-argument form
 * searches any given root view. findRequiredViewAsType fails when an id is missing or its view has
 * another type, so the layout must contain all three ids.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CameraScanActivity_ViewBinding implements Unbinder {
    private CameraScanActivity target;

    @UiThread
    public CameraScanActivity_ViewBinding(CameraScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraScanActivity_ViewBinding(CameraScanActivity target, View source) {
        this.target = target;

        target.vid_acs_scanview = Utils.findRequiredViewAsType(source, R.id.vid_acs_scanview, "field 'vid_acs_scanview'", ScanShapeView.class);
        target.vid_acs_back_rela = Utils.findRequiredViewAsType(source, R.id.vid_acs_back_rela, "field 'vid_acs_back_rela'", RelativeLayout.class);
        target.vid_my_qr_tv = Utils.findRequiredViewAsType(source, R.id.vid_my_qr_tv, "field 'vid_my_qr_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraScanActivity target = this.target;
        // unbind works only once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_acs_scanview = null;
        target.vid_acs_back_rela = null;
        target.vid_my_qr_tv = null;
    }
}
