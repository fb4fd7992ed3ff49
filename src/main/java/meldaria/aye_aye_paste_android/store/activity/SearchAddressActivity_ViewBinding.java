/*
 * Connects SearchAddressActivity to its layout. The activity's view fields are filled by id, and
 * each lookup fails fast if a view is missing or has the wrong type. The search-delete, delete-all
 * and cancel views get debounced listeners that forward to the activity's onClick. Those three
 * views are kept in fields so unbind can detach their listeners. unbind clears every reference and
 * may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View searchDeleteView;

  private View deleteView;

  private View cancelView;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mAsaSearchEt = Utils.findRequiredViewAsType(source, R.id.asa_search_et, "field 'mAsaSearchEt'", EditText.class);
    // The view is fetched untyped first, because it is needed both as the field and as the
    // listener's host.
    view = Utils.findRequiredView(source, R.id.asa_search_delete_iv, "field 'mAsaSearchDeleteIv' and method 'onClick'");
    target.mAsaSearchDeleteIv = Utils.castView(view, R.id.asa_search_delete_iv, "field 'mAsaSearchDeleteIv'", ImageView.class);
    searchDeleteView = view;
    // DebouncingOnClickListener drops clicks arriving right after another, before RepeatCallFilter
    // in onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asa_delete_iv, "field 'mAsaDeleteIv' and method 'onClick'");
    target.mAsaDeleteIv = Utils.castView(view, R.id.asa_delete_iv, "field 'mAsaDeleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAsaHistoryFlow = Utils.findRequiredViewAsType(source, R.id.asa_history_flow, "field 'mAsaHistoryFlow'", FlowLayout.class);
    target.mAsaHistoryLl = Utils.findRequiredViewAsType(source, R.id.asa_history_ll, "field 'mAsaHistoryLl'", LinearLayout.class);
    target.mAsaRv = Utils.findRequiredViewAsType(source, R.id.asa_rv, "field 'mAsaRv'", RecyclerView.class);
    target.mAsaEmptyTv = Utils.findRequiredViewAsType(source, R.id.asa_empty_tv, "field 'mAsaEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.asa_cancel_tv, "field 'mAsaCancelTv' and method 'onClick'");
    target.mAsaCancelTv = Utils.castView(view, R.id.asa_cancel_tv, "field 'mAsaCancelTv'", TextView.class);
    cancelView = view;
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
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check above and throws.
    this.target = null;

    target.mAsaSearchEt = null;
    target.mAsaSearchDeleteIv = null;
    target.mAsaDeleteIv = null;
    target.mAsaHistoryFlow = null;
    target.mAsaHistoryLl = null;
    target.mAsaRv = null;
    target.mAsaEmptyTv = null;
    target.mAsaCancelTv = null;

    // Listeners are removed so these views stop holding anonymous listeners that point back to the
    // activity.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
