/*
 * Drives a shop home screen. It reads the shop, its latest notice and the shopkeeper flag from the
 * fragment arguments, shows or hides entry tiles by role and store kind, and wires each tile to a
 * page for the current shop. onShopSelected replaces that state and redraws through initView,
 * which touches bound views and so must run after ButterKnife binding. Scanned codes return
 * through onActivityResult and are routed by prefix to one of three server calls. A popup on the
 * shop-name icon lets the user switch shop, role or supervisor mode through the host
 * XunaiActivity.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.UserRole;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipDialog;
import meldaria.aye_aye_paste_android.app.message.MessageNotifyActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.event.MessageEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.evaluation.activity.EvaluationAnalysisActivity;
import meldaria.aye_aye_paste_android.evaluation.activity.EvaluationListActivity;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectOpenOrderDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopListDialog;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewAppointmentFragment;
import meldaria.aye_aye_paste_android.retail.shop.ShopShareActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiCostStatisticsListActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiFeedbackActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiUpOrderListActivity;
import meldaria.aye_aye_paste_android.xunai.bean.AppUpgradeContentRspBean;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;
import meldaria.aye_aye_paste_android.xunai.dialog.XunaiVersionUpdateInfoDialog;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description 迅爱首页
 */
public class XunaiHomeFragment extends BaseFragment implements ShopSelectCallback {

    /**
     * Ties the scanner launches in startScanForResult and receiveEvent to the scan branch in
     * onActivityResult; results under any other request code are ignored there.
     */
    public static final int SCAN_REQUEST_CODE = 666;

    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Latest notice shown in the message row. It is set from the arguments or from onShopSelected,
     * and while it is null initView leaves the row text untouched and hides the row.
     */
    private MessageNotifyRspBean messageNotify;
    /**
     * Shop the screen shows. While it is null, no tile listeners are bound and the store-kind
     * visibility rules are skipped, so tile handlers that read it only run once a shop has been
     * set.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean authorizedShop;
    /**
     * Kept so that a type-404 event can close this dialog if it is still showing.
     */
    private SelectOpenOrderDialog openOrderDialog;

    @BindView(R.id.v_pot)
    View vPot;

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;

    @BindView(R.id.lay_bh)
    ViewGroup layBh;

    @BindView(R.id.lay_fx)
    ViewGroup layFx;

    @BindView(R.id.lay_kd)
    ViewGroup layKd;

    @BindView(R.id.lay_khgl)
    View layKhgl;

    @BindView(R.id.lay_sh)
    ViewGroup laySh;

    @BindView(R.id.lay_message)
    ViewGroup layMessage;

    @BindView(R.id.lay_mycbtj)
    ViewGroup layMycbtj;


    @BindView(R.id.ash_shop_name_tv)
    TextView ash_shop_name_tv;


    @BindView(R.id.lay_hkpj)
    ViewGroup layKhpj;

    @BindView(R.id.lay_pjfx)
    ViewGroup layPjfx;

    @BindView(R.id.lay_sczx)
    ViewGroup laySczx;

    @BindView(R.id.lay_wytc)
    ViewGroup layWytc;

    @BindView(R.id.lay_sdzy)
    ViewGroup laySdzy;

    @BindView(R.id.lay_qmhx)
    ViewGroup layQmhx;

    @BindView(R.id.iv_qxd)
    ImageView ivQxd;

    @BindView(R.id.iv_change_keeper)
    ImageView iv_change_keeper;

    /**
     * Child fragment placed in the container once; later shop changes are pushed into it through
     * setShopInfo instead of replacing it.
     */
    private ShopNewAppointmentFragment appointmentFragment;

    /**
     * True when the user acts as shopkeeper rather than clerk; it becomes true when the arguments
     * lack the key.
     */
    private boolean isShopkeeper = false;

