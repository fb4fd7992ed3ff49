/*
 * Binds each annotated view field of ShopAssistantEditActivity to its view by id, and clears them
 * again later. The constructor looks up every field in a source view and fails if one is absent or
 * of another type. unbind nulls the same fields so the activity no longer holds its views. unbind
 * can succeed only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopAssistantEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ShopAssistantEditActivity target;

    @UiThread
    public ShopAssistantEditActivity_ViewBinding(ShopAssistantEditActivity target) {
        // With no source given, lookups search the window's decor view, which holds the layout set
        // by setContentView, so this must run after setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAssistantEditActivity_ViewBinding(ShopAssistantEditActivity target, View source) {
        // Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing or
        // the view cannot be cast, and the quoted field name identifies the field in that error.
        this.target = target;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edt_tip_1 = Utils.findRequiredViewAsType(source, R.id.edt_tip_1, "field 'edt_tip_1'", EditText.class);
        target.edt_tip_2 = Utils.findRequiredViewAsType(source, R.id.edt_tip_2, "field 'edt_tip_2'", EditText.class);
        target.edt_introduction = Utils.findRequiredViewAsType(source, R.id.edt_introduction, "field 'edt_introduction'", EditText.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rgJob = Utils.findRequiredViewAsType(source, R.id.rg_job, "field 'rgJob'", RadioGroup.class);
        target.rbOnJob = Utils.findRequiredViewAsType(source, R.id.rb_on_job, "field 'rbOnJob'", RadioButton.class);
        target.rbOffJob = Utils.findRequiredViewAsType(source, R.id.rb_off_job, "field 'rbOffJob'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
        target.layJob = Utils.findRequiredViewAsType(source, R.id.lay_job, "field 'layJob'", ViewGroup.class);
        target.tvLaiaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_laiai_number, "field 'tvLaiaiNumber'", TextView.class);
        target.layLaiaiNumber = Utils.findRequiredViewAsType(source, R.id.lay_laiai_number, "field 'layLaiaiNumber'", ViewGroup.class);
        target.tvTip1Tip = Utils.findRequiredViewAsType(source, R.id.tv_tip1_tip, "field 'tvTip1Tip'", TextView.class);
        target.tvTip2Tip = Utils.findRequiredViewAsType(source, R.id.tv_tip2_tip, "field 'tvTip2Tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the view fields are nulled.
        ShopAssistantEditActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field the constructor sets is nulled here; a field added to one list must be added
        // to the other.
        target.mTopTitle = null;
        target.ivHead = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edt_tip_1 = null;
        target.edt_tip_2 = null;
        target.edt_introduction = null;
        target.tvRole = null;
        target.tvLevel = null;
        target.rgJob = null;
        target.rbOnJob = null;
        target.rbOffJob = null;
        target.rgSex = null;
        target.rbMan = null;
        target.rbWomen = null;
        target.btSubmit = null;
        target.layJob = null;
        target.tvLaiaiNumber = null;
        target.layLaiaiNumber = null;
        target.tvTip1Tip = null;
        target.tvTip2Tip = null;
    }
}
