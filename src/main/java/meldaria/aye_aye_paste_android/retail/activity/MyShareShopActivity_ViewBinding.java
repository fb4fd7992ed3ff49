/*
 * Connects a MyShareShopActivity to its view tree. The constructor looks up each required view by
 * resource id and stores fourteen of them in the activity's fields. It attaches a debouncing click
 * listener to ten views, and every one of those listeners forwards to the activity's single
 * onClick(View) method. Those ten views are also kept in this object's own fields so that unbind()
 * can detach their listeners. unbind() may run only once; it clears the activity's fields and then
 * the listeners.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyShareShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity until unbind() runs, then null; unbind() uses this to detect a
   * second call.
   */
  private MyShareShopActivity target;

  /**
   * The clickable views are held here only so unbind() can remove their listeners. The four
   * without an activity field have no other reference in this class.
   */
  private View viewAmssShareLl;

  private View viewAmssMingxiTv;

  private View viewAmssTixianTv;

  private View viewAmssZhinanRl;

  private View viewBackTitleIv;

  private View viewAmssSyRl;

  private View viewAmssShopRl;

  private View viewAmssSqRl;

  private View viewVidExistStoreFl;

  private View viewAmssSqDy;

  @UiThread
  public MyShareShopActivity_ViewBinding(MyShareShopActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareShopActivity_ViewBinding(final MyShareShopActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view: it is looked up once, then cast into a field and
    // wired to a listener.
    View view;
    // Looks up and casts in one step; the quoted description appears in the exception message if
    // the id is missing or the type differs.
    target.mAmssShopIv = Utils.findRequiredViewAsType(source, R.id.amss_shop_iv, "field 'mAmssShopIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mTitleTv'", TextView.class);
    target.mAmssEmptyLl = Utils.findRequiredViewAsType(source, R.id.amss_empty_ll, "field 'mAmssEmptyLl'", LinearLayout.class);
    target.mAmssShopLl = Utils.findRequiredViewAsType(source, R.id.amss_shop_ll, "field 'mAmssShopLl'", LinearLayout.class);
    target.mAmssShopNameTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_name_tv, "field 'mAmssShopNameTv'", TextView.class);
    target.mAmssShopStateTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_state_tv, "field 'mAmssShopStateTv'", TextView.class);
    target.mAmssShopCountTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_count_tv, "field 'mAmssShopCountTv'", TextView.class);
    // The description names both the field and the method, because this view fills a field and
    // also receives clicks.
    view = Utils.findRequiredView(source, R.id.amss_share_ll, "field 'mAmssShareLl' and method 'onClick'");
    // castView checks the already found view against LinearLayout instead of looking it up a
    // second time.
    target.mAmssShareLl = Utils.castView(view, R.id.amss_share_ll, "field 'mAmssShareLl'", LinearLayout.class);
    viewAmssShareLl = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same activity method, so onClick has to tell the views apart by
        // the View it is given.
        target.onClick(v);
      }
    });
    target.mAmssCardRv = Utils.findRequiredViewAsType(source, R.id.amss_card_rv, "field 'mAmssCardRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.amss_mingxi_tv, "field 'mAmssMingxiTv' and method 'onClick'");
    target.mAmssMingxiTv = Utils.castView(view, R.id.amss_mingxi_tv, "field 'mAmssMingxiTv'", TextView.class);
    viewAmssMingxiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmssYongjinTv = Utils.findRequiredViewAsType(source, R.id.amss_yongjin_tv, "field 'mAmssYongjinTv'", TextView.class);
    target.mAmssMoneyTv = Utils.findRequiredViewAsType(source, R.id.amss_money_tv, "field 'mAmssMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amss_tixian_tv, "field 'mAmssTixianTv' and method 'onClick'");
    target.mAmssTixianTv = Utils.castView(view, R.id.amss_tixian_tv, "field 'mAmssTixianTv'", TextView.class);
    viewAmssTixianTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_zhinan_rl, "field 'mAmssZhinanRl' and method 'onClick'");
    target.mAmssZhinanRl = Utils.castView(view, R.id.amss_zhinan_rl, "field 'mAmssZhinanRl'", RelativeLayout.class);
    viewAmssZhinanRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no activity field; it is only looked up to attach the click listener, so a
    // missing id still fails construction.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    viewBackTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_sy_rl, "method 'onClick'");
    viewAmssSyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_shop_rl, "method 'onClick'");
    viewAmssShopRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_sq_rl, "method 'onClick'");
    viewAmssSqRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_exist_store_fl, "method 'onClick'");
    viewVidExistStoreFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_sq_dy, "method 'onClick'");
    viewAmssSqDy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareShopActivity target = this.target;
    // A second unbind() call fails here because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object counts as unbound even if a later step
    // throws.
    this.target = null;

    target.mAmssShopIv = null;
    target.mTitleTv = null;
    target.mAmssEmptyLl = null;
    target.mAmssShopLl = null;
    target.mAmssShopNameTv = null;
    target.mAmssShopStateTv = null;
    target.mAmssShopCountTv = null;
    target.mAmssShareLl = null;
    target.mAmssCardRv = null;
    target.mAmssMingxiTv = null;
    target.mAmssYongjinTv = null;
    target.mAmssMoneyTv = null;
    target.mAmssTixianTv = null;
    target.mAmssZhinanRl = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the views
    // no longer reference it after unbind.
    viewAmssShareLl.setOnClickListener(null);
    viewAmssShareLl = null;
    viewAmssMingxiTv.setOnClickListener(null);
    viewAmssMingxiTv = null;
    viewAmssTixianTv.setOnClickListener(null);
    viewAmssTixianTv = null;
    viewAmssZhinanRl.setOnClickListener(null);
    viewAmssZhinanRl = null;
    viewBackTitleIv.setOnClickListener(null);
    viewBackTitleIv = null;
    viewAmssSyRl.setOnClickListener(null);
    viewAmssSyRl = null;
    viewAmssShopRl.setOnClickListener(null);
    viewAmssShopRl = null;
    viewAmssSqRl.setOnClickListener(null);
    viewAmssSqRl = null;
    viewVidExistStoreFl.setOnClickListener(null);
    viewVidExistStoreFl = null;
    viewAmssSqDy.setOnClickListener(null);
    viewAmssSqDy = null;
  }
}
