/*
 * Binds the data board's title bar and tab container by resource ID, from the decor view or a
 * given root, and nulls both fields on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class ShopDataKanbanActivity_ViewBinding implements Unbinder {
  private ShopDataKanbanActivity target;

  @UiThread
  public ShopDataKanbanActivity_ViewBinding(ShopDataKanbanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataKanbanActivity_ViewBinding(ShopDataKanbanActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    // The tab row must be a LinearLayout, because the activity adds weighted tabs to it with
    // LinearLayout parameters.
    target.layTabs = Utils.findRequiredViewAsType(source, R.id.lay_kanban_tabs, "field 'layTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataKanbanActivity target = this.target;
    // A repeat unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.layTabs = null;
  }
}
