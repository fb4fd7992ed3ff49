/*
 * Attaches SelectOpenOrderDialog's views and click handling. It looks up every view the dialog
 * uses and stores on the dialog the four rows whose visibility the dialog changes. All nine
 * clickable rows get a debouncing listener that forwards to the dialog's onClick. Its own
 * reference to each clickable row lets unbind detach the listeners later, and unbind clears
 * everything once, after which a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectOpenOrderDialog_ViewBinding implements Unbinder {
  private SelectOpenOrderDialog target;

  private View layXxckzxsView;

  private View layXxczkzxsView;

  private View layFbzfwddView;

  private View layMxcpView;

  private View layHxkxView;

  private View layBzfwddView;

  private View layCzkView;

  private View layCkView;

  private View layTckView;

  @UiThread
  public SelectOpenOrderDialog_ViewBinding(SelectOpenOrderDialog target) {
    // Searches the dialog window's decor view, so the dialog must already have its content view
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpenOrderDialog_ViewBinding(final SelectOpenOrderDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or
    // holds a view of another type, so the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    View view;
    // The four rows whose visibility the dialog changes are stored both on the target and locally;
    // the last five rows are stored only locally, because the dialog never reads them.
    view = Utils.findRequiredView(source, R.id.lay_xxckzxs, "field 'layXxckzxs' and method 'onClick'");
    target.layXxckzxs = view;
    layXxckzxsView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a row hands the
    // dialog one click rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_xxczkzxs, "field 'layXxczkzxs' and method 'onClick'");
    target.layXxczkzxs = view;
    layXxczkzxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fbzfwdd, "field 'lay_fbzfwdd' and method 'onClick'");
    target.lay_fbzfwdd = view;
    layFbzfwddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_mxcp, "field 'lay_mxcp' and method 'onClick'");
    target.lay_mxcp = view;
    layMxcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_hxkx, "method 'onClick'");
    layHxkxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bzfwdd, "method 'onClick'");
    layBzfwddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_czk, "method 'onClick'");
    layCzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ck, "method 'onClick'");
    layCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tck, "method 'onClick'");
    layTckView = view;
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
    SelectOpenOrderDialog target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vid_cancel = null;
    target.tv_submit = null;
    target.layXxckzxs = null;
    target.layXxczkzxs = null;
    target.lay_fbzfwdd = null;
    target.lay_mxcp = null;

    // Listeners are removed from each stored row so the views no longer hold the anonymous
    // listeners, which reference the dialog.
    layXxckzxsView.setOnClickListener(null);
    layXxckzxsView = null;
    layXxczkzxsView.setOnClickListener(null);
    layXxczkzxsView = null;
    layFbzfwddView.setOnClickListener(null);
    layFbzfwddView = null;
    layMxcpView.setOnClickListener(null);
    layMxcpView = null;
    layHxkxView.setOnClickListener(null);
    layHxkxView = null;
    layBzfwddView.setOnClickListener(null);
    layBzfwddView = null;
    layCzkView.setOnClickListener(null);
    layCzkView = null;
    layCkView.setOnClickListener(null);
    layCkView = null;
    layTckView.setOnClickListener(null);
    layTckView = null;
  }
}
