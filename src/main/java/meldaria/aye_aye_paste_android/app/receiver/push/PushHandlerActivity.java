/*
 * Routes a tapped push notification to an app screen in two stages. When this activity receives a
 * notification intent, handlePushIntent saves the message JSON, a type flag and a clicked flag in
 * shared preferences, finishes, and relaunches SplashActivity. A later call to openPendingPush,
 * made directly or through openPendingPushIfValid, reads and clears that saved state. It parses
 * the JSON with both Gson and org.json, then opens a screen chosen first by the showUrl prefix and
 * then by targetType and code. The saved message is consumed once, so handlePushIntent must have
 * run before openPendingPush has anything to open.
 */
package meldaria.aye_aye_paste_android.app.receiver.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.activity.SplashActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewATMemberUpgradeActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewATTeamUpgradeActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewMemberUpgradeActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewTeamUpgradeActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.AATOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.RimOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.team.MemberUpgradeActivity;
import meldaria.aye_aye_paste_android.store.activity.team.MyUpgradeActivity;
import meldaria.aye_aye_paste_android.store.activity.team.TeamUpgradeActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiSupervisorBadCommentDetailActivity;

import com.google.gson.Gson;
import com.sobot.chat.utils.SharedPreferencesUtil;

import dev.utils.app.JSONObjectUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

public class PushHandlerActivity extends Activity {

    /**
     * These three names serve both as intent extra keys in handlePushIntent and as
     * shared-preference keys read back in openPendingPush.
     */
    public static final String PUSH_MSG_KEY = "pushMsg";
    public static final String PUSH_TYPE_KEY = "pushType";
    public static final String IS_CLICK_PUSH_MSG_KEY = "isClickPushMsg";

