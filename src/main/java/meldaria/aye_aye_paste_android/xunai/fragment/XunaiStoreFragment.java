/*
 * Shows a store-management home page for one shop: a header card, this month's income figures and
 * a grid of tiles that open other screens. onViewCreated reads the "data" and "isShopkeeper"
 * arguments, then initView sets tile visibility from the shopkeeper flag, the user's store roles
 * and the static role info on XunaiActivity. initView also wires the click listeners and fills the
 * header. The host activity swaps shops through onShopSelected, which rebinds everything and
 * reloads income, and income is also reloaded each time the fragment is shown again. Most tile
 * handlers build an Intent with the current shop id and a role value. The scan tile returns
 * through onActivityResult, which posts the scanned text to the server.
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
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.UserRole;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.evaluation.activity.EvaluationListActivity;
import meldaria.aye_aye_paste_android.personal.activity.offline.OfflineStoreConfirmActivity;
import meldaria.aye_aye_paste_android.retail.activity.AuthorizedStoreListActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopAssistantDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopAssistantManagerActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopListDialog;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.shop.ShopShareActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.ShopSchedulingActivity;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.ShopSchedulingMyPaiBanActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;
import meldaria.aye_aye_paste_android.store.activity.StoreOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;
import meldaria.aye_aye_paste_android.todaywork.XunaiEveryDayWorkListActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMonthlyBillListActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivity;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiIncomeTitleRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;

import dev.utils.app.ClipboardUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class XunaiStoreFragment extends BaseFragment implements ShopSelectCallback {

    /**
     * Request code passed to the camera scan screen; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int REQUEST_SCAN = 632;
    /**
     * Picks the shopkeeper branch in initView and bindClickListeners. Where the shop role is 5, it
     * also decides the role value sent to other screens: 1 when true, 3 when false.
     */
    private boolean isShopkeeper;
    /**
     * Shop currently shown, set from the arguments in initData and replaced by onShopSelected.
     * When null, the header stays unbound and the shop-specific listeners are not attached.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean authorizedShop;
    private int currentShopId;
    @BindView(R.id.lay_tdgl)
    ViewGroup lay_tdgl;
    @BindView(R.id.tv_change_shop)
    TextView tv_change_shop;
    @BindView(R.id.tv_income_bysr)
    TextView tvImcomeBysr;
    @BindView(R.id.tv_income_djje)
    TextView tvImcomeDjje;
    @BindView(R.id.lay_yssj)
    ViewGroup lay_yssj;
    @BindView(R.id.lay_center_kcgl)
    ViewGroup lay_center_kcgl;
    @BindView(R.id.lay_yyzx)
    ViewGroup lay_yyzx;
    @BindView(R.id.lay_yyzx_ydzd)
    View layYyzxYdzd;
    @BindView(R.id.iv_qxd)
    ImageView ivQxd;
    @BindView(R.id.tv_yyzx_ydzd_unread)
    TextView tvYyzxYdzdUnread;
    @BindView(R.id.lay_yxgl)
    ViewGroup lay_yxgl;

    @BindView(R.id.lay_mdgl)
    ViewGroup lay_mdgl;
    @BindView(R.id.lay_qtgl)
    ViewGroup lay_qtgl;
    @BindView(R.id.lay_all_work)
    ViewGroup layAllWork;
    @BindView(R.id.lay_top_card)
    ViewGroup lay_top_card;
    @BindView(R.id.ash_store_status_tv)
    TextView ashStoreStatusTv;
    @BindView(R.id.ash_service_quantity_tv)
    TextView ashServiceQuantityTv;
    @BindView(R.id.ash_shop_portrait_iv)
    ImageView ashShopPortraitIv;
    @BindView(R.id.ash_shop_name_tv)
    TextView ashShopNameTv;
    @BindView(R.id.lay_kcgl)
    ViewGroup lay_kcgl;
    @BindView(R.id.lay_gl_sqajg)
    View layGlSqajg;
    @BindView(R.id.lay_sczx)
    ViewGroup lay_sczx;
    @BindView(R.id.ash_shop_info_rl)
    ViewGroup ashShopInfoRl;
    @BindView(R.id.lay_fwgl)
    ViewGroup lay_fwgl;
    @BindView(R.id.lay_wdsr)
    ViewGroup lay_wdsr;
    @BindView(R.id.lay_dldsdp)
    View lay_dldsdp;
    @BindView(R.id.lay_czkdd)
    ViewGroup lay_czkdd;
    @BindView(R.id.lay_ckdd)
    ViewGroup lay_ckdd;
    @BindView(R.id.lay_bh)
    ViewGroup lay_bh;
    @BindView(R.id.lay_sh)
    ViewGroup lay_sh;
    @BindView(R.id.lay_yyzx_bh)
    ViewGroup lay_yyzx_bh;
    @BindView(R.id.lay_yyzx_sh)
    ViewGroup lay_yyzx_sh;
    @BindView(R.id.lay_kcgl_item)
    ViewGroup lay_kcgl_item;
    @BindView(R.id.lay_jskh)
    ViewGroup lay_jskh;
    @BindView(R.id.lay_fwrz)
    ViewGroup lay_fwrz;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.lay_yyzx_kcdd)
    View layYyzxKcdd;
    @BindView(R.id.lay_xsdd)
    ViewGroup lay_xsdd;
    @BindView(R.id.tv_djje_help)
    TextView tvDjjeHelp;
    @BindView(R.id.lay_jump)
    View layJump;
    @BindView(R.id.lay_top_number)
    ViewGroup layTopNumber;
    /**
     * Created once per onViewCreated and reused; showShopMenu gives it a fresh adapter and
     * listener every time the menu opens.
     */
    private ListPopupWindow popupWindow;
    /**
     * Holds the ButterKnife binding, made only the first time the layout is inflated.
     */
    Unbinder unbinder;
    @BindView(R.id.vid_share_store)
    RoundTextView vidShareStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rView and handed back on later calls. It is first
        // detached from its old parent, because Android throws when a view that still has a parent
        // is added again. ButterKnife binds only on the first inflate, since the bound fields keep
        // pointing at the same cached views.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
        } else {
            rView = inflater.inflate(R.layout.fragment_xunai_store, container, false);
            unbinder = ButterKnife.bind(this, rView);
        }
        return rView;
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initView, because initView reads authorizedShop and
        // isShopkeeper. This method also runs again when the cached view is reused, so the
        // arguments are re-read and the popup is recreated.
        popupWindow = new ListPopupWindow(requireContext());
        initData();
        initView();
    }

    private void initData() {
        // Precondition: the fragment is created with arguments holding the shop as JSON under
        // "data". "isShopkeeper" is optional and defaults to false.
        ShopHomeListBean.DataBean.AuthorizedShopsBean shopsBean = JsonUtils.fromJson(getArguments().getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
        this.authorizedShop = shopsBean;
        isShopkeeper = getArguments().getBoolean("isShopkeeper", false);

    }


    private void initView() {
        // The operation-center section depends only on the OPERATION_CENTER role, not on the
        // shopkeeper branch below.
        lay_yyzx.setVisibility(AgentInfoUtils.getUserStoreRoles().contains(UserRole.OPERATION_CENTER) ? View.VISIBLE : View.GONE);
        // This badge shows when the static lightEnjoymentStore is 1, while several shopkeeper
        // tiles below need the same value to be 0, so the two never show together.
        ivQxd.setVisibility(XunaiActivity.roleStatic.lightEnjoymentStore == 1 ? View.VISIBLE : View.GONE);
        // Shopkeeper branch: the switch button and the marketing, inventory, income and scan tiles
        // show, and the service, card-order and all-work tiles need lightEnjoymentStore 0. The
        // else branch hides the header card and management tiles only for operation-center-only
        // users. It hides the income, card-order, inventory, service, work and scan tiles in every
        // case.
        if (isShopkeeper) {
            tv_change_shop.setVisibility(View.VISIBLE);
            lay_yxgl.setVisibility(View.VISIBLE);
            lay_kcgl.setVisibility(View.VISIBLE);
            lay_fwgl.setVisibility(XunaiActivity.roleStatic.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
            lay_czkdd.setVisibility(XunaiActivity.roleStatic.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
            lay_ckdd.setVisibility(XunaiActivity.roleStatic.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
            layAllWork.setVisibility(XunaiActivity.roleStatic.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
            lay_wdsr.setVisibility(View.VISIBLE);
            lay_dldsdp.setVisibility(View.VISIBLE);
        } else {
            if (AgentInfoUtils.isOperationCenterOnly()) {
                tv_change_shop.setVisibility(View.GONE);
                lay_top_card.setVisibility(View.GONE);
                lay_mdgl.setVisibility(View.GONE);
                lay_yxgl.setVisibility(View.GONE);
            } else {
                tv_change_shop.setVisibility(View.VISIBLE);
                lay_top_card.setVisibility(View.VISIBLE);
                lay_mdgl.setVisibility(View.VISIBLE);
                lay_yxgl.setVisibility(View.VISIBLE);
            }
            lay_wdsr.setVisibility(View.GONE);
            lay_czkdd.setVisibility(View.GONE);
            lay_ckdd.setVisibility(View.GONE);
            lay_kcgl.setVisibility(View.GONE);
            lay_fwgl.setVisibility(View.GONE);
            layAllWork.setVisibility(View.GONE);
            lay_dldsdp.setVisibility(View.GONE);
        }
        // This block runs after the shopkeeper branch so that an external store manager loses
        // lay_kcgl even when that branch just made it visible. Placed earlier, the branch would
        // show it again.
        if (authorizedShop != null && authorizedShop.isExternalStoreManager == 1) {
            lay_bh.setVisibility(View.GONE);
            lay_sh.setVisibility(View.GONE);
            lay_kcgl.setVisibility(View.GONE);
        } else {
            lay_bh.setVisibility(View.VISIBLE);
            lay_sh.setVisibility(View.VISIBLE);
        }
        // Listeners are bound before the null check so the shop-independent tiles still respond
        // when no shop is set; only the header filling needs a shop.
        bindClickListeners();
        ShopHomeListBean.DataBean.AuthorizedShopsBean currentShop = authorizedShop;
        if (currentShop == null) {
            return;
        }

        bindShopInfo(currentShop);
    }

    /**
     * Fills the header from the shop bean. Any exception is caught and printed so bad data cannot
     * crash the page, but the steps after the failing line are skipped. The name is black when
     * userShopRole is 1 and c_7f644c for any other role.
     */
    private void bindShopInfo(ShopHomeListBean.DataBean.AuthorizedShopsBean shop) {
        if (shop == null) {
            return;
        }
        try {
            currentShopId = shop.shopId;
            ImageLoader2.getLoader().load(requireContext(), shop.shopLogoPath, ashShopPortraitIv, R.drawable.shop_portrait_placeholder, R.drawable.shop_portrait_placeholder, null);
            ashShopNameTv.setText(DevStringUtils.toCheckValue(shop.shopName));
            tvNumber.setText(DevStringUtils.toCheckValue(shop.licenseCode));
            ashShopNameTv.setTextColor(shop.userShopRole == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.c_7f644c));
            // Status 0 gets the "营业中" style; every other status value gets the "关闭中" style.
            if (shop.status == 0) {
                QuickHelper.get(ashStoreStatusTv).setText("营业中").setBackgroundResource(R.drawable.shape_solid_f6f0ea_r18).setTextColors(ResourceUtils.getColor(R.color.c_7f644c));
            } else {
                QuickHelper.get(ashStoreStatusTv).setText("关闭中").setBackgroundResource(R.drawable.shape_solid_f5f5f5_r18).setTextColors(ResourceUtils.getColor(R.color.c_999999));
            }
            ashServiceQuantityTv.setText("服务套餐 " + shop.itemsNum);
            // The unread badge uses the static monthly-bill count, not a shop field. It is hidden
            // at 0 and capped in text, so 7 shows "7" and 150 shows "99+".
            tvYyzxYdzdUnread.setVisibility(XunaiActivity.roleStatic.unfinishedMonthlyBillCount > 0 ? View.VISIBLE : View.GONE);
            tvYyzxYdzdUnread.setText(XunaiActivity.roleStatic.unfinishedMonthlyBillCount > 99 ? "99+" : String.valueOf(XunaiActivity.roleStatic.unfinishedMonthlyBillCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first group of listeners does not need a shop, and several of them are static method
     * references that open screens from BaseApplication.currentActivity. The shop id is captured
     * once into the lambdas below, so a new shop only takes effect when onShopSelected calls
     * initView, which rebinds them.
     */
    private void bindClickListeners() {
        lay_tdgl.setOnClickListener(XunaiStoreFragment::onOfflineConfirmClick);
        lay_yssj.setOnClickListener(this::onIncomeClick);
        lay_center_kcgl.setOnClickListener(this::onCenterKcglClick);
        lay_xsdd.setOnClickListener(this::onXsddClick);
        layGlSqajg.setOnClickListener(XunaiStoreFragment::onGlSqajgClick);
        layYyzxKcdd.setOnClickListener(XunaiStoreFragment::onComingSoonYyzxKcddClick);
        layYyzxYdzd.setOnClickListener(this::onMonthlyBillClick);
        lay_yyzx_bh.setOnClickListener(this::onYyzxBhClick);
        lay_yyzx_sh.setOnClickListener(XunaiStoreFragment::onYyzxShClick);

        ShopHomeListBean.DataBean.AuthorizedShopsBean shopBean = authorizedShop;
        if (shopBean == null) {
            return;
        }
        int shopId = shopBean.shopId;
        tv_change_shop.setOnClickListener(this::showShopMenu);
        vidShareStore.setOnClickListener(v -> onShareClick(shopId, v));
        tvCopy.setOnClickListener(this::copyShopNumber);
        rView.findViewById(R.id.lay_operating_data).setOnClickListener(v -> onOperatingDataClick(shopId, v));
        rView.findViewById(R.id.lay_user_manager).setOnClickListener(v -> onUserManagerClick(shopId, v));
        rView.findViewById(R.id.lay_store_detail).setOnClickListener(this::onStoreDetailClick);
        ashShopInfoRl.setOnClickListener(this::onShopInfoClick);
        rView.findViewById(R.id.lay_user_comments).setOnClickListener(v -> onUserCommentsClick(shopId, v));
        rView.findViewById(R.id.lay_dldsdp).setOnClickListener(this::onScanClick);
        layJump.setOnClickListener(v -> onJumpIncomeClick(shopId, v));
        tvDjjeHelp.setOnClickListener(this::onDjjeHelpClick);
        layAllWork.setOnClickListener(v -> onAllWorkClick(shopId, v));
        lay_sczx.setOnClickListener(XunaiStoreFragment::onSczxClick);
        lay_czkdd.setOnClickListener(v -> onCzkddClick(shopId, v));
        lay_ckdd.setOnClickListener(v -> onCkddClick(shopId, v));
        lay_bh.setOnClickListener(this::onBhClick);
        lay_sh.setOnClickListener(XunaiStoreFragment::onShClick);
        lay_kcgl_item.setOnClickListener(v -> onKcglItemClick(shopId, v));
        lay_jskh.setOnClickListener(XunaiStoreFragment::onComingSoonJskhClick);
        lay_fwrz.setOnClickListener(XunaiStoreFragment::onComingSoonFwrzClick);
        // These five tiles are looked up by id rather than bound, and a failure while setting them
        // up is caught and printed. For a non-shopkeeper, the own-schedule tile depends on the
        // shop's lightEnjoymentStore, not the static one used in initView.
        try {

            ViewGroup lay_shop_assistant = rView.findViewById(R.id.lay_shop_assistant);
            ViewGroup lay_my_device = rView.findViewById(R.id.lay_my_device);
            ViewGroup lay_account = rView.findViewById(R.id.lay_account);
            ViewGroup lay_paiban = rView.findViewById(R.id.lay_paiban);
            ViewGroup lay_my_paiban = rView.findViewById(R.id.lay_my_paiban);
            if (!isShopkeeper) {
                lay_shop_assistant.setVisibility(View.GONE);
                lay_paiban.setVisibility(View.GONE);
                lay_my_device.setVisibility(View.GONE);
                lay_account.setVisibility(View.VISIBLE);
                lay_my_paiban.setVisibility(authorizedShop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
                lay_account.setOnClickListener(this::onMyAssistantClick);
                lay_my_paiban.setOnClickListener(v -> onMyPaibanClick(shopId, v));
            } else {
                lay_shop_assistant.setVisibility(View.VISIBLE);
                lay_paiban.setVisibility(authorizedShop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
                lay_my_device.setVisibility(View.VISIBLE);
                lay_account.setVisibility(View.GONE);
                lay_my_paiban.setVisibility(View.GONE);
                lay_shop_assistant.setOnClickListener(v -> onAssistantManagerClick(shopId, v));
                lay_my_device.setOnClickListener(v -> onMyDeviceClick(shopId, v));
                lay_paiban.setOnClickListener(v -> onPaibanClick(shopId, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The destination reads the shop id under the key "storeId", unlike the "shopId" key used by
     * the other handlers.
     */
    private void onAssistantManagerClick(int shopId, View view) {
        Intent intent = new Intent(requireActivity(), ShopAssistantManagerActivity.class);
        intent.putExtra("storeId", shopId);
        ActivityNavigator.openIntent(requireActivity(), intent);
    }

    /**
     * Static handler, so it opens the device screen from BaseApplication.currentActivity rather
     * than this fragment's activity.
     */
    private static void onMyDeviceClick(int shopId, View view) {
        ActivityNavigator.openMyDevice(BaseApplication.currentActivity, shopId);
    }

    /**
     * Role mapping shared by several handlers: a role of 5 becomes 1 for a shopkeeper or 3
     * otherwise, and any other role passes through unchanged. For example, role 5 with
     * isShopkeeper false sends 3, and role 2 sends 2.
     */
    private void onPaibanClick(int shopId, View view) {
        Intent intent = new Intent(requireActivity(), ShopSchedulingActivity.class);
        intent.putExtra("shopId", shopId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        startActivity(intent);
    }

    /**
     * Opens the clerk detail for the user's own clerkId, marked with isMe so the screen knows it
     * is the viewer's own record.
     */
    private void onMyAssistantClick(View view) {
        Intent intent = new Intent(requireActivity(), ShopAssistantDetailActivity.class);
        intent.putExtra("id", authorizedShop.clerkId);
        intent.putExtra("isMe", true);
        startActivity(intent);
    }

    private void onMyPaibanClick(int shopId, View view) {
        Intent intent = new Intent(requireActivity(), ShopSchedulingMyPaiBanActivity.class);
        intent.putExtra("shopId", shopId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        startActivity(intent);
    }

    /**
     * Opens the income screen without shop extras, unlike onJumpIncomeClick, which passes shopId
     * and the mapped role.
     */
    private void onIncomeClick(View view) {
        startActivity(new Intent(BaseApplication.currentActivity, XunaiMyIncomeActivity.class));
    }

    private void onCenterKcglClick(View v) {
        // Calls the inventory screen with shop id 0 and a final argument of 1, where
        // onKcglItemClick passes the real shop id and 0. The external-manager flag falls back to 0
        // when no shop is set.
        RetailNavigator.openXunaiInventoryManager(requireActivity(), 0, authorizedShop == null ? 0 : authorizedShop.isExternalStoreManager, 1);
    }

    private void onXsddClick(View v) {
        ActivityNavigator.openClass(requireActivity(), StoreOrderListActivity.class);
    }

    /**
     * The popup is dismissed before acting. Position 0 is always "切换门店", because showShopMenu adds
     * it first. Position 1 is the role switch only when its text is not "切换督导", and every other
     * case toggles supervisor mode. For example, with role 5 and the supervisor role, the list is
     * [切换门店, role switch, 切换督导]: position 1 flips isShopkeeper and position 2 toggles. Without
     * role 5, the list is [切换门店, 切换督导], and position 1 toggles. The host activity must be a
     * XunaiActivity for the casts to work.
     */
    private void onShopMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        if (position == 0) {
            //切换门店
            new ShopListDialog(requireContext(), ((XunaiActivity) requireActivity()).getShopIds(), ((XunaiActivity) requireActivity()).getShopNames(), shopId -> openShopInActivity(shopId)).show();
        } else if (position == 1 && !"切换督导".equals(parent.getItemAtPosition(position))) {
            //切换店主/店员身份
            ((XunaiActivity) requireActivity()).switchShop(authorizedShop.shopId, !isShopkeeper);
        } else {
            ((XunaiActivity) requireActivity()).toggleSupervisor();
        }
    }

    /**
     * A shop picked from the dialog is always opened in shopkeeper mode (true).
     */
    private void openShopInActivity(int shopId) {
        ((XunaiActivity) requireActivity()).switchShop(shopId, true);
    }

    /**
     * The options are rebuilt on every open so they match the current shop and roles. The
     * role-switch entry appears only for role 5 on a shop that is not externally managed, and its
     * label names the mode the user would switch to.
     */
    private void showShopMenu(View anchor) {
        List<String> options = new ArrayList<>();
        options.add("切换门店");
        if (authorizedShop.userShopRole == 5 && authorizedShop.isExternalStoreManager == 0) {
            options.add(isShopkeeper ? "切换店员" : "切换店主");
        }
        if (AgentInfoUtils.getUserStoreRoles().contains(UserRole.SUPERVISOR)) {
            options.add("切换督导");
        }
        popupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, options));
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setAnchorView(anchor);
        // Modal, so the popup takes input focus while it is shown.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> onShopMenuItemClick(parent, view, position, id));
        popupWindow.show();
    }

    private static void onGlSqajgClick(View v) {
        ActivityNavigator.openClass(BaseApplication.currentActivity, AuthorizedStoreListActivity.class);
    }

    /**
     * Shows a short toast and opens nothing; onComingSoonJskhClick and onComingSoonFwrzClick
     * behave the same way.
     */
    private static void onComingSoonYyzxKcddClick(View v) {
        ToastUtils.showShort("敬请期待");
    }

    /**
     * Uses the clicked view's context, so no fragment attachment check is involved.
     */
    private void onMonthlyBillClick(View view) {
        startActivity(new Intent(view.getContext(), XunaiMonthlyBillListActivity.class));
    }

    /**
     * Besides the shop id captured at binding time, the share screen gets the shop's userId from
     * the current bean.
     */
    private void onShareClick(int shopId, View view) {
        Intent intent = new Intent(requireActivity(), ShopShareActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userId", authorizedShop.userId);
        ActivityNavigator.openIntent(requireActivity(), intent);
    }

    /**
     * Shared by the store-detail tile and the header card. Roles 1 and 5 open the authorized-store
     * management screen, any other role opens the chain-store info screen, and nothing opens
     * without a shop.
     */
    private void openStoreDetail() {
        if (authorizedShop != null) {
            if (authorizedShop.userShopRole == 1 || authorizedShop.userShopRole == 5) {
                RetailNavigator.openAuthorizedStoreManage(requireActivity(), authorizedShop.shopId);
            } else {
                RetailNavigator.openChainStoreInfo(requireActivity(), authorizedShop.shopId);
            }
        }
    }

    /**
     * Copies what tvNumber currently shows, which is the license code after
     * DevStringUtils.toCheckValue, not the raw field.
     */
    private void copyShopNumber(View view) {
        ClipboardUtils.copyText(tvNumber.getText().toString());
        ToastUtils.showShort("复制成功");
    }

    /**
     * Sends the mapped role and also the raw isShopkeeper flag, so the target screen receives
     * both.
     */
    private void onOperatingDataClick(int shopId, View view) {

        Intent intent = new Intent(requireActivity(), ShopDataKanbanActivity.class);
        intent.putExtra("shopId", shopId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("isShopkeeper", isShopkeeper);
        startActivity(intent);

    }

    /**
     * The shop id is sent as a string through concatenation, so 1024 becomes "1024".
     */
    private void onUserManagerClick(int shopId, View view) {
        ActivityNavigator.openTesterSearchList(requireActivity(), shopId + "");
    }

    private void onStoreDetailClick(View view) {
        openStoreDetail();
    }

    private void onShopInfoClick(View view) {
        openStoreDetail();
    }

    /**
     * Besides the mapped role, the evaluation list also gets the shop's clerkId.
     */
    private void onUserCommentsClick(int shopId, View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, EvaluationListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("clerkId", authorizedShop.clerkId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    /**
     * Started from the fragment so its onActivityResult gets the scan result under REQUEST_SCAN.
     */
    private void onScanClick(View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, CameraScanActivity.class);
        intent.putExtra("pageType", 1);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    /**
     * Shop-specific income entry; the role value is mapped the same way as in onPaibanClick.
     */
    private void onJumpIncomeClick(int shopId, View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiMyIncomeActivity.class);
        intent.putExtra("shopId", shopId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        startActivity(intent);
    }

    /**
     * Delegates to the income activity's static helper, so this fragment keeps no help text of its
     * own.
     */
    private void onDjjeHelpClick(View view) {
        XunaiMyIncomeActivity.showUnsettledAmountInfo(requireContext());
    }

    /**
     * The daily work list gets the captured shop id and the mapped role.
     */
    private void onAllWorkClick(int shopId, View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiEveryDayWorkListActivity.class);
        intent.putExtra("shopId", shopId);
        int userShopRole = authorizedShop.userShopRole;
        if (userShopRole == 5) {
            userShopRole = isShopkeeper ? 1 : 3;
        }
        intent.putExtra("userShopRole", userShopRole);
        startActivity(intent);
    }

    private static void onOfflineConfirmClick(View view) {
        ActivityNavigator.openClass(BaseApplication.currentActivity, OfflineStoreConfirmActivity.class);
    }

    /**
     * Static handler; it opens the material screen with type 1 from
     * BaseApplication.currentActivity.
     */
    private static void onSczxClick(View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, MaterialSubClassificationActivity.class);
        intent.putExtra("type", 1);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    /**
     * onCzkddClick and onCkddClick open the same prepaid-card screen and differ only in the mode
     * argument: 2 here and 1 in onCkddClick.
     */
    private void onCzkddClick(int shopId, View view) {
        RetailNavigator.openPrepaidCardManager(requireActivity(), 2, shopId);
    }

    private void onCkddClick(int shopId, View view) {
        RetailNavigator.openPrepaidCardManager(requireActivity(), 1, shopId);
    }

    /**
     * The store tile and the operation-center tile (onYyzxBhClick) run the same action with source
     * 30.
     */
    private void onBhClick(View view) {
        ActivityNavigator.openSelectCommodity(getActivity(), 30);
    }

    /**
     * Identical to onYyzxShClick; both open the new-product order list at item 0 with source 30.
     */
    private static void onShClick(View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
        intent.putExtra("item", 0);
        intent.putExtra("source", 30);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    private void onYyzxBhClick(View view) {
        ActivityNavigator.openSelectCommodity(getActivity(), 30);
    }

    private static void onYyzxShClick(View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
        intent.putExtra("item", 0);
        intent.putExtra("source", 30);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    /**
     * Unlike onCenterKcglClick, this reads isExternalStoreManager without a null check, which is
     * safe only because it is bound after authorizedShop was checked.
     */
    private void onKcglItemClick(int shopId, View view) {
        RetailNavigator.openXunaiInventoryManager(requireActivity(), shopId, authorizedShop.isExternalStoreManager, 0);
    }

    private static void onComingSoonJskhClick(View v) {
        ToastUtils.showShort("敬请期待");
    }

    private static void onComingSoonFwrzClick(View v) {
        ToastUtils.showShort("敬请期待");
    }

    /**
     * Called by the host when the user changes shop or mode. The state is replaced first because
     * initView reads it to set visibility, rebind listeners with the new shop id and refill the
     * header. Income is reloaded last.
     */
    @Override
    public void onShopSelected(boolean isShopkeeper, ShopHomeListBean.DataBean.AuthorizedShopsBean shop, MessageNotifyRspBean defaultNotifyRsp) {
        this.isShopkeeper = isShopkeeper;
        this.authorizedShop = shop;
        initView();
        loadMonthlyIncome();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is acted on only when it is RESULT_OK, has extras and matches REQUEST_SCAN;
        // anything else is dropped silently.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && requestCode == REQUEST_SCAN) {
                // The "result" extra is passed on as is, even when it is null.
                String result = bundle.getString("result");
                submitScanResult(result);
            }
        }
    }

    /**
     * Sends the current shop id and the scanned text. A transport failure shows the exception
     * message, and a response shows the server's message whether or not it reports success.
     */
    private void submitScanResult(String result) {
        HttpRequest.send(RetailApi.bindTemporaryToken(authorizedShop.shopId, result), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                ToastUtils.showShort(resultCode.getMessage());
            }
        });
    }

    /**
     * Reloads income whenever a show/hide transaction makes the fragment visible again; hiding it
     * triggers nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMonthlyIncome();
        }
    }

    private void loadMonthlyIncome() {
        // Queries the current month, formatted as four-digit year, dash, two-digit month, for the
        // current shop. Nothing is requested when no shop is set.
        if (authorizedShop == null) {
            return;
        }
        // The month string is built from the device clock at call time. A transport failure is
        // ignored, so both labels keep whatever they showed before.
        HttpRequest.send(ApiRequests.getIncomeTitle(authorizedShop.shopId, TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("yyyy-MM"))), new HttpCallback() {
            @Override
            public void onFailure(final HttpRequest2 request2, Exception e) {
            }

            @Override
            public void onSuccess(final HttpRequest2 request2, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // A successful result with a payload fills both labels. A successful result with
                // an empty payload shows 0.0 in both. A non-success code shows the server message
                // and leaves the labels unchanged.
                if (resultCode.isSuccess()) {
                    XunaiIncomeTitleRspBean data = JsonUtils.fromJson(resultCode.getData(), XunaiIncomeTitleRspBean.class);
                    if (data != null) {
                        ShopNewPerformanceFragment.setMoneyText(tvImcomeBysr, data.monthIncome, false);    //本月收入
                        ShopNewPerformanceFragment.setMoneyText(tvImcomeDjje, data.unWriteOffAmount, false);    // 待结金额
                    } else {
                        ShopNewPerformanceFragment.setMoneyText(tvImcomeBysr, 0.0, false);    //  it is null
                        ShopNewPerformanceFragment.setMoneyText(tvImcomeDjje, 0.0, false);    // it is null
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

        });
    }

}
