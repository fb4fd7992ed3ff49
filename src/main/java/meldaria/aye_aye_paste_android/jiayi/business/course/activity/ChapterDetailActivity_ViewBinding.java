/*
 * Fills ChapterDetailActivity's view fields from a source hierarchy and sends clicks on seven
 * views to target.bkOnClick through Butter Knife debouncing listeners. Four of the clicked views
 * also fill target fields; back, previous and next get only a listener. Each clicked view is kept
 * in a field here so unbind can remove its listener. unbind nulls every bound target field,
 * detaches all seven listeners and throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChapterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which also marks the bindings as cleared.
   */
  private ChapterDetailActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  private View playPauseView;
  private View speedMultipleView;
  private View playerMoreView;
  private View negativeView;
  private View backView;
  private View previousView;
  private View nextView;

  @UiThread
  public ChapterDetailActivity_ViewBinding(ChapterDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterDetailActivity_ViewBinding(final ChapterDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.rg_chapter = Utils.findRequiredViewAsType(source, R.id.rg_chapter, "field 'rg_chapter'", RadioGroup.class);
    target.rb_lecture = Utils.findRequiredViewAsType(source, R.id.rb_lecture, "field 'rb_lecture'", RadioButton.class);
    target.rb_ppt = Utils.findRequiredViewAsType(source, R.id.rb_ppt, "field 'rb_ppt'", RadioButton.class);
    target.sliding_up_panel = Utils.findRequiredViewAsType(source, R.id.sliding_up_panel, "field 'sliding_up_panel'", SlidingUpPanelLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // One local is reused for each view that needs both a field and a listener.
    View view;
    // The view is found once, cast into the field and then given a listener, so the field and the
    // click source are the same object.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'bkOnClick'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    playPauseView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_multiple, "field 'iv_speed_multiple' and method 'bkOnClick'");
    target.iv_speed_multiple = Utils.castView(view, R.id.iv_speed_multiple, "field 'iv_speed_multiple'", ImageView.class);
    speedMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_more, "field 'iv_player_more' and method 'bkOnClick'");
    target.iv_player_more = Utils.castView(view, R.id.iv_player_more, "field 'iv_player_more'", ImageView.class);
    playerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // These views only fill fields; no click handling is bound to them.
    target.iv_open_chapter = Utils.findRequiredViewAsType(source, R.id.iv_open_chapter, "field 'iv_open_chapter'", ImageView.class);
    target.tv_current_progress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tv_current_progress'", TextView.class);
    target.sb_play_progress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'sb_play_progress'", SeekBar.class);
    target.tv_count_progress = Utils.findRequiredViewAsType(source, R.id.tv_count_progress, "field 'tv_count_progress'", TextView.class);
    target.rv_chapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rv_chapter'", RecyclerView.class);
    target.ll_play_bottom = Utils.findRequiredViewAsType(source, R.id.ll_play_bottom, "field 'll_play_bottom'", LinearLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_negative, "field 'iv_negative' and method 'bkOnClick'");
    target.iv_negative = Utils.castView(view, R.id.iv_negative, "field 'iv_negative'", ImageView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // Back, previous and next have no field in the target; only the click method is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'bkOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'bkOnClick'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'bkOnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and then nulled, so a repeated unbind hits the exception below.
    ChapterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_chapter = null;
    target.rb_lecture = null;
    target.rb_ppt = null;
    target.sliding_up_panel = null;
    target.webview = null;
    target.iv_play_pause = null;
    target.iv_speed_multiple = null;
    target.iv_player_more = null;
    target.iv_open_chapter = null;
    target.tv_current_progress = null;
    target.sb_play_progress = null;
    target.tv_count_progress = null;
    target.rv_chapter = null;
    target.ll_play_bottom = null;
    target.state_layout = null;
    target.iv_negative = null;

    // Removing each listener drops the anonymous classes that hold the final target reference.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    speedMultipleView.setOnClickListener(null);
    speedMultipleView = null;
    playerMoreView.setOnClickListener(null);
    playerMoreView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    backView.setOnClickListener(null);
    backView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
