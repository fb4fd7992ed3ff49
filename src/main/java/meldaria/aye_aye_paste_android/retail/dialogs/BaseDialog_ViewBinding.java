package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Binds the seven views of base_dialog. The two divider views are taken as plain Views, the others
 * are cast to their types.
 */
public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  @UiThread
  public BaseDialog_ViewBinding(BaseDialog target) {
    // Looks up in the decor view. This is valid only after setContentView, which BaseDialog calls
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    target.mBdTitleTv = Utils.findRequiredViewAsType(source, R.id.bd_title_tv, "field 'mBdTitleTv'", TextView.class);
    // A plain lookup accepts any view type with this id, but the id must still exist.
    target.mBdLine = Utils.findRequiredView(source, R.id.bd_line, "field 'mBdLine'");
    target.mBdLeftTv = Utils.findRequiredViewAsType(source, R.id.bd_left_tv, "field 'mBdLeftTv'", TextView.class);
    target.mBdRightTv = Utils.findRequiredViewAsType(source, R.id.bd_right_tv, "field 'mBdRightTv'", TextView.class);
    target.mBdHintTv = Utils.findRequiredViewAsType(source, R.id.bd_hint_tv, "field 'mBdHintTv'", TextView.class);
    target.mBdBottomLl = Utils.findRequiredViewAsType(source, R.id.bd_bottom_ll, "field 'mBdBottomLl'", LinearLayout.class);
    target.mBdLineView = Utils.findRequiredView(source, R.id.bd_line_view, "field 'mBdLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    // Unbinding is allowed once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdTitleTv = null;
    target.mBdLine = null;
    target.mBdLeftTv = null;
    target.mBdRightTv = null;
    target.mBdHintTv = null;
    target.mBdBottomLl = null;
    target.mBdLineView = null;
  }
}
