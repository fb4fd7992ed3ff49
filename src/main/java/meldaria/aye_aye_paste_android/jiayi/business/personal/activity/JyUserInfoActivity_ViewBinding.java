/*
 * Binds JyUserInfoActivity's head image and nickname views, and routes clicks on the head row and
 * nickname row to its onClick. Each listener is a DebouncingOnClickListener, so a quick burst of
 * taps delivers only the first. The row views are kept in fields so unbind can detach their
 * listeners. Unbind runs once: it nulls the target and every field, and a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyUserInfoActivity_ViewBinding implements Unbinder {
  private JyUserInfoActivity target;

  /**
   * Holds the head row only so unbind can remove its click listener.
   */
  private View view2131369191;

  /**
   * Holds the nickname row only so unbind can remove its click listener.
   */
  private View view2131366870;

  @UiThread
  public JyUserInfoActivity_ViewBinding(JyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyUserInfoActivity_ViewBinding(final JyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ci_user_head_img = Utils.findRequiredViewAsType(source, R.id.ci_user_head_img, "field 'ci_user_head_img'", CircleImageView.class);
    target.tv_apdl_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_apdl_nick_name, "field 'tv_apdl_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_head_rl, "method 'onClick'");
    view2131369191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_rl, "method 'onClick'");
    view2131366870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ci_user_head_img = null;
    target.tv_apdl_nick_name = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity.
    view2131369191.setOnClickListener(null);
    view2131369191 = null;
    view2131366870.setOnClickListener(null);
    view2131366870 = null;
  }
}
