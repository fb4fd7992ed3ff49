/*
 * Binds PublishCircleActivity's views and routes its clicks. The constructor finds each required
 * view under a source view, casts it into the matching activity field, and attaches debouncing
 * listeners so that taps on five views all call the activity's single onClick method. It also
 * keeps its own references to those clickable views so that unbind can detach their listeners
 * later. unbind clears the activity's fields, the listeners and the target, and a second call
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PublishCircleActivity target;
  
  private View viewTvPublish;
  
  private View viewBtnType;
  
  private View viewIvPic;
  
  private View viewIvTopic;
  
  /**
   * The cancel view has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewCancelTv;
  
  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    this.target = target;
    // The description string only names the field and method in the error that ButterKnife raises
    // when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    this.viewTvPublish = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before clicks are
    // re-enabled on the main thread, so a fast double tap on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Every clickable view shares this one handler, so onClick has to tell them apart by
            // the id of v.
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onClick'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", TextView.class);
    this.viewBtnType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Bound as a field only, with no click handling.
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    this.viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'onClick'");
    target.ivTopic = Utils.castView(view, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    this.viewIvTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    // Looked up only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    this.viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the target can be cleared before its fields are.
    PublishCircleActivity publishCircleActivity = this.target;
    if (publishCircleActivity != null) {
      this.target = null;
      publishCircleActivity.tvPublish = null;
      publishCircleActivity.btnType = null;
      publishCircleActivity.contentLay = null;
      publishCircleActivity.ivPic = null;
      publishCircleActivity.ivTopic = null;
      publishCircleActivity.mRecycler = null;
      publishCircleActivity.mContentEdit = null;
      publishCircleActivity.mFlowlayout = null;
      // Removing the listeners drops the anonymous classes that captured the activity, so the
      // views no longer hold it after unbind.
      this.viewTvPublish.setOnClickListener(null);
      this.viewTvPublish = null;
      this.viewBtnType.setOnClickListener(null);
      this.viewBtnType = null;
      this.viewIvPic.setOnClickListener(null);
      this.viewIvPic = null;
      this.viewIvTopic.setOnClickListener(null);
      this.viewIvTopic = null;
      this.viewCancelTv.setOnClickListener(null);
      this.viewCancelTv = null;
      return;
    } 
    // Reached when target is already null, that is, on any unbind after the first.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
