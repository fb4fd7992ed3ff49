/*
 * Connects the eight view fields of the third-party voucher screen to the views with the same ids,
 * looked up in the given source view, and sets them back to null on unbind.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiThirdQrcodeActivity_ViewBinding implements Unbinder {
    private XunaiThirdQrcodeActivity target;

    @UiThread
    public XunaiThirdQrcodeActivity_ViewBinding(XunaiThirdQrcodeActivity target) {
        // Uses the activity's decor view as the root of the search, which covers the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunaiThirdQrcodeActivity_ViewBinding(XunaiThirdQrcodeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field in the quoted text if the id is missing
        // or the view has another type, so every one of these ids must exist in the layout.
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
        target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
        target.tv_third_number = Utils.findRequiredViewAsType(source, R.id.tv_third_number, "field 'tv_third_number'", TextView.class);
        target.tv_third_pay = Utils.findRequiredViewAsType(source, R.id.tv_third_pay, "field 'tv_third_pay'", TextView.class);
        target.tv_third_phone = Utils.findRequiredViewAsType(source, R.id.tv_third_phone, "field 'tv_third_phone'", TextView.class);
        target.tv_third_code = Utils.findRequiredViewAsType(source, R.id.tv_third_code, "field 'tv_third_code'", TextView.class);
        target.tv_third_id = Utils.findRequiredViewAsType(source, R.id.tv_third_id, "field 'tv_third_id'", TextView.class);
        target.vid_next = Utils.findRequiredViewAsType(source, R.id.vid_next, "field 'vid_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiThirdQrcodeActivity target = this.target;
        // Unbinding twice throws IllegalStateException. The target reference is dropped before the
        // fields are cleared, so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title = null;
        target.tv_third_name = null;
        target.tv_third_number = null;
        target.tv_third_pay = null;
        target.tv_third_phone = null;
        target.tv_third_code = null;
        target.tv_third_id = null;
        target.vid_next = null;
    }
}
