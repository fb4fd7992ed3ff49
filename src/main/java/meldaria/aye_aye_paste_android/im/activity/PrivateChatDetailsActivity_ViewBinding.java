/*
 * Fills the ten view fields of PrivateChatDetailsActivity and nulls them on unbind. The activity's
 * ButterKnife.bind(this), called after setContentView, reaches the two-argument constructor with
 * the decor view as the source. Every lookup is required, so a missing id or a wrong view type
 * throws IllegalStateException naming the field before initViews or any listener runs. unbind
 * clears target first and throws if called again.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PrivateChatDetailsActivity_ViewBinding implements Unbinder {
	private PrivateChatDetailsActivity target;

	@UiThread
	public PrivateChatDetailsActivity_ViewBinding(PrivateChatDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PrivateChatDetailsActivity_ViewBinding(PrivateChatDetailsActivity target, View source) {
		this.target = target;

		target.apcd_linear = Utils.findRequiredViewAsType(source, R.id.apcd_linear, "field 'apcd_linear'", LinearLayout.class);
		// apcd_topview must be a CustomTopView, since initTopView calls its builder methods during
		// initValues.
		target.apcd_topview = Utils.findRequiredViewAsType(source, R.id.apcd_topview, "field 'apcd_topview'", CustomTopView.class);
		target.apcd_head_igview = Utils.findRequiredViewAsType(source, R.id.apcd_head_igview, "field 'apcd_head_igview'", ImageView.class);
		target.apcd_name_tv = Utils.findRequiredViewAsType(source, R.id.apcd_name_tv, "field 'apcd_name_tv'", TextView.class);
		target.apcd_add_igview = Utils.findRequiredViewAsType(source, R.id.apcd_add_igview, "field 'apcd_add_igview'", ImageView.class);
		target.apcd_charrecord_rela = Utils.findRequiredViewAsType(source, R.id.apcd_charrecord_rela, "field 'apcd_charrecord_rela'", RelativeLayout.class);
		target.apcd_stick_cbox = Utils.findRequiredViewAsType(source, R.id.apcd_stick_cbox, "field 'apcd_stick_cbox'", CheckBox.class);
		target.apcd_trouble_cbox = Utils.findRequiredViewAsType(source, R.id.apcd_trouble_cbox, "field 'apcd_trouble_cbox'", CheckBox.class);
		target.apcd_clear_rela = Utils.findRequiredViewAsType(source, R.id.apcd_clear_rela, "field 'apcd_clear_rela'", RelativeLayout.class);
		target.apcd_talkfile_rela = Utils.findRequiredViewAsType(source, R.id.apcd_talkfile_rela, "field 'apcd_talkfile_rela'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PrivateChatDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a repeat unbind stops at the check above.
		this.target = null;

		// Only the fields are nulled. The views themselves, and any listeners the activity set on
		// them, are left as they are.
		target.apcd_linear = null;
		target.apcd_topview = null;
		target.apcd_head_igview = null;
		target.apcd_name_tv = null;
		target.apcd_add_igview = null;
		target.apcd_charrecord_rela = null;
		target.apcd_stick_cbox = null;
		target.apcd_trouble_cbox = null;
		target.apcd_clear_rela = null;
		target.apcd_talkfile_rela = null;
	}
}
