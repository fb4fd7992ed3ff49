/*
 * Binds SearchBaikeActivity's views. The constructor finds the activity's eight view fields under
 * a source view and fills them. It also puts debouncing click listeners on the search field and
 * the cancel text, and both forward to onViewClicked. Those two clickable views are kept here so
 * that unbind can remove their listeners. unbind clears the target, the fields and the listeners,
 * and a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.EditTextSearch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchBaikeActivity_ViewBinding implements Unbinder {
  private SearchBaikeActivity target;
  
  private View viewSearchEt;
  
  private View viewCancelTv;
  
  @UiThread
  public SearchBaikeActivity_ViewBinding(SearchBaikeActivity target) {
    // The decor view is the root for every lookup, so this constructor needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public SearchBaikeActivity_ViewBinding(final SearchBaikeActivity target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEt' and method 'onViewClicked'");
    // The view with this id must really be an EditTextSearch, or the cast fails.
    target.mSearchEt = Utils.castView(view, R.id.search_et, "field 'mSearchEt'", EditTextSearch.class);
    this.viewSearchEt = view;
    // Taps on the search field also reach onViewClicked, but that method acts only on the cancel
    // id, so they have no effect there.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Both listeners call the same method, which tells them apart by the view's id.
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    this.viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The list, the refresh layout and the empty and no-result views are fields only, with no
    // listeners.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefesh = Utils.findRequiredViewAsType(source, R.id.refesh, "field 'mRefesh'", SmartRefreshLayout.class);
    target.mNoresultTv = Utils.findRequiredViewAsType(source, R.id.noresult_tv, "field 'mNoresultTv'", TextView.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SearchBaikeActivity searchBaikeActivity = this.target;
    if (searchBaikeActivity != null) {
      // Nulling target before the fields makes a repeated unbind reach the exception.
      this.target = null;
      searchBaikeActivity.mSearchEt = null;
      searchBaikeActivity.mCancelTv = null;
      searchBaikeActivity.mRecylerview = null;
      searchBaikeActivity.mRefesh = null;
      searchBaikeActivity.mNoresultTv = null;
      searchBaikeActivity.mEmptyIv = null;
      searchBaikeActivity.mEmptyTv = null;
      searchBaikeActivity.mEmptyLl = null;
      // The listeners are detached so that these views stop holding the activity that the
      // listeners captured.
      this.viewSearchEt.setOnClickListener(null);
      this.viewSearchEt = null;
      this.viewCancelTv.setOnClickListener(null);
      this.viewCancelTv = null;
      return;
    } 
    // Thrown on any unbind after the first, once target is already null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
