/*
 * Binds TesterDetailsActivity's layout views to its fields and clears them again. A constructor
 * looks up each view by id under a source view and writes it straight into the activity's
 * package-visible fields. unbind nulls the same fields and the stored target, so it can succeed
 * only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private TesterDetailsActivity target;

  @UiThread
  public TesterDetailsActivity_ViewBinding(TesterDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterDetailsActivity_ViewBinding(TesterDetailsActivity target, View source) {
    this.target = target;
    // Each lookup fails if the id is absent under source. The quoted field name only describes
    // that failure, and the class argument checks the view's type.
    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field \'vidTitle\'", CustomTopView.class);
    target.vid_activity_root = Utils.findRequiredViewAsType(source, R.id.vid_activity_root, "field \'vid_activity_root\'", LinearLayout.class);
    target.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field \'vid_edit\'", ImageView.class);
    target.vid_name = Utils.findRequiredViewAsType(source, R.id.vid_name, "field \'vid_name\'", TextView.class);
    target.vid_phone = Utils.findRequiredViewAsType(source, R.id.vid_phone, "field \'vid_phone\'", TextView.class);
    target.vid_age = Utils.findRequiredViewAsType(source, R.id.vid_age, "field \'vid_age\'", TextView.class);
    target.vid_sex = Utils.findRequiredViewAsType(source, R.id.vid_sex, "field \'vid_sex\'", TextView.class);
    target.vid_height = Utils.findRequiredViewAsType(source, R.id.vid_height, "field \'vid_height\'", TextView.class);
    target.vid_weight = Utils.findRequiredViewAsType(source, R.id.vid_weight, "field \'vid_weight\'", TextView.class);
    // These six fields, plus tvCallUser, tvCardManager and tvToOpen, use plain View lookups with
    // no type check. The vid_ fields here read tv_ ids, so the layout ids differ from the field
    // names.
    target.vid_ljxf = Utils.findRequiredView(source, R.id.tv_ljxf, "field \'vid_ljxf\'");
    target.vid_sycz = Utils.findRequiredView(source, R.id.tv_sycz, "field \'vid_sycz\'");
    target.vid_zjxf = Utils.findRequiredView(source, R.id.tv_zjxf, "field \'vid_zjxf\'");
    target.vid_syck = Utils.findRequiredView(source, R.id.tv_syck, "field \'vid_syck\'");
    target.vid_lah = Utils.findRequiredView(source, R.id.tv_lah, "field \'vid_lah\'");
    target.vid_user_id = Utils.findRequiredView(source, R.id.tv_user_id, "field \'vid_user_id\'");
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field \'ivType\'", ImageView.class);
    target.tvCallUser = Utils.findRequiredView(source, R.id.tv_call_user, "field \'tvCallUser\'");
    target.tvCardManager = Utils.findRequiredView(source, R.id.tv_card_manager, "field \'tvCardManager\'");
    target.tvToOpen = Utils.findRequiredView(source, R.id.tv_to_open, "field \'tvToOpen\'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ajcd_tl, "field \'mTabLayout\'", TabLayout.class);
    target.vid_vp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field \'vid_vp\'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly succeeding.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The stored target is cleared before the fields, so the binding keeps no reference to the
      // activity afterwards.
      this.target = null;
      target.vidTitle = null;
      target.vid_activity_root = null;
      target.vid_edit = null;
      target.vid_name = null;
      target.vid_phone = null;
      target.vid_age = null;
      target.vid_sex = null;
      target.vid_height = null;
      target.vid_weight = null;
      target.vid_ljxf = null;
      target.vid_sycz = null;
      target.vid_zjxf = null;
      target.vid_syck = null;
      target.vid_lah = null;
      target.vid_user_id = null;
      target.ivType = null;
      target.tvCallUser = null;
      target.tvCardManager = null;
      target.tvToOpen = null;
      target.mTabLayout = null;
      target.vid_vp = null;
    }
  }
}
