package meldaria.aye_aye_paste_android.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.base.IMService;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the chat tests share: a user on the message tab, friends made by request and accept, groups created on the plus menu. */
public abstract class ImTestBase extends AppTestBase {

    /** The list requests an earlier test left in flight are not this process's. */
    @Before
    public void forgetRequestsInFlight() {
        ImUtils.clearRequestStates();
    }

    /** Registers the user, starts the app with the IM service it asks for, logs in and opens the message tab. */
    protected static Activity messageTab(String mobile) throws Exception {
        Activity main = loggedIn(mobile);
        click(main, "main_message_rb");
        return main;
    }

    /** Registers the user, starts the app with the IM service it asks for and logs in: the main screen. */
    protected static Activity loggedIn(String mobile) throws Exception {
        register(mobile, "Abc12345");
        return launched(mobile);
    }

    /** Another user of the phone, registered before: the user logged in logs out, the app starts again and this one logs in; the main screen. */
    protected static Activity switchTo(String mobile) throws Exception {
        AppHelper.LogoutHelper.logout();
        ImUtils.clearRequestStates();
        return launched(mobile);
    }

    private static Activity launched(String mobile) throws Exception {
        Activity login = launch();
        for (Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); service != null;
             service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (service.getComponent().getClassName().equals(IMService.class.getName())) {
                Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
            }
        }
        return logIn(login, mobile, "Abc12345");
    }

    protected static String me() {
        return UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
    }

    /**
     * A friend made as two users make one: they register under the name, the user's friend request is accepted by them, and the app syncs the friend as
     * it does after that.
     */
    protected static FriendBean friend(String mobile, String name) throws Exception {
        String number = answer(ApiRequests.createRegisterRequest(mobile, "Abc12345", name, "", "", "", "", "")).getJSONObject("data").getString("laiaiNumber");
        answer(ApiRequests.sendFriendRequest(me(), number, "hello"));
        answer(ApiRequests.addFriend(number, name, me(), PreDealUtils.withNickNameAndUserName("")));
        IMQuickUtils.getFriendLists(number);
        idle();
        return ImDatabaseOperator.selectFriend(number);
    }

    /** A group that the user creates with these friends from the message tab's plus menu (CreateGroupActivity); its id. Its chat is left open. */
    protected static String group(Activity main, FriendBean... friends) {
        click(main, "fiml_add_frame");
        clickInDialog("pio_group_frame");
        Activity create = next();
        for (FriendBean friend : friends) {
            child(row(view(create, "acg_listview"), friend.getNickName()), "icgl_linear").performClick();
        }
        click(create, "view_simple_title_lin_right");
        return next().getIntent().getData().getQueryParameter("targetId");
    }

    /** Asks the user of this mobile to be a friend, with this note: the message tab's add menu, AddFriendsActivity, the user found, the note sent. */
    protected static void askFriend(Activity main, String mobile, String note) {
        click(main, "fiml_add_frame");
        clickInDialog("pio_add_frame");
        Activity add = next();
        type(add, "aaf_search_edit", mobile);
        click(add, "aaf_search_tv");
        click(next(), "aud_add_linear");
        Activity verify = next();
        type(verify, "avm_verify_edit", note);
        click(verify, "view_simple_title_lin_right");
    }

    /** Registers a user under this name with the request that the register screen sends. */
    protected static void registerAs(String mobile, String name) {
        answer(ApiRequests.createRegisterRequest(mobile, "Abc12345", name, "", "", "", "", ""));
    }

    /** The server's answer to the app's request. */
    protected static JSONObject answer(HttpRequest2 request) {
        JSONObject[] answer = new JSONObject[1];
        HttpRequest.execute(request, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                throw new AssertionError(request.getUrl(), exception);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                answer[0] = result;
            }
        });
        idle();
        return answer[0];
    }

    /** The group as the app's group info request reads it from the server. */
    protected static JSONObject groupOnServer(String groupId) {
        return answer(ApiRequests.getGroupInfoCached(groupId)).optJSONObject("data");
    }

    /** Opens the chat with the friend the way the conversation list and contacts do, and sends the text from its input bar. */
    protected static Activity say(Activity main, FriendBean friend, String text) {
        RongImQuickUtils.startPrivateChatWithFriend(main, friend);
        Activity chat = next();
        type(chat, "rc_edit_text", text);
        click(chat, "rc_send_toggle");
        return chat;
    }

    /** Opens the group's chat the way the group list does, and its details from the chat's title bar. */
    protected static Activity openGroupDetails(Activity main, String groupId, String name) {
        RongImQuickUtils.startGroupChat(main, groupId, name);
        click(next(), "view_simple_title_lin_right");
        return next();
    }

    /** Types the word into the search box and lets the search that waits for the typing to pause run. */
    protected static void search(Activity screen, String word) {
        type(screen, "vid_isvs_edit", word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    protected static View child(View root, String idName) {
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' in:\n" + shown(root));
        }
        return view;
    }

    /** Clicks the view of the dialog shown last. */
    protected static void clickInDialog(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        child(dialog.getWindow().getDecorView(), idName).performClick();
        idle();
    }

    /** Clicks the shown text's nearest clickable view (the chat input bar's buttons and boards have no ids). */
    protected static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Whether the screen shows this text as one of its texts. */
    protected static boolean shows(Activity screen, String text) {
        return ("\n" + shown(screen.getWindow().getDecorView())).contains("\n" + text + "\n");
    }
}
