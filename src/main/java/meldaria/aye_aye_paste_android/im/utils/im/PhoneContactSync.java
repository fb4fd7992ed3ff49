/*
 * Syncs the phone's contacts with the server in two steps. requestContactPermission ensures
 * READ_CONTACTS is granted. syncPhoneContacts reads the contacts, uploads numbers and names, and
 * on a successful response replaces the local phone-contact table with the returned matches. Every
 * exit of syncPhoneContacts ends in imObserver.notifyEvent, so observers refresh whether there
 * were no contacts, the request failed or the response could not be parsed.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * detail: 同步手机通讯录 - 上传联系人, 保存返回的匹配结果
 */
public final class PhoneContactSync {

    private PhoneContactSync() {
    }

    /**
     * shouldFinishOnDeny is consulted only after a denial.
     */
    public interface ContactPermissionCallback {
        void onPermissionResult(boolean granted);

        boolean shouldFinishOnDeny();
    }

    public static void requestContactPermission(final FragmentActivity activity, final ContactPermissionCallback callback) {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        // Already granted: the callback runs synchronously and no explanation dialog is shown.
        if (PermissionChecker.getInstance().isGranted(activity, permissions)) {
            callback.onPermissionResult(true);
            return;
        }
        PermissionUtils.request(activity, permissions, "权限使用说明：\n读取您的通讯录用于查找通讯录中的好友", new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                callback.onPermissionResult(false);
                // Finishes the activity after the callback has received false, for screens that
                // cannot work without contacts.
                if (callback.shouldFinishOnDeny()) activity.finish();
            }

            @Override
            public void onGranted() {
                callback.onPermissionResult(true);
            }
        });
    }

    /** 读取手机联系人并上传匹配, 完成后通知刷新 (onEvent) */
    public static void syncPhoneContacts(Activity activity) {
        // Index 0 is used as the phone numbers and index 1 as the names; both are sent as arrays
        // of the same order.
        ArrayList<String>[] contacts = ImUtils.getPhoneContact(activity, PreDealUtils.withMobile(""));
        // With no numbers there is no request, but observers are still notified.
        if (contacts[0] == null || contacts[0].isEmpty()) {
            ImUtils.imObserver.notifyEvent();
            return;
        }
        String[] phones = contacts[0].toArray(new String[0]);
        String[] names = contacts[1].toArray(new String[0]);
        HttpRequest.postRequest(ApiRequests.uploadContacts(PreDealUtils.withAccountNumber(""), phones, names), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                try {
                    if (ResultCode.getResultCode(result).isSuccess()) {
                        PhoneContactBean bean = new Gson().fromJson(result, PhoneContactBean.class);
                        if (bean.getData() != null) {
                            // The table is cleared only when the response carries data, so a
                            // failed or data-less response keeps the previous matches.
                            ImDatabaseOperator.clearPhoneContactTable();
                            for (PhoneContactBean.AllBean item : bean.getData()) {
                                ImDatabaseOperator.savePhoneContact(item);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
                // Runs after any JSON or database exception as well, since the catch above is
                // empty.
                ImUtils.imObserver.notifyEvent();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ImUtils.imObserver.notifyEvent();
            }
        });
    }
}
