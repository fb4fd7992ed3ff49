/*
 * Connects HomeFragment's fields to views found by id under a given source view, and routes taps
 * on ten of those views to target.onViewClicked through debounced listeners. Views that take taps
 * are also kept in private fields, because unbind must detach each listener later. Construction
 * needs the full home layout under source. unbind clears everything once and refuses a second
 * call.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CountDownView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its nullness to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Each private View field holds one tapped view so that unbind can remove its listener; all ten
   * are set in the constructor and cleared together.
   */
  private View view2131431532;

  private View view2131431537;

  private View view2131431539;

  private View view2131431534;

  private View view2131431542;

  private View view2131431519;

  private View view2131431529;

  private View view2131431520;

  private View view2131431523;

  private View view2131431526;

  /**
   * Every lookup is required, so a layout that lacks any listed id, or holds a view of another
   * type, throws here before the binding is complete.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, with no cast and no listener.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Each tapped view follows one pattern: find it, cast it to the field's type, remember it for
    // unbind, then attach the listener. The description string names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.fh_scan_iv, "field 'mFhScanIv' and method 'onViewClicked'");
    target.mFhScanIv = Utils.castView(view, R.id.fh_scan_iv, "field 'mFhScanIv'", ImageView.class);
    view2131431532 = view;
    // The tapped view is passed on, so onViewClicked tells the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without tap handling are found and cast in one call.
    target.mFhSrl = Utils.findRequiredViewAsType(source, R.id.fh_srl, "field 'mFhSrl'", SmartRefreshLayout.class);
    target.mFhBanner = Utils.findRequiredViewAsType(source, R.id.fh_banner, "field 'mFhBanner'", Banner.class);
    target.mFhAjqIv = Utils.findRequiredViewAsType(source, R.id.fh_ajq_iv, "field 'mFhAjqIv'", ImageView.class);
    target.mFhAjqTv = Utils.findRequiredViewAsType(source, R.id.fh_ajq_tv, "field 'mFhAjqTv'", TextView.class);
    target.mFhAjtIv = Utils.findRequiredViewAsType(source, R.id.fh_ajt_iv, "field 'mFhAjtIv'", ImageView.class);
    target.mFhAjtTv = Utils.findRequiredViewAsType(source, R.id.fh_ajt_tv, "field 'mFhAjtTv'", TextView.class);
    target.mFhAtIv = Utils.findRequiredViewAsType(source, R.id.fh_at_iv, "field 'mFhAtIv'", ImageView.class);
    target.mFhAtTv = Utils.findRequiredViewAsType(source, R.id.fh_at_tv, "field 'mFhAtTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fh_xls_ll, "field 'mFhXlsLl' and method 'onViewClicked'");
    target.mFhXlsLl = Utils.castView(view, R.id.fh_xls_ll, "field 'mFhXlsLl'", LinearLayout.class);
    view2131431537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the list, title and more link of one commodity section; the ihscr group below has
    // the same shape under its own ids.
    target.mIhcrCommodityRv = Utils.findRequiredViewAsType(source, R.id.ihcr_commodity_rv, "field 'mIhcrCommodityRv'", RecyclerView.class);
    target.mIhcrTitleTv = Utils.findRequiredViewAsType(source, R.id.ihcr_title_tv, "field 'mIhcrTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ihcr_more_tv, "field 'mIhcrMoreTv' and method 'onViewClicked'");
    target.mIhcrMoreTv = Utils.castView(view, R.id.ihcr_more_tv, "field 'mIhcrMoreTv'", TextView.class);
    view2131431539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDownView'", CountDownView.class);
    target.mFhXjgIv = Utils.findRequiredViewAsType(source, R.id.fh_xjg_iv, "field 'mFhXjgIv'", ImageView.class);
    target.mFhXjgTv = Utils.findRequiredViewAsType(source, R.id.fh_xjg_tv, "field 'mFhXjgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fh_xjg_fl, "field 'mFhXjgFl' and method 'onViewClicked'");
    target.mFhXjgFl = Utils.castView(view, R.id.fh_xjg_fl, "field 'mFhXjgFl'", FrameLayout.class);
    view2131431534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so only plain View methods are reachable through this field.
    target.fhIncludeHomeStoreCommodity = Utils.findRequiredView(source, R.id.fh_include_home_store_commodity, "field 'fhIncludeHomeStoreCommodity'");
    target.ihscrCommodityRv = Utils.findRequiredViewAsType(source, R.id.ihscr_commodity_rv, "field 'ihscrCommodityRv'", RecyclerView.class);
    target.ihscrTitleTv = Utils.findRequiredViewAsType(source, R.id.ihscr_title_tv, "field 'ihscrTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ihscr_more_tv, "field 'ihscrMoreTv' and method 'onViewClicked'");
    target.ihscrMoreTv = Utils.castView(view, R.id.ihscr_more_tv, "field 'ihscrMoreTv'", TextView.class);
    view2131431542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are bound for taps only. No target field is assigned, so the private
    // field is their only reference.
    view = Utils.findRequiredView(source, R.id.fh_abk_ll, "method 'onViewClicked'");
    view2131431519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_azb_ll, "method 'onViewClicked'");
    view2131431529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ajq, ajt and at containers take the taps; the image and text views inside them were
    // bound above without listeners.
    view = Utils.findRequiredView(source, R.id.fh_ajq_fl, "method 'onViewClicked'");
    view2131431520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_ajt_fl, "method 'onViewClicked'");
    view2131431523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_at_fl, "method 'onViewClicked'");
    view2131431526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target goes into a local and the field is nulled before anything is cleared, so a second
   * call throws instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field the constructor assigned is reset to null, so the fragment keeps no view
    // references after unbinding.
    target.mFakeStatusBar = null;
    target.mFhScanIv = null;
    target.mFhSrl = null;
    target.mFhBanner = null;
    target.mFhAjqIv = null;
    target.mFhAjqTv = null;
    target.mFhAjtIv = null;
    target.mFhAjtTv = null;
    target.mFhAtIv = null;
    target.mFhAtTv = null;
    target.mFhXlsLl = null;
    target.mIhcrCommodityRv = null;
    target.mIhcrTitleTv = null;
    target.mIhcrMoreTv = null;
    target.mCountDownView = null;
    target.mFhXjgIv = null;
    target.mFhXjgTv = null;
    target.mFhXjgFl = null;
    target.fhIncludeHomeStoreCommodity = null;
    target.ihscrCommodityRv = null;
    target.ihscrTitleTv = null;
    target.ihscrMoreTv = null;

    // The listeners are detached first because each anonymous listener captures the fragment; the
    // stored views are dropped after that.
    view2131431532.setOnClickListener(null);
    view2131431532 = null;
    view2131431537.setOnClickListener(null);
    view2131431537 = null;
    view2131431539.setOnClickListener(null);
    view2131431539 = null;
    view2131431534.setOnClickListener(null);
    view2131431534 = null;
    view2131431542.setOnClickListener(null);
    view2131431542 = null;
    view2131431519.setOnClickListener(null);
    view2131431519 = null;
    view2131431529.setOnClickListener(null);
    view2131431529 = null;
    view2131431520.setOnClickListener(null);
    view2131431520 = null;
    view2131431523.setOnClickListener(null);
    view2131431523 = null;
    view2131431526.setOnClickListener(null);
    view2131431526 = null;
  }
}
