/*
 * Butter Knife binding for SettleDialog. It looks up six views by id and assigns them to the
 * dialog's fields. unbind nulls those fields again. No click handlers are attached here, so
 * SettleDialog must wire its buttons itself.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SettleDialog_ViewBinding implements Unbinder {
    private SettleDialog target;

    @UiThread
    public SettleDialog_ViewBinding(SettleDialog target) {
        // With no view given, the dialog window's decor view is searched, so the dialog's content
        // must already be set when this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleDialog_ViewBinding(SettleDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mCbCommon = Utils.findRequiredViewAsType(source, R.id.cb_common, "field 'mCbCommon'", CheckBox.class);
        target.mCbRetail = Utils.findRequiredViewAsType(source, R.id.cb_retail, "field 'mCbRetail'", CheckBox.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleDialog target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mCbCommon = null;
        target.mCbRetail = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mLlBottom = null;
    }
}
