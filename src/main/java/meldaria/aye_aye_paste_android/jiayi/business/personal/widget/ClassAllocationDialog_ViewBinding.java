/*
 * Connects the dialog's six @BindView fields to views in its window and clears them again.
 * ButterKnife.bind(dialog) reaches the one-argument constructor, which searches from the window's
 * decor view. Every lookup is required, so an id missing from the layout or a view of another
 * class fails during binding. unbind nulls the same six fields and works only once: a second call
 * throws IllegalStateException because target was already cleared.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ClassAllocationDialog_ViewBinding implements Unbinder {
  private ClassAllocationDialog target;

  @UiThread
  public ClassAllocationDialog_ViewBinding(ClassAllocationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAllocationDialog_ViewBinding(ClassAllocationDialog target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is missing or the
    // view has a different type.
    target.mCadTitleTv = Utils.findRequiredViewAsType(source, R.id.cad_title_tv, "field 'mCadTitleTv'", TextView.class);
    target.mCadWxIv = Utils.findRequiredViewAsType(source, R.id.cad_wx_iv, "field 'mCadWxIv'", ImageView.class);
    target.mCadHintTv = Utils.findRequiredViewAsType(source, R.id.cad_hint_tv, "field 'mCadHintTv'", TextView.class);
    target.mCadWxTv = Utils.findRequiredViewAsType(source, R.id.cad_wx_tv, "field 'mCadWxTv'", TextView.class);
    target.mCadCopyTv = Utils.findRequiredViewAsType(source, R.id.cad_copy_tv, "field 'mCadCopyTv'", TextView.class);
    target.mRdClose = Utils.findRequiredViewAsType(source, R.id.rd_close, "field 'mRdClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAllocationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCadTitleTv = null;
    target.mCadWxIv = null;
    target.mCadHintTv = null;
    target.mCadWxTv = null;
    target.mCadCopyTv = null;
    target.mRdClose = null;
  }
}
