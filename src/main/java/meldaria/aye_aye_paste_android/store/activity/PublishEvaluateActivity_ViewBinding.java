/*
 * ButterKnife binding for PublishEvaluateActivity: the constructors look up top_title and listView
 * in the source view (the window decor view by default) and assign them to the activity's fields;
 * unbind clears them.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PublishEvaluateActivity_ViewBinding implements Unbinder {
  private PublishEvaluateActivity target;

  @UiThread
  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is missing or the view has
    // another type.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.listView = null;
  }
}
