/*
 * Binds NewDeliveryListActivity's title bar, list and empty-text views by id and nulls those three
 * fields on unbind. Each lookup throws if its id is missing from the layout, and a second unbind
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewDeliveryListActivity_ViewBinding implements Unbinder {
	private NewDeliveryListActivity target;

	@UiThread
	public NewDeliveryListActivity_ViewBinding(NewDeliveryListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewDeliveryListActivity_ViewBinding(NewDeliveryListActivity target, View source) {
		this.target = target;

		target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
		target.mAndlRv = Utils.findRequiredViewAsType(source, R.id.andl_rv, "field 'mAndlRv'", RecyclerView.class);
		target.mAndlEmptyTv = Utils.findRequiredViewAsType(source, R.id.andl_empty_tv, "field 'mAndlEmptyTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewDeliveryListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// No listeners are attached, so unbinding only has to null the target and its view fields.
		this.target = null;

		target.mTopTitle = null;
		target.mAndlRv = null;
		target.mAndlEmptyTv = null;
	}
}
