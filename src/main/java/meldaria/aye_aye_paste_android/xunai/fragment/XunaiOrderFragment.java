/*
 * Shows order counts by category for one shop, and opens the matching order list when a row is
 * tapped. The shop and role arrive as fragment arguments: a JSON shop record under "data" and an
 * isShopkeeper flag. onCreateView parses them, and initView then fills the labels and attaches the
 * tap handlers from onViewCreated. A host can later call onShopSelected to swap the shop and role,
 * which redraws the stored root view. Most navigations pass the role from resolveUserRole, and
 * that same value is copied into the class-wide currentRole.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import com.blankj.utilcode.util.ActivityUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing ShopSelectCallback lets the owner push a newly chosen shop into this fragment after
 * it has been created.
 */
public class XunaiOrderFragment extends BaseFragment implements ShopSelectCallback {

    /**
     * Chooses between shop-wide totals and the clerk's own counts, and controls whether
     * shopkeeper-only sections appear; the default of true matches the argument default.
     */
    private boolean isShopkeeper = true;
    private ShopHomeListBean.DataBean.AuthorizedShopsBean shopBean;

    /**
     * Static, so every instance shares one value and the last load or shop switch wins; it starts
     * at 1, the same value resolveUserRole returns when there is no shop.
     */
    public static int currentRole = 1;

    /**
     * ButterKnife assigns these eight count labels during bind in onCreateView, so they are null
     * before that call; initView writes one count into each.
     */
    @BindView(R.id.tv_lsdd)
    TextView tvLsdd;
    @BindView(R.id.tv_cxkdd)
    TextView tvCxkdd;
    @BindView(R.id.tv_dsfdd)
    TextView tvDsfdd;
    @BindView(R.id.tv_tckdd)
    TextView tvTckdd;
    @BindView(R.id.tv_ckdd)
    TextView tvCkdd;
    @BindView(R.id.tv_fwdd)
    TextView tvFwdd;
    @BindView(R.id.tv_yydd)
    TextView tvYydd;
    @BindView(R.id.tv_ztdd)
    TextView tvZtdd;
    /**
     * Hidden whenever the shop has isExternalStoreManager == 1; otherwise it is shown only to
     * shopkeepers.
     */
    @BindView(R.id.lay_top_bhdd)
    ViewGroup lay_top_bhdd;
    @BindView(R.id.lay_card)
    ViewGroup lay_card;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // resolved against container.
        View rView = inflater.inflate(R.layout.fragment_xunai_order, null);
        ButterKnife.bind(this, rView);
        // Arguments must be parsed here, before onViewCreated runs initView, or shopBean would
        // still be null and initView would return without doing anything.
        loadArguments(false);
        // Keeping the root in the inherited field lets onShopSelected rebuild the same views later
        // without a fresh inflate.
        this.rView = rView;
        return rView;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Static and independent of shopBean: it starts the list from BaseApplication.currentActivity
     * with extras item 0 and source 30, not from this fragment's activity.
     */
    private static void openBhOrders(View view) {
        Intent it = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
        it.putExtra("item", 0);
        it.putExtra("source", 30);
        ActivityUtils.startActivity(BaseApplication.currentActivity, it);
    }

    private void shareShop(View view) {
        // Opens the appointment order list for the current shop, passing 108 along with the shop's
        // name and address.
        RetailNavigator.openAppointmentOrderList(requireActivity(), shopBean.shopId, 108, shopBean.shopName, shopBean.address, resolveUserRole());
    }

    private void openPrepaidOrders(View view) {
        RetailNavigator.openValueCard(requireActivity(), shopBean.shopId, resolveUserRole());
    }

    private void openServiceOrders(View view) {
        // Shares openRetailOrderList with openThirdPartyOrders; only the final argument differs,
        // 108 here and 119 there.
        RetailNavigator.openRetailOrderList(requireActivity(), shopBean.shopId, resolveUserRole(), 108);
    }

    private void openThirdPartyOrders(View view) {
        RetailNavigator.openRetailOrderList(requireActivity(), shopBean.shopId, resolveUserRole(), 119);
    }

    private void openCardOrders(View view) {
        RetailNavigator.openNewTimeCard(requireActivity(), shopBean.shopId, resolveUserRole());
    }

    private void openPackageOrders(View view) {
        RetailNavigator.openPackageCard(requireActivity(), shopBean.shopId, resolveUserRole());
    }

    private void openRetailOrders(View view) {
        RetailNavigator.openShopRetailOrder(requireActivity(), shopBean.shopId, resolveUserRole());
    }

    private void openStarOrders(View view) {
        RetailNavigator.openStarOrderList(requireActivity(), shopBean.shopId, resolveUserRole());
    }

