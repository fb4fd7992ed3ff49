/*
 * Shows one shop's management grid with six order counters, in either a shopkeeper or a clerk
 * view. onViewCreated reads the view flag and the shop JSON from the arguments, then
 * updateOrderCounts fills the counters and wires every tile listener, removing the tiles that do
 * not belong to the current view. Each onResume fetches the home config again, swaps in the
 * refreshed entry for the same shop id and reruns updateOrderCounts. The click handlers open
 * screens through the navigators or explicit intents, passing the shop id and, for most of them, a
 * resolved role. The inflated view is cached in rView and reused across view recreation.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.activity.ShopAssistantDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopAssistantManagerActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectOpenOrderDialog;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.ShopSchedulingActivity;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.ShopSchedulingMyPaiBanActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopNewManageFragment extends BaseFragment {

    /**
     * The six counter fields are filled by the generated binding and set to null on unbind, which
     * is what loadShopInfo checks before touching the views.
     */
    @BindView(R.id.tv_lsdd)
    TextView tvLsdd;
    @BindView(R.id.tv_cxkdd)
    TextView tvCxkdd;
    @BindView(R.id.tv_ckdd)
    TextView tvCkdd;
    @BindView(R.id.tv_fwdd)
    TextView tvFwdd;
    @BindView(R.id.tv_yydd)
    TextView tvYydd;
    @BindView(R.id.tv_ztdd)
    TextView tvZtdd;
    Unbinder unbinder;
    /**
     * Read by every handler: it is set from the arguments, replaced after each successful reload
     * and cleared in onDestroyView.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean shop;

    // Chooses the shopkeeper or clerk view; a shop role of 5 is passed on as 1 or 3 accordingly.
    private boolean isShopkeeper = true;

    /**
     * Runs after onViewCreated and after every successful reload, so listeners are set again each
     * time and replace the earlier ones.
     */
    private void updateOrderCounts() {
        // The id is copied into a final local so the lambdas below can capture it.
        final int shopId = shop.shopId;
        // Each count is joined with an empty string because TextView.setText(int) would treat a
        // bare number as a string resource id.
        tvYydd.setText((isShopkeeper ? shop.reservationNum : shop.reservationClerkNum) + "");
        tvFwdd.setText((isShopkeeper ? shop.orderNum : shop.orderClerkNum) + "");
        tvCkdd.setText((isShopkeeper ? shop.onceCardOrderCount : shop.onceCardOrderClerkCount) + "");
        tvCxkdd.setText((isShopkeeper ? shop.prepaidOrderCount : shop.prepaidOrderClerkCount) + "");
        tvLsdd.setText((isShopkeeper ? shop.retailOrderCount : shop.retailOrderClerkCount) + "");
        tvZtdd.setText((isShopkeeper ? shop.starOrderCount : shop.starOrderClerkCount) + "");

        rView.findViewById(R.id.lay_user_manager).setOnClickListener(v -> onUserManagerClick(shopId, v));
        rView.findViewById(R.id.lay_open_card).setOnClickListener(v -> onOpenCardClick(shopId, v));
        rView.findViewById(R.id.lay_tiems_card).setOnClickListener(v -> onTimesCardClick(shopId, v));
        rView.findViewById(R.id.lay_shop_share).setOnClickListener(v -> onShopShareClick(shopId, v));
        // An exception anywhere in this block is printed and skipped, so the six order tiles below
        // still get their listeners.
        try {
            View shopAssistantView = ((ViewGroup) rView.findViewById(R.id.lay_shop_assistant));
            View tiemsCardView = ((ViewGroup) rView.findViewById(R.id.lay_tiems_card));
            View myDeviceView = ((ViewGroup) rView.findViewById(R.id.lay_my_device));
            View accountView = ((ViewGroup) rView.findViewById(R.id.lay_account));
            View paibanView = ((ViewGroup) rView.findViewById(R.id.lay_paiban));
            View myPaibanView = ((ViewGroup) rView.findViewById(R.id.lay_my_paiban));
            View valueCardView = ((ViewGroup) rView.findViewById(R.id.lay_value_card));
            // The shopkeeper view drops the account and my-schedule tiles and wires assistant,
            // device, scheduling and value-card tiles; the clerk view drops those four and keeps
            // only account and my schedule.
            if (isShopkeeper) {
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(accountView);
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(myPaibanView);
                shopAssistantView.setOnClickListener(v -> onAssistantManagerClick(shopId, v));
                myDeviceView.setOnClickListener(v -> onMyDeviceClick(shopId, v));
                paibanView.setOnClickListener(v -> onPaibanClick(shopId, v));
                valueCardView.setOnClickListener(v -> onValueCardClick(shopId, v));
            } else {
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(shopAssistantView);
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(myDeviceView);
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(paibanView);
                ((GridLayout) rView.findViewById(R.id.lay_gl)).removeView(valueCardView);
                accountView.setOnClickListener(v -> onAssistantAccountClick(v));
                myPaibanView.setOnClickListener(v -> onMyPaibanClick(shopId, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rView.findViewById(R.id.lay_cxkdd).setOnClickListener(v -> onPrepaidOrderClick(v));
        rView.findViewById(R.id.lay_yydd).setOnClickListener(v -> onReservationClick(v));
        rView.findViewById(R.id.lay_fwdd).setOnClickListener(v -> onServiceOrderClick(v));
        rView.findViewById(R.id.lay_ckdd).setOnClickListener(v -> onCheckoutOrderClick(v));
        rView.findViewById(R.id.lay_lsdd).setOnClickListener(v -> onRetailOrderClick(v));
        rView.findViewById(R.id.lay_ztdd).setOnClickListener(v -> onStarOrderClick(v));
    }

    /**
     * Opens the same card manager as onTimesCardClick; the two differ only in the second argument,
     * 2 here and 1 there.
     */
    private void onValueCardClick(int shopId, View v) {
        RetailNavigator.openPrepaidCardManager(requireActivity(), 2, shopId);
    }

    /**
     * Sends the shop id and resolved role as extras; for example a role of 5 in the clerk view is
     * sent as 3, while a role of 2 is sent unchanged.
     */
    private void onPaibanClick(int shopId, View v) {
        Intent intent = new Intent(requireActivity(), ShopSchedulingActivity.class);
        intent.putExtra("shopId", shopId);
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", role);
        startActivity(intent);
    }

    /**
     * Static, so it reaches the screen through BaseApplication.currentActivity instead of this
     * fragment's activity.
     */
    private static void onMyDeviceClick(int shopId, View v) {
        ActivityNavigator.toMyDevice(BaseApplication.currentActivity, shopId);
    }

    /**
     * The user manager takes the shop id as a String.
     */
    private void onUserManagerClick(int shopId, View v) {
        ActivityNavigator.toUserManager(requireActivity(), String.valueOf(shopId));
    }

    /**
     * This screen receives the shop id under the key "storeId", not "shopId" as the scheduling and
     * share screens do.
     */
    private void onAssistantManagerClick(int shopId, View v) {
        Intent intent = new Intent(requireActivity(), ShopAssistantManagerActivity.class);
        intent.putExtra("storeId", shopId);
        ActivityNavigator.launch(requireActivity(), intent);
    }

    private void onMyPaibanClick(int shopId, View v) {
        Intent intent = new Intent(requireActivity(), ShopSchedulingMyPaiBanActivity.class);
        intent.putExtra("shopId", shopId);
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", role);
        startActivity(intent);
    }

    /**
     * Opens the clerk detail screen for the shop's clerkId, with isMe marking it as the signed-in
     * user's own account.
     */
    private void onAssistantAccountClick(View v) {
        Intent intent = new Intent(requireActivity(), ShopAssistantDetailActivity.class);
        intent.putExtra("id", shop.clerkId);
        intent.putExtra("isMe", true);
        startActivity(intent);
    }

    /**
     * Share passes both the shop id and the shop's userId.
     */
    private void onShopShareClick(int shopId, View v) {
        Intent intent = new Intent(requireActivity(), ShopShareActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userId", shop.userId);
        ActivityNavigator.launch(requireActivity(), intent);
    }

    private void onTimesCardClick(int shopId, View v) {
        RetailNavigator.openPrepaidCardManager(requireActivity(), 1, shopId);
    }

    /**
     * The dialog's result goes to OpenOrderCallback, which holds this fragment to reach its
     * activity when choosing the order screen.
     */
    private void onOpenCardClick(int shopId, View v) {
        new SelectOpenOrderDialog(requireActivity(), new OpenOrderCallback(this, shopId)).show();
    }

    /**
     * Unlike the tile handlers, the order handlers read shop.shopId at click time rather than
     * using a captured id.
     */
    private void onStarOrderClick(View v) {
        int shopId = shop.shopId;
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        RetailNavigator.openStarOrderList(requireActivity(), shopId, role);
    }

    private void onRetailOrderClick(View v) {
        int shopId = shop.shopId;
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        RetailNavigator.openShopRetailOrder(requireActivity(), shopId, role);
    }

    /**
     * Store type 1 opens the times-card order screen with no role; any other type opens the new
     * times-card screen with the resolved role.
     */
    private void onCheckoutOrderClick(View v) {
        if (shop.storeType == 1) {
            RetailNavigator.openTimesCardOrder(requireActivity(), shop.shopId);

        } else {
            int shopId = shop.shopId;
            int role = shop.userShopRole;
            if (role == 5) {
                role = isShopkeeper ? 1 : 3;
            }
            RetailNavigator.openNewTimeCard(requireActivity(), shopId, role);
        }

    }

    private void onServiceOrderClick(View v) {
        int shopId = shop.shopId;
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        // The fixed 108 is the same argument onReservationClick passes.
        RetailNavigator.openRetailOrderList(requireActivity(), shopId, role, 108);
    }

    private void onReservationClick(View v) {
        int shopId = shop.shopId;
        String shopName = shop.shopName;
        String address = shop.address;
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        // Reservations additionally carry the shop's name and address.
        RetailNavigator.openAppointmentOrderList(requireActivity(), shopId, 108, shopName, address, role);
    }

    private void onPrepaidOrderClick(View v) {
        int shopId = shop.shopId;
        int role = shop.userShopRole;
        if (role == 5) {
            role = isShopkeeper ? 1 : 3;
        }
        RetailNavigator.openValueCard(requireActivity(), shopId, role);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A reused view may still be attached to its old container, and a view with a parent
        // cannot be added to another, so it is detached first.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            return rView;
        }
        rView = inflater.inflate(R.layout.fragment_shop_new_manage, container, false);
        // Binding happens on first inflation and again each time the cached view is returned.
        unbinder = ButterKnife.bind(this, rView);
        return rView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the counter fields; clearing shop as well means a late network reply
        // must stop at the null check in onSuccess.
        unbinder.unbind();
        shop = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counters whenever the fragment becomes visible
        // again.
        loadShopInfo();

    }

    private void loadShopInfo() {
        HttpRequest.send(RetailApi.getHomeConfig(), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 r, JSONObject object) {
                dismissProgressDialog();
                // A null counter field means the view was destroyed, and shop is null too, so the
                // reply is dropped.
                if (tvLsdd == null) {
                    return;
                }
                // The status is read first; the full Gson parse runs only when the call reports
                // success.
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    ShopHomeListBean bean = new Gson().fromJson(object.toString(), ShopHomeListBean.class);
                    // The shop with the same id is taken from the list; otherwise the current data stays.
                    for (ShopHomeListBean.DataBean.AuthorizedShopsBean s : bean.data.shopList) {
                        if (s.shopId == shop.shopId) {
                            shop = s;
                            break;
                        }
                    }
                    // Runs whether or not a matching shop was found, so the counters are redrawn
                    // from the current data either way.
                    updateOrderCounts();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            // Failures are ignored, leaving the counters at their last values.
            @Override
            public void onFailure(HttpRequest2 r, Exception exception) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag defaults to the shopkeeper view when the argument is missing.
        isShopkeeper = getArguments().getBoolean("isShopkeeper", true);
        shop = JsonUtils.fromJson(getArguments().getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
        // Must come after shop is set, since updateOrderCounts reads it directly.
        updateOrderCounts();
    }
}
