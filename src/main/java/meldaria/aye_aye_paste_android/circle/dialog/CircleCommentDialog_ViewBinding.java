/*
 * View binding for CircleCommentDialog. The constructor looks up the comment EditText and the send
 * view in the given source, which is the dialog's decor view by default, stores the EditText in
 * mCommentEt, and routes send clicks through a debouncing listener to onViewClicked. unbind
 * reverses this, clearing the field and the click listener.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CircleCommentDialog_ViewBinding implements Unbinder {
  private CircleCommentDialog target;

  private View viewSendTv;

  @UiThread
  public CircleCommentDialog_ViewBinding(CircleCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCommentDialog_ViewBinding(final CircleCommentDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the layout lacks the id or the view has the wrong
    // type.
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
    viewSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCommentDialog target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentEt = null;

    viewSendTv.setOnClickListener(null);
    viewSendTv = null;
  }
}