    /**
     * Binds views before anything touches them and registers for events so that scan and
     * dialog-close events reach receiveEvent. It then loads state and draws. The registration is
     * undone in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container1, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_xunai_home, null);
        ButterKnife.bind(this, v);
        EventBusUtils2.register(this);
        // 传值
        loadArgumentsAndCheckVersion(false);
        initView();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }


    /**
     * Callback for the shop list dialog. It hands the picked id to the host XunaiActivity with
     * true, the same slot the role toggle fills with !isShopkeeper, so the cast requires the
     * fragment to sit in that activity.
     */
    private void switchShop(int shopId) {
        ((XunaiActivity) requireActivity()).switchShop(shopId, true);
    }


    // 处理扫码结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without extras end here silently.
        final boolean isResultOk = resultCode == Activity.RESULT_OK;
        if (!isResultOk) return;

        final Bundle extras = data != null ? data.getExtras() : null;
        if (extras == null) return;

        final boolean isScanRequest = requestCode == SCAN_REQUEST_CODE;
        if (isScanRequest) {
            // Any failure below, such as a missing result string or a non-numeric id, is caught
            // and reported as a failed code check.
            try {
                final String result = extras.getString("result");
                // The last dash-separated part is used as the key. For example "laiai-rv-42"
                // splits into three parts and writes off reservation 42 with type 1 and pay way 0.
                if (result.startsWith("laiai-rv-")) {
                    String[] ss = result.split("-");
                    writeOffRvCode(Integer.parseInt(ss[ss.length - 1]), 1, 0);
                } else if (result.startsWith("laiai-star-")) {
                    String[] ss = result.split("-");
                    writeOffStarCode(ss[ss.length - 1]);
                } else {
                    // Any other string is treated as a third-party receipt code.
                    handleReceiptCode(result);
                }
            } catch (Exception e) {
                ToastUtils.showShort("二维码校验失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * 门店分享
     */
    private void openShopShare(int shopId, View v) {
        // Sends the shop id and the shop's user id; the view argument is not read.
        Intent intent = new Intent(requireActivity(), ShopShareActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userId", authorizedShop.userId);
        ActivityNavigator.openIntent(requireActivity(), intent);
    }

    /**
     * Static helpers like this one start from BaseApplication.currentActivity rather than the
     * fragment's activity, so they depend on that field holding the foreground activity.
     */
    private static void startUpOrderList(int shopId, View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiUpOrderListActivity.class);
        intent.putExtra("shopId", shopId);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }


    /**
     * 问题提交
     */
    private static void startFeedback(int shopId, View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiFeedbackActivity.class);
        intent.putExtra("shopId", shopId);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }


    /**
     * 商城资讯
     */
    private static void startMaterialClassification(View v) {
        // Passes type 1 to the material page as a fixed value.
        Intent intent = new Intent(BaseApplication.currentActivity, MaterialSubClassificationActivity.class);
        intent.putExtra("type", 1);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }


    /**
     * 跳转核销页面
     */
    private void startScanForResult(View v) {
        // Same launch as the type-7 event. Calling startActivityForResult on the fragment sends
        // the result back to this fragment's onActivityResult under SCAN_REQUEST_CODE.
        Intent intent = new Intent(BaseApplication.currentActivity, CameraScanActivity.class);
        intent.putExtra("pageType", 1);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    private void openCustomerManagement(int shopId, View v) {
       // The shop id is sent as a string.
       ActivityNavigator.openTesterSearchList(requireActivity(), String.valueOf(shopId));
    }


    private void openOrderRequest(View v) {
        // Passes 30 as the source value, the same number startProductOrderList sends as its source
        // extra.
        ActivityNavigator.openSelectCommodity(getActivity(), 30);
    }


    /**
     * 我的财務
     */
    private static void startCostStatistics(int shopId, View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiCostStatisticsListActivity.class);
        intent.putExtra("shopId", shopId);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }


    private static void startProductOrderList(View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
        // Opens the order list at item 0 with source 30.
        intent.putExtra("item", 0);
        intent.putExtra("source", 30);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    private void openMessageNotify(View v) {
        startActivity(new Intent(BaseApplication.currentActivity, MessageNotifyActivity.class));
    }

    /**
     * 客户评价
     */
    private void openEvaluationList(int shopId, View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, EvaluationListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("clerkId", authorizedShop.clerkId);
        int userShopRole = authorizedShop.userShopRole;
        // Role 5 is resolved to 1 when acting as shopkeeper and to 3 otherwise, and other roles
        // pass through unchanged. For example, role 5 with isShopkeeper false sends 3.
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);

        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    /**
     * 评价分析
     */
    private void openEvaluationAnalysis(int shopId, View v) {
        Intent intent = new Intent(BaseApplication.currentActivity, EvaluationAnalysisActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("clerkId", authorizedShop.clerkId);
        int userShopRole = authorizedShop.userShopRole;
        // Uses the same role mapping as openEvaluationList; this page also receives the raw
        // isShopkeeper flag.
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("isShopkeeper", isShopkeeper);

        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }


    @Override
    public void onShopSelected(boolean isShopkeeper, ShopHomeListBean.DataBean.AuthorizedShopsBean model, MessageNotifyRspBean messageNotify) {
        this.authorizedShop = model;
        this.messageNotify = messageNotify;
        this.isShopkeeper = isShopkeeper;
        initView();
    }

    /**
     * Popup behind the shop-name icon. It is recreated on every initView and refilled each time
     * showSwitchMenu opens it.
     */
    private ListPopupWindow shopMenu;

    /**
     * Runs at creation and on each shop change. Visibility is set in layers: role first, then the
     * notice, then the store flags. The later layers override the earlier ones, so an external
     * store manager loses the order-request and product tiles even as shopkeeper.
     */
    private void initView() {
        if (isShopkeeper) {
            layBh.setVisibility(View.VISIBLE);
            laySh.setVisibility(View.VISIBLE);
            layMycbtj.setVisibility(View.VISIBLE);
            layWytc.setVisibility(View.VISIBLE);
            // The notice row appears only for a shopkeeper with a notice whose title is not empty.
            layMessage.setVisibility((messageNotify != null && !messageNotify.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);

        } else {
            layBh.setVisibility(View.GONE);
            laySh.setVisibility(View.GONE);
            layMycbtj.setVisibility(View.GONE);
            layWytc.setVisibility(View.GONE);
            layMessage.setVisibility(View.GONE);
        }




        if (messageNotify != null) {
            // The dot shows only for an unread notice (isRead 0).
            vPot.setVisibility(messageNotify.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            tvMessageTitle.setText(messageNotify.getTitle());
            tvMessageTime.setText(messageNotify.getGmtCreate());
        }

        // Rebinding on each redraw makes the listeners capture the current shop id.
        bindClickListeners();

        shopMenu = new ListPopupWindow(requireContext());

        if (authorizedShop != null) {
            // The first shop creates the child with the shop as JSON plus the role flag; later
            // shops update it in place, so the container keeps a single child.
            if (appointmentFragment == null) {
                appointmentFragment = new ShopNewAppointmentFragment();

                Bundle bundle = new Bundle();
                bundle.putString("data", JsonUtils.toJson(authorizedShop));
                bundle.putBoolean("isShopkeeper", isShopkeeper);
                appointmentFragment.setArguments(bundle);
                FragmentUtils.replace(getChildFragmentManager(), appointmentFragment, R.id.container);

            } else {
                appointmentFragment.setShopInfo(isShopkeeper, authorizedShop);
            }
        }

        if (authorizedShop != null) {


            // Runs after the role block so it overrides the shopkeeper visibility.
            if (authorizedShop.isExternalStoreManager == 1) {
                layBh.setVisibility(View.GONE);
                laySh.setVisibility(View.GONE);
            }


            ash_shop_name_tv.setText(authorizedShop.shopName);
            iv_change_keeper.setOnClickListener(this::showSwitchMenu);

            // 轻享店
            ivQxd.setVisibility(authorizedShop.lightEnjoymentStore == 1 ? View.VISIBLE : View.GONE);
            // lightEnjoymentStore 1 shows the badge and hides these three tiles, 0 shows the tiles
            // and hides the badge, and any other value hides all four.
            laySdzy.setVisibility(authorizedShop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
            layKhpj.setVisibility(authorizedShop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);

            layPjfx.setVisibility(authorizedShop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);

        }


    }


    private void bindClickListeners() {
        // Without a shop no tile gets a listener. The id is copied so each lambda keeps the id
        // that was current at binding time.
        final ShopHomeListBean.DataBean.AuthorizedShopsBean shop = authorizedShop;

        if (shop == null) {
            return;
        }

        final int shopId = shop.shopId;
        layKd.setOnClickListener(v -> showOpenOrderDialog(shopId, v));
        layFx.setOnClickListener(v -> openShopShare(shopId, v));
        layQmhx.setOnClickListener(v -> startScanForResult(v));
        layKhgl.setOnClickListener(v -> openCustomerManagement(shopId, v));
        layBh.setOnClickListener(v -> openOrderRequest(v));
        layMycbtj.setOnClickListener(v -> startCostStatistics(shopId, v));
        laySh.setOnClickListener(v -> startProductOrderList(v));
        layMessage.setOnClickListener(v -> openMessageNotify(v));

        layKhpj.setOnClickListener(v -> openEvaluationList(shopId, v));
        layPjfx.setOnClickListener(v -> openEvaluationAnalysis(shopId, v));
        layWytc.setOnClickListener(v -> startFeedback(shopId, v));
        laySczx.setOnClickListener(v -> startMaterialClassification(v));
        laySdzy.setOnClickListener(v -> startUpOrderList(shopId, v));
    }


    /**
     * Runs on the main thread. Type 7 starts the same scan as the write-off tile, type 404 closes
     * the open-order chooser if it is showing, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(MessageEvent event) {
        if (event.type == 7) {
            Intent intent = new Intent(BaseApplication.currentActivity, CameraScanActivity.class);
            intent.putExtra("pageType", 1);
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        } else if (event.type == 404) {
            if (openOrderDialog != null && openOrderDialog.isShowing()) {
                openOrderDialog.dismiss();
            }
        }
    }

    /**
     * Reads messageData, data and isShopkeeper when arguments exist, then requests upgrade
     * content. The update dialog is shown only when the response succeeds and parses; request
     * failures are ignored.
     */
    private void loadArgumentsAndCheckVersion(boolean shouldCheckVersion) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            messageNotify = JsonUtils.fromJson(bundle.getString("messageData"), MessageNotifyRspBean.class);
            authorizedShop = JsonUtils.fromJson(bundle.getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
            isShopkeeper = bundle.getBoolean("isShopkeeper", true);
        }

        HttpRequest.get(ApiRequests.getAppUpgradeContent(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                final ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {

                    AppUpgradeContentRspBean appUpgradeContentRspBean = JsonUtils.fromJson(resultCode.getData(), AppUpgradeContentRspBean.class);
                    if (appUpgradeContentRspBean != null) {
                        // Needs the fragment attached when the response arrives, since
                        // requireContext throws otherwise.
                        new XunaiVersionUpdateInfoDialog(requireContext(), appUpgradeContentRspBean).show();
                    }

                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }


    private void showOpenOrderDialog(int shopId, View view) {


        // Light stores (flag 1) go straight to the quick order page with the shop name, address
        // and 108; every other store gets the chooser, whose pick is handled by OpenOrderCallback.
        if (authorizedShop.lightEnjoymentStore == 1) {
            RetailNavigator.openQuickOrder(requireActivity(), shopId, authorizedShop.shopName, authorizedShop.address, 108);
        } else {
            // Stored so that receiveEvent can close the chooser.
            openOrderDialog = new SelectOpenOrderDialog(requireActivity(), new OpenOrderCallback(this, shopId));
            openOrderDialog.show();
        }

    }


    // 核销二维码
    private void writeOffRvCode(final int id, final int pType, int payWay) {
        // Does nothing without a shop. Progress is shown while the write-off runs and dismissed on
        // both outcomes. A server error shows its message in a tip dialog.
        if (authorizedShop != null) {
            showProgressDialog("加载中");
            HttpRequest.send(RetailApi.getReservationProduct(id, pType, payWay, authorizedShop.shopId), new HttpCallback() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                    dismissProgressDialog();

                    ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());

                    if (resultCode.isSuccess()) {
                        showToast("核销成功");

                        // The order list opens only when the shop held in XunaiActivity.roleStatic
                        // is set; its id and role are used rather than authorizedShop.
                        if (XunaiActivity.roleStatic.shopsBean != null) {
                            RetailNavigator.openRetailOrderList(requireActivity(), XunaiActivity.roleStatic.shopsBean.shopId, XunaiActivity.roleStatic.userShopRole, 108);
                        }

                    } else {
                        new ShowTipDialog(requireActivity(), "核销失败", resultCode.getMessage()).show();
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    dismissProgressDialog();
                }
            });
        }

    }

    private void writeOffStarCode(String starCode) {
        // Uses the shop id from XunaiActivity.roleStatic rather than authorizedShop and dismisses
        // the base dialog on either outcome. On success it opens the star order list with type 2.
        HttpRequest.send(ApiRequests.starCodeWriteOff(starCode, XunaiActivity.roleStatic.shopsBean.shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                PreDealUtils.dismissDialog(dialog);
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    showToast("核销成功");
                    RetailNavigator.openStarOrderListWithType(requireActivity(), XunaiActivity.roleStatic.shopsBean.shopId, XunaiActivity.roleStatic.userShopRole, 2);
                } else {
                    new ShowTipDialog(requireContext(), "核销失败", resultCode.getMessage()).show();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                PreDealUtils.dismissDialog(dialog);
            }
        });
    }

    private void handleReceiptCode(String code) {
        // Looks up a third-party receipt for the scanned code. A parsed receipt opens the order
        // page with it, a server error toasts its message, and a network failure toasts a generic
        // failure.
        HttpRequest.get(RetailApi.getThirdReceipt(authorizedShop.shopId, code), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                final ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    ReceiptCodeRspBean receiptCodeRspBean = JsonUtils.fromJson(resultCode.getData(), ReceiptCodeRspBean.class);
                    if (receiptCodeRspBean != null) {
                        RetailNavigator.openOrderWithReceipt(requireActivity(), XunaiHomeFragment.this.authorizedShop.shopId, receiptCodeRspBean);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("二维码识别失败");
            }
        });
    }

    /**
     * 切换门店
     */
    private void onShopMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed first so the menu is gone before any dialog opens or the shop switches.
        shopMenu.dismiss();
        // Positions follow the order in which showSwitchMenu adds items. 0 is always the shop
        // list, 1 is the shopkeeper/clerk toggle when offered, and the supervisor toggle is last.
        // Changing the item order there means changing this mapping too.
        if (position == 0) {
            // The dialog lists ids and names from the host activity, and a pick goes through
            // switchShop.
            new ShopListDialog(requireContext(), ((XunaiActivity) requireActivity()).getShopIds(),
                    ((XunaiActivity) requireActivity()).getShopNames(),
                    this ::switchShop
            ).show();

        } else if (position == 1 && !"切换督导".equals(parent.getItemAtPosition(position))) {
            ((XunaiActivity) requireActivity()).switchShop(
                    authorizedShop.shopId,
                    !isShopkeeper
            );
        } else {
            ((XunaiActivity) requireActivity()).toggleSupervisor();
        }
    }

    /**
     * Builds items in the fixed order that onShopMenuItemClick relies on. The shop switch is
     * always present. The role toggle appears only for role 5 users who are not external store
     * managers and is labelled with the role the user would switch to. The supervisor toggle
     * appears when the stored roles include SUPERVISOR. For example, a role 5 shopkeeper who is
     * also a supervisor sees three items.
     */
    private void showSwitchMenu(View anchor) {

        List<String> items = new ArrayList<>();
        items.add("切换门店");

        if (authorizedShop.userShopRole == 5 && authorizedShop.isExternalStoreManager == 0)
            items.add(isShopkeeper ? "切换店员" : "切换店主");

        if (AgentInfoUtils.getUserStoreRoles().contains(UserRole.SUPERVISOR)) {
            items.add("切换督导");
        }

        // The adapter is replaced on every opening so the labels follow the current role.
        shopMenu.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, items));
        shopMenu.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        shopMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
        shopMenu.setAnchorView(anchor);
        // Modal, so the popup takes all touch and key input while open.
        shopMenu.setModal(true);
        shopMenu.setOnItemClickListener((parent1, view, position, id) -> onShopMenuItemClick(parent1, view, position, id));
        shopMenu.show();
    }
}
