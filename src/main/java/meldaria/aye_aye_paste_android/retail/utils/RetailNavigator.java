/*
 * Builds explicit Intents for retail, shop, order and inventory screens, packs ids, strings and
 * beans into extras under fixed string keys, and starts the target activity at once. Each call is
 * independent: no state is kept, and the only link between methods is that some convenience
 * overloads fill in a default and hand off to a fuller variant. Screens start in one of three
 * ways: directly through startActivity on the given Activity or Context, or through the inherited
 * startActivityWithAnim or openIntent helpers. The extra keys are a contract with the receiving
 * activities, and several keys differ from the parameter names, so renaming either side breaks the
 * handoff silently.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.activity.AddProprietaryProjectActivity;
import meldaria.aye_aye_paste_android.retail.activity.AddRecommendProjectActivity;
import meldaria.aye_aye_paste_android.retail.activity.ApplyAuthorizedStoreActivity;
import meldaria.aye_aye_paste_android.retail.activity.AppointmentOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.AppointmentOrderListActivity;
import meldaria.aye_aye_paste_android.retail.activity.AptitudesInfoActivity;
import meldaria.aye_aye_paste_android.retail.activity.AsApplyDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.AuthorizedStoreInfoActivity;
import meldaria.aye_aye_paste_android.retail.activity.AuthorizedStoreManageActivity;
import meldaria.aye_aye_paste_android.retail.activity.ChainStoreInfoActivity;
import meldaria.aye_aye_paste_android.retail.activity.EnsureOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenCustomerOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenHandOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenOrderResultActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenTimesCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.PrepaidCardAndOnceCardManagerActivity;
import meldaria.aye_aye_paste_android.retail.activity.ProjectDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.ProprietaryProjectDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.QuickOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.QuickOrderConfirmActivity;
import meldaria.aye_aye_paste_android.retail.activity.QuickOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.RecruitDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailCertificationSuccessActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailOrderListActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailProprietaryProjectListActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailWithdrawSuccessActivity;
import meldaria.aye_aye_paste_android.retail.activity.SelectTimesCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.SetServiceProjectActivity;
import meldaria.aye_aye_paste_android.retail.activity.SetStoreTimeActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopNewTimeCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopPackageCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopRetailOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopValueCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopValueCardOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.TimesCardOrderActivity;
import meldaria.aye_aye_paste_android.retail.activity.UpdateStoreInfoActivity;
import meldaria.aye_aye_paste_android.retail.activity.UpdateStorePortraitActivity;
import meldaria.aye_aye_paste_android.retail.activity.WithdrawRecordDetailActivity;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.CardEditType;
import meldaria.aye_aye_paste_android.retail.bean.ChainStoreServiceInfoBean;
import meldaria.aye_aye_paste_android.retail.bean.CustomOrderResultResDTO;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ProprietaryProjectListBean;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawRecordListBean;
import meldaria.aye_aye_paste_android.retail.shop.star.StarOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.shop.star.StarOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.RetailConsumeRecordDetailActivity;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiInventoryDetailActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiInventoryListActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiInventoryManagerActivity;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import dev.utils.common.DevStringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Only static methods and no fields; it extends ActivityNavigator so calls can reach the inherited
 * startActivityWithAnim and openIntent helpers without a class prefix.
 */
public class RetailNavigator extends ActivityNavigator {

    /**
     * Passes a null receipt, so openOrderWithReceipt adds no "bean" extra and the order screen
     * gets only "shopId".
     */
    public static void openOrder(Activity activity, int shopId) {
        openOrderWithReceipt(activity, shopId, null);
    }

    /**
     * The receipt is turned into a JSON string by JsonUtils rather than put as an object, so
     * OpenOrderActivity must read "bean" as a String and parse it back into ReceiptCodeRspBean.
     * When bean is null the key is left out entirely, which the receiver can detect with hasExtra
     * or a null getStringExtra.
     */
    public static void openOrderWithReceipt(Activity activity, int shopId, ReceiptCodeRspBean bean) {
        Intent intent = new Intent(activity, OpenOrderActivity.class);
        intent.putExtra("shopId", shopId);
        if (bean != null) {
            intent.putExtra("bean", JsonUtils.toJson(bean));
        }
        activity.startActivity(intent);
    }

