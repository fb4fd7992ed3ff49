/*
 * Holds the profile of a user shown on the user-details screen and carries it between screens as
 * string Intent extras. The static getIntent overloads build an Intent for UserDetailsActivity
 * from a conversation, a friend, a new-friend request, a search result or raw strings. On the
 * receiving side, getFriendInItem reads the same extra keys back into a new instance, so the key
 * names in both places must stay in step. Getters turn null or empty fields into fallbacks, and
 * the is... methods derive button visibility from the string flags "1" and "0".
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.NewFriendBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

public class FriendInItem {
    /**
     * Compared with "1" by isNewFriendList; the NewFriendBean overload of getIntent writes "1",
     * and the search overloads default to "3".
     */
    String formActivity;//是否是从好友申请页面跳过来
    /**
     * Only "1" makes isShowAdd() return true; starts as "0".
     */
    String isShowAdd;//是否显示添加好友
    String laiaiNumber;//来爱号
    String UserHeadImg;//头像
    String remark;//备注昵称
    String NickName;//昵称
    String UserName;
    String ProvinceID;//所在地区
    String AgentLevel;//等级
    String verifyContent;
    /**
     * Read through getFriendStatus, where null or empty counts as "0"; "1" means friend.
     */
    String friendStatus;
    String sex;
    String userBack;
    ConversationBean conversationBean;

    /**
     * Starts every field at a non-null default so the getters work before any data is loaded;
     * getFriendInItem later overwrites most fields with getStringExtra results, which can be null.
     */
    public FriendInItem() {
        formActivity = "";
        isShowAdd = "0";
        laiaiNumber = "";
        UserHeadImg = "";
        remark = "";
        NickName = "";
        UserName = "";
        ProvinceID = "";
        AgentLevel = "";
        verifyContent = "";
        friendStatus = "0";
        sex = "";
        userBack = "";
        conversationBean = null;
    }

    /**
     * Fills the fields from the Intent that getIntent(context, conversationBean) builds, not from
     * a received Intent. IsShowAdd and from_activity are always present in it and become "0",
     * remark and verify content become empty, and friend status becomes "0".
     */
    public void refLogin(Context context) {
        Intent intent = FriendInItem.getIntent(context, conversationBean);
        if (intent.hasExtra("IsShowAdd")) {
            isShowAdd = intent.getStringExtra("IsShowAdd");
        }
        if (intent.hasExtra("from_activity")) {
            formActivity = intent.getStringExtra("from_activity");
        }
        laiaiNumber = intent.getStringExtra("talk_laiai_number");
        UserHeadImg = intent.getStringExtra("talk_User_Head_Img");
        remark = intent.getStringExtra("talk_remark");
        NickName = intent.getStringExtra("talk_Nickname");
        UserName = intent.getStringExtra("talk_username");
        ProvinceID = intent.getStringExtra("region");
        AgentLevel = intent.getStringExtra("AgentLevel");
        verifyContent = intent.getStringExtra("verify_content");
        friendStatus = intent.getStringExtra("friend_status");
        sex = intent.getStringExtra("sex");
        userBack = intent.getStringExtra("userBackPic");
    }

    /**
     * Marks the user as a friend. Afterwards isShowAdd() and isFriend() return true,
     * isNewFriendList() returns false and the verify content is empty. The chained putExtra calls
     * sit in a try whose exception is ignored, so the field updates below run even if that step
     * fails.
     */
    public void refFriendStatus(Context context) {
        try {
            FriendInItem.getIntent(context, conversationBean)
                    .putExtra("IsShowAdd", "1")
                    .putExtra("from_activity", "0")
                    .putExtra("verify_content", "")
                    .putExtra("friend_status", "1");
        } catch (Exception e) {

        }
        isShowAdd = "1";
        formActivity = "0";
        verifyContent = "";
        friendStatus = "1";
    }

    /**
     * Copies the display fields of a search result into this item; laiaiNumber, verifyContent,
     * formActivity and conversationBean keep their previous values, and isFriend() now follows the
     * search state.
     */
    public void resetParams(SearchFriendBean.AllBean allBean) {
        UserHeadImg = allBean.getUserHeadImg();
        remark = allBean.getRemark();
        NickName = allBean.getNickName();
        UserName = allBean.getUserName();
        ProvinceID = allBean.getProvinceID();
        AgentLevel = allBean.getAgentLevel();
        isShowAdd = allBean.getIsShowAdd();
        friendStatus = allBean.getState();
        sex = allBean.getSex();
        userBack = allBean.getBackgroundPicture();
    }

    /***
     * 是否是申请列表
     *
     * @return
     */
    public boolean isNewFriendList() {
        // The empty check keeps a null from getStringExtra away from equals; "1" is the only value
        // that counts.
        return !TextUtils.isEmpty(formActivity) && formActivity.equals("1");
    }

    /***
     * 显示添加按钮
     *
     * @return
     */
    public boolean isShowAdd() {
        return !TextUtils.isEmpty(isShowAdd) && isShowAdd.equals("1");
    }

    /**
     * Attaches ConversationBean.getPri("") as the conversation.
     */
    public static Intent getIntent(Context context) {
        return getIntent(context, ConversationBean.getPri(""));
    }

    /**
     * Writes every extra with a default: both flags "0", friend status "0", remark and verify
     * content empty, and profile values taken from PreDealUtils. The conversation is attached only
     * when bean is non-null; otherwise getFriendInItem leaves conversationBean null.
     */
    public static Intent getIntent(Context context, ConversationBean bean) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("IsShowAdd", "0");
        intent.putExtra("from_activity", "0");
        intent.putExtra("talk_laiai_number", PreDealUtils.withAccountNumber(""));
        intent.putExtra("talk_User_Head_Img", PreDealUtils.withUserHeadImg(""));
        intent.putExtra("talk_remark", "");
        intent.putExtra("talk_Nickname", PreDealUtils.withNickName(""));
        intent.putExtra("talk_username", PreDealUtils.withUserName(""));
        intent.putExtra("region", PreDealUtils.withProvinceId(""));
        intent.putExtra("AgentLevel", PreDealUtils.withAgentLevel(""));
        intent.putExtra("sex", PreDealUtils.withSex("男"));
        intent.putExtra("userBackPic", PreDealUtils.withBackgroundPicture("https://file.app.example/APPFiles/DefaultImg/BackgroundPicture.png"));
        intent.putExtra("verify_content", "");
        intent.putExtra("friend_status", "0");
        if (bean != null) {
            intent.putExtra("conversationBean", bean);
        }
        return intent;
    }

    /**
     * Builds the Intent for an entry in the friend-request list. from_activity "1" makes
     * isNewFriendList() true on the receiver, and verify_content carries the request text. No sex,
     * background or conversation extras are written, so the receiver gets a null sex (isMan()
     * true) and the default background from getUserBack().
     */
    public static Intent getIntent(Context context, NewFriendBean bean) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("IsShowAdd", "1");
        intent.putExtra("from_activity", "1");
        intent.putExtra("talk_laiai_number", bean.getLaiaiNumber());
        intent.putExtra("talk_User_Head_Img", bean.getUserHeadImg());
        intent.putExtra("talk_remark", "");
        intent.putExtra("talk_Nickname", bean.getNickName());
        intent.putExtra("talk_username", bean.getUserName());
        intent.putExtra("region", bean.getProvinceID());
        intent.putExtra("AgentLevel", bean.getAgentLevel());
        intent.putExtra("verify_content", bean.getContent());
        // Concatenating with "" makes the state a string, e.g. a state of 1 becomes "1", which
        // isFriend() accepts.
        intent.putExtra("friend_status", "" + bean.getState());
        return intent;
    }

    public static Intent getIntent(Context context, FriendBean bean) {
        return getIntent(context, bean, ConversationBean.getPri(""));
    }

    /**
     * Builds the Intent for an existing friend: friend_status is fixed at "1" and from_activity at
     * "0", so the receiver treats the user as a friend who did not come from the request list.
     */
    public static Intent getIntent(Context context, FriendBean bean, ConversationBean conversationBean) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("IsShowAdd", "1");
        intent.putExtra("from_activity", "0");
        intent.putExtra("talk_laiai_number", bean.getLaiaiNumber());
        intent.putExtra("talk_User_Head_Img", bean.getUserHeadImg());
        intent.putExtra("talk_remark", bean.getRemark());
        intent.putExtra("talk_Nickname", bean.getNickName());
        intent.putExtra("talk_username", bean.getUserName());
        intent.putExtra("region", bean.getProvinceID());
        intent.putExtra("AgentLevel", bean.getAgentLevel());
        intent.putExtra("sex", bean.getSex());
        intent.putExtra("userBackPic", bean.getBackgroundPicture());
        intent.putExtra("verify_content", "");
        intent.putExtra("friend_status", "1");
        if (conversationBean != null) {
            intent.putExtra("conversationBean", conversationBean);
        }
        return intent;
    }

    public static Intent getIntent(Context context, SearchFriendBean.AllBean allBean) {
        // The default marker "3" is neither "0" nor "1", so isNewFriendList() stays false on the
        // receiver.
        return getIntent(context, allBean, "3");
    }

    public static Intent getIntent(Context context, SearchFriendBean.AllBean allBean, String formActivity) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("IsShowAdd", "1");
        intent.putExtra("from_activity", formActivity);
        intent.putExtra("talk_laiai_number", allBean.getLaiaiNumber());
        intent.putExtra("talk_User_Head_Img", allBean.getUserHeadImg());
        intent.putExtra("talk_remark", allBean.getRemark());
        intent.putExtra("talk_Nickname", allBean.getNickName());
        intent.putExtra("talk_username", allBean.getUserName());
        intent.putExtra("region", allBean.getProvinceID());
        intent.putExtra("AgentLevel", allBean.getAgentLevel());
        intent.putExtra("verify_content", "");
        intent.putExtra("friend_status", "" + allBean.getState());
        intent.putExtra("sex", allBean.getSex());
        intent.putExtra("userBackPic", allBean.getBackgroundPicture());
        return intent;
    }

    public static Intent getIntent(Context context, String isShowAdd, String formActivity, String laiaiNumber) {
        return getIntent(context, isShowAdd, formActivity, laiaiNumber, ConversationBean.getPri(""));
    }

    /**
     * Writes only the two flags, the number and the optional conversation. On the receiving side
     * every other profile field reads as null, and the getters supply their fallbacks.
     */
    public static Intent getIntent(Context context, String isShowAdd, String formActivity, String laiaiNumber, ConversationBean bean) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("IsShowAdd", isShowAdd);
        intent.putExtra("from_activity", formActivity);
        intent.putExtra("talk_laiai_number", laiaiNumber);
        if (bean != null) {
            intent.putExtra("conversationBean", bean);
        }
        return intent;
    }

    public String getFormActivity() {
        return TextUtils.isEmpty(formActivity) ? "" : formActivity;
    }

    public String getLaiaiNumber() {
        return DevCommonUtils.toCheckValue(laiaiNumber);
    }

    public String getRemark() {
        return DevCommonUtils.toCheckValue(remark);
    }

    public String getName() {
        // Returns the first non-empty value of remark, nickname and username. For example, remark
        // "" and nickname "Tom" give "Tom"; if all three are empty the result is "".
        return DevCommonUtils.toCheckValues("", remark, NickName, UserName);
    }

    public String getNickName() {
        return DevCommonUtils.toCheckValue(NickName);
    }

    public String getUserHeadDeal() {
        return PreDealUtils.getUserHeadImgOrDefault(UserHeadImg);
    }

    public String getUserHead() {
        return PreDealUtils.normalizeImageUrl(UserHeadImg);
    }

    public String getProvinceID() {
        return DevCommonUtils.toCheckValue(ProvinceID);
    }

    public String getAgentLevel() {
        return DevCommonUtils.toCheckValue(AgentLevel);
    }

    /***
     * 是否是好友
     *
     * @return
     */
    public boolean isFriend() {
        // Only the exact string "1" counts; a null or empty status reads as "0" through
        // getFriendStatus and gives false.
        return getFriendStatus().equals("1");
    }

    public boolean isRequestUserInfo() {
        return true;
    }

    /***
     * 是否显示发送消息
     *
     * @return
     */
    public boolean isSendMessage() {
        // Friends get the message option, except number "55555", which also needs agent level "1".
        // For example, status "1" with number "55555" and level "2" gives false; status "1" with
        // any other number gives true; status "0" always gives false.
        if (isFriend()) {//是好友
            if ("55555".equals(getLaiaiNumber())) {
                if ("1".equals(getAgentLevel())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public String getVerifyContent() {
        return DevCommonUtils.toCheckValue(verifyContent);
    }

    public String getFriendStatus() {
        // A missing friend_status extra therefore means "not a friend".
        return DevCommonUtils.toCheckValue("0", friendStatus);
    }

    public ConversationBean getConversationBean() {
        return conversationBean;
    }

    public String getSex() {
        return DevCommonUtils.toCheckValue(sex);
    }

    public boolean isMan() {
        // An unset sex falls back to "男" and counts as male; any other non-empty value gives
        // false.
        return DevCommonUtils.toCheckValue("男", sex).equals("男");
    }

    public String getUserBack() {
        // When the field is null or empty, falls back to the same default background that
        // getIntent passes to PreDealUtils.
        return DevCommonUtils.toCheckValue("https://file.app.example/APPFiles/DefaultImg/BackgroundPicture.png", userBack);
    }

    /**
     * Rebuilds an item on the receiving screen from the keys getIntent writes; returns null for a
     * null intent.
     */
    public static FriendInItem getFriendInItem(Intent intent) {
        if (intent != null) {
            FriendInItem item = new FriendInItem();
            // The two flags keep their constructor defaults ("0" and "") when their keys are
            // absent; every other field becomes null if its key is missing, and the getters absorb
            // that.
            if (intent.hasExtra("IsShowAdd")) {
                item.isShowAdd = intent.getStringExtra("IsShowAdd");
            }
            if (intent.hasExtra("from_activity")) {
                item.formActivity = intent.getStringExtra("from_activity");
            }
            item.laiaiNumber = intent.getStringExtra("talk_laiai_number");
            item.UserHeadImg = intent.getStringExtra("talk_User_Head_Img");
            item.remark = intent.getStringExtra("talk_remark");
            item.NickName = intent.getStringExtra("talk_Nickname");
            item.UserName = intent.getStringExtra("talk_username");
            item.ProvinceID = intent.getStringExtra("region");
            item.AgentLevel = intent.getStringExtra("AgentLevel");
            item.verifyContent = intent.getStringExtra("verify_content");
            item.friendStatus = intent.getStringExtra("friend_status");
            item.sex = intent.getStringExtra("sex");
            item.userBack = intent.getStringExtra("userBackPic");
            // A missing or unreadable conversation leaves conversationBean null, because the
            // failure is swallowed.
            if (intent.hasExtra("conversationBean")) {
                try {
                    item.conversationBean = (ConversationBean) intent.getSerializableExtra("conversationBean");
                } catch (Exception e) {
                }
            }
            return item;
        } else {
            return null;
        }
    }

    public void setRemark(String remark) {
        // Null or empty input keeps the current remark, so this setter cannot clear a remark.
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        this.remark = remark;
    }
}
