/*
 * Binds the activity's annotated view fields by id from a root view. Clicks on the buy, back and
 * share views go to the activity's onClick through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and removes the
 * three listeners; a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomScrollView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses it to detect a repeated call.
   */
  private NewProductDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBuyBtn;

  private View viewLeftIv;

  private View viewRightIv;

  /**
   * Delegates to the two-argument constructor with the decor view, so the activity's content view
   * must already be set, as onCreate does before binding.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(NewProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's required-view helpers, which throw when an id is
   * missing or has the wrong type; the quoted text names the field in that error.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(final NewProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAnpdBanner = Utils.findRequiredViewAsType(source, R.id.anpd_banner, "field 'mAnpdBanner'", Banner.class);
    target.mAnpdTitleNameTv = Utils.findRequiredViewAsType(source, R.id.anpd_title_name_tv, "field 'mAnpdTitleNameTv'", TextView.class);
    target.mAnpdTitleHintTv = Utils.findRequiredViewAsType(source, R.id.anpd_title_hint_tv, "field 'mAnpdTitleHintTv'", TextView.class);
    target.mAnpdTopTitleLl = Utils.findRequiredViewAsType(source, R.id.anpd_top_title_ll, "field 'mAnpdTopTitleLl'", LinearLayout.class);
    target.mAnpdWv = Utils.findRequiredViewAsType(source, R.id.anpd_wv, "field 'mAnpdWv'", WebView.class);
    target.mAnpdSv = Utils.findRequiredViewAsType(source, R.id.anpd_sv, "field 'mAnpdSv'", CustomScrollView.class);
    // A clickable view is found, cast to its field type, stored for unbind, and given a debounced
    // listener that calls target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.anpd_buy_btn, "field 'mAnpdBuyBtn' and method 'onClick'");
    target.mAnpdBuyBtn = Utils.castView(view, R.id.anpd_buy_btn, "field 'mAnpdBuyBtn'", Button.class);
    viewBuyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnpdGotopIgview = Utils.findRequiredViewAsType(source, R.id.anpd_gotop_igview, "field 'mAnpdGotopIgview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anpd_left_iv, "field 'mAnpdLeftIv' and method 'onClick'");
    target.mAnpdLeftIv = Utils.castView(view, R.id.anpd_left_iv, "field 'mAnpdLeftIv'", ImageView.class);
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnpdTitleContentTv = Utils.findRequiredViewAsType(source, R.id.anpd_title_content_tv, "field 'mAnpdTitleContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anpd_right_iv, "field 'mAnpdRightIv' and method 'onClick'");
    target.mAnpdRightIv = Utils.castView(view, R.id.anpd_right_iv, "field 'mAnpdRightIv'", ImageView.class);
    viewRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnpdTitleRl = Utils.findRequiredViewAsType(source, R.id.anpd_title_rl, "field 'mAnpdTitleRl'", RelativeLayout.class);
    target.mAnpdTitleLl = Utils.findRequiredViewAsType(source, R.id.anpd_title_ll, "field 'mAnpdTitleLl'", LinearLayout.class);
    target.mAnpdFl = Utils.findRequiredViewAsType(source, R.id.anpd_fl, "field 'mAnpdFl'", FrameLayout.class);
    target.mAnpdRl = Utils.findRequiredViewAsType(source, R.id.anpd_rl, "field 'mAnpdRl'", RelativeLayout.class);
    target.mAnpdEmptyTv = Utils.findRequiredViewAsType(source, R.id.anpd_empty_tv, "field 'mAnpdEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductDetailActivity target = this.target;
    // target doubles as the bound flag, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the bound views.
    target.mAnpdBanner = null;
    target.mAnpdTitleNameTv = null;
    target.mAnpdTitleHintTv = null;
    target.mAnpdTopTitleLl = null;
    target.mAnpdWv = null;
    target.mAnpdSv = null;
    target.mAnpdBuyBtn = null;
    target.mAnpdGotopIgview = null;
    target.mAnpdLeftIv = null;
    target.mAnpdTitleContentTv = null;
    target.mAnpdRightIv = null;
    target.mAnpdTitleRl = null;
    target.mAnpdTitleLl = null;
    target.mAnpdFl = null;
    target.mAnpdRl = null;
    target.mAnpdEmptyTv = null;

    // Listeners are removed from the stored views so that they no longer call into the activity,
    // and the references are then dropped.
    viewBuyBtn.setOnClickListener(null);
    viewBuyBtn = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewRightIv.setOnClickListener(null);
    viewRightIv = null;
  }
}
