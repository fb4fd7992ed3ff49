/*
 * Binds eighteen views of a ShopNewCustomerActivity layout into the activity's fields by resource
 * id, and later clears them, following ButterKnife's Unbinder contract. A binding is built against
 * the activity's window decor view or a root view the caller supplies. All lookups run once, in
 * the constructor. unbind detaches the activity and nulls each field, and it may be called only
 * once per binding.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewCustomerActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled. The constructor sets it and unbind nulls it, which is how
	 * a repeated unbind is detected.
	 */
	private ShopNewCustomerActivity target;

	@UiThread
	public ShopNewCustomerActivity_ViewBinding(ShopNewCustomerActivity target) {
		// The decor view is the root of the whole window, so every id in the activity's content
		// layout can be found under it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShopNewCustomerActivity_ViewBinding(ShopNewCustomerActivity target, View source) {
		this.target = target;

		// Each lookup searches source for the id and casts the view to the given class.
		// ButterKnife's helper throws, naming the field from the description string, if the id is
		// absent or the type differs. A layout change that drops or retypes one of these views
		// therefore fails here instead of leaving a null field.
		target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
		target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvDateAllow = Utils.findRequiredViewAsType(source, R.id.tv_date_allow, "field 'tvDateAllow'", TextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.vidFtcoRefresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'vidFtcoRefresh'", SmartRefreshLayout.class);
		target.tvXxZxks = Utils.findRequiredViewAsType(source, R.id.tv_xx_zxks, "field 'tvXxZxks'", TextView.class);
		// The three tip ids must be declared as the project's BubbleTextView in the layout, not as
		// a plain TextView, or the cast check fails.
		target.tvTip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip_1'", BubbleTextView.class);
		target.tvXxZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_xx_zecxfs, "field 'tvXxZecxfs'", TextView.class);
		target.tvTip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip_2'", BubbleTextView.class);
		target.tvXxXksdl = Utils.findRequiredViewAsType(source, R.id.tv_xx_xksdl, "field 'tvXxXksdl'", TextView.class);
		target.tvTip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tvTip_3'", BubbleTextView.class);
		target.rgSelectPerformance = Utils.findRequiredViewAsType(source, R.id.rg_select_performance, "field 'rgSelectPerformance'", RadioGroup.class);
		target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
		target.rbWcsd = Utils.findRequiredViewAsType(source, R.id.rb_wcsd, "field 'rbWcsd'", RadioButton.class);
		target.rbWsd = Utils.findRequiredViewAsType(source, R.id.rb_wsd, "field 'rbWsd'", RadioButton.class);
		target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
		target.vidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'vidEmptyTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopNewCustomerActivity target = this.target;
		// A second call finds target already null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls the same eighteen fields bound in the constructor. A field added there must also
		// be cleared here, or the activity keeps a reference to that view.
		target.topTitle = null;
		target.ivHelp = null;
		target.tvDate = null;
		target.tvDateAllow = null;
		target.tabLayout = null;
		target.vidFtcoRefresh = null;
		target.tvXxZxks = null;
		target.tvTip_1 = null;
		target.tvXxZecxfs = null;
		target.tvTip_2 = null;
		target.tvXxXksdl = null;
		target.tvTip_3 = null;
		target.rgSelectPerformance = null;
		target.rbAll = null;
		target.rbWcsd = null;
		target.rbWsd = null;
		target.viewRecycler = null;
		target.vidEmptyTv = null;
	}
}
