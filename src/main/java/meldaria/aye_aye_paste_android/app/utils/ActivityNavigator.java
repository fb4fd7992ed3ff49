/*
 * Static helpers that open the app's screens and close pages. Each open method builds an Intent
 * for one target activity, puts that screen's extras under fixed keys, and starts it. Many open
 * methods go through openIntent, then startIntentWithFinish, then startIntentWithOptions. That
 * path skips a null activity or intent, runs AppHelper's left animation after the start, and can
 * finish the current page through ActivityUtils' manager. For-result calls use the parallel
 * startIntentForResultWithOptions path, and other methods call startActivity directly or use
 * startActivityWithAnim. No state is kept between calls; the extra keys and value types are the
 * contract each target screen reads.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldOrderDetailActivity;
import meldaria.aye_aye_paste_android.app.activity.GameWebActivity;
import meldaria.aye_aye_paste_android.app.activity.PicturePreviewActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.activity.AddTeamActivity;
import meldaria.aye_aye_paste_android.circle.activity.FriendDynamicActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleLikeActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewCommentDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.RecommendFriendActivity;
import meldaria.aye_aye_paste_android.circle.activity.YSGoodListActivity;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.im.activity.ContactListForwardActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupListActivity;
import meldaria.aye_aye_paste_android.im.activity.RecentChatActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MessageeditorReplyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MoreMessageActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MorePraiseActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.personal.activity.AboutActivity;
import meldaria.aye_aye_paste_android.personal.activity.AccountBindActivity;
import meldaria.aye_aye_paste_android.personal.activity.AcupointActivity;
import meldaria.aye_aye_paste_android.personal.activity.AddEditAddressActivity;
import meldaria.aye_aye_paste_android.personal.activity.AddFollowRecordActivity;
import meldaria.aye_aye_paste_android.personal.activity.AddressManagerActivity;
import meldaria.aye_aye_paste_android.personal.activity.AdviseActivity;
import meldaria.aye_aye_paste_android.personal.activity.AdviseSuccessActivity;
import meldaria.aye_aye_paste_android.personal.activity.AttentionActivity;
import meldaria.aye_aye_paste_android.personal.activity.ClientDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.CollectDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.CompanyDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.CreateBusinessCardActivity;
import meldaria.aye_aye_paste_android.personal.activity.CreateClientActivity;
import meldaria.aye_aye_paste_android.personal.activity.CreateCompanyActivity;
import meldaria.aye_aye_paste_android.personal.activity.CreateContractUserInfoActivity;
import meldaria.aye_aye_paste_android.personal.activity.MessageSetActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyCollectActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyService;
import meldaria.aye_aye_paste_android.personal.activity.PersonalDataActivity;
import meldaria.aye_aye_paste_android.personal.activity.QrCodeActivity;
import meldaria.aye_aye_paste_android.personal.activity.SetNickNameActivity;
import meldaria.aye_aye_paste_android.personal.activity.ShareBusinessCardActivity;
import meldaria.aye_aye_paste_android.personal.activity.SubscriptionActivity;
import meldaria.aye_aye_paste_android.personal.activity.TwelveMeridiansActivity;
import meldaria.aye_aye_paste_android.personal.activity.YunShangActivity;
import meldaria.aye_aye_paste_android.personal.activity.YunShangDownloadActivity;
import meldaria.aye_aye_paste_android.personal.activity.YunShangLoginActivity;
import meldaria.aye_aye_paste_android.personal.activity.YunShangPasswordActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewApplyDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewBuyCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewConfirmApplyInfoActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewSelectPayWayActivity;
import meldaria.aye_aye_paste_android.personal.bean.ClientDetailBean;
import meldaria.aye_aye_paste_android.personal.bean.MyBusinessCardInfoBean;
import meldaria.aye_aye_paste_android.personal.bean.MyCollectBean;
import meldaria.aye_aye_paste_android.personal.device.activity.AddDeviceActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.BindDeviceCodeActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.MyDeviceActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterListActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.ProgramNotesActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.QuestionNotesActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.ScanDeviceCodeActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TestReportActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterDetailsActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterEditActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterSearchListActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterStoreAddRecordActivity;
import meldaria.aye_aye_paste_android.personal.device.activity.TotalReportActivity;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.retail.activity.RetailWebActivity;
import meldaria.aye_aye_paste_android.store.activity.AATConfirmAddressActivity;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.LookRemittanceVoucherActivity;
import meldaria.aye_aye_paste_android.store.activity.PlaceOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.ProductReclassifyActivity;
import meldaria.aye_aye_paste_android.store.activity.PublishEvaluateActivity;
import meldaria.aye_aye_paste_android.store.activity.RimPlaceOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.SearchResultActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectAddressActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.DeductionAmountActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.HistoryDeductionAmountActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewDoPayActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderPayActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductLogisticsActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductPayActivity;
import meldaria.aye_aye_paste_android.store.activity.team.MyCustomerActivity;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean;
import meldaria.aye_aye_paste_android.store.bean.SubAgentListBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDoPayBean;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import dev.utils.app.ActivityUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Declared abstract and holding only static members, so callers use it as
 * ActivityNavigator.openX(...) and never need an instance; nothing here carries state from one
 * call to the next.
 */
public abstract class ActivityNavigator {

    /**
     * 启动 Intent，可选进入动画与 finish 当前页面；始终返回 false
     */
    static boolean startIntentWithOptions(
            final Activity activity,
            final Intent mIntent,
            final boolean animLeft,
            final boolean finishCurrent) {
        // The two nested null checks turn the call into a no-op instead of a crash: a null
        // activity or a null intent starts nothing, animates nothing and finishes nothing.
        // openClass relies on this by passing a null intent for a null class.
        if (activity!=null){
            if (mIntent!=null){
                activity.startActivity(mIntent);
                if (animLeft) {
                    // AppHelper.animateFromLeft runs after the start, the same order
                    // openClassWithAnim uses with overridePendingTransition, which has to follow
                    // the start it applies to.
                    AppHelper.animateFromLeft(activity);
                }
                if (finishCurrent) {
                    // Finishing comes last, after the new page has been requested, so the current
                    // page is never closed when nothing was started; with finishCurrent false the
                    // caller stays on the back stack under the new page.
                    ActivityUtils.getManager().finishActivity(activity);
                }
            }
        }
        // No caller in this class reads this result; startIntentWithFinish discards it.
        return false;
    }

