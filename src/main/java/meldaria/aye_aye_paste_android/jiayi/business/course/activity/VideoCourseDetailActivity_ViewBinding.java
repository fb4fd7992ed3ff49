/*
 * ButterKnife binding for VideoCourseDetailActivity. The constructor resolves every annotated view
 * under source into the activity's fields. Six views — the three tab labels, play, back and buy —
 * forward clicks to the single bkOnClick through DebouncingOnClickListener. Each clickable view is
 * also kept in a private field so unbind can detach its listener. unbind nulls every activity
 * field, then clears those listeners. It may run only once, because target is reset to null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which also marks the binding as cleared.
   */
  private VideoCourseDetailActivity target;

  /**
   * The six View fields below hold the clickable views. They let unbind remove the listeners even
   * after the matching activity fields, if any, are nulled.
   */
  private View view2131368551;

  private View view2131369052;

  private View view2131368598;

  private View view2131368714;

  private View view2131366084;

  private View view2131368379;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps. The uncast view is kept for unbind, and the cast result
    // goes into the typed field. A wrong type fails in castView with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction' and method 'bkOnClick'");
    target.tv_introduction = Utils.castView(view, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    view2131368551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough. It still throws if the id is
    // absent.
    target.view_introduction = Utils.findRequiredView(source, R.id.view_introduction, "field 'view_introduction'");
    view = Utils.findRequiredView(source, R.id.tv_video_catalogue, "field 'tv_video_catalogue' and method 'bkOnClick'");
    target.tv_video_catalogue = Utils.castView(view, R.id.tv_video_catalogue, "field 'tv_video_catalogue'", TextView.class);
    view2131369052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.view_catalogue = Utils.findRequiredView(source, R.id.view_catalogue, "field 'view_catalogue'");
    view = Utils.findRequiredView(source, R.id.tv_manuscript, "field 'tv_manuscript' and method 'bkOnClick'");
    target.tv_manuscript = Utils.castView(view, R.id.tv_manuscript, "field 'tv_manuscript'", TextView.class);
    view2131368598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.view_manuscript = Utils.findRequiredView(source, R.id.view_manuscript, "field 'view_manuscript'");
    // Every field here is required. If any id is missing from the layout, the constructor throws
    // before later views are bound.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tv_course_original_price = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tv_course_original_price'", TextView.class);
    // The video player is bound only as a typed field. No click handler is attached to it here.
    target.video_course = Utils.findRequiredViewAsType(source, R.id.video_course, "field 'video_course'", VideoCourseView.class);
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tv_play' and method 'bkOnClick'");
    target.tv_play = Utils.castView(view, R.id.tv_play, "field 'tv_play'", TextView.class);
    view2131368714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.fl_course_cover = Utils.findRequiredViewAsType(source, R.id.fl_course_cover, "field 'fl_course_cover'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'bkOnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131366084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.iv_course_blur = Utils.findRequiredViewAsType(source, R.id.iv_course_blur, "field 'iv_course_blur'", ImageView.class);
    target.mAjcdMarketingInfoTv = Utils.findRequiredViewAsType(source, R.id.ajcd_marketing_info_tv, "field 'mAjcdMarketingInfoTv'", TextView.class);
    target.mAjcdCountDownTv = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_tv, "field 'mAjcdCountDownTv'", TextView.class);
    target.mAjcdDetailTv = Utils.findRequiredViewAsType(source, R.id.ajcd_detail_tv, "field 'mAjcdDetailTv'", TextView.class);
    target.mAjcdCountDownRl = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_rl, "field 'mAjcdCountDownRl'", RelativeLayout.class);
    // tv_course_buy has no activity field. It is bound only to route clicks to bkOnClick, so the
    // lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "method 'bkOnClick'");
    view2131368379 = view;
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
    VideoCourseDetailActivity target = this.target;
    // Guards against a second unbind. Without the guard, the listener-clearing calls below would
    // hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor assigned, so the activity stops holding
    // views after unbind.
    target.tv_introduction = null;
    target.view_introduction = null;
    target.tv_video_catalogue = null;
    target.view_catalogue = null;
    target.tv_manuscript = null;
    target.view_manuscript = null;
    target.view_pager = null;
    target.ll_bottom_price = null;
    target.ll_price = null;
    target.tv_course_price = null;
    target.tv_course_original_price = null;
    target.video_course = null;
    target.iv_course_cover = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.tv_play = null;
    target.fl_course_cover = null;
    target.iv_back = null;
    target.iv_course_blur = null;
    target.mAjcdMarketingInfoTv = null;
    target.mAjcdCountDownTv = null;
    target.mAjcdDetailTv = null;
    target.mAjcdCountDownRl = null;

    // Each clickable view loses its DebouncingOnClickListener, which captured the final target.
    // Then the kept reference is dropped.
    view2131368551.setOnClickListener(null);
    view2131368551 = null;
    view2131369052.setOnClickListener(null);
    view2131369052 = null;
    view2131368598.setOnClickListener(null);
    view2131368598 = null;
    view2131368714.setOnClickListener(null);
    view2131368714 = null;
    view2131366084.setOnClickListener(null);
    view2131366084 = null;
    view2131368379.setOnClickListener(null);
    view2131368379 = null;
  }
}
