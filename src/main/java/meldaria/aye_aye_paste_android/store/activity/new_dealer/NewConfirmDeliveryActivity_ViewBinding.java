/*
 * Wires the views of NewConfirmDeliveryActivity's layout into its fields, sends taps on three
 * views to the activity's onClick(View), and undoes all of it in unbind. The constructor looks up
 * eleven views by id and casts each to its field type. It then attaches a debouncing listener to
 * alipay_ll, wechat_ll and sure_tv, and keeps a reference to each of those views so unbind can
 * detach the listener. Build it only after the activity's content view is set, and call unbind
 * only once.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewConfirmDeliveryActivity_ViewBinding implements Unbinder {
	private NewConfirmDeliveryActivity target;

	/**
	 * Held only so unbind can clear the click listeners set on these views.
	 */
	private View alipayLlView;
	private View wechatLlView;
	private View sureTvView;

	@UiThread
	public NewConfirmDeliveryActivity_ViewBinding(NewConfirmDeliveryActivity target) {
		// Uses the window's decor view as the search root, so each id is looked up across the
		// whole activity hierarchy.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewConfirmDeliveryActivity_ViewBinding(final NewConfirmDeliveryActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws IllegalStateException naming the field if the id is absent,
		// so a layout change that drops one of these ids fails here, at bind time.
		target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
		target.mProductIv = Utils.findRequiredViewAsType(source, R.id.mProductIv, "field 'mProductIv'", ImageView.class);
		target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.mProductNameTv, "field 'mProductNameTv'", TextView.class);
		target.mSpicTv = Utils.findRequiredViewAsType(source, R.id.mSpicTv, "field 'mSpicTv'", TextView.class);
		target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
		target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
		target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.ordernumber_tv, "field 'mOrderNoTv'", TextView.class);
		target.mInventoryTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'mInventoryTv'", TextView.class);
		target.mDeliverTv = Utils.findRequiredViewAsType(source, R.id.deliver_sum_tv, "field 'mDeliverTv'", TextView.class);
		target.wechatIv = Utils.findRequiredViewAsType(source, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
		target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipayIv'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'onClick'");
		alipayLlView = view;
		// DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
		// quick double tap reaches target.onClick once; all three views share that one handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wechat_ll, "method 'onClick'");
		wechatLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
		sureTvView = view;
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
		NewConfirmDeliveryActivity target = this.target;
		// A null target means unbind already ran; the target is nulled first so that a second call
		// fails at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopView = null;
		target.mProductIv = null;
		target.mProductNameTv = null;
		target.mSpicTv = null;
		target.mCountTv = null;
		target.mFreightTv = null;
		target.mOrderNoTv = null;
		target.mInventoryTv = null;
		target.mDeliverTv = null;
		target.wechatIv = null;
		target.alipayIv = null;

		// The anonymous listeners capture target, so they are removed here to stop the views from
		// keeping the activity reachable.
		alipayLlView.setOnClickListener(null);
		alipayLlView = null;
		wechatLlView.setOnClickListener(null);
		wechatLlView = null;
		sureTvView.setOnClickListener(null);
		sureTvView = null;
	}
}
