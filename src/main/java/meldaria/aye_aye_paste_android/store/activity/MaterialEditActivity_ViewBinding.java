/*
 * Binds the activity's view fields to views looked up by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * field is looked up as a required view of its declared type.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaterialEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private MaterialEditActivity activity;

    @UiThread
    public MaterialEditActivity_ViewBinding(MaterialEditActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MaterialEditActivity_ViewBinding(MaterialEditActivity activity, View source) {
        // Keeps the activity so that unbind can clear the same fields later.
        this.activity = activity;
        activity.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        activity.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        activity.rgMode = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'rgMode'", RadioGroup.class);
        activity.rbImage = Utils.findRequiredViewAsType(source, R.id.rb_image, "field 'rbImage'", RadioButton.class);
        activity.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
        activity.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        activity.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", LinearLayout.class);
        activity.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        activity.ivVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_video_delete, "field 'ivVideoDelete'", ImageView.class);
        activity.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialEditActivity activity = this.activity;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Setting each field to null drops the activity's references to its views after unbinding.
        activity.topTitle = null;
        activity.edtContent = null;
        activity.rgMode = null;
        activity.rbImage = null;
        activity.rbVideo = null;
        activity.rvImage = null;
        activity.layVideo = null;
        activity.ivVideo = null;
        activity.ivVideoDelete = null;
        activity.tvSubmit = null;
    }
}
