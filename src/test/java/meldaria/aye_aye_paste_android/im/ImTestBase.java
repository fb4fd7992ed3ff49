package meldaria.aye_aye_paste_android.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.base.IMService;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the chat tests share: a user on the message tab, friends as the friend sync stores them, records the server holds. */
public abstract class ImTestBase extends AppTestBase {

    /** The list requests an earlier test left in flight are not this process's. */
    @Before
    public void forgetRequestsInFlight() {
        ImUtils.clearRequestStates();
    }

    /** Registers the user, starts the app with the IM service it asks for, logs in and opens the message tab. */
    protected static Activity messageTab(String mobile) throws Exception {
        register(mobile, "Abc12345");
        Activity login = launch();
        for (Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); service != null;
             service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (service.getComponent().getClassName().equals(IMService.class.getName())) {
                Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
            }
        }
        Activity main = logIn(login, mobile, "Abc12345");
        click(main, "main_message_rb");
        return main;
    }

    protected static String me() {
        return UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
    }

    /** A friend as a finished friend list sync keeps it on the device. */
    protected static FriendBean friend(String number, String name) {
        FriendBean friend = new FriendBean();
        friend.setLaiaiNumber(number);
        friend.setNickName(name);
        friend.setMobile("139" + number);
        friend.setAgentLevel("0");
        ImDatabaseOperator.saveFriend(friend);
        SharedPreferencesUtils.putBoolean("isReqFriendListSuc", true);
        return friend;
    }

    /** Opens the chat with the friend the way the conversation list and contacts do, and sends the text from its input bar. */
    protected static Activity say(Activity main, FriendBean friend, String text) {
        RongImQuickUtils.startPrivateChatWithFriend(main, friend);
        Activity chat = next();
        type(chat, "rc_edit_text", text);
        click(chat, "rc_send_toggle");
        return chat;
    }

    /** Posts the fields to the server stand-in and returns the data it answers. */
    protected static JSONObject post(String url, HashMap<String, String> fields) {
        JSONObject[] answer = new JSONObject[1];
        HttpRequest.execute(new HttpRequest2(url, fields), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                throw new AssertionError(url, exception);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                answer[0] = result;
            }
        });
        idle();
        return answer[0].optJSONObject("data");
    }

    protected static View find(View root, String idName) {
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' in " + root);
        }
        return view;
    }

    /** Clicks the view of the dialog shown last. */
    protected static void clickInDialog(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), idName).performClick();
        idle();
    }

    /** The row of the list (or other group) whose text views show this text, or null. */
    protected static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
