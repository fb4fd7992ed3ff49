/*
 * Wires JiaYiActivity's view fields to views found under a source view, and routes clicks on the
 * close button, the player bar and the play/pause button to bkOnClick. The constructor does the
 * binding, and unbind undoes it once: it nulls the fields and removes the click listeners.
 */
package meldaria.aye_aye_paste_android.jiayi.business;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JiaYiActivity_ViewBinding implements Unbinder {
  private JiaYiActivity target;

  /**
   * These click-target views are kept so unbind can remove their listeners.
   */
  private View ivCloseView;

  private View rlPlayView;

  private View ivPlayPauseView;

  @UiThread
  public JiaYiActivity_ViewBinding(JiaYiActivity target) {
    // Uses the window's decor view as the source, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaYiActivity_ViewBinding(final JiaYiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // string names the field in that error message.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.rb_course = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rb_course'", RadioButton.class);
    target.rb_study = Utils.findRequiredViewAsType(source, R.id.rb_study, "field 'rb_study'", RadioButton.class);
    target.rb_laiai = Utils.findRequiredViewAsType(source, R.id.rb_laiai, "field 'rb_laiai'", RadioButton.class);
    target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
    target.tv_lecturer_name = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_name, "field 'tv_lecturer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'bkOnClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling bkOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'bkOnClick'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'bkOnClick'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaYiActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.rg_tab = null;
    target.rb_course = null;
    target.rb_study = null;
    target.rb_laiai = null;
    target.tv_chapter_name = null;
    target.tv_lecturer_name = null;
    target.iv_close = null;
    target.rl_play = null;
    target.iv_play_pause = null;
    target.fl_root = null;

    // Removing the listeners drops the anonymous listeners that point back to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
  }
}
