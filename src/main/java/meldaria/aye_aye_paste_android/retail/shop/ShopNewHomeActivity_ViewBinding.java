/*
 * Binds twelve views of ShopNewHomeActivity's layout into its BindView fields, and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each id under the
 * given root, which by default is the window's decor view. ButterKnife.bind in the activity's
 * onCreate creates this binding, and unbind releases the views once.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.ChildViewPager;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewHomeActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null means the binding is already released.
	 */
	private ShopNewHomeActivity target;

	@UiThread
	public ShopNewHomeActivity_ViewBinding(ShopNewHomeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShopNewHomeActivity_ViewBinding(ShopNewHomeActivity target, View source) {
		this.target = target;

		// A missing id or a view of another class makes the lookup throw, naming the field. The
		// ids must match the activity's BindView annotations. For example, view_pager must be a
		// ChildViewPager because the activity calls updateHeightForPage on it.
		target.ashShopInfoRl = Utils.findRequiredViewAsType(source, R.id.ash_shop_info_rl, "field 'ashShopInfoRl'", ViewGroup.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
		target.ashShopNameTv = Utils.findRequiredViewAsType(source, R.id.ash_shop_name_tv, "field 'ashShopNameTv'", TextView.class);
		target.ashStoreStatusTv = Utils.findRequiredViewAsType(source, R.id.ash_store_status_tv, "field 'ashStoreStatusTv'", TextView.class);
		target.ashServiceQuantityTv = Utils.findRequiredViewAsType(source, R.id.ash_service_quantity_tv, "field 'ashServiceQuantityTv'", TextView.class);
		target.vidShareStore = Utils.findRequiredViewAsType(source, R.id.vid_share_store, "field 'vidShareStore'", RoundTextView.class);
		target.layTopNumber = Utils.findRequiredViewAsType(source, R.id.lay_top_number, "field 'layTopNumber'", FrameLayout.class);
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
		target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
		target.ashShopPortraitIv = Utils.findRequiredViewAsType(source, R.id.ash_shop_portrait_iv, "field 'ashShopPortraitIv'", ImageView.class);
		target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopNewHomeActivity target = this.target;
		// Rejects a second unbind, since target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Resets each of the twelve bound fields, so the activity no longer references its views.
		// A field added to the constructor must be cleared here too.
		target.ashShopInfoRl = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.ashShopNameTv = null;
		target.ashStoreStatusTv = null;
		target.ashServiceQuantityTv = null;
		target.vidShareStore = null;
		target.layTopNumber = null;
		target.tvNumber = null;
		target.tvCopy = null;
		target.ashShopPortraitIv = null;
		target.topTitle = null;
	}
}
