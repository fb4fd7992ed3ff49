/*
 * ButterKnife binding for the project-row ViewHolder. The constructor finds five views in the row
 * by ID and writes them into the holder's fields, and unbind clears those fields again. The
 * binding must be created on the UI thread and unbound at most once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProjectSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSelectionAdapter.ViewHolder target;

  @UiThread
  public ProjectSelectionAdapter$ViewHolder_ViewBinding(ProjectSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row or the view has another
    // type; the quoted field name is used in that error message.
    target.ipsHeadIv = Utils.findRequiredViewAsType(source, R.id.ips_head_iv, "field 'ipsHeadIv'", CircularImageView.class);
    target.ipsNickNameTv = Utils.findRequiredViewAsType(source, R.id.ips_nick_name_tv, "field 'ipsNickNameTv'", TextView.class);
    target.ipsIv = Utils.findRequiredViewAsType(source, R.id.ips_iv, "field 'ipsIv'", ImageView.class);
    target.ipsTitleTv = Utils.findRequiredViewAsType(source, R.id.ips_title_tv, "field 'ipsTitleTv'", TextView.class);
    target.ipsTitleHintTv = Utils.findRequiredViewAsType(source, R.id.ips_title_hint_tv, "field 'ipsTitleHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSelectionAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind sees null
    // and throws.
    this.target = null;

    target.ipsHeadIv = null;
    target.ipsNickNameTv = null;
    target.ipsIv = null;
    target.ipsTitleTv = null;
    target.ipsTitleHintTv = null;
  }
}
