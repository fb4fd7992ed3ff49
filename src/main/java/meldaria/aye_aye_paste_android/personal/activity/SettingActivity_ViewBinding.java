/*
 * Connects SettingActivity to its layout: it finds the two view fields and nine clickable views
 * under a root view, and sends every click from those views to the activity's bkOnClick. unbind
 * undoes this once, nulling the activity's fields and removing each listener; a second call
 * throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewPersonalData;

  private View viewAccountSecurity;

  private View viewAddressManager;

  private View viewNotification;

  private View viewClearCache;

  private View viewAbout;

  private View viewFeedback;

  private View viewVersionUpdate;

  private View viewExitLogin;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given type, so a layout mismatch shows up at bind time.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", CustomTopView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_data, "method 'bkOnClick'");
    viewPersonalData = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not open the same screen twice; all nine views use the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'bkOnClick'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manager, "method 'bkOnClick'");
    viewAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'bkOnClick'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'bkOnClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'bkOnClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'bkOnClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_update, "method 'bkOnClick'");
    viewVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'bkOnClick'");
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is read and cleared first, so a repeated unbind fails at once instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_cache_size = null;

    // Listeners are removed as well as references, so the views no longer hold the activity
    // through the anonymous listeners.
    viewPersonalData.setOnClickListener(null);
    viewPersonalData = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewAddressManager.setOnClickListener(null);
    viewAddressManager = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
  }
}
