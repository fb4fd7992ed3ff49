/*
 * Binds the detail activity's ten view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each field is assigned through Utils.findRequiredViewAsType, which
 * throws if the view is absent or of another type. unbind can succeed only once per binding,
 * because it nulls the target reference and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopAssistantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ShopAssistantDetailActivity target;

  @UiThread
  public ShopAssistantDetailActivity_ViewBinding(ShopAssistantDetailActivity target) {
    // Uses the whole decor view as the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAssistantDetailActivity_ViewBinding(ShopAssistantDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLaiaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_laiai_number, "field 'tvLaiaiNumber'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.bt_edit, "field 'btEdit'", Button.class);
    // The ivLogo field is paired with the iv_icon id, so a rename on either side must keep this
    // pairing.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivLogo'", ImageView.class);
    target.tvInternship = Utils.findRequiredViewAsType(source, R.id.tv_internship, "field 'tvInternship'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAssistantDetailActivity target = this.target;
    // A repeated unbind stops here with an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.topTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvLaiaiNumber = null;
    target.tvJob = null;
    target.btEdit = null;
    target.ivLogo = null;
    target.tvInternship = null;
  }
}
