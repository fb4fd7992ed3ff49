/*
 * Binds UpLoadPictureActivity's views in ButterKnife's generated style. The constructor finds the
 * photo view, submit button and submit text under the source view, assigns them to the activity's
 * fields, and routes clicks on the first two to onClick through debouncing listeners. unbind
 * reverses all of this and may be called only once.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpLoadPictureActivity_ViewBinding implements Unbinder {
  private UpLoadPictureActivity target;

  private View aulpPhotoIvView;

  private View aulpSubmitBtnView;

  @UiThread
  public UpLoadPictureActivity_ViewBinding(UpLoadPictureActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadPictureActivity_ViewBinding(final UpLoadPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.aulp_photo_iv, "field 'aulpPhotoIv' and method 'onClick'");
    target.aulpPhotoIv = Utils.castView(view, R.id.aulp_photo_iv, "field 'aulpPhotoIv'", ImageView.class);
    aulpPhotoIvView = view;
    // The debouncing listener drops clicks that follow too closely, which limits duplicate picker
    // dialogs or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aulp_submit_btn, "field 'aulpSubmitBtn' and method 'onClick'");
    target.aulpSubmitBtn = Utils.castView(view, R.id.aulp_submit_btn, "field 'aulpSubmitBtn'", Button.class);
    aulpSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aulpSubmitTv = Utils.findRequiredViewAsType(source, R.id.aulp_submit_tv, "field 'aulpSubmitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadPictureActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aulpPhotoIv = null;
    target.aulpSubmitBtn = null;
    target.aulpSubmitTv = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    aulpPhotoIvView.setOnClickListener(null);
    aulpPhotoIvView = null;
    aulpSubmitBtnView.setOnClickListener(null);
    aulpSubmitBtnView = null;
  }
}
