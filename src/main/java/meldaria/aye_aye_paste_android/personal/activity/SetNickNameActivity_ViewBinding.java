/*
 * Connects the three view fields of SetNickNameActivity to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view. Each lookup fails with an
 * error that names the field when the id is missing or the view has the wrong type, and unbind
 * clears the fields exactly once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetNickNameActivity_ViewBinding implements Unbinder {
    private SetNickNameActivity target;

    @UiThread
    public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNickNameActivity_ViewBinding(SetNickNameActivity target, View source) {
        this.target = target;

        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
        // The layout id et_set_nickname fills the field et_set_rename; the quoted string only
        // labels error messages.
        target.et_set_rename = Utils.findRequiredViewAsType(source, R.id.et_set_nickname, "field 'et_set_rename'", EditText.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNickNameActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title = null;
        target.et_set_rename = null;
        target.tv_tips = null;
    }
}
