/*
 * Connects MyAuthorizeBrandActivity's seven view fields to their layout views by ID and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the view is
 * absent or its type does not match the field, so a layout change that renames or retypes a view
 * fails at bind time. That is ButterKnife.bind(this) in onCreate.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyAuthorizeBrandActivity_ViewBinding implements Unbinder {
    private MyAuthorizeBrandActivity target;

    @UiThread
    public MyAuthorizeBrandActivity_ViewBinding(MyAuthorizeBrandActivity target) {
        // Searching from the decor view covers every view set by setContentView, including the
        // button and text IDs bound below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAuthorizeBrandActivity_ViewBinding(MyAuthorizeBrandActivity target, View source) {
        this.target = target;

        // The string argument names the field in the exception message when the lookup fails.
        target.amabAuthorizeIv = Utils.findRequiredViewAsType(source, R.id.amab_authorize_iv, "field 'amabAuthorizeIv'", ImageView.class);
        target.amabAuthorizeApplyNameTv = Utils.findRequiredViewAsType(source, R.id.amab_authorize_apply_name_tv, "field 'amabAuthorizeApplyNameTv'", TextView.class);
        target.amabAgentNumberTv = Utils.findRequiredViewAsType(source, R.id.amab_agent_number_tv, "field 'amabAgentNumberTv'", TextView.class);
        target.amabMobileTv = Utils.findRequiredViewAsType(source, R.id.amab_mobile_tv, "field 'amabMobileTv'", TextView.class);
        target.amabHintTv = Utils.findRequiredViewAsType(source, R.id.amab_hint_tv, "field 'amabHintTv'", TextView.class);
        target.amabLeftBtn = Utils.findRequiredViewAsType(source, R.id.amab_left_btn, "field 'amabLeftBtn'", Button.class);
        target.amabRightBtn = Utils.findRequiredViewAsType(source, R.id.amab_right_btn, "field 'amabRightBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAuthorizeBrandActivity target = this.target;
        // Bindings can be cleared once; target is nulled next, so a repeated unbind throws instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amabAuthorizeIv = null;
        target.amabAuthorizeApplyNameTv = null;
        target.amabAgentNumberTv = null;
        target.amabMobileTv = null;
        target.amabHintTv = null;
        target.amabLeftBtn = null;
        target.amabRightBtn = null;
    }
}