    private void initView(View rView) {
        // With no shop the labels keep their layout text and no tap handlers are attached, so none
        // of the handlers below can run with a null shopBean.
        if (shopBean == null) {
            return;
        }
        // The external-manager flag wins over the role: a shopkeeper of such a shop still does not
        // see the top section.
        if (shopBean.isExternalStoreManager == 1) {
            lay_top_bhdd.setVisibility(View.GONE);
        } else {
            lay_top_bhdd.setVisibility(isShopkeeper ? View.VISIBLE : View.GONE);
        }
        // The card section appears only when lightEnjoymentStore is exactly 0; any other value
        // hides it.
        lay_card.setVisibility(shopBean.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
        // Shopkeepers see the shop totals, clerks their own counts
        tvYydd.setText((isShopkeeper ? shopBean.reservationNum : shopBean.reservationClerkNum) + "");
        // Appending "" turns each count into a String, so setText receives a CharSequence whatever
        // numeric type the count field has.
        tvFwdd.setText((isShopkeeper ? shopBean.orderNum : shopBean.orderClerkNum) + "");
        tvCkdd.setText((isShopkeeper ? shopBean.onceCardOrderCount : shopBean.onceCardOrderClerkCount) + "");
        tvCxkdd.setText((isShopkeeper ? shopBean.prepaidOrderCount : shopBean.prepaidOrderClerkCount) + "");
        tvLsdd.setText((isShopkeeper ? shopBean.retailOrderCount : shopBean.retailOrderClerkCount) + "");
        tvZtdd.setText((isShopkeeper ? shopBean.starOrderCount : shopBean.starOrderClerkCount) + "");
        tvDsfdd.setText((isShopkeeper ? shopBean.thirdOrderCount : shopBean.thirdOrderClerkCount) + "");
        tvTckdd.setText((isShopkeeper ? shopBean.packageOrderCount : shopBean.packageOrderClerkCount) + "");
        // setOnClickListener replaces any earlier listener, so calling initView again after a shop
        // switch does not stack handlers; each handler reads shopBean when it is clicked.
        rView.findViewById(R.id.lay_cxkdd).setOnClickListener(v -> {
            openPrepaidOrders(v);
        });
        rView.findViewById(R.id.lay_yydd).setOnClickListener(v -> {
            shareShop(v);
        });
        rView.findViewById(R.id.lay_fwdd).setOnClickListener(v -> {
            openServiceOrders(v);
        });
        rView.findViewById(R.id.lay_dsfdd).setOnClickListener(v -> {
            openThirdPartyOrders(v);
        });
        rView.findViewById(R.id.lay_ckdd).setOnClickListener(v -> {
            openCardOrders(v);
        });
        rView.findViewById(R.id.lay_tckdd).setOnClickListener(v -> {
            openPackageOrders(v);
        });
        rView.findViewById(R.id.lay_lsdd).setOnClickListener(v -> {
            openRetailOrders(v);
        });
        rView.findViewById(R.id.lay_ztdd).setOnClickListener(v -> {
            openStarOrders(v);
        });
        rView.findViewById(R.id.lay_bhdd).setOnClickListener(v -> {
            openBhOrders(v);
        });
    }

    // Role 5 maps to 1 for shopkeepers and to 3 otherwise
    private int resolveUserRole() {
        // No shop yields role 1, the same as currentRole's starting value.
        if (shopBean == null) {
            return 1;
        }
        // Only 5 is remapped: a clerk with role 5 gets 3, and a role such as 2 is returned
        // unchanged.
        int userShopRole = shopBean.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        return userShopRole;
    }

    private void loadArguments(boolean firstInit) {
        isShopkeeper = getArguments().getBoolean("isShopkeeper", true);
        // The shop record is carried as a JSON string rather than a parcelable, and is converted
        // back into the bean type here.
        shopBean = JsonUtils.fromJson(getArguments().getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
        // Refreshed right after parsing, so code reading the static value sees the role for this
        // shop.
        currentRole = resolveUserRole();
    }

    @Override
    public void onShopSelected(boolean isShopkeeper, ShopHomeListBean.DataBean.AuthorizedShopsBean selectedShop, MessageNotifyRspBean messageNotifyRspBean) {
        this.isShopkeeper = isShopkeeper;
        this.shopBean = selectedShop;
        // The root view stored in onCreateView is reused here, so this callback relies on the view
        // already having been created.
        initView(rView);
        // Recomputed after the swap, so a role-5 user who changes between shopkeeper and clerk
        // moves between 1 and 3.
        currentRole = resolveUserRole();
    }
}
