/*
 * Shows a shop home screen: a header with the current shop's logo, name, code, open or closed
 * status and service package count, above three tabbed fragments. onCreate binds the views, wires
 * the title bar and header click, then loads the home config. A successful response is stored in
 * shopData, and its first shop goes to showShopInfo, which fills the header, stores the shop and
 * role in a static holder and rebuilds the fragments. The "more" popup either switches shop or,
 * for a role-5 shop, flips isShopkeeper. Both paths go through requestSwitchShop, which reloads
 * the whole config on success.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopListDialog;
import meldaria.aye_aye_paste_android.retail.utils.ChildViewPager;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderTabLayoutAdapter;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopNewHomeActivity extends BaseActivity {
	@BindView (R.id.top_title)
	CustomTopView topTitle;
	@BindView (R.id.lay_top_number)
	FrameLayout   layTopNumber;
	@BindView (R.id.tv_number)
	TextView  tvNumber;
	@BindView (R.id.tv_copy)
	TextView  tvCopy;
	@BindView (R.id.ash_shop_info_rl)
	ViewGroup ashShopInfoRl;
	@BindView (R.id.ash_shop_portrait_iv)
	ImageView ashShopPortraitIv;
	@BindView (R.id.ash_shop_name_tv)
	TextView  ashShopNameTv;
	@BindView (R.id.ash_store_status_tv)
	TextView  ashStoreStatusTv;
	@BindView (R.id.ash_service_quantity_tv)
	TextView  ashServiceQuantityTv;
	@BindView (R.id.vid_share_store)
	RoundTextView vidShareStore;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ChildViewPager viewPager;
	/**
	 * Pages for the pager, in tab order. Every setupFragments call clears and refills this list.
	 */
	private List<BaseFragment>          fragments   = new ArrayList<>();
	private ListPopupWindow             shopPopup;
	/**
	 * Id of the shop last shown. The shopkeeper toggle resends it to requestSwitchShop.
	 */
	private int                         currentShopId;
	private ShopHomeListBean.DataBean.AuthorizedShopsBean currentShop;
	private ShopHomeListBean.DataBean                     shopData;
    /**
     * Matters only for shops with userShopRole 5. For those it becomes the fragments' isShopkeeper
     * argument and picks the toggle label in the popup.
     */
    private boolean isShopkeeper = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_new_home);
		// Must run before initView, which attaches listeners to topTitle and ashShopInfoRl.
		ButterKnife.bind(this);

		initView();

		loadShopList(true);
	}


	/**
	 * Ids and names come from the same walk over shopList, so index i refers to the same shop in
	 * both lists. Both need shopData from a successful load.
	 */
	private List<Integer> getShopIds() {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0, size = shopData.shopList.size(); i < size; i++) {
			ids.add(shopData.shopList.get(i).shopId);
		}
		return ids;
	}

	private List<String> getShopNames() {
		List<String> names = new ArrayList<>();
		for (int i = 0, size = shopData.shopList.size(); i < size; i++) {
			names.add(shopData.shopList.get(i).shopName);
		}
		return names;
	}

	/**
	 * isLinterface only decides whether a progress dialog is opened here. Both callbacks dismiss a
	 * dialog either way, which also closes the one requestSwitchShop opened before calling this
	 * with false.
	 */
	private void loadShopList(final boolean isLinterface) {
		if(isLinterface)showProgressDialog("加载中");
		HttpRequest.request(RetailApi.getHomeConfig(), new HttpCallback() {
			@Override
			public void onSuccess(HttpRequest2 request, JSONObject result) {
				dismissProgressDialog();
				ResultCode resultCode = ResultCode.getResultCode(result.toString());
				if (resultCode.isSuccess()) {
					ShopHomeListBean shopHomeListBean = new Gson().fromJson(result.toString(), ShopHomeListBean.class);
					shopData = shopHomeListBean.data;

					// The first shop of the returned list is the one displayed, both at start-up
					// and after every switch or toggle.
					showShopInfo(shopData.shopList.get(0));
				} else {
					showToast(resultCode.getMessage());
					// showShopInfo ignores null, so on error the header and tabs keep what was
					// shown before.
					showShopInfo(null);
				}
			}

			@Override
			public void onFailure(HttpRequest2 request, Exception e) {
				dismissProgressDialog();
				showShopInfo(null);
			}
		});
	}
	/**
	 * Every fragment gets the same arguments: the shop as JSON, its id, its role and a computed
	 * isShopkeeper flag.
	 */
	private void setupFragments(ShopHomeListBean.DataBean.AuthorizedShopsBean info) {
		fragments.clear();

		ShopNewAppointmentFragment appointmentFragment = new ShopNewAppointmentFragment();
		ShopNewManageFragment manageFragment = new ShopNewManageFragment();
		ShopNewPerformanceFragment performanceFragment = new ShopNewPerformanceFragment();
		fragments.add(appointmentFragment);
		fragments.add(manageFragment);
		fragments.add(performanceFragment);
		for(BaseFragment fragment:fragments){
			Bundle bundle = new Bundle();
			bundle.putString("data", JsonUtils.toJson(info));
			bundle.putInt("shopId", info.shopId);
			bundle.putInt("userShopRole", info.userShopRole);
			// For role 5 the flag follows the user's toggle. For any other role it is true below
			// 3: role 1 or 2 gives true, role 3 or 4 gives false.
			bundle.putBoolean("isShopkeeper",(info.userShopRole == 5 ? isShopkeeper : (info.userShopRole < 3)));
			fragment.setArguments(bundle);
		}


		// Titles pair with fragments by position, so they must stay in the order the fragments
		// were added.
		String[] titles = {"预约管理","经营工具","业绩数据"};
		NewOrderTabLayoutAdapter adapter = new NewOrderTabLayoutAdapter(getSupportFragmentManager(), fragments,titles);
		// A new listener is added on each call. Every selected page triggers updateHeightForPage
		// for its position.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				viewPager.updateHeightForPage(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		viewPager.setAdapter(adapter);
		// A limit equal to the page count keeps all three fragments alive off screen, so a swipe
		// does not recreate them.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setCurrentItem(0);
		tabLayout.setupWithViewPager(viewPager);
		// Page 0 is handled directly instead of relying on the listener for the initial page.
		viewPager.updateHeightForPage(0);
	}

	private void switchShop(int shopId) {
		requestSwitchShop(shopId);
	}

	private void initView() {
		shopPopup = new ListPopupWindow(this);

		TopViewUtils.setTitleAndRightText(topTitle, "我的门店", "更多");
		TopViewUtils.setRightTextColor(topTitle, R.color.c_7f644c);
		TopViewUtils.setRightClickListener(topTitle, v -> {
			showPopupMenu(v);
		});

		// Does nothing until a shop has been shown. Roles 1 and 5 open the authorized store
		// management screen, and any other role opens the chain store info screen.
		ashShopInfoRl.setOnClickListener(v -> {
			if (currentShop != null) {

				if (currentShop.userShopRole == 1 || currentShop.userShopRole == 5) {
					RetailNavigator.openAuthorizedStoreManage(this, currentShop.shopId);
				} else {
					RetailNavigator.openChainStoreInfo(this, currentShop.shopId);
				}

			}
		});
	}

	/**
	 * Position 0 is always the shop switch. Position 1 exists only when the popup was built for a
	 * role-5 shop.
	 */
	private void onPopupItemClick(AdapterView parent, View view, int position, long id) {
		//切换门店
		if (position == 0) {
			// The dialog gets the parallel id and name lists, and the value it hands back goes
			// straight to switchShop as the shop id.
			new ShopListDialog(this, getShopIds(), getShopNames(), index -> {

				switchShop(index);
			}).show();
		} else if (position == 1) {

			//切换店主模式
			isShopkeeper = !isShopkeeper;
			// Flipping the flag alone changes nothing on screen. Resending the current shop
			// reloads the config and rebuilds the fragments with the new argument.
			requestSwitchShop(currentShopId);
		}
		// Dismissed for either choice; the dialog or request started above carries on by itself.
		shopPopup.dismiss();
	}

	private void showShopInfo(ShopHomeListBean.DataBean.AuthorizedShopsBean dataBean) {
		if (dataBean != null) {
			// Any exception here is caught and printed, leaving the remaining steps undone. For
			// example, if setupFragments throws, currentShop and the header keep the previous
			// shop.
			try {
				currentShopId = dataBean.shopId;
				setupFragments(dataBean);
				currentShop = dataBean;
				// The shown shop and its role are also stored in XunaiActivity's static
				// roleStatic, where code outside this activity can reach them.
				XunaiActivity.roleStatic.shopsBean = dataBean;
				XunaiActivity.roleStatic.userShopRole = dataBean.userShopRole;

				ImageLoader2.getInstance().loadImage(this, dataBean.shopLogoPath,
						ashShopPortraitIv, R.drawable.shop_portrait_placeholder,
						R.drawable.shop_portrait_placeholder, null);

				ashShopNameTv.setText(DevStringUtils.toCheckValue(dataBean.shopName));
				tvNumber.setText(DevStringUtils.toCheckValue(dataBean.licenseCode));

				// Role 1 gets its own title and a black shop name. Every other role gets the
				// default title and the c_7f644c color.
				TopViewUtils.setTitle(topTitle, dataBean.userShopRole == 1 ? "我的体验馆" : "我的门店");

				ashShopNameTv.setTextColor(dataBean.userShopRole == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.c_7f644c));

				//0：营业| 其他：歇业
				if (dataBean.status == 0) {
					QuickHelper.get(ashStoreStatusTv)
							.setText("营业中")
							.setBackgroundResource(R.drawable.shape_solid_f6f0ea_r18)
							.setTextColors(ResourceUtils.getColor(R.color.c_7f644c));
				} else {
					QuickHelper.get(ashStoreStatusTv)
							.setText("关闭中")
							.setBackgroundResource(R.drawable.shape_solid_f5f5f5_r18)
							.setTextColors(ResourceUtils.getColor(R.color.c_999999));
				}
				ashServiceQuantityTv.setText("服务套餐 " + dataBean.itemsNum);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 请求切换后的信息
	 *
	 * @param shopId id
	 */
	private void requestSwitchShop(final int shopId) {
		// Success does not close this dialog here. loadShopList(false) closes it when the reload
		// finishes.
		showProgressDialog("切换中");
		HttpRequest.request(RetailApi.getShopSummary(shopId), new HttpCallback() {
			@Override
			public void onSuccess(HttpRequest2 request, JSONObject result) {
				ResultCode resultCode = ResultCode.getResultCode(result.toString());
				if (resultCode.isSuccess()) {
					loadShopList(false);
				} else {
					showToast(resultCode.getMessage());
					dismissProgressDialog();
				}
			}

			@Override
			public void onFailure(HttpRequest2 request, Exception e) {
				dismissProgressDialog();
				showToast("网络异常，请重试");
			}
		});
	}

	/**
	 * 更多popup
	 *
	 * @param v view
	 */
	private void showPopupMenu(View v) {
		// Rebuilt on every open, so the toggle item appears only for role 5 and its label reflects
		// the current isShopkeeper.
		List<String> menuItems = new ArrayList<>();
		menuItems.add("切换门店");

		if (currentShop != null && currentShop.userShopRole == 5 ) {
			menuItems.add(isShopkeeper ? "切换店员" : "切换店主");
		}

		shopPopup.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, menuItems));

		// Width comes from a dimension resource, and the height wraps the items.
		int width = (int) ResourceUtils.getDimension(R.dimen.x300);
		shopPopup.setWidth(width);
		shopPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		shopPopup.setAnchorView(v);
		shopPopup.setModal(true);
		shopPopup.setOnItemClickListener((parent, view, position, id) -> onPopupItemClick(parent, view, position, id));
		shopPopup.show();
	}

}
