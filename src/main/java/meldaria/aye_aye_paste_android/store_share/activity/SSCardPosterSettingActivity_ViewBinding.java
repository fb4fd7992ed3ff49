/*
 * Binds the eleven views of SSCardPosterSettingActivity from its layout to the activity's fields,
 * and clears them again on unbind. ButterKnife.bind in the activity creates this class, and its
 * constructor looks up each view by id and assigns it to the matching field. The target reference
 * is the only state, and it records whether the bindings are still live.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSCardPosterSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which is how a
     * second unbind is detected.
     */
    private SSCardPosterSettingActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * onCreate does before calling ButterKnife.bind.
     */
    @UiThread
    public SSCardPosterSettingActivity_ViewBinding(SSCardPosterSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSCardPosterSettingActivity_ViewBinding(SSCardPosterSettingActivity target, View source) {
        this.target = target;

        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.vid_default = Utils.findRequiredViewAsType(source, R.id.vid_default, "field 'vid_default'", TextView.class);
        target.vid_upload = Utils.findRequiredViewAsType(source, R.id.vid_upload, "field 'vid_upload'", TextView.class);
        target.vid_default_pic = Utils.findRequiredViewAsType(source, R.id.vid_default_pic, "field 'vid_default_pic'", ImageView.class);
        target.vid_upload_linear = Utils.findRequiredViewAsType(source, R.id.vid_upload_linear, "field 'vid_upload_linear'", LinearLayout.class);
        target.vid_upload_empty = Utils.findRequiredViewAsType(source, R.id.vid_upload_empty, "field 'vid_upload_empty'", FrameLayout.class);
        target.vid_upload_not_empty = Utils.findRequiredViewAsType(source, R.id.vid_upload_not_empty, "field 'vid_upload_not_empty'", FrameLayout.class);
        target.vid_upload_pic = Utils.findRequiredViewAsType(source, R.id.vid_upload_pic, "field 'vid_upload_pic'", ImageView.class);
        target.vid_upload_remove = Utils.findRequiredViewAsType(source, R.id.vid_upload_remove, "field 'vid_upload_remove'", ImageView.class);
        target.vid_rule_pic = Utils.findRequiredViewAsType(source, R.id.vid_rule_pic, "field 'vid_rule_pic'", ResizableImageView.class);
        target.vid_save = Utils.findRequiredViewAsType(source, R.id.vid_save, "field 'vid_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSCardPosterSettingActivity target = this.target;
        // A second call throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbinding.
        target.vid_title = null;
        target.vid_default = null;
        target.vid_upload = null;
        target.vid_default_pic = null;
        target.vid_upload_linear = null;
        target.vid_upload_empty = null;
        target.vid_upload_not_empty = null;
        target.vid_upload_pic = null;
        target.vid_upload_remove = null;
        target.vid_rule_pic = null;
        target.vid_save = null;
    }
}