    /**
     * Unlike the openIntent-based methods, this one calls activity.startActivity directly, so
     * there is no null guard and no enter animation; the order code goes under "orderCode"
     * although the parameter is orderSN.
     */
    public static void openExpandedGoldOrderDetail(Activity activity, Number orderId, String orderSN) {
        Intent mIntent = new Intent(activity, ExpandedGoldOrderDetailActivity.class);
        // The order lists hold the id as Long, the usage records as Integer: it is stored as a
        // Long (Serializable), and a null orderId is stored as null instead of failing on unboxing.
        mIntent.putExtra("orderId", orderId == null ? null : Long.valueOf(orderId.longValue()));
        mIntent.putExtra("orderCode", orderSN);
        activity.startActivity(mIntent);
    }

    /**
     * 确认订单
     */
    public static void openOrderPay(Activity activity, int spec, int productID, String specName, String specPic, String ProductName) {
        // The product id travels under "commodityId", the same key the product detail and product
        // pay screens read, while the name keeps its capitalised "ProductName" key; receivers look
        // up these exact strings, so renaming a key here leaves the order page without that value.
        Intent intent = new Intent(activity, NewOrderPayActivity.class);
        intent.putExtra("ProductName", ProductName);
        intent.putExtra("spec", spec);
        intent.putExtra("commodityId", productID);
        intent.putExtra("specName", specName);
        intent.putExtra("specPic", specPic);
        // openIntent adds the null guard and left animation, and keeps the calling page on the
        // stack below the order page.
        openIntent(activity, intent);
    }


    /**
     * 商品详情
     */
    public static void openNewProductDetail(Activity activity, int commodityId, String referType, int urlSource) {
        // Three extras form the detail page's contract: the int id under "commodityId", the
        // referring page under "refer_page" and the int source under "source".
        // openCommodityDetail(Context, ...) fills the same keys in its new-task branch, so a key
        // change must be made in both places.
        Intent mIntent = new Intent(activity, NewProductDetailActivity.class);
        mIntent.putExtra("commodityId", commodityId);
        mIntent.putExtra("refer_page", referType);
        mIntent.putExtra("source", urlSource);
        openIntent(activity, mIntent);
    }


    /**
     * 商品详情 from a list that holds the id as text (a non-numeric id opens the detail with 0);
     * the source is 0, the detail's default.
     */
    public static void openCommodityDetail(Activity activity, String commodityId, String referType) {
        int id = 0;
        try {
            // The null-to-empty step and the trim feed Integer.parseInt: " 42 " becomes 42, while
            // null, "", "abc" and out-of-range text such as "3000000000" all throw
            // NumberFormatException, which is swallowed and leaves id at 0.
            id = Integer.parseInt(commodityId == null ? "" : commodityId.trim());
        } catch (NumberFormatException ignored) {
        }
        // Delegating keeps the animated, null-guarded openIntent path of openNewProductDetail for
        // text ids too.
        openNewProductDetail(activity, id, referType, 0);
    }

