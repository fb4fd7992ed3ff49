/*
 * Connects SSPackPosterSettingActivity's title bar, default tab label, default poster image and
 * rule image fields to views found by id, and sets them back to null in unbind. Each lookup must
 * find a view of the stated type or it throws.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SSPackPosterSettingActivity_ViewBinding implements Unbinder {
  private SSPackPosterSettingActivity target;

  @UiThread
  public SSPackPosterSettingActivity_ViewBinding(SSPackPosterSettingActivity target) {
    // With no root given, the lookups search the window's decor view, so the layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPackPosterSettingActivity_ViewBinding(SSPackPosterSettingActivity target, View source) {
    this.target = target;

    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_default = Utils.findRequiredViewAsType(source, R.id.vid_default, "field 'vid_default'", TextView.class);
    target.vid_default_pic = Utils.findRequiredViewAsType(source, R.id.vid_default_pic, "field 'vid_default_pic'", ImageView.class);
    // The rule image must be a ResizableImageView; a plain ImageView with this id would fail the
    // type check.
    target.vid_rule_pic = Utils.findRequiredViewAsType(source, R.id.vid_rule_pic, "field 'vid_rule_pic'", ResizableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPackPosterSettingActivity target = this.target;
    // Throws on a second unbind, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields releases the activity's references to its views.
    target.vid_title = null;
    target.vid_default = null;
    target.vid_default_pic = null;
    target.vid_rule_pic = null;
  }
}
