/*
 * Binds the six views of the phone contact search screen from a root view into fields of
 * PhoneContactSearchActivity, and clears them again. The one-argument constructor uses the
 * window's decor view as the root, so it only works once the activity's content view is set. The
 * two-argument form takes any root. unbind must be called once after binding, because a second
 * call throws.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PhoneContactSearchActivity_ViewBinding implements Unbinder {
	private PhoneContactSearchActivity target;

	@UiThread
	public PhoneContactSearchActivity_ViewBinding(PhoneContactSearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneContactSearchActivity_ViewBinding(PhoneContactSearchActivity target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException naming the quoted field if the id is missing
		// from the layout or the view there has another type, so a layout change fails here at
		// bind time rather than later.
		target.apcs_left_frame = Utils.findRequiredViewAsType(source, R.id.apcs_left_frame, "field 'apcs_left_frame'", FrameLayout.class);
		target.apcs_linear = Utils.findRequiredViewAsType(source, R.id.apcs_linear, "field 'apcs_linear'", LinearLayout.class);
		target.apcs_search_rela = Utils.findRequiredViewAsType(source, R.id.apcs_search_rela, "field 'apcs_search_rela'", RelativeLayout.class);
		target.apcs_search_tv = Utils.findRequiredViewAsType(source, R.id.apcs_search_tv, "field 'apcs_search_tv'", TextView.class);
		target.apcs_contact_linear = Utils.findRequiredViewAsType(source, R.id.apcs_contact_linear, "field 'apcs_contact_linear'", LinearLayout.class);
		target.apcs_listview = Utils.findRequiredViewAsType(source, R.id.apcs_listview, "field 'apcs_listview'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PhoneContactSearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any repeat call fail at the check above instead
		// of silently nulling the fields a second time.
		this.target = null;

		target.apcs_left_frame = null;
		target.apcs_linear = null;
		target.apcs_search_rela = null;
		target.apcs_search_tv = null;
		target.apcs_contact_linear = null;
		target.apcs_listview = null;
	}
}
