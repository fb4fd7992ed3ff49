/*
 * Finds ModifyPassWordActivity's title bar, ViewPager and keyboard view by ID and stores them in
 * the activity's fields; unbind nulls the three fields. Each lookup is required, so a layout
 * without one of these IDs fails while binding. unbind works only once, since it clears its target
 * first.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.VirtualKeyboardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.amp_vp, "field 'mViewPager'", ViewPager.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.amp_keyboard, "field 'mKeyboard'", VirtualKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mViewPager = null;
    target.mKeyboard = null;
  }
}