    /**
     * orderNum is stored under "qrCode" and type under "orderType", not under names matching the
     * parameters. The optional OpenStandardRspBean goes in as JSON under "data" only when
     * non-null; otherwise the result screen receives no "data" key.
     */
    public static void openOrderResult(Activity activity, int type, int shopId, String orderNum, OpenStandardRspBean bean) {
        Intent intent = new Intent(activity, OpenOrderResultActivity.class);
        intent.putExtra("orderType", type);
        intent.putExtra("qrCode", orderNum);
        intent.putExtra("shopId", shopId);
        if (bean != null) {
            intent.putExtra("data", JsonUtils.toJson(bean));
        }
        activity.startActivity(intent);
    }

    /**
     * The bean and the edit type are put as object extras. putExtra accepts them only if their
     * types are Serializable or Parcelable, so both types must stay that way for this call to
     * compile.
     */
    public static void openTimesCard(Activity activity, TimesCardBean data, CardEditType type) {
        Intent intent = new Intent(activity, OpenTimesCardActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openPackageCard(Activity activity, int shopId, int userShopRole) {
        Intent intent = new Intent(activity, ShopPackageCardActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The item category id travels under the generic key "type", while the shop id keeps the key
     * "shopId".
     */
    public static void openPrepaidCardManager(Activity activity, int itemCategoryId, int shopId) {
        Intent intent = new Intent(activity, PrepaidCardAndOnceCardManagerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("type", itemCategoryId);
        activity.startActivity(intent);
    }

    /**
     * Uses the same two keys, "authorizedStoreId" and "item_id", as openProprietaryProjectDetail,
     * so both detail screens read identical extras.
     */
    public static void openProjectDetail(Activity activity, int authorizedStoreId, int item_id) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("item_id", item_id);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Mirrors openProjectDetail key for key and differs only in the target activity class.
     */
    public static void openProprietaryProjectDetail(Activity activity, int authorizedStoreId, int item_id) {
        Intent intent = new Intent(activity, ProprietaryProjectDetailActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("item_id", item_id);
        startActivityWithAnim(activity, intent);
    }

    /**
     * consumer_total is passed under "type"; QuickOrderConfirmActivity receives the same value
     * under the same key from openQuickOrderConfirm.
     */
    public static void openQuickOrder(Activity activity, int storeId, String storeName, String storeAddress, int consumer_total) {
        Intent intent = new Intent(activity, QuickOrderActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeAddress", storeAddress);
        intent.putExtra("type", consumer_total);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The List is cast to Serializable so the Serializable overload of putExtra is chosen. The
     * cast fails with ClassCastException when the runtime list class is not Serializable, and a
     * null list passes through. The parameter named date carries the selected project beans,
     * stored under "data", and the price travels as a String under "price".
     */
    public static void openQuickOrderConfirm(Activity activity, int storeId, String storeName, String storeAddress, String totalPrice, List<QuickOrderProjectBean.DataBean> date, int consumer_total) {
        Intent intent = new Intent(activity, QuickOrderConfirmActivity.class);
        intent.putExtra("data", (Serializable) date);
        intent.putExtra("price", totalPrice);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeAddress", storeAddress);
        intent.putExtra("type", consumer_total);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The reservation id is stored as "reservationId", the same key openAppointmentOrderDetail
     * uses for its id.
     */
    public static void openQuickOrderDetail(Activity activity, int id, int storeId) {
        Intent intent = new Intent(activity, QuickOrderDetailActivity.class);
        intent.putExtra("reservationId", id);
        intent.putExtra("storeId", storeId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Three ints are renamed on the way in: itemCategoryId becomes "type", id becomes "applyId",
     * storeId stays "storeId".
     */
    public static void openRecruitDetail(Activity activity, int itemCategoryId, int id, int storeId) {
        Intent intent = new Intent(activity, RecruitDetailActivity.class);
        intent.putExtra("type", itemCategoryId);
        intent.putExtra("applyId", id);
        intent.putExtra("storeId", storeId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * cardId is stored under "idCard". The screen starts through the inherited openIntent helper
     * rather than startActivityWithAnim.
     */
    public static void openRealNameCertificationSuccess(Activity activity, String realName, String cardId) {
        Intent intent = new Intent(activity, RetailCertificationSuccessActivity.class);
        intent.putExtra("realName", realName);
        intent.putExtra("idCard", cardId);
        openIntent(activity, intent);
    }

    /**
     * Only the staff id is passed; the target activity lives in the store package, not the retail
     * one.
     */
    public static void openConsumeRecordDetail(Activity activity, int staffId) {
        Intent intent = new Intent(activity, RetailConsumeRecordDetailActivity.class);
        intent.putExtra("staffId", staffId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Same keys, "shopId" and "userShopRole", as openPackageCard, openValueCard and
     * openNewTimeCard.
     */
    public static void openShopRetailOrder(Activity activity, int shopId, int userShopRole) {
        Intent intent = new Intent(activity, ShopRetailOrderActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The shopId parameter is stored under "storeId", not "shopId", so the detail screen must read
     * "storeId". "orderId" is always present.
     */
    public static void openRetailOrderDetail(Activity activity, int shopId, int orderId, String orderCode) {
        Intent intent = new Intent(activity, RetailOrderDetailActivity.class);
        intent.putExtra("storeId", shopId);
        intent.putExtra("orderId", orderId);
        // Only the next line depends on this check, because the if has no braces. When
        // ImageViewUtils.D(orderCode) is false the "orderCode" key is simply missing, not set to null.
        if (DevStringUtils.isNotEmpty(orderCode))
            intent.putExtra("orderCode", orderCode);
        startActivityWithAnim(activity, intent);
    }


    /**
     * The status value travels under "type" and the shop id under "storeId", matching the keys
     * RetailOrderDetailActivity receives from openRetailOrderDetail.
     */
    public static void openRetailOrderList(Activity activity, int shopId, int userShopRole, int status) {
        Intent intent = new Intent(activity, RetailOrderListActivity.class);
        intent.putExtra("storeId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("type", status);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The tips bean goes whole as an object extra under "data", so its type must remain
     * Serializable or Parcelable for putExtra to accept it.
     */
    public static void openRetailProprietaryProjectList(Activity activity, int shopId, AuthorizedStoreManageBean.DataBean.ItemsTipsBean itemsTipsBean) {
        Intent intent = new Intent(activity, RetailProprietaryProjectListActivity.class);
        intent.putExtra("storeId", shopId);
        intent.putExtra("data", itemsTipsBean);
        startActivityWithAnim(activity, intent);
    }

    /**
     * withdrawSum is a double extra and must be read back with getDoubleExtra, since a mismatched
     * getter returns the default value. The screen starts through openIntent.
     */
    public static void openRetailWithdrawSuccess(Activity activity, double withdrawSum, String withdrawAccount, String time) {
        Intent intent = new Intent(activity, RetailWithdrawSuccessActivity.class);
        intent.putExtra("withdrawSum", withdrawSum);
        intent.putExtra("withdrawAccount", withdrawAccount);
        intent.putExtra("time", time);
        openIntent(activity, intent);
    }

    public static void openSelectTimesCard(Activity activity, int shopId) {
        Intent intent = new Intent(activity, SelectTimesCardActivity.class);
        intent.putExtra("shopId", shopId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Same Serializable cast as openQuickOrderConfirm: a list class that is not Serializable
     * throws ClassCastException here, and null is passed through under "selectServiceData".
     */
    public static void openSetServiceProject(Activity activity, int authorizedStoreId, List<ShopServiceSpecBean> selectServiceData) {
        Intent intent = new Intent(activity, SetServiceProjectActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("selectServiceData", (Serializable) selectServiceData);
        startActivityWithAnim(activity, intent);
    }

    /**
     * item_id is stored under "type", so SetStoreTimeActivity sees it as a type value next to
     * "authorizedStoreId" and "configId".
     */
    public static void openSetStoreTime(Activity activity, int authorizedStoreId, int item_id, int configId) {
        Intent intent = new Intent(activity, SetStoreTimeActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("type", item_id);
        intent.putExtra("configId", configId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Uses the "data", "shopId" and "upload_data" layout shared with openMultipleOrderSettlement
     * and openEnsureOrder, and starts directly through activity.startActivity.
     */
    public static void openCustomerOrderSettlement(Activity activity, CustomOrderResultResDTO resDTO, OpenCardBean uploadData, int shopId) {
        Intent intent = new Intent(activity, OpenCustomerOrderSettlementActivity.class);
        intent.putExtra("data", resDTO);
        intent.putExtra("shopId", shopId);
        intent.putExtra("upload_data", uploadData);
        activity.startActivity(intent);
    }

    /**
     * Same keys as openCustomerOrderSettlement, but "data" and "upload_data" hold
     * SettlementOrderRspBean and ShoppingCartReqDTO, so each receiver must cast to its own types.
     */
    public static void openMultipleOrderSettlement(Activity activity, SettlementOrderRspBean resDTO, ShoppingCartReqDTO uploadData, int shopId) {
        Intent intent = new Intent(activity, OpenMultipleOrderSettlementActivity.class);
        intent.putExtra("data", resDTO);
        intent.putExtra("shopId", shopId);
        intent.putExtra("upload_data", uploadData);
        activity.startActivity(intent);
    }

    /**
     * Fixes the list type at 2; the value lands under the key "item" in openStarOrderListWithType.
     */
    public static void openStarOrderList(Activity activity, int shopId, int userShopRole) {
        openStarOrderListWithType(activity, shopId, userShopRole, 2);
    }

    /**
     * The type argument is stored under "item", not "type", while "shopId" and "userShopRole" keep
     * their names.
     */
    public static void openStarOrderListWithType(Activity activity, int shopId, int userShopRole, int type) {
        Intent intent = new Intent(activity, StarOrderListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("item", type);
        intent.putExtra("userShopRole", userShopRole);
        startActivityWithAnim(activity, intent);
    }

    /**
     * orderCode is put unconditionally, so unlike openRetailOrderDetail the "orderCode" key is
     * present even when the value is null.
     */
    public static void openStarOrderDetail(Activity activity, int orderId, String orderCode) {
        Intent intent = new Intent(activity, StarOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Only "shopId" is passed to the times-card order screen.
     */
    public static void openTimesCardOrder(Activity activity, int shopId) {
        Intent intent = new Intent(activity, TimesCardOrderActivity.class);
        intent.putExtra("shopId", shopId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * shopName is stored under "storeInfo" and the logo id under "type", so the receiver reads
     * neither by its parameter name.
     */
    public static void openUpdateStoreInfo(Activity activity, int authorizedStoreId, String shopName, int shopLogoId) {
        Intent intent = new Intent(activity, UpdateStoreInfoActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("storeInfo", shopName);
        intent.putExtra("type", shopLogoId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * The logo URL goes under "storePortrait", the same key openAuthorizedStoreInfo uses for its
     * logo URL.
     */
    public static void openUpdateStorePortrait(Activity activity, int authorizedStoreId, String shopLogoUrl) {
        Intent intent = new Intent(activity, UpdateStorePortraitActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("storePortrait", shopLogoUrl);
        startActivityWithAnim(activity, intent);
    }

    /**
     * careItemId is stored under "storeId". data may be null, as
     * openAddProprietaryProjectForStandby passes it, and putExtra then stores a null value under
     * "data" that the receiver gets back as null. isShowShelves is a boolean extra that must be
     * read with getBooleanExtra.
     */
    public static void openAddProprietaryProject(Activity activity, int type, int careItemId, int item_id, ProprietaryProjectListBean.DataBean.ListBean data, AuthorizedStoreManageBean.DataBean.ItemsTipsBean standbyData, boolean isShowShelves) {
        Intent intent = new Intent(activity, AddProprietaryProjectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storeId", careItemId);
        intent.putExtra("data", data);
        intent.putExtra("standbyData", standbyData);
        intent.putExtra("item_id", item_id);
        intent.putExtra("isShowShelves", isShowShelves);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Same two keys as openPackageCard, aimed at the value card screen.
     */
    public static void openValueCard(Activity activity, int shopId, int userShopRole) {
        Intent intent = new Intent(activity, ShopValueCardActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Delegates with item_id 0 and a null project bean, so the add screen gets only the standby
     * tips bean as its source data.
     */
    public static void openAddProprietaryProjectForStandby(Activity activity, int type, int careItemId, AuthorizedStoreManageBean.DataBean.ItemsTipsBean standbyData, boolean isShowShelves) {
        openAddProprietaryProject(activity, type, careItemId, 0, null, standbyData, isShowShelves);
    }

    /**
     * mode is an int extra passed along with "orderId" and "orderCode"; orderCode is put even when
     * null.
     */
    public static void openValueCardOrderDetail(Activity activity, int orderId, String orderCode, int mode) {
        Intent intent = new Intent(activity, ShopValueCardOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("mode", mode);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Applies the same Serializable cast to the recommend list as the other list-taking methods; a
     * non-Serializable list class throws ClassCastException before the screen starts.
     */
    public static void openAddRecommendProject(Activity activity, int type, int storeId, List<AuthorizedStoreManageBean.DataBean.ItemsRecommendList> itemsRecommendLists, AuthorizedStoreManageBean.DataBean.ItemsTipsBean standbyData) {
        Intent intent = new Intent(activity, AddRecommendProjectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storeId", storeId);
        intent.putExtra("data", (Serializable) itemsRecommendLists);
        intent.putExtra("standbyData", standbyData);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Passes the whole withdraw record bean under "data" rather than an id, so the detail screen
     * shows what the caller already holds.
     */
    public static void openWithdrawRecordDetail(Activity activity, WithdrawRecordListBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(activity, WithdrawRecordDetailActivity.class);
        intent.putExtra("data", listBean);
        startActivityWithAnim(activity, intent);
    }

    /**
     * "data" is added only for a non-null bean, so a missing key tells the apply screen there is
     * no existing detail. "applyId" is always set, including 0.
     */
    public static void openApplyAuthorizedStore(Activity activity, ApplyDetailBean.DataBean dataBean, int applyId) {
        Intent intent = new Intent(activity, ApplyAuthorizedStoreActivity.class);
        if (dataBean != null) {
            intent.putExtra("data", dataBean);
        }
        intent.putExtra("applyId", applyId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * isScan is an int, not a boolean, and must be read with getIntExtra.
     */
    public static void openAppointmentOrderDetail(Activity activity, int id, int isScan) {
        Intent intent = new Intent(activity, AppointmentOrderDetailActivity.class);
        intent.putExtra("reservationId", id);
        intent.putExtra("isScan", isScan);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Defaults the status to 1 before delegating to openAppointmentOrderListWithStatus.
     */
    public static void openAppointmentOrderList(Activity activity, int storeId, int consumerTotal, String storeName, String storeAddress, int userShopRole) {
        openAppointmentOrderListWithStatus(activity, storeId, consumerTotal, storeName, storeAddress, userShopRole, 1);
    }

    /**
     * consumerTotal goes under "type" and the status under "status", the key
     * openAppointmentOrderList fills with its default 1.
     */
    public static void openAppointmentOrderListWithStatus(Activity activity, int storeId, int consumerTotal, String storeName, String storeAddress, int userShopRole, int status) {
        Intent intent = new Intent(activity, AppointmentOrderListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("type", consumerTotal);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeAddress", storeAddress);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("status", status);
        startActivityWithAnim(activity, intent);
    }

    /**
     * status is stored under "type"; the two shop beans go under "authorizedDate" and "chainDate",
     * keys that must be matched exactly by AptitudesInfoActivity.
     */
    public static void openAptitudesInfo(Activity activity, int status, AuthorizedStoreManageBean.DataBean.ShopBean dataBean, ChainStoreServiceInfoBean.DataBean.ShopBean shopBean) {
        Intent intent = new Intent(activity, AptitudesInfoActivity.class);
        intent.putExtra("type", status);
        intent.putExtra("authorizedDate", dataBean);
        intent.putExtra("chainDate", shopBean);
        startActivityWithAnim(activity, intent);
    }

    public static void openAsApplyDetail(Activity activity, int applyId) {
        Intent intent = new Intent(activity, AsApplyDetailActivity.class);
        intent.putExtra("applyId", applyId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Parameters are renamed into "storeName", "storePortrait" and "storeContact"; the logo list
     * is cast to Serializable, which throws ClassCastException for a list class that is not
     * Serializable.
     */
    public static void openAuthorizedStoreInfo(Activity activity, int authorizedStoreId, String shopName, String shopLogoUrl, String serviceTelephone, int configId, List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean> shopLogoList) {
        Intent intent = new Intent(activity, AuthorizedStoreInfoActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        intent.putExtra("storeName", shopName);
        intent.putExtra("storePortrait", shopLogoUrl);
        intent.putExtra("storeContact", serviceTelephone);
        intent.putExtra("configId", configId);
        intent.putExtra("data", (Serializable) shopLogoList);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Only the authorized store id is passed to the manage screen.
     */
    public static void openAuthorizedStoreManage(Activity activity, int authorizedStoreId) {
        Intent intent = new Intent(activity, AuthorizedStoreManageActivity.class);
        intent.putExtra("authorizedStoreId", authorizedStoreId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Opens the shared BaseWebActivity with the address under "url"; the string is passed
     * unchanged, including null.
     */
    public static void openWebPage(Activity activity, String webUrl) {
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", webUrl);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Only "chainStoreId" is passed.
     */
    public static void openChainStoreInfo(Activity activity, int chainStoreId) {
        Intent intent = new Intent(activity, ChainStoreInfoActivity.class);
        intent.putExtra("chainStoreId", chainStoreId);
        startActivityWithAnim(activity, intent);
    }

    /**
     * Same key layout as openCustomerOrderSettlement, with an OpenCardResult under "data", started
     * directly on the activity.
     */
    public static void openEnsureOrder(Activity activity, OpenCardResult data, OpenCardBean uploadData, int shopId) {
        Intent intent = new Intent(activity, EnsureOrderActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("shopId", shopId);
        intent.putExtra("upload_data", uploadData);
        activity.startActivity(intent);
    }

    /**
     * Accepts any Context rather than an Activity and passes a null user, so no "user" extra is
     * added.
     */
    public static void openHandOrder(Context activity, int shopId, int orderType) {
        openHandOrderWithUser(activity, shopId, orderType, null);
    }

    /**
     * Every literal "&null" in user becomes "&", for example "a=1&null&b=2" becomes "a=1&&b=2".
     * The extra is added only when user is non-null, and the intent is started on the given
     * context with no extra flags.
     */
    public static void openHandOrderWithUser(Context activity, int shopId, int orderType, String user) {
        Intent intent = new Intent(activity, OpenHandOrderActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("orderType", orderType);
        if (user != null) {
            intent.putExtra("user", user.replace("&null", "&"));
        }
        activity.startActivity(intent);
    }

    /**
     * Delegates with a null user, so the multiple-order screen receives only "shopId".
     */
    public static void openMultipleOrder(Context activity, int shopId) {
        openMultipleOrderWithUser(activity, shopId, null);
    }

    /**
     * Applies the same "&null" to "&" replacement as openHandOrderWithUser before storing "user",
     * and adds the key only for a non-null user.
     */
    public static void openMultipleOrderWithUser(Context activity, int shopId, String user) {
        Intent intent = new Intent(activity, OpenMultipleOrderActivity.class);
        intent.putExtra("shopId", shopId);
        if (user != null) {
            intent.putExtra("user", user.replace("&null", "&"));
        }
        activity.startActivity(intent);
    }

    /**
     * The log id is stored under "inventoryLogId"; the screen starts directly through
     * activity.startActivity.
     */
    public static void openXunaiInventoryDetail(Activity activity, int shopId, int logId) {
        Intent intent = new Intent(activity, XunaiInventoryDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("inventoryLogId", logId);
        activity.startActivity(intent);
    }

    /**
     * Only "shopId" is passed to the inventory list screen.
     */
    public static void openXunaiInventoryList(Activity activity, int shopId) {
        Intent intent = new Intent(activity, XunaiInventoryListActivity.class);
        intent.putExtra("shopId", shopId);
        activity.startActivity(intent);
    }

    /**
     * isExternalStoreManager and source are int extras passed unchanged; the receiver reads them
     * with getIntExtra and gets its default when a key is absent.
     */
    public static void openXunaiInventoryManager(Activity activity, int shopId, int isExternalStoreManager, int source) {
        Intent intent = new Intent(activity, XunaiInventoryManagerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("isExternalStoreManager", isExternalStoreManager);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * Shares the "shopId" and "userShopRole" keys with openPackageCard and openValueCard, aimed at
     * the new time card screen.
     */
    public static void openNewTimeCard(Activity activity, int shopId, int userShopRole) {
        Intent intent = new Intent(activity, ShopNewTimeCardActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        startActivityWithAnim(activity, intent);
    }
}
