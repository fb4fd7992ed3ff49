/*
 * Binds ProgramNotesActivity's title bar, list and save text from a source view. It routes
 * debounced taps on the save text to OnClick. unbind nulls those three fields, removes the
 * listener, and throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProgramNotesActivity_ViewBinding implements Unbinder {
  private ProgramNotesActivity target;

  private View saveView;

  @UiThread
  public ProgramNotesActivity_ViewBinding(ProgramNotesActivity target) {
    // Uses the window's decor view as the search root, so all three ids must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramNotesActivity_ViewBinding(final ProgramNotesActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.mVidProgramRv = Utils.findRequiredViewAsType(source, R.id.vid_program_rv, "field 'mVidProgramRv'", RecyclerView.class);
    // The save text is both a bound field and a click source, so it is looked up once and then
    // cast. A view of the wrong type fails at the cast, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.vid_save_tv, "field 'mVidSaveTv' and method 'OnClick'");
    target.mVidSaveTv = Utils.castView(view, R.id.vid_save_tv, "field 'mVidSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mVidProgramRv = null;
    target.mVidSaveTv = null;

    // saveView is kept separately because the target's field has already been cleared above.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
