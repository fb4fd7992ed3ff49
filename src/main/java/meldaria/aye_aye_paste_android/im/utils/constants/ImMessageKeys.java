/*
 * Holds string constants used as keys for IM state flags, friend-list paging, the user background
 * and captured media details; whatever writes a value and whatever reads it back must use the same
 * constant.
 */
package meldaria.aye_aye_paste_android.im.utils.constants;

public class ImMessageKeys {

    //是否获取好友列表
    public static final String reqFriendListSucKey = "isReqFriendListSuc";

    public static final String reqGroupInfoListSucKey = "isReqGroupInfoListSuc";
    /**
     * Unlike the other keys, this value ends in an underscore, so any suffix joined to it stays
     * separated from the base text.
     */
    public static final String reqGroupMembersSucKey = "isReqGroupMembersSuc_";

    public static final String friendListPageKey = "getFriendListPage";

    public static final String userBackgroundKey = "userBackground";

    public static final String mediaUriKey = "mediaUri";
    public static final String mediaTypeKey = "mediaType";
    public static final String isPortraitKey = "isPortrait";
    public static final String isFrontCameraKey = "isFrontCamera";
    public static final String mediaRotateKey = "mediaRotate";

}
