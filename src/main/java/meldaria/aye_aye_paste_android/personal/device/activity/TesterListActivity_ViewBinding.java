/*
 * Binds the TesterListActivity fields to the title bar, search box, empty view, refresh layout and
 * recycler view, and clears them again. The one-argument constructor searches the window's decor
 * view through the two-argument one, which requires every id to exist with the given class. unbind
 * nulls the same five fields and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TesterListActivity_ViewBinding implements Unbinder {
  private TesterListActivity target;

  @UiThread
  public TesterListActivity_ViewBinding(TesterListActivity target) {
    // The decor view covers the whole window, so this only finds the views after the content
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterListActivity_ViewBinding(TesterListActivity target, View source) {
    this.target = target;

    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.vidSearchRoot = Utils.findRequiredViewAsType(source, R.id.vid_search_root, "field 'vidSearchRoot'", RoundLinearLayout.class);
    target.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
    target.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
    target.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterListActivity target = this.target;
    // A repeated unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitle = null;
    target.vidSearchRoot = null;
    target.vidEmpty = null;
    target.vidRefresh = null;
    target.vidRv = null;
  }
}
