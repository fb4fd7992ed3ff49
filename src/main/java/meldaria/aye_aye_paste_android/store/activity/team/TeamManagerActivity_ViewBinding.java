/*
 * Connects TeamManagerActivity's annotated fields and handlers to the views in its layout. The
 * constructor finds each required view by id, casts it into the activity field, and attaches
 * listeners that forward to onClick and onItemClick. unbind reverses all of this and can succeed
 * only once.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamManagerActivity_ViewBinding implements Unbinder {
  private TeamManagerActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields have been nulled.
   */
  private View backView;

  private View gridView;

  @UiThread
  public TeamManagerActivity_ViewBinding(TeamManagerActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManagerActivity_ViewBinding(final TeamManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.atm_back_iv, "field 'atmBackIv' and method 'onClick'");
    target.atmBackIv = Utils.castView(view, R.id.atm_back_iv, "field 'atmBackIv'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.atm_gridview, "field 'atm_gridview' and method 'onItemClick'");
    target.atm_gridview = Utils.castView(view, R.id.atm_gridview, "field 'atm_gridview'", AdjustHeightGridView.class);
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, the item view and the id are ignored.
        target.onItemClick(position);
      }
    });
    target.atmTeamWb = Utils.findRequiredViewAsType(source, R.id.atm_team_wb, "field 'atmTeamWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamManagerActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atmBackIv = null;
    target.atm_gridview = null;
    target.atmTeamWb = null;

    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    gridView = null;
  }
}
