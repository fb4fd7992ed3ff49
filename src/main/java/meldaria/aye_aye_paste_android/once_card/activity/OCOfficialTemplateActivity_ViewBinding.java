/*
 * Binds the title bar, tab layout and pager of OCOfficialTemplateActivity to its fields by id and
 * nulls them on unbind. Unbind throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OCOfficialTemplateActivity_ViewBinding implements Unbinder {
  private OCOfficialTemplateActivity target;

  @UiThread
  public OCOfficialTemplateActivity_ViewBinding(OCOfficialTemplateActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set, as
    // onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCOfficialTemplateActivity_ViewBinding(OCOfficialTemplateActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has a
    // different type.
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_tab = Utils.findRequiredViewAsType(source, R.id.vid_tab, "field 'vid_tab'", SlidingTabLayout.class);
    target.vid_vp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'vid_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCOfficialTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_title = null;
    target.vid_tab = null;
    target.vid_vp = null;
  }
}
