package meldaria.aye_aye_paste_android.im.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchFileFragment_ViewBinding implements Unbinder {
  private SearchFileFragment target;

  @UiThread
  public SearchFileFragment_ViewBinding(SearchFileFragment target, View source) {
    this.target = target;

    target.fisf_recycleview = Utils.findRequiredViewAsType(source, R.id.fisf_recycleview, "field 'fisf_recycleview'", RecyclerView.class);
    target.fisf_notdata_linear = Utils.findRequiredViewAsType(source, R.id.fisf_notdata_linear, "field 'fisf_notdata_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fisf_recycleview = null;
    target.fisf_notdata_linear = null;
  }
}
