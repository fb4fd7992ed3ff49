/*
 * Binds RecommendFriendActivity's views. The constructor finds each required view under a source
 * view and stores it in the matching activity field. It also sends clicks on the cancel image and
 * the match text to onViewClicked through debouncing listeners. References to those two clickable
 * views are kept so that unbind can remove their listeners. unbind clears the fields and the
 * target, and a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;
  
  private View viewCancelIv;
  
  private View viewMatchTv;
  
  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    // Binding against the decor view needs the content view to be set already, which onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public RecommendFriendActivity_ViewBinding(final RecommendFriendActivity target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    // Kept so that unbind can detach this listener even after the activity field is cleared.
    this.viewCancelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The title, the title bar and the list are fields only, with no click handling.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_tv, "field 'mMatchTv' and method 'onViewClicked'");
    target.mMatchTv = Utils.castView(view, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    this.viewMatchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendActivity recommendFriendActivity = this.target;
    if (recommendFriendActivity != null) {
      // Clearing target first makes any later call fall through to the exception below.
      this.target = null;
      recommendFriendActivity.mCancelIv = null;
      recommendFriendActivity.mTitleTv = null;
      recommendFriendActivity.mMatchTv = null;
      recommendFriendActivity.mTitleRl = null;
      recommendFriendActivity.mRecylerview = null;
      // Detaching the listeners drops their captured reference to the activity.
      this.viewCancelIv.setOnClickListener(null);
      this.viewCancelIv = null;
      this.viewMatchTv.setOnClickListener(null);
      this.viewMatchTv = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
