/*
 * ButterKnife view binding for OpenOrderResultImplFragment. The constructor finds each of the
 * eight ids in the source view and assigns it to the matching package-private field; unbind() sets
 * them back to null. The fragment creates one through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OpenOrderResultImplFragment_ViewBinding implements Unbinder {
    private OpenOrderResultImplFragment target;

    @UiThread
    public OpenOrderResultImplFragment_ViewBinding(OpenOrderResultImplFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not of the stated type.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.rgShareType = Utils.findRequiredViewAsType(source, R.id.rg_share_type, "field 'rgShareType'", RadioGroup.class);
        target.rbXcx = Utils.findRequiredViewAsType(source, R.id.rb_xcx, "field 'rbXcx'", RadioButton.class);
        target.rbWxewm = Utils.findRequiredViewAsType(source, R.id.rb_wxewm, "field 'rbWxewm'", RadioButton.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        // layRoot is declared as a plain View, so no type check or cast is needed.
        target.layRoot =  Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
        target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OpenOrderResultImplFragment target = this.target;
        // A second unbind throws because the first one cleared target. Each bind creates a fresh
        // binding, which keeps the fragment's bind and unbind calls paired one to one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.ivQrCode = null;
        target.rgShareType = null;
        target.rbXcx = null;
        target.rbWxewm = null;
        target.tvRefresh = null;
        target.layRoot = null;
        target.tvSelectTip = null;

    }
}
