/*
 * Connects ApplyStoreClerkActivity to its layout. The constructor looks up the back icon, the
 * three input fields and the apply button in source, and assigns all five to the target. It routes
 * clicks on the back icon and the apply button through debouncing listeners to target.onClick.
 * unbind nulls the fields and removes both listeners, and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyStoreClerkActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as released, which unbind checks.
   */
  private ApplyStoreClerkActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backTitleView;

  private View applyView;

  @UiThread
  public ApplyStoreClerkActivity_ViewBinding(ApplyStoreClerkActivity target) {
    // Binding through the decor view needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStoreClerkActivity_ViewBinding(final ApplyStoreClerkActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so a single lookup is cast and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'backTitleIv' and method 'onClick'");
    target.backTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'backTitleIv'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three inputs take no clicks, so each is found and typed in one call, which throws if the
    // view is missing or has another type.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", TextView.class);
    applyView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives while the previous one
    // is still being handled, which keeps a double tap from sending two applications.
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
    ApplyStoreClerkActivity target = this.target;
    // Calling unbind twice fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are nulled so the activity no longer holds its views.
    target.backTitleIv = null;
    target.edtNumber = null;
    target.edtName = null;
    target.edtPhone = null;
    target.btApply = null;

    // Removing the listeners drops the anonymous listeners' references to the old target.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