    /**
     * 商品详情 from any context: an Activity opens it like openNewProductDetail, another context
     * starts it in a new task.
     */
    public static void openCommodityDetail(Context context, int commodityId, String referType, int urlSource) {
        // An Activity context goes through openNewProductDetail so it gets the usual animation and
        // null guard; the early return keeps the new-task branch below from also starting a second
        // page.
        if (context instanceof Activity) {
            openNewProductDetail((Activity) context, commodityId, referType, urlSource);
            return;
        }
        Intent mIntent = new Intent(context, NewProductDetailActivity.class);
        mIntent.putExtra("commodityId", commodityId);
        mIntent.putExtra("refer_page", referType);
        mIntent.putExtra("source", urlSource);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application or a service, and throws without it. This
        // branch therefore opens the detail in a new task and plays no transition.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 商品购买确认订单
     */
    public static void openProductPay(Activity activity, int count, int spec, int commodityId) {
        // count and spec are passed on as given; no range check is made here, so a zero or
        // negative count reaches the pay screen unchanged.
        Intent intent = new Intent(activity, NewProductPayActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("spec", spec);
        intent.putExtra("commodityId", commodityId);
        openIntent(activity, intent);
    }

    /**
     * 确认申请信息
     */
    public static void openConfirmApplyInfo(Activity activity, int applyId) {
        // The confirm screen and openNewApplyDetail's detail screen both read the apply id as an
        // int under the same "applyId" key.
        Intent intent = new Intent(activity, NewConfirmApplyInfoActivity.class);
        intent.putExtra("applyId", applyId);
        openIntent(activity, intent);
    }

    /**
     * 申请记录详情
     */
    public static void openNewApplyDetail(Activity activity, int applyId) {
        Intent mIntent = new Intent(activity, NewApplyDetailActivity.class);
        mIntent.putExtra("applyId", applyId);
        openIntent(activity, mIntent);
    }

    /**
     * 汇款凭证
     */
    public static void openRemittanceVoucher(Activity activity, List<String> listData) {

        Intent mIntent = new Intent(activity, LookRemittanceVoucherActivity.class);
        // The cast lets the whole list go in one extra. It succeeds only when the list's runtime
        // class implements Serializable, as ArrayList does; otherwise it throws ClassCastException
        // before anything starts. A null list casts without error and arrives as a null extra.
        mIntent.putExtra("data", (Serializable) listData);
        openIntent(activity, mIntent);
    }

    /**
     * 购买详情
     */
    public static void openNewBuyCurrencyDetail(Activity activity, int orderNo, boolean isBtn, int urlSource, int source) {

        Intent mIntent = new Intent(activity, NewBuyCurrencyDetailActivity.class);
        // The keys differ from the parameter names: orderNo goes under "buyOrderNo" and isBtn
        // under "isLookCurrency", which is what the detail screen reads.
        mIntent.putExtra("buyOrderNo", orderNo);
        mIntent.putExtra("urlSource", urlSource);
        mIntent.putExtra("source", source);
        mIntent.putExtra("isLookCurrency", isBtn);
        openIntent(activity, mIntent);
    }

    /**
     * Default wrapper, with urlSource 2 and source 1. For example openBuyCurrencyDetail(a, 7,
     * true) runs openBuyCurrencyDetailWithOptions(a, 7, true, false, 1) and so
     * openNewBuyCurrencyDetail(a, 7, true, 2, 1).
     */
    public static void openBuyCurrencyDetail(Activity activity, int orderNo, boolean isLookCurrency) {
        openBuyCurrencyDetailWithOptions(activity, orderNo, isLookCurrency, false, 1);
    }

    /**
     * Keeps urlSource at 2, because the flag is passed as false, and lets the caller choose
     * source.
     */
    public static void openBuyCurrencyDetailWithSource(Activity activity, int orderNo, boolean isLookCurrency, int source) {
        openBuyCurrencyDetailWithOptions(activity, orderNo, isLookCurrency, false, source);
    }

    /**
     * Keeps source at 1 and lets the flag choose urlSource: true gives 1, false gives 2.
     */
    public static void openBuyCurrencyDetailWithUrlSource(Activity activity, int orderNo, boolean isLookCurrency, boolean isUrlSourceOne) {
        openBuyCurrencyDetailWithOptions(activity, orderNo, isLookCurrency, isUrlSourceOne, 1);
    }

    /**
     * urlSource 为 1 或 2，由 isUrlSourceOne 决定
     */
    public static void openBuyCurrencyDetailWithOptions(Activity activity, int orderNo, boolean isLookCurrency, boolean isUrlSourceOne, int source) {
        // The only place that turns the boolean into the int urlSource, so the wrappers can only
        // produce 1 or 2; openNewBuyCurrencyDetail itself is public and accepts any int.
        openNewBuyCurrencyDetail(activity, orderNo, isLookCurrency, isUrlSourceOne ? 1 : 2, source);
    }

    /**
     * 选择支付方式
     */
    public static void openSelectPayWay(Activity activity, String orderNo, double actualMoney, boolean isOldOrOn, boolean isBuy) {
        Intent mIntent = new Intent(activity, NewSelectPayWayActivity.class);
        // The booleans are renamed on the way: isOldOrOn goes under "isOld" and isBuy under
        // "isClose"; the amount is a double under "orderAmount", so the receiver must read it as a
        // double.
        mIntent.putExtra("OrderNo", orderNo);
        mIntent.putExtra("orderAmount", actualMoney);
        mIntent.putExtra("isOld", isOldOrOn);
        mIntent.putExtra("isClose", isBuy);
        openIntent(activity, mIntent);
    }

    /**
     * 支付，requestCode 为 1
     */
    public static void openDoPay(Activity activity, NewDoPayBean.DataBean data) {
        Intent intent = new Intent(activity, NewDoPayActivity.class);
        // The bean goes under "data" and the request code is fixed at 1. The caller's
        // onActivityResult must match requestCode 1 to pick up the pay result, and another
        // for-result call from the same activity using 1 could not be told apart.
        intent.putExtra("data", data);
        openIntentForResult(activity, intent, 1);
    }

    /**
     * 游戏网页
     */
    public static void openGameWeb(Activity activity, String url) {
        // Chained putExtra returns the same Intent, so the url extra is already set when
        // openIntent starts it.
        openIntent(activity, new Intent(activity, GameWebActivity.class).putExtra("url", url));
    }

    /**
     * 圈子点赞
     */
    public static void openCircleLike(Activity activity, String CircleID) {
        Intent mIntent = new Intent(activity, NewCircleLikeActivity.class);
        mIntent.putExtra("CircleID", CircleID);
        openIntent(activity, mIntent);
    }

    /**
     * 添加团队
     */
    public static void openAddTeam(Activity activity, String groupId) {
        Intent intent = new Intent(activity, AddTeamActivity.class);
        intent.putExtra("groupId", groupId);
        openIntent(activity, intent);
    }

    /**
     * 更多留言
     */
    public static void openMoreMessage(Activity activity, int identify) {
        Intent intent = new Intent(activity, MoreMessageActivity.class);
        // The identify argument is stored under "activityId", the key openMessageEditorReply also
        // sends to its reply screen.
        intent.putExtra("activityId", identify);
        openIntent(activity, intent);
    }


    /**
     * 测试报告
     */
    public static void openTestReport(Activity activity, String reportId) {
        Intent mIntent = new Intent(activity, TestReportActivity.class);
        mIntent.putExtra("reportId", reportId);
        // The three report screens start directly, with no null guard and no enter animation, and
        // each takes the report id as text under "reportId".
        activity.startActivity(mIntent);
    }

    /**
     * 总报告
     */
    public static void openTotalReport(Activity activity, String reportId) {
        Intent mIntent = new Intent(activity, TotalReportActivity.class);
        mIntent.putExtra("reportId", reportId);
        activity.startActivity(mIntent);
    }

    /**
     * 问题记录
     */
    public static void openQuestionNotes(Activity activity, String reportId) {
        Intent mIntent = new Intent(activity, QuestionNotesActivity.class);
        mIntent.putExtra("reportId", reportId);
        activity.startActivity(mIntent);
    }

    /**
     * 方案记录
     */
    public static void openProgramNotes(Context activity, int shopId, int id, int patientId) {
        Intent mIntent = new Intent(activity, ProgramNotesActivity.class);
        mIntent.putExtra("shopId", shopId);
        mIntent.putExtra("id", id);
        mIntent.putExtra("patientId", patientId);
        // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires for
        // starts outside an Activity; from an Activity the screen joins the caller's task as
        // usual.
        if (!(activity instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(mIntent);
    }


    /**
     * 添加记录，retailBean 以 JSON 传递
     */
    public static void openTesterStoreAddRecord(Context activity, int shopId, String phone, ProgramRetailBean retailBean) {
        Intent mIntent = new Intent(activity, TesterStoreAddRecordActivity.class);
        mIntent.putExtra("shopId", shopId);
        // The retail bean is not put as an object: JsonUtils.toJson turns it into a string under
        // "upload_data", so the add-record screen must parse that JSON back.
        mIntent.putExtra("upload_data", JsonUtils.toJson(retailBean));
        mIntent.putExtra("phone", phone);
        activity.startActivity(mIntent);
    }


    /**
     * 我的设备
     */
    public static void openMyDevice(Activity activity, int shopId) {
        Intent mIntent = new Intent(activity, MyDeviceActivity.class);
        mIntent.putExtra("shopId", shopId);
        // shopId is an int extra here, while the tester screens below take it as a String; an int
        // extra read with getStringExtra comes back null, so each caller must use the type its
        // screen reads.
        activity.startActivity(mIntent);
    }


    /**
     * 测试者详情
     */
    public static void openTesterDetails(Activity activity, String shopId, String json, int page) {
        Intent mIntent = new Intent(activity, TesterDetailsActivity.class);
        mIntent.putExtra("shopId", shopId);
        mIntent.putExtra("json", json);
        // json carries the tester data as text and page is an int; shopId is text, as for the
        // other tester screens.
        mIntent.putExtra("page", page);
        activity.startActivity(mIntent);
    }

    /**
     * 测试者编辑
     */
    public static void openTesterEdit(Activity activity, String shopId, String json) {
        Intent mIntent = new Intent(activity, TesterEditActivity.class);
        mIntent.putExtra("shopId", shopId);
        mIntent.putExtra("json", json);
        activity.startActivity(mIntent);
    }

    /**
     * 搜索
     */
    public static void openTesterSearchList(Activity activity, String shopId) {
        Intent mIntent = new Intent(activity, TesterSearchListActivity.class);
        mIntent.putExtra("shopId", shopId);
        activity.startActivity(mIntent);
    }


    /**
     * 搜索
     */
    public static void openTesterSearchResults(Activity activity, String shopId) {
        // Opens the same TesterSearchListActivity with the same single "shopId" extra as
        // openTesterSearchList, so the two calls behave identically.
        Intent mIntent = new Intent(activity, TesterSearchListActivity.class);
        mIntent.putExtra("shopId", shopId);
        activity.startActivity(mIntent);
    }


    /**
     * 添加跟进记录
     */
    public static void openAddFollowRecord(Activity activity, int id, String name) {
        Intent mIntent = new Intent(activity, AddFollowRecordActivity.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("name", name);
        openIntent(activity, mIntent);
    }

    /**
     * 穴位
     */
    public static void openAcupoint(Activity activity, String type) {
        Intent mIntent = new Intent(activity, AcupointActivity.class);
        mIntent.putExtra("type", type);
        // startActivityWithAnim plays left_in/left_out through overridePendingTransition and,
        // unlike openIntent, has no null guard.
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 添加设备
     */
    public static void openAddDevice(Context activity, int shopId) {
        Intent mIntent = new Intent(activity, AddDeviceActivity.class);
        mIntent.putExtra("shopId", shopId);
        activity.startActivity(mIntent);
    }

    /**
     * 绑定设备码
     */
    public static void openBindDeviceCode(Context activity, int shopId) {
        Intent mIntent = new Intent(activity, BindDeviceCodeActivity.class);
        mIntent.putExtra("shopId", shopId);
        activity.startActivity(mIntent);
    }

    /**
     * 扫描设备码
     */
    public static void openScanDeviceCode(Context activity, int shopId) {
        Intent mIntent = new Intent(activity, ScanDeviceCodeActivity.class);
        mIntent.putExtra("shopId", shopId);
        activity.startActivity(mIntent);
    }

    /**
     * 穴位文章H5
     */
    public static void openArticleWeb(Activity activity, String aid, String title) {
        Intent mIntent = new Intent(activity, BaseWebActivity.class);
        // The url is built by plain concatenation: BAIKE_INDEX_URL followed by the id, so "123"
        // gives the base with 123 appended, and a null id appends the text null. The id also goes
        // alone under "articleId".
        mIntent.putExtra("url", ApiEndpoints.BAIKE_INDEX_URL + aid);
        // The type number, the share picture and the share flag are constant extras for
        // BaseWebActivity; share is set true here as in openShareWeb.
        mIntent.putExtra("type", 916);
        mIntent.putExtra("title", title);
        mIntent.putExtra("articleId", aid);
        mIntent.putExtra("pic", "http://img.example/APPFiles/Acupuncture_pic/acupoint_share.png");
        mIntent.putExtra("share", true);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 选择国家区号
     */
    public static void openSelectCountryCode(Activity activity, boolean IsSingleForeign) {
        Intent mIntent = new Intent(activity, SelectCountryCodeActivity.class);
        // The capitalised parameter IsSingleForeign maps to the lower-case key "isSingleForeign".
        mIntent.putExtra("isSingleForeign", IsSingleForeign);
        openIntent(activity, mIntent);
    }

    /**
     * 搜索结果
     */
    public static void openSearchResult(Activity activity, String startTime, String endTime, String realName, String addressTel, String consignee) {
        Intent mIntent = new Intent(activity, SearchResultActivity.class);
        // All five filters are strings under capitalised keys; null ones are put as null extras,
        // not left out.
        mIntent.putExtra("StartTime", startTime);
        mIntent.putExtra("EndTime", endTime);
        mIntent.putExtra("RealName", realName);
        mIntent.putExtra("AddressTel", addressTel);
        mIntent.putExtra("Consignee", consignee);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 商品分类：type 为 2 打开分类，为 5 打开商品详情
     */
    public static void openProductReclassify(Activity activity, int type, String productMaxType) {
        // Only type 2 and type 5 do anything; any other value matches no case and returns without
        // opening a page.
        switch (type) {
            case 2:
                Intent mIntent = new Intent(activity, ProductReclassifyActivity.class);
                mIntent.putExtra("intent_type", 2);
                mIntent.putExtra("productMaxType", productMaxType);
                openIntent(activity, mIntent);
                break;
            case 5:
                // For type 5 the productMaxType string is reused as the product id of the store
                // detail, with a null refer page.
                openAATStoreDetail(activity, productMaxType, null);
                break;
        }
    }

    /**
     * 商品详情
     * from_product_id 产品id
     */
    public static void openAATStoreDetail(Activity activity, String from_product_id, String mRefer) {
        // The class id is the constant "19" for every product opened here; mRefer may be null, as
        // openProductReclassify passes it.
        Intent mIntent = new Intent(activity, AATStoreDetailActivity.class)
                .putExtra("product_id", from_product_id)
                .putExtra("classId", "19")
                .putExtra("refer_page", mRefer);
        openIntent(activity, mIntent);
    }

    /**
     * 发布评价
     */
    public static void openPublishEvaluate(Activity activity, List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> productList) {
        Intent mIntent = new Intent(activity, PublishEvaluateActivity.class);
        // The same Serializable cast rule as openRemittanceVoucher applies to the product list
        // under "dataSerializable".
        mIntent.putExtra("dataSerializable", (Serializable) productList);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 云商下载
     */
    public static void openYunShang(Activity activity) {
        // Both ActivityUtils calls run before the download page is opened, and each takes a class, not an
        // instance.
        ActivityUtils.getManager().finishActivity(YunShangActivity.class);
        ActivityUtils.getManager().finishActivity(YunShangLoginActivity.class);
        // openClass then starts the download page animated on top of the calling activity, which
        // stays open.
        openClass(activity, YunShangDownloadActivity.class);
    }

    /**
     * 云商密码
     */
    public static void openYunShangPassword(Activity activity) {
        openClass(activity, YunShangPasswordActivity.class);
    }

    /**
     * 订阅
     */
    public static void openSubscription(Activity activity) {
        openClass(activity, SubscriptionActivity.class);
    }

    /**
     * 选择地址
     */
    public static void openSelectAddress(Activity activity, String selectAddressType) {
        Intent mIntent = new Intent(activity, SelectAddressActivity.class);
        mIntent.putExtra("AreaType", selectAddressType);
        openIntent(activity, mIntent);
    }

    /**
     * 关于
     */
    public static void openAbout(Activity activity) {
        openClass(activity, AboutActivity.class);
    }

    /**
     * 带标题的Web
     */
    public static void openWebWithTitle(Activity activity, String title, String acticleId) {
        Intent mIntent = new Intent(activity, BaseWebActivity.class);
        mIntent.putExtra("title", title);
        // The acticleId parameter is put under "url", so callers pass a full address, not an id;
        // openArticleWeb is the method that builds a url from an id.
        mIntent.putExtra("url", acticleId);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 可关闭标题栏的Web
     */
    public static void openWebWithCloseTitle(Activity activity, String title, String from_product_img, boolean isCloseTitle) {
        Intent mIntent = new Intent(activity, BaseWebActivity.class);
        mIntent.putExtra("title", title);
        // from_product_img is likewise the page url; isCloseTitle is the only extra that sets this
        // method apart from openWebWithTitle.
        mIntent.putExtra("url", from_product_img);
        mIntent.putExtra("isCloseTitle", isCloseTitle);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 可分享的Web
     */
    public static void openShareWeb(Activity activity, String webUrl, String str) {
        Intent mIntent = new Intent(activity, BaseWebActivity.class);
        mIntent.putExtra("url", webUrl);
        mIntent.putExtra("title", str);
        // The title comes from str; share true is the same flag openArticleWeb sets.
        mIntent.putExtra("share", true);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 账号绑定
     */
    public static void openAccountBind(Activity activity) {
        openClass(activity, AccountBindActivity.class);
    }

    /**
     * 零售Web
     */
    public static void openRetailWeb(Activity activity, String url) {
        final Intent mIntent = new Intent(activity, RetailWebActivity.class);
        mIntent.putExtra("url", url);
        openIntent(activity, mIntent);
    }

    /**
     * 未登录时打开登录，否则以 view 中心为起点打开
     */
    public static void openXunai(Activity activity, View view) {
        // Logged-out users are sent to LoginActivity instead of the requested page, with no
        // extras, and the view is not touched on that branch.
        if (LoginUtils.isNotLoggedIn()) {
            openClass(activity, LoginActivity.class);
        } else {
            Intent intent = new Intent(activity, XunaiActivity.class);
            int[] location = new int[2];
            // getLocationOnScreen fills location with the view's top-left corner in screen pixels,
            // x first.
            view.getLocationOnScreen(location);
            // Half the width and height is added to reach the centre, using integer division: a
            // view at (100, 200) sized 51 by 80 gives translationX 125 and translationY 240.
            intent.putExtra("translationX", location[0] + view.getWidth() / 2);
            intent.putExtra("translationY", location[1] + view.getHeight() / 2);
            // Started directly, so no left animation plays; the target gets the two centre
            // coordinates as int extras.
            activity.startActivity(intent);
        }
    }

    /**
     * 我的客户
     */
    public static void openMyCustomers(Activity activity, String id, List<SubAgentListBean.AllBean> subAgentList) {
        Intent mIntent = new Intent(activity, MyCustomerActivity.class);
        mIntent.putExtra("userid", id);
        // The same Serializable cast rule as openRemittanceVoucher applies to the sub-agent list;
        // the user id is text under "userid".
        mIntent.putExtra("data", (Serializable) subAgentList);
        openIntent(activity, mIntent);
    }

    /**
     * 关于十二经脉
     */
    public static void openTwelveMeridians(Activity activity) {
        openClass(activity, TwelveMeridiansActivity.class);
    }

    /**
     * 更多点赞
     */
    public static void openMorePraise(Activity activity, int comment_id) {
        Intent mIntent = new Intent(activity, MorePraiseActivity.class);
        // comment_id goes under "commentId", the same key openMessageEditorReply uses.
        mIntent.putExtra("commentId", comment_id);
        openIntent(activity, mIntent);
    }

    /**
     * 评论详情
     */
    public static void openCommentDetail(Activity activity, CommentsBean commentBean) {
        Intent mIntent = new Intent(activity, NewCommentDetailActivity.class);
        // The whole CommentsBean travels under "comment_bean"; putExtra accepts it only as one of
        // the value types its overloads take.
        mIntent.putExtra("comment_bean", commentBean);
        openIntent(activity, mIntent);
    }

    /**
     * 回复留言板
     */
    public static void openMessageEditorReply(Activity activity, int comment_id, int identify) {
        Intent mIntent = new Intent(activity, MessageeditorReplyActivity.class);
        mIntent.putExtra("commentId", comment_id);
        mIntent.putExtra("activityId", identify);
        openIntent(activity, mIntent);
    }

    /**
     * 我的服务
     */
    public static void openMyService(Activity activity, boolean isOpenYs, String tip) {
        Intent mIntent = new Intent(activity, MyService.class);
        // isOpenYs and tip pass straight through under their own names.
        mIntent.putExtra("isOpenYs", isOpenYs);
        mIntent.putExtra("tip", tip);
        openIntent(activity, mIntent);
    }

    /**
     * 新的朋友推荐
     */
    public static void openRecommendFriend(Activity activity) {
        openIntent(activity, new Intent(activity, RecommendFriendActivity.class));
    }

    /**
     * 朋友圈动态
     */
    public static void openFriendDynamic(Activity activity) {
        openIntent(activity, new Intent(activity, FriendDynamicActivity.class));
    }

    /**
     * 商品列表
     */
    public static void openYSGoodList(Activity activity, int type) {
        Intent mIntent = new Intent(activity, YSGoodListActivity.class);
        mIntent.putExtra("ys_goodlist_type", type);
        openIntent(activity, mIntent);
    }

    /**
     * 设置地址
     */
    public static void openSetAddress(Activity activity) {
        // openSetAddress and openAddressManager open the same AddressManagerActivity with no
        // extras, so they behave alike.
        openClass(activity, AddressManagerActivity.class);
    }

    /**
     * 地址管理
     */
    public static void openAddressManager(Activity activity) {
        openClass(activity, AddressManagerActivity.class);
    }

    /**
     * 意见反馈
     */
    public static void openAdvise(Activity activity) {
        openClass(activity, AdviseActivity.class);
    }

    /**
     * 意见反馈-跳转成功
     */
    public static void openAdviseSuccess(Activity activity) {
        openClass(activity, AdviseSuccessActivity.class);
    }

    /**
     * 消息设置
     */
    public static void openMessageSet(Activity activity) {
        openClass(activity, MessageSetActivity.class);
    }

    /**
     * 收藏详情
     */
    public static void openCollectDetail(Activity activity, MyCollectBean collectBean) {
        Intent mIntent = new Intent(activity, CollectDetailActivity.class);
        // The collect bean goes under "collectBean" and the page opens with the left_in/left_out
        // transition.
        mIntent.putExtra("collectBean", collectBean);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 关注
     */
    public static void openAttention(Activity activity) {
        openClass(activity, AttentionActivity.class);
    }

    /**
     * 选择商品
     */
    public static void openSelectCommodity(Activity activity, int source) {
        Intent mIntent = new Intent(activity, SelectCommodityActivity.class);
        mIntent.putExtra("source", source);
        // Direct start with no animation or null guard.
        activity.startActivity(mIntent);
    }

    public static void openSelectCommodityWithType(Activity activity, int source, int orderTradeType) {
        // The same screen and "source" extra as openSelectCommodity, with "orderTradeType" as the
        // only addition.
        Intent mIntent = new Intent(activity, SelectCommodityActivity.class);
        mIntent.putExtra("source", source);
        mIntent.putExtra("orderTradeType", orderTradeType);
        activity.startActivity(mIntent);
    }

    /**
     * 登录
     */
    public static void openLogin(Activity activity, int type) {
        Intent mIntent = new Intent(activity, LoginActivity.class);
        // type goes to LoginActivity here, but openXunai opens LoginActivity through openClass, so
        // that path sets no "type" extra.
        mIntent.putExtra("type", type);
        startActivityWithAnim(activity, mIntent);
    }


    /**
     * 确认地址，orderCode 为空
     */
    public static void openAATConfirmAddressDefault(Activity activity, boolean isBuy) {
        // An empty string, not null, is passed as orderCode, so the confirm screen gets an extra
        // that is present but empty.
        openAATConfirmAddress(activity, "", isBuy);
    }


    /**
     * 确认地址
     */
    public static void openAATConfirmAddress(Activity activity, String orderCode, boolean isBuy) {
        Intent mIntent = new Intent(activity, AATConfirmAddressActivity.class);
        mIntent.putExtra("orderCode", orderCode);
        mIntent.putExtra("isBuy", isBuy);
        openIntent(activity, mIntent);
    }

    /**
     * 设置昵称
     */
    public static void openSetNickName(Activity activity, int type, String content) {
        Intent mIntent = new Intent(activity, SetNickNameActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("content", content);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 个人资料
     */
    public static void openPersonalData(Activity activity) {
        openClass(activity, PersonalDataActivity.class);
    }

    /**
     * 创建客户的联系人
     */
    public static void openContractUserInfo(Activity activity, int isEditor) {
        Intent mIntent = new Intent(activity, CreateContractUserInfoActivity.class);
        // The int isEditor is stored under "type", as in the other create screens below.
        mIntent.putExtra("type", isEditor);
        openIntent(activity, mIntent);
    }

    /**
     * 创建公司
     */
    public static void openCompanyEditor(Activity activity, int isEditor, int id, String companyId, String organizeNo) {
        Intent mIntent = new Intent(activity, CreateCompanyActivity.class);
        mIntent.putExtra("type", isEditor);
        mIntent.putExtra("id", id);
        mIntent.putExtra("companyId", companyId);
        mIntent.putExtra("organizeNo", organizeNo);
        openIntent(activity, mIntent);
    }

    /**
     * 创建客户
     */
    public static void openClientEditor(Activity activity, int isEditor, ClientDetailBean.DataBean flag) {
        Intent mIntent = new Intent(activity, CreateClientActivity.class);
        mIntent.putExtra("type", isEditor);
        // The client bean goes under "data"; openCreateClient opens the same screen with an int
        // "id" instead, so the screen may receive either key.
        mIntent.putExtra("data", flag);
        openIntent(activity, mIntent);
    }

    /**
     * 创建客户（按 id）
     */
    public static void openCreateClient(Activity activity, int isEditor, int id) {
        Intent mIntent = new Intent(activity, CreateClientActivity.class);
        mIntent.putExtra("type", isEditor);
        mIntent.putExtra("id", id);
        openIntent(activity, mIntent);
    }

    /**
     * 客户详情
     */
    public static void openClientDetail(Activity activity, int userId) {
        Intent mIntent = new Intent(activity, ClientDetailActivity.class);
        // userId is stored under the plain "id" key, as in openCompanyDetail.
        mIntent.putExtra("id", userId);
        openIntent(activity, mIntent);
    }

    /**
     * 公司详情
     */
    public static void openCompanyDetail(Activity activity, int from_product_id) {
        Intent mIntent = new Intent(activity, CompanyDetailActivity.class);
        mIntent.putExtra("id", from_product_id);
        openIntent(activity, mIntent);
    }

    /**
     * 创建我的名片
     */
    public static void openCreateBusinessCard(Activity activity, int isEditor, MyBusinessCardInfoBean.DataBean data) {
        Intent mIntent = new Intent(activity, CreateBusinessCardActivity.class);
        mIntent.putExtra("type", isEditor);
        mIntent.putExtra("data", data);
        openIntent(activity, mIntent);
    }

    /**
     * 分享名片
     */
    public static void openShareBusinessCard(Activity activity, MyBusinessCardInfoBean.DataBean bean) {
        Intent intent = new Intent(activity, ShareBusinessCardActivity.class);
        intent.putExtra("data", bean);
        openIntent(activity, intent);
    }

    public static void openPicturePreview(Activity activity, int identify, String data) {
        Intent mIntent = new Intent(activity, PicturePreviewActivity.class);
        mIntent.putExtra("identify", identify);
        mIntent.putExtra("url", data);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 二维码
     */
    public static void openQrCode(Activity activity, String username, String sin, String qrCode, String headImg) {
        Intent mIntent = new Intent(activity, QrCodeActivity.class);
        // The keys follow the receiver, not the parameter names: username goes under "uid", sin
        // under "name" and qrCode under "type".
        mIntent.putExtra("uid", username);
        mIntent.putExtra("name", sin);
        mIntent.putExtra("type", qrCode);
        mIntent.putExtra("head_img", headImg);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 云商登录，带上当前登录用户的手机号
     */
    public static void openYunShangLogin(Activity activity) {
        final Intent intent = new Intent(activity, YunShangLoginActivity.class);
        // The mobile number is read from UserLoginManager.INSTANCE at call time and sent under
        // "PhoneModel"; it is whatever getMobile returns for the current login bean.
        intent.putExtra("PhoneModel", UserLoginManager.INSTANCE.getLoginBean().getMobile());
        openIntent(activity, intent);
    }

    /**
     * 云商主页
     */
    public static void openYunShangHome(Activity activity) {
        openClass(activity, YunShangActivity.class);
    }

    /**
     * 新增地址
     */
    public static void openAddEditAddress(Activity activity, int data) {
        Intent mIntent = new Intent(activity, AddEditAddressActivity.class);
        mIntent.putExtra("type", data);
        // New addresses always get AddressTag 0, while openAddressEditor lets the caller set it.
        mIntent.putExtra("AddressTag", 0);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 编辑地址
     */
    public static void openAddressEditor(Activity activity, int isSetGoods, String userAddrID, String name, String moblie, String provinceName, String cityName, String areaName, String address, String provinceID, String cityID, String areaID, String isDefaultAddress, int areaType, String CountryName, String CountryCode, int addressTag) {
        Intent mIntent = new Intent(activity, AddEditAddressActivity.class);
        // Sixteen extras carry the address to edit. areaType and addressTag are ints under
        // "AreaType" and "AddressTag" and the rest are strings; every key, "moblie" included, must
        // match what AddEditAddressActivity reads.
        mIntent.putExtra("type", isSetGoods);
        mIntent.putExtra("userAddrID", userAddrID);
        mIntent.putExtra("name", name);
        mIntent.putExtra("moblie", moblie);
        mIntent.putExtra("provinceName", provinceName);
        mIntent.putExtra("cityName", cityName);
        mIntent.putExtra("areaName", areaName);
        mIntent.putExtra("address", address);
        mIntent.putExtra("provinceID", provinceID);
        mIntent.putExtra("cityID", cityID);
        mIntent.putExtra("areaID", areaID);
        mIntent.putExtra("isDefaultAddress", isDefaultAddress);
        mIntent.putExtra("AreaType", areaType);
        mIntent.putExtra("CountryName", CountryName);
        mIntent.putExtra("CountryCode", CountryCode);
        mIntent.putExtra("AddressTag", addressTag);
        startActivityWithAnim(activity, mIntent);
    }


    /**
     * 下单，buy_way 为 2
     */
    public static void openRimPlaceOrder(Activity activity, String data1, String isOld, String productId, String onAddress, String cartIds, String number) {
        Intent mIntent = new Intent(activity, RimPlaceOrderActivity.class);
        // The mapping is by position, not by name: productId goes under "CartType", onAddress
        // under "remain_repertory" and number under "ProductID", the same mapping
        // openPlaceOrderWithRepertory uses.
        mIntent.putExtra("ClassID", data1);
        mIntent.putExtra("in_way", isOld);
        mIntent.putExtra("CartType", productId);
        mIntent.putExtra("remain_repertory", onAddress);
        mIntent.putExtra("cartIds", cartIds);
        mIntent.putExtra("ProductID", number);
        // Apart from the target class, buy_way 2 is the only thing that sets this call apart from
        // openPlaceOrderWithRepertory.
        mIntent.putExtra("buy_way", 2);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 创建订单
     */
    public static void openPlaceOrderWithRepertory(Activity activity, String data1, String isOld, String productId, String onAddress, String cartIds, String number) {
        // The same keys as openRimPlaceOrder minus buy_way, sent to PlaceOrderActivity.
        Intent mIntent = new Intent(activity, PlaceOrderActivity.class);
        mIntent.putExtra("ClassID", data1);
        mIntent.putExtra("in_way", isOld);
        mIntent.putExtra("CartType", productId);
        mIntent.putExtra("remain_repertory", onAddress);
        mIntent.putExtra("cartIds", cartIds);
        mIntent.putExtra("ProductID", number);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 创建订单
     */
    public static void openPlaceOrder(Activity activity, String data1, String isOld, String productId, String number, String onAddress) {
        Intent mIntent = new Intent(activity, PlaceOrderActivity.class);
        mIntent.putExtra("ClassID", data1);
        mIntent.putExtra("in_way", isOld);
        mIntent.putExtra("CartType", productId);
        mIntent.putExtra("ProductID", number);
        // In this shorter variant the fifth string, onAddress, goes under "count", and no cartIds
        // or remain_repertory extras are set.
        mIntent.putExtra("count", onAddress);
        startActivityWithAnim(activity, mIntent);
    }

    /**
     * 关闭 IM 相关页面
     */
    public static void finishIMActivities() {
        // This RecommendFriendActivity is the im package's class, written in full because the
        // imported class of the same simple name comes from the circle package; each of the five
        // classes is handed to the manager's finish by class.
        finishActivitiesOf(meldaria.aye_aye_paste_android.im.activity.RecommendFriendActivity.class);
        finishActivitiesOf(GroupListActivity.class);
        finishActivitiesOf(RecentChatActivity.class);
        finishActivitiesOf(MyCollectActivity.class);
        finishActivitiesOf(ContactListForwardActivity.class);
    }

    /**
     * 打开Intent
     */
    public static void openIntent(Activity activity, Intent intent) {
        // Every openIntent call animates and keeps the current page: it fixes finish to false, and
        // startIntentWithFinish fixes the animation to on.
        startIntentWithFinish(activity, intent, false);
    }

    /**
     * 打开Intent 是否finish
     */
    public static void startIntentWithFinish(Activity activity, Intent intent, boolean finish) {
        // On this path the animation flag is always true; only finish varies.
        startIntentWithOptions(activity, intent, true, finish);
    }

    /**
     * finish 并播放退出动画
     */
    public static void finishAllActivities(Activity activity) {
        // Always asks for the exit animation.
        finishAllActivitiesOptionally(activity, true);
    }

    /**
     * finish，可选退出动画
     */
    public static void finishAllActivitiesOptionally(Activity activity, boolean needFinish) {
        // The page is finished before the animation call, and needFinish only decides whether
        // AppHelper.animateFromRight runs; the finish happens in both cases.
        ActivityUtils.getManager().finishActivity(activity);
        if (needFinish)
            AppHelper.animateFromRight(activity);
    }

    /**
     * finish 指定 Activity 类
     */
    public static void finishActivitiesOf(Class activity) {
        // Takes a raw Class, so any class is accepted at compile time and passed on as is.
        ActivityUtils.getManager().finishActivity(activity);
    }

    /**
     * 打开 Class
     */
    /** Same as openClass. */
    public static void openActivity(Activity activity, Class<?> cls) {
        openClass(activity, cls);
    }

    /** Same as openIntent. */
    public static void startIntent(Activity activity, Intent intent) {
        openIntent(activity, intent);
    }

    /** Same as openIntent. */
    public static void startActivityByIntent(Activity activity, Intent intent) {
        openIntent(activity, intent);
    }

    /** Same as openIntent. */
    public static void launch(Activity activity, Intent intent) {
        openIntent(activity, intent);
    }

    /** Closes the page with the exit animation (finishAllActivities). */
    public static void finishActivity(Activity activity) {
        finishAllActivities(activity);
    }

    /** A web page with a title (openWebWithTitle). */
    public static void goWebActivity(Activity activity, String title, String url) {
        openWebWithTitle(activity, title, url);
    }

    /** An encyclopedia article (openArticleWeb). */
    public static void openBaikeArticle(Activity activity, String articleId, String title) {
        openArticleWeb(activity, articleId, title);
    }

    /** A product of the AAT store (openAATStoreDetail). */
    public static void openStoreDetail(Activity activity, String productId, String refer) {
        openAATStoreDetail(activity, productId, refer);
    }

    /** The shop's devices (openMyDevice). */
    public static void toMyDevice(Activity activity, int shopId) {
        openMyDevice(activity, shopId);
    }

    /** The shop's testers (检测人管理), TesterListActivity with the shop id as text. */
    public static void toUserManager(Activity activity, String shopId) {
        // shopId is put as a String here, unlike openMyDevice's int, and the page opens through
        // the animated openIntent path.
        Intent mIntent = new Intent(activity, TesterListActivity.class);
        mIntent.putExtra("shopId", shopId);
        openIntent(activity, mIntent);
    }

    /** The remittance vouchers (openRemittanceVoucher). */
    public static void openVoucherList(Activity activity, List<String> vouchers) {
        openRemittanceVoucher(activity, vouchers);
    }

    /** 购买详情 (openBuyCurrencyDetail). */
    public static void openCurrencyDetail(Activity activity, int orderNo, boolean isLookCurrency) {
        openBuyCurrencyDetail(activity, orderNo, isLookCurrency);
    }

    /** 购买详情 (openBuyCurrencyDetailWithSource). */
    public static void openCurrencyDetailWithSource(Activity activity, int orderNo, boolean isLookCurrency, int source) {
        openBuyCurrencyDetailWithSource(activity, orderNo, isLookCurrency, source);
    }

    /** 购买详情 (openBuyCurrencyDetailWithOptions). */
    public static void openCurrencyDetailFull(Activity activity, int orderNo, boolean isLookCurrency, boolean isUrlSourceOne, int source) {
        openBuyCurrencyDetailWithOptions(activity, orderNo, isLookCurrency, isUrlSourceOne, source);
    }

    /** 购买详情 by an order number given as text (a non-numeric one opens order 0). */
    public static void openCurrencyDetailFlags(Activity activity, String orderNo, boolean isLookCurrency, boolean isUrlSourceOne) {
        int no = 0;
        try {
            // Parsing mirrors openCommodityDetail: " 12 " opens order 12, while null, empty,
            // non-numeric or out-of-range text opens order 0. source stays 1 and the flag sets
            // urlSource to 1 or 2.
            no = Integer.parseInt(orderNo == null ? "" : orderNo.trim());
        } catch (NumberFormatException ignored) {
        }
        openBuyCurrencyDetailWithUrlSource(activity, no, isLookCurrency, isUrlSourceOne);
    }

    /** Same as openClass: animated, the current page kept. */
    public static void startActivity(Activity activity, Class<?> cls) {
        openClass(activity, cls);
    }

    /** Same as openIntent: animated, the current page kept. */
    public static void startActivity(Activity activity, Intent intent) {
        openIntent(activity, intent);
    }

    /** Same as startIntentWithFinish: animated, the current page closed when finish is true. */
    public static void startActivity(Activity activity, Intent intent, boolean finish) {
        startIntentWithFinish(activity, intent, finish);
    }

    /**
     * openActivity and startActivity(Activity, Class) both delegate to this method, and so do the
     * screens opened with no extras.
     */
    public static void openClass(Activity activity, Class<?> cls) {
        // The same path as openIntent: animated, the current page kept, and null-tolerant: a null
        // class, like a null intent, opens nothing.
        startIntentWithFinish(activity, cls == null ? null : new Intent(activity, cls), false);
    }

    /**
     * 打开 Class 是否finish
     */
    public static void openClassWithFinish(Activity activity, Class<?> cls, boolean finish) {
        // With finish true, the current page is handed to the ActivityUtils call only after the new page
        // starts.
        startIntentWithFinish(activity, new Intent(activity, cls), finish);
    }

    /**
     * Class 左右切换动画
     */
    public static void openClassWithAnim(Activity activity, Class<?> cls) {
        // Bypasses startIntentWithOptions: no null guard and no finish option, and the transition
        // comes from the left_in/left_out resources rather than AppHelper.
        activity.startActivity(new Intent(activity, cls));
        // overridePendingTransition has to follow startActivity directly to apply to that start,
        // so these two lines must stay in this order.
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * startActivityForResult 左右切换动画
     */
    public static void openIntentForResult(Activity activity, Intent mIntent, int requestcode) {
        // requestcode is passed through unchanged, and the result comes back to this activity's
        // onActivityResult with that code.
        openIntentForResultOptionally(activity, mIntent, requestcode, false);
    }

    /**
     * startActivityForResult 左右切换动画 是否finish
     */
    public static void openIntentForResultOptionally(Activity activity, Intent mIntent, int requestcode, boolean finish) {
        startIntentForResultWithOptions(activity, mIntent, requestcode, true, finish);
    }

    /**
     * startActivityForResult 左右切换动画
     */
    public static void openClassForResult(Activity activity, Class<?> cls, int requestcode) {
        // Unlike openClass, a null cls is not turned into a null intent here before it reaches the
        // null guard.
        openIntentForResultOptionally(activity, new Intent(activity, cls), requestcode, false);
    }

    /**
     * 左右切换动画
     */
    public static void startActivityWithAnim(Activity activity, Intent mIntent) {
        activity.startActivity(mIntent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * startActivityForResult，可选进入动画与 finish 当前页面；始终返回 false
     */
    static boolean startIntentForResultWithOptions(Activity activity, Intent mIntent, int requestcode, boolean start, boolean finish) {
        if (activity != null) {
            if (mIntent != null) {
                // With finish true the requesting page is closed right after this call, so it is
                // no longer there to receive the result.
                activity.startActivityForResult(mIntent, requestcode);
                // The start flag only controls the animation, as animLeft does in
                // startIntentWithOptions.
                if (start)
                    AppHelper.animateFromLeft(activity);

                if (finish)
                    ActivityUtils.getManager().finishActivity(activity);
            }
        }
        return false;
    }


    /**
     * 扣款金额
     */
    public static void openDeductionAmount(Activity activity) {
        Intent mIntent = new Intent(activity, DeductionAmountActivity.class);
        // Direct start with no extras, no animation and no null guard.
        activity.startActivity(mIntent);
    }

    /**
     * 历史结算   历史扣款
     */
    public static void openHistoryDeduction(Activity activity, String deductType) {
        Intent intent = new Intent(activity, HistoryDeductionAmountActivity.class);
        // Integer.valueOf throws NumberFormatException for a null, empty or non-numeric deductType
        // before anything starts, and turns "3" into 3. Because the value is a boxed Integer, Java
        // picks the putExtra(String, Serializable) overload rather than the int one.
        intent.putExtra("deductType", Integer.valueOf(deductType));
        activity.startActivity(intent);
    }

    /**
     * 详情--物流
     */
    public static void openProductLogistics(Activity activity, String shipNo, int logisticsType, String logisticsCompany, int productCount) {
        Intent intent = new Intent(activity, NewProductLogisticsActivity.class);
        // shipNo and the company name are text; logisticsType and productCount are ints under
        // "logisticsType" and "ProductCount", and the page opens through openIntent.
        intent.putExtra("shipNo", shipNo);
        intent.putExtra("LogisticsCompany", logisticsCompany);
        intent.putExtra("logisticsType", logisticsType);
        intent.putExtra("ProductCount", productCount);
        openIntent(activity, intent);
    }

}
