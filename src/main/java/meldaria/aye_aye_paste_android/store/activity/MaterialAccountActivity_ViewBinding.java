/*
 * Finds each view that the activity's fields need under a root view and assigns it straight to the
 * field, and unbind clears those fields again. Every lookup is required: ButterKnife's Utils
 * throws when an id is missing or when its view is not of the expected type. The layout ids and
 * the field types must therefore stay in step with this class. unbind may be called only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MaterialAccountActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private MaterialAccountActivity activity;

    @UiThread
    public MaterialAccountActivity_ViewBinding(MaterialAccountActivity target) {
        // Uses the window's decor view as the root, so ids are searched across all the content the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialAccountActivity_ViewBinding(MaterialAccountActivity activity, View view) {
        this.activity = activity;
        // The fields are written directly from this class, so they cannot be private in the
        // activity.
        activity.mTopTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        activity.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        activity.edtName = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'edtName'", EditText.class);
        activity.edtPhone = Utils.findRequiredViewAsType(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        activity.edtContent1 = Utils.findRequiredViewAsType(view, R.id.edt_content1, "field 'edtContent1'", EditText.class);
        activity.edtContent2 = Utils.findRequiredViewAsType(view, R.id.edt_content2, "field 'edtContent2'", EditText.class);
        activity.ivShowHead = Utils.findRequiredViewAsType(view, R.id.iv_show_head, "field 'ivShowHead'", CircleImageView.class);
        activity.tvShowName = Utils.findRequiredViewAsType(view, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
        activity.tvShowPhone = Utils.findRequiredViewAsType(view, R.id.tv_show_phone, "field 'tvShowPhone'", TextView.class);
        activity.tvShowContent1 = Utils.findRequiredViewAsType(view, R.id.tv_show_content1, "field 'tvShowContent1'", TextView.class);
        activity.tvShowContent2 = Utils.findRequiredViewAsType(view, R.id.tv_show_content2, "field 'tvShowContent2'", TextView.class);
        activity.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Fields declared as plain View use the untyped lookup, which checks only that the id
        // exists.
        activity.layQrCode = Utils.findRequiredView(view, R.id.lay_qr_code, "field 'layQrCode'");
        activity.layShowCode = Utils.findRequiredView(view, R.id.lay_show_code, "field 'layShowCode'");
        activity.layCode1 = Utils.findRequiredView(view, R.id.lay_code_1, "field 'layCode1'");
        activity.layCode2 = Utils.findRequiredView(view, R.id.lay_code_2, "field 'layCode2'");
        activity.layCode3 = Utils.findRequiredView(view, R.id.lay_code_3, "field 'layCode3'");
        activity.ivCode1 = Utils.findRequiredViewAsType(view, R.id.iv_code_1, "field 'ivCode1'", ImageView.class);
        activity.ivCode2 = Utils.findRequiredViewAsType(view, R.id.iv_code_2, "field 'ivCode2'", ImageView.class);
        activity.ivCode3 = Utils.findRequiredViewAsType(view, R.id.iv_code_3, "field 'ivCode3'", ImageView.class);
        activity.ivDelete1 = Utils.findRequiredView(view, R.id.iv_delete1, "field 'ivDelete1'");
        activity.ivDelete2 = Utils.findRequiredView(view, R.id.iv_delete2, "field 'ivDelete2'");
        activity.ivDelete3 = Utils.findRequiredView(view, R.id.iv_delete3, "field 'ivDelete3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialAccountActivity activity = this.activity;
        // A second call to unbind throws instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binding already reads as unbound while they are
        // reset.
        this.activity = null;

        // Dropping every view reference means the activity no longer holds the view tree after
        // unbind.
        activity.mTopTitle = null;
        activity.ivHead = null;
        activity.edtName = null;
        activity.edtPhone = null;
        activity.edtContent1 = null;
        activity.edtContent2 = null;
        activity.ivShowHead = null;
        activity.tvShowName = null;
        activity.tvShowPhone = null;
        activity.tvShowContent1 = null;
        activity.tvShowContent2 = null;
        activity.tvSave = null;
        activity.layQrCode = null;
        activity.layShowCode = null;
        activity.layCode1 = null;
        activity.layCode2 = null;
        activity.layCode3 = null;
        activity.ivCode1 = null;
        activity.ivCode2 = null;
        activity.ivCode3 = null;
        activity.ivDelete1 = null;
        activity.ivDelete2 = null;
        activity.ivDelete3 = null;
    }
}
