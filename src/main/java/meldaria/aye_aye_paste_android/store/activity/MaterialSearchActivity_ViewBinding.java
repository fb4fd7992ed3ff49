/*
 * Binds the six annotated view fields of MaterialSearchActivity by id from a root view, and clears
 * them again on unbind.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MaterialSearchActivity_ViewBinding implements Unbinder {
  private MaterialSearchActivity target;

  @UiThread
  public MaterialSearchActivity_ViewBinding(MaterialSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSearchActivity_ViewBinding(MaterialSearchActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, so binding fails at once instead of leaving a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mAmdRv = Utils.findRequiredViewAsType(source, R.id.amd_rv, "field 'mAmdRv'", RecyclerView.class);
    target.mAmdSrl = Utils.findRequiredViewAsType(source, R.id.amd_srl, "field 'mAmdSrl'", SmartRefreshLayout.class);
    target.mAmdEmptyTv = Utils.findRequiredViewAsType(source, R.id.amd_empty_tv, "field 'mAmdEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.mAmdRv = null;
    target.mAmdSrl = null;
    target.mAmdEmptyTv = null;
  }
}
