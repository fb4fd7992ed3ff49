/*
 * Binds OfflineStoreConfirmActivity's content container and four text views by id, and routes
 * clicks on the sift, audit and back views to its onClick. Each click listener is a
 * DebouncingOnClickListener that forwards the clicked view, so the activity's switch on the view
 * id chooses the action. References to the three clickable views are kept only so that unbind can
 * detach their listeners.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineStoreConfirmActivity_ViewBinding implements Unbinder {
  private OfflineStoreConfirmActivity target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View viewLaySift;

  private View viewLayAudit;

  private View viewBackRl;

  @UiThread
  public OfflineStoreConfirmActivity_ViewBinding(OfflineStoreConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreConfirmActivity_ViewBinding(final OfflineStoreConfirmActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view lookup below.
    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    target.tv_store_sum = Utils.findRequiredViewAsType(source, R.id.tv_store_sum, "field 'tv_store_sum'", TextView.class);
    target.tv_store_time = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tv_store_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sift, "method 'onClick'");
    viewLaySift = view;
    // Clicks are debounced here, and again by ClickUtils.isFastDoubleClick inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_audit, "method 'onClick'");
    viewLayAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.awc_back_rl, "method 'onClick'");
    viewBackRl = view;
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
    OfflineStoreConfirmActivity target = this.target;
    // A second unbind throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.tv_store_name = null;
    target.tv_store_num = null;
    target.tv_store_sum = null;
    target.tv_store_time = null;

    // Removing the listeners stops the anonymous classes, which capture target, from reaching the
    // activity after unbind.
    viewLaySift.setOnClickListener(null);
    viewLaySift = null;
    viewLayAudit.setOnClickListener(null);
    viewLayAudit = null;
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
  }
}
