/*
 * Binds NewDoPayActivity's title bar and WebView by id, throwing IllegalStateException if either
 * is missing, and nulls both fields on unbind.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewDoPayActivity_ViewBinding implements Unbinder {
	private NewDoPayActivity target;

	@UiThread
	public NewDoPayActivity_ViewBinding(NewDoPayActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewDoPayActivity_ViewBinding(NewDoPayActivity target, View source) {
		this.target = target;

		target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
		target.mAdpWv = Utils.findRequiredViewAsType(source, R.id.adp_wv, "field 'mAdpWv'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewDoPayActivity target = this.target;
		// A second unbind finds target already null and throws instead of silently running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopTitle = null;
		target.mAdpWv = null;
	}
}