    /**
     * Consumes the stored push, if any, and navigates to its target. It does nothing when the
     * context is null, when the clicked flag is false or when the stored message is empty. Several
     * branches cast the context to Activity, so callers need to pass an Activity.
     */
    public static void openPendingPush(Context splashActivity) {
        try {
            if (splashActivity == null) {
                return;
            }
            boolean isClickPushMsg = SharedPreferencesUtil.getBooleanData(splashActivity, IS_CLICK_PUSH_MSG_KEY, false);
            if (isClickPushMsg) {
                boolean pushType = SharedPreferencesUtil.getBooleanData(splashActivity, PUSH_TYPE_KEY, false);
                // Both flags are reset before the message is checked, so an empty message still
                // clears them.
                SharedPreferencesUtil.saveBooleanData(splashActivity, IS_CLICK_PUSH_MSG_KEY, false);
                SharedPreferencesUtil.saveBooleanData(splashActivity, PUSH_TYPE_KEY, false);
                final String pushMsg = SharedPreferencesUtil.getStringData(splashActivity, PUSH_MSG_KEY, null);
                DevLogger.e("点击通知栏:"+pushMsg);
                if (TextUtils.isEmpty(pushMsg)) {
                    return;
                }
                // The message is cleared here, before any navigation, so a route that fails part
                // way does not replay the push on the next call.
                SharedPreferencesUtil.saveStringData(splashActivity, PUSH_MSG_KEY, null);

                // Routing happens only when the type flag is true. handlePushIntent stores true
                // when its intent has no type extra, but this read defaults to false when the
                // preference key is missing.
                if (pushType) {
                    final PushInfoBean pushInfoBean = new Gson().fromJson(pushMsg, PushInfoBean.class);
                    // The message is parsed a second time as a raw JSONObject so the targetType
                    // branches below can read top-level fields such as storeId, which PushInfoBean
                    // has no field for.
                    JSONObject object = JSONObjectUtils.fromJson(pushMsg, JSONObject.class);
                    // The prefix chain is checked in order and at most one branch runs; getShowUrl
                    // has already turned escaped slashes into plain ones. For example, a showUrl
                    // of "/ajq/order/detail?orderId=42" opens AATOrderDetailActivity with OrderID
                    // 42. Any exception here, such as from a missing showUrl or a non-numeric id,
                    // is caught at the end of the method and ends all routing.
                    if (pushInfoBean.getShowUrl().startsWith("/ajq/order/detail")) {
                        String orderId = getQueryParam(pushInfoBean.getShowUrl(), "orderId");
                        if (orderId != null) {
                            // Most branches start the new screen from
                            // BaseApplication.currentActivity rather than from the passed context.
                            Intent intent = new Intent(BaseApplication.currentActivity, AATOrderDetailActivity.class);
                            intent.putExtra("OrderID", Integer.valueOf(orderId));
                            ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                        }
                    } else if (pushInfoBean.getShowUrl().startsWith("/ajt/order/detail")) {
                        String orderId = getQueryParam(pushInfoBean.getShowUrl(), "orderId");
                        if (orderId != null) {
                            Intent intent = new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class);
                            intent.putExtra("OrderID", Integer.valueOf(orderId));
                            intent.putExtra("source", 1);
                            ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                        }
                    } else if (pushInfoBean.getShowUrl().startsWith("/ajt/pickup/detail")) {
                        // This branch opens the product order list with fixed extras item 0 and
                        // orderTradeType 3; no id is read from the URL.
                        Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
                        intent.putExtra("item", 0);
                        intent.putExtra("orderTradeType", 3);
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/laiai/my")) {
                        // Unlike most branches, this one uses the passed context, opening
                        // MainActivity on page 3 with isNoFlip set.
                        ActivityNavigator.startIntentWithFinish((Activity) splashActivity, new Intent(splashActivity, MainActivity.class).putExtra("isNoFlip", true).putExtra("page", 3),false);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/ajq/member/add/user")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, MemberUpgradeActivity.class);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/ajq/member/team/upgrade")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, TeamUpgradeActivity.class);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/ajt/member/add/user")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, NewMemberUpgradeActivity.class);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/ajt/member/team/upgrade")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, NewTeamUpgradeActivity.class);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/at/member/add/user")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, NewATMemberUpgradeActivity.class);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/at/member/team/upgrade")) {
                        ActivityNavigator.openClass(BaseApplication.currentActivity, NewATTeamUpgradeActivity.class);
                    }
                    // 通用H5
                    else if (pushInfoBean.getShowUrl().startsWith("/web")) {
                        // The web address comes from the url parameter of jumpUrl, not of showUrl,
                        // and nothing opens when that parameter is absent.
                        String url = getQueryParam(pushInfoBean.getJumpUrl(), "url");
                        if (url != null) {
                            ActivityNavigator.openWebWithTitle((Activity) splashActivity, "", url);
                        }
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/bad/comment/detail")) {
                        // Both role and id must be present and numeric, otherwise parseInt throws
                        // and the outer catch ends routing.
                        String role = getQueryParam(pushInfoBean.getShowUrl(), "role");
                        String id = getQueryParam(pushInfoBean.getShowUrl(), "id");
                        Intent intent = new Intent(BaseApplication.currentActivity, XunaiSupervisorBadCommentDetailActivity.class);
                        intent.putExtra("badCommentId", Integer.parseInt(id));
                        intent.putExtra("role", Integer.parseInt(role));
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                    }
                    else if (pushInfoBean.getShowUrl().startsWith("/paySuccess/order/list")) {
                        String shopId = getQueryParam(pushInfoBean.getShowUrl(), "shopId");
                        String userShopRole = getQueryParam(pushInfoBean.getShowUrl(), "userShopRole");
                        String payOrderType = getQueryParam(pushInfoBean.getShowUrl(), "payOrderType");
                        // All three parameters must be non-empty. This return leaves the whole
                        // method, so the targetType switch below is skipped as well.
                        if(DevStringUtils.isEmpty(shopId) || DevStringUtils.isEmpty(userShopRole) || DevStringUtils.isEmpty(payOrderType)) {
                            return;
                        }
                        // payOrderType values "3" to "6" each open a different retail list for the
                        // shop. Any other value opens nothing here and continues to the targetType
                        // switch.
                        switch (payOrderType) {
                            case "3":
                                RetailNavigator.openValueCard(BaseApplication.currentActivity, Integer.parseInt(shopId), Integer.parseInt(userShopRole));
                                break;
                            case "4":
                                RetailNavigator.openNewTimeCard(BaseApplication.currentActivity, Integer.parseInt(shopId), Integer.parseInt(userShopRole));
                                break;
                            case "5":
                                RetailNavigator.openStarOrderListWithType(BaseApplication.currentActivity, Integer.parseInt(shopId), Integer.parseInt(userShopRole),0);
                                break;
                            case "6":
                                RetailNavigator.openPackageCard(BaseApplication.currentActivity, Integer.parseInt(shopId), Integer.parseInt(userShopRole));
                                break;
                        }
                    }
                    // This switch runs after the showUrl chain for every message that gets this
                    // far. One push can therefore open two screens when both its showUrl and its
                    // targetType and code match.
                    switch (pushInfoBean.getTargetType()) {
                        case "1":
                            // Codes not listed here open nothing.
                            switch (pushInfoBean.getCode()) {
                                case "aat_order_create":
                                    ActivityNavigator.openClass((Activity) splashActivity, AATOrderInfoActivity.class);
                                    break;
                                case "aat_order_shipment":
                                    ActivityNavigator.openClass((Activity) splashActivity, AATOrderInfoActivity.class);
                                    break;
                                case "aat_user_upgrade":
                                    ActivityNavigator.openClass((Activity) splashActivity, TeamUpgradeActivity.class);
                                    break;
                                case "aat_user_upgrade_successful":
                                    ActivityNavigator.openClass((Activity) splashActivity, MyUpgradeActivity.class);
                                    break;
                                case "aat_agent_user_upgrade":
                                    ActivityNavigator.openClass((Activity) splashActivity, MemberUpgradeActivity.class);
                                    break;
                                case "zb_order_shipment":
                                    ActivityNavigator.openClass((Activity) splashActivity, RimOrderInfoActivity.class);
                                    break;
                                case "xls_apply_athorized":
                                    // Each xls_ code takes its numeric id from a top-level string
                                    // field of the raw JSON and navigates only when that field is
                                    // present.
                                    if (object.has("storeId")) {
                                        RetailNavigator.openAuthorizedStoreManage((Activity) splashActivity, Integer.valueOf(object.getString("storeId")));
                                    }
                                    break;
                                case "xls_apply_close":
                                    if (object.has("applyId")) {
                                        RetailNavigator.openAsApplyDetail((Activity) splashActivity, Integer.valueOf(object.getString("applyId")));
                                    }
                                    break;
                                case "xls_reservation_create":
                                    if (object.has("reservationId")) {
                                        RetailNavigator.openAppointmentOrderDetail((Activity) splashActivity, Integer.valueOf(object.getString("reservationId")), 0);
                                    }
                                    break;
                                case "xls_reservation_update":
                                    if (object.has("reservationId")) {
                                        RetailNavigator.openAppointmentOrderDetail((Activity) splashActivity, Integer.valueOf(object.getString("reservationId")), 0);
                                    }
                                    break;
                                case "xls_reservation_allocation":
                                    if (object.has("reservationId")) {
                                        RetailNavigator.openAppointmentOrderDetail((Activity) splashActivity, Integer.valueOf(object.getString("reservationId")), 0);
                                    }
                                    break;
                                case "game_ttmc":
                                    // This opens MainActivity on page 1 with isNoFlip set, passing
                                    // true where the "/laiai/my" branch passes false.
                                    ActivityNavigator.startIntentWithFinish((Activity) splashActivity, new Intent(splashActivity, MainActivity.class).putExtra("isNoFlip", true).putExtra("page", 1),true);
                                    break;
                            }
                            break;
                        case "2":// 跳h5
                            // jumpUrl is read from the raw JSON here rather than through
                            // PushInfoBean.
                            if (object.has("jumpUrl") && !TextUtils.isEmpty(object.getString("jumpUrl")))
                                ActivityNavigator.openWebWithTitle((Activity) splashActivity, "", object.getString("jumpUrl"));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in parsing or routing is printed and swallowed, so callers never see an
            // exception.
            e.printStackTrace();
        }

    }

    /**
     * The pending push is opened unless beforeView is empty or equals SplashActivity's simple
     * name. In those cases the stored state is left in place for a later call.
     */
    public static void openPendingPushIfValid(String beforeView, Context context) {
        if (isValidPushTarget(beforeView)) {
            openPendingPush(context);
        }
    }

    // Returns the value of the given query parameter, or null if it is absent
    public static String getQueryParam(String url, String paramName) {
        // Only the text between the first and second "?" is searched, and a url with no "?" is
        // searched whole; url must not be null. For example, "/bad/comment/detail?role=2&id=7"
        // with paramName "id" gives "7".
        if (url.contains("?")) {
            url = url.split("\\?")[1];
        }
        for (String param : url.split("&")) {
            // A pair counts only when splitting on "=" gives exactly two parts, so "id=" and
            // "id=a=b" are both skipped. For duplicate names, the first match wins.
            String[] pair = param.split("=");
            if (pair.length == 2 && pair[0].equals(paramName)) {
                return pair[1];
            }
        }
        return null;
    }

    /**
     * Stores the tapped notification for openPendingPush and hands control to the splash screen;
     * this activity finishes whether or not a message was present.
     */
    private void handlePushIntent(Intent intent) {
        String pushMsg = null;
        if (intent != null && intent.hasExtra(PushHandlerActivity.PUSH_MSG_KEY)) {
            try {
                pushMsg = intent.getStringExtra(PushHandlerActivity.PUSH_MSG_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // pushType defaults to true when the intent has no type extra. With a null intent, pushMsg
        // is also null, so the method finishes early.
        boolean pushType = intent != null ? intent.getBooleanExtra(PushHandlerActivity.PUSH_TYPE_KEY, true) : false;
        if (TextUtils.isEmpty(pushMsg)) {
            this.finish();
            return;
        }
        // These writes overwrite any earlier unconsumed push, so only the latest tap is kept.
        SharedPreferencesUtil.saveBooleanData(this, PushHandlerActivity.IS_CLICK_PUSH_MSG_KEY, true);
        SharedPreferencesUtil.saveStringData(this, PushHandlerActivity.PUSH_MSG_KEY, pushMsg);
        SharedPreferencesUtil.saveBooleanData(this, PushHandlerActivity.PUSH_TYPE_KEY, pushType);
        // finish() is called before the splash screen is started, and the start still goes ahead.
        this.finish();
        try {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launcherIntent.setComponent(new ComponentName(getPackageName(), SplashActivity.class.getCanonicalName()));
            // The launcher action and category, plus these flags, start SplashActivity the way the
            // home screen would, starting or bringing forward the app's task instead of stacking
            // it on this activity.
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launcherIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isValidPushTarget(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        // Names are compared by simple class name, for example "SplashActivity".
        return !target.equals(SplashActivity.class.getSimpleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate and onNewIntent both go through handlePushIntent, so a tap delivered to an
        // existing instance of this activity is handled the same way.
        handlePushIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }
}
