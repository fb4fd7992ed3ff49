/*
 * Binds OldDealerBeNewDealerActivity's annotated fields to views in its layout and routes clicks
 * on the level row and confirm button to its onClick. The constructor looks up each view by id,
 * failing on a missing one, and keeps the two clickable views for unbind. unbind clears every
 * bound field and listener and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OldDealerBeNewDealerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as already cleared.
   */
  private OldDealerBeNewDealerActivity target;

  private View viewAodbndConfirmTv;

  private View viewAodbndRl;

  @UiThread
  public OldDealerBeNewDealerActivity_ViewBinding(OldDealerBeNewDealerActivity target) {
    // Uses the window's decor view as the root, so views set by setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldDealerBeNewDealerActivity_ViewBinding(final OldDealerBeNewDealerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAodbndLevelTv = Utils.findRequiredViewAsType(source, R.id.aodbnd_level_tv, "field 'mAodbndLevelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aodbnd_confirm_tv, "field 'mAodbndConfirmTv' and method 'onClick'");
    target.mAodbndConfirmTv = Utils.castView(view, R.id.aodbnd_confirm_tv, "field 'mAodbndConfirmTv'", TextView.class);
    viewAodbndConfirmTv = view;
    // The debouncing listener drops a second click arriving before the first has dispatched, on
    // top of the activity's fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAodbndIv = Utils.findRequiredViewAsType(source, R.id.aodbnd_iv, "field 'mAodbndIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aodbnd_rl, "field 'mAodbndRl' and method 'onClick'");
    target.mAodbndRl = Utils.castView(view, R.id.aodbnd_rl, "field 'mAodbndRl'", RelativeLayout.class);
    viewAodbndRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnaaAgencyNumberEt = Utils.findRequiredViewAsType(source, R.id.anaa_agency_number_et, "field 'mAnaaAgencyNumberEt'", EditText.class);
    target.mAnaaAgencyNumberLine = Utils.findRequiredView(source, R.id.anaa_agency_number_line, "field 'mAnaaAgencyNumberLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OldDealerBeNewDealerActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAodbndLevelTv = null;
    target.mAodbndConfirmTv = null;
    target.mAodbndIv = null;
    target.mAodbndRl = null;
    target.mAnaaAgencyNumberEt = null;
    target.mAnaaAgencyNumberLine = null;

    // Removes the listeners so the views no longer reference the activity.
    viewAodbndConfirmTv.setOnClickListener(null);
    viewAodbndConfirmTv = null;
    viewAodbndRl.setOnClickListener(null);
    viewAodbndRl = null;
  }
}
