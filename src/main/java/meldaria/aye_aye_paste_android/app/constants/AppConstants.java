/*
 * Gathers the text and number constants the app shares: remote image and page addresses on the
 * outer class, then nested holder classes that group key strings by area (common fields, wallet,
 * circle posts, messages, friends, chat type, user info, request parameters and preference keys).
 * Every field is public static final and none has behaviour; a caller reads a field and passes its
 * text as a key or address. Keys match by exact text, so case, underscores and spelling in the
 * value decide what the other side sees, not the field name. All but one value are literals; the
 * user picture directory in MessageKeys is built at run time.
 */
package meldaria.aye_aye_paste_android.app.constants;

import android.os.Environment;

import java.io.File;

/**
 * 项目常量统一管理类
 */
public class AppConstants {

    // 背景图
    public static final String BackgroundPictureUrl = "https://file.assets.example/APPFiles/DefaultImg/BackgroundPicture.png";
    // 群头像
    public static final String GroupImageUrl = "https://file.assets.example/APPFiles/GroupImg/Group5x.png";
    // 用户默认头像
    public static final String UserImageUrl = "http://img.assets.example/APPFiles/DefaultImg/UserImage.png";
    // 穴位分享图
    public static final String AcupointShareImageUrl = "http://img.assets.example/APPFiles/Acupuncture_pic/acupoint_share.png";
    /**
     * Like the other image addresses above it, this is a whole file address ending in a file name,
     * not a prefix, so it is used as it stands; the base addresses further down differ by ending
     * with a slash.
     */
    public static final String AdminImageUrl = "https://file.assets.example/APPFiles/DefaultImg/AdminImg.png";
    /**
     * The scheme is part of the stored text, and the outer-class addresses mix http and https; on
     * Android a plain http load falls under the platform's cleartext-traffic policy, so changing
     * only the scheme here can change whether a load succeeds.
     */
    public static final String DefaultImageUrl100 = "http://img.assets.example/APPFiles/DefaultImg/100100.jpg";
    // 用户协议
    public static final String UserAgreementUrl = "https://render.pages.example/m/4f3731/user-agreement.html";
    public static final String ProductImageUrl = "http://img.assets.example/Files/Product/22.jpg";
    public static final String Images02Url = "https://file.assets.example/APPFiles/DefaultImg/images-02.jpg";
    // 随机用户头像
    public static final String RandomUserIconUrl = "http://file.assets.example/APPFiles/DefaultImg/randomUserIcon.png";
    // 订单列表地址
    public static final String OrderListUrl = "https://mall.pages.example/pin/order/list.html";
    public static final String SharePhotosUrl =  "https://file.assets.example/APPFiles/DefaultImg/SharePhotos.jpg";
    public static final String ShareImageUrl =  "https://file.assets.example/APPFiles/DefaultImg/share_img.jpg";
    public static final String HealthConsultImageUrl = "https://file.assets.example/APPFiles/DefaultImg/health_consult.png";
    /**
     * Base address for server calls. It ends with a slash, so a relative path joined by plain
     * concatenation must not start with one: base + "user/login" gives a single separator after
     * the port, while base + "/user/login" gives two slashes in a row. Unlike the other addresses
     * here, it carries an explicit port.
     */
    public static final String ServerBaseUrl = "http://192.168.86.47:10086/";
    // 分享名片的图片
    public static final String BusinessCardShareImageUrl = "https://file.assets.example/APPFiles/DefaultImg/businessCardSharePic.png";
    /**
     * A prefix rather than a page: it ends with a slash like the server base above, so any text
     * appended to it becomes the last path segment of the result.
     */
    public static final String ProductRenderBaseUrl = "https://render.pages.example/m/14c06c/";
    /**
     * Unlike the prefix above, this and the next two addresses end in a full .html file name, so
     * they are complete pages; they do not all share one host, so a host change has to be made in
     * each entry on its own.
     */
    public static final String RenderPageUrl = "https://render.site.example/m/79f1390/1750233643731.html";
    public static final String RenderArticleUrl = "https://render.pages.example/m/4f3731/1654595277261.html";
    public static final String RenderDetailUrl = "https://render.pages.example/m/641e65/1655201578129.html";

    /**
     * 常用Key定义
     */
    public static final class CommonParamKeys {
        /**
         * Every String in this document except the user picture directory is set from a literal,
         * which makes it a compile-time constant: javac copies the text into each class that reads
         * it, so after a value changes, every class that refers to it must be recompiled before
         * the new text takes effect.
         */
        public static final String NameKey = "name";
        public static final String DataKey = "data";
        public static final String ContentKey ="content";
        /**
         * The field is named CurrentPageKey but its text is "current", and the text is what a
         * receiver sees; the page size key beside it is lower camel case, unlike the "Page" and
         * "Per_Page" spellings used in WalletKeys.
         */
        public static final String CurrentPageKey ="current";
        public static final String PageSizeKey ="pageSize";
        public static final String IdKey ="id";
        /**
         * LaiaiNumberKey and LaiaiNumbersKey differ only by a trailing s in their values. They are
         * distinct strings and so address distinct entries, and picking the wrong one compiles
         * fine and fails quietly at run time.
         */
        public static final String LaiaiNumberKey ="laiaiNumber";
        public static final String LaiaiNumbersKey ="laiaiNumbers";
        /**
         * Six keys in this holder share the laiaiNumber stem and differ only in what follows it
         * (s, Operate, Friends, NickName, OperateNickName), so a test on the stem alone would
         * match all six.
         */
        public static final String LaiaiNumberOperateKey ="laiaiNumberOperate";
        public static final String ContactNameKey ="contactName";
        /**
         * The value reads "moblies", not the field's spelling. Matching uses the value, so a
         * counterpart that writes "mobiles" would not find this entry.
         */
        public static final String MobilesKey ="moblies";
        public static final String LaiaiNumberFriendsKey ="laiaiNumberFriends";
        public static final String LaiaiNumberNickNameKey ="laiaiNumberNickName";
        public static final String LaiaiNumberOperateNickNameKey ="laiaiNumberOperateNickName";
    }
    /**
     * 钱包模块相关参数(Intent/Params/Value/key)
     */
    public static final class WalletKeys {
        /**
         * WalletKeys mixes naming styles in one holder: some values are PascalCase (Tid, BankCode,
         * BankName), some snake_case (tixian_bank, arrive_time) and some all lower case (token,
         * ip). A matching key added elsewhere has to copy the exact text.
         */
        public static final String Tid = "Tid";
        // 提现银行
        public static final String TixianBank = "tixian_bank";
        // 提现银行卡号
        public static final String TixianBankNumber = "tixian_bangknumber";
        // 开户行代码
        public static final String OpenBankCode = "open_bank_code";
        // 提现到达时间
        public static final String ArriveTime = "arrive_time";
        // 提现数量
        public static final String TixianNumber = "tixian_number";
        // 提现金额
        public static final String TixianAmount = "tixian_amount";
        // 提现手续费
        public static final String TixianUserFee = "tixian_uesrfee";
        // 银行code
        public static final String BankCode = "BankCode";
        public static final String Description = "description";
        public static final String Account = "account";
        public static final String BankId = "BankID";
        /**
         * PingUserIdParam ("pingUserId") and PingUserId ("PingUserID") a few lines down differ in
         * case and in the ID suffix, so they are two separate keys despite their similar field
         * names; SharedPrefKeys.PingUserId holds "pingUserId", the same text as this field.
         */
        public static final String PingUserIdParam = "pingUserId";
        // 支行名称
        public static final String BankBranchName = "BankBranchName";
        public static final String PingUserId = "PingUserID";
        // 身份证卡号
        public static final String IdCard = "ICard";
        // 真实姓名
        public static final String RealName = "RealName";
        // 银行卡号
        public static final String BankNo = "BankNo";
        // 银行预留手机号
        public static final String BankMobile = "BankMobile";
        /**
         * Holds "token", the same text as ApiParamKeys.Token and SharedPrefKeys.Token; since only
         * the text is compared, these three fields can stand in for one another wherever a string
         * key is matched.
         */
        public static final String Token = "token";
        // 密码
        public static final String PassWord = "pass_word";
        // 原来的密码
        public static final String OldPassword = "old_password";
        // 付款方式
        public static final String PayType = "PayType";
        // 支付密码
        public static final String PayPassword = "PayPassword";
        // 银行名称
        public static final String BankName = "BankName";
        /**
         * channel, payamount and ip are all lower case, and payamount has no separator between its
         * words, unlike the snake_case pay_ keys further down.
         */
        public static final String Channel = "channel";
        public static final String PayAmount = "payamount";
        public static final String Ip = "ip";
        // 支付结果
        public static final String PayResult = "pay_result";
        // 支付方式的key
        public static final String PayMethod = "pay_method";
        /**
         * pay_count joins pay_result and pay_method in snake_case, while PayType and PayPassword
         * above are PascalCase, so the pay-related keys cannot be derived from one naming rule.
         */
        public static final String PayCount = "pay_count";
        // "钱包余额"
        public static final String WalletBalanceLabel = "钱包余额";
        /**
         * The field before this one, WalletBalanceLabel, is display text rather than a key, so
         * editing it changes what users read; strAmount here is an ordinary lower camel case key.
         */
        public static final String StrAmount = "strAmount";
        // 可提现的余额
        public static final String BalanceCanTixian = "banlance_can_tixian";
        /**
         * Three paging fields with close names hold three different texts: Page is "Page", PerPage
         * is "Per_Page" and PerPageSize is "PerPage". The field named PerPage does not hold
         * "PerPage"; that text belongs to PerPageSize.
         */
        public static final String Page = "Page";
        public static final String PerPage = "Per_Page";
        public static final String PerPageSize = "PerPage";
        // 充值方式
        public static final String RechargeMethod = "recharge_method";
        // 提现方式
        public static final String TixianMethod = "tixian_methos";
        public static final String Used = "Used";
    }

    /**
     * 圈子相关Key
     */
    public static final class CircleKeys {
        // 类型
        public static final String Type ="Type";
        /**
         * Type1Id and Type2Id hold "type1ID" and "type2ID": a lower-case start with an upper-case
         * ID suffix, which a receiver must match letter for letter.
         */
        public static final String Type1Id ="type1ID";
        public static final String Tag ="tag";
        public static final String Type2Id ="type2ID";
        public static final String ArticleFloor ="ArticleFloor";
        public static final String TopKindCode ="topKindCode";
        /**
         * The value is "replayname", spelled differently from the field name; matching uses the
         * value.
         */
        public static final String ReplyName ="replayname";

        public static final String SecondKindCode ="secondKindCode";
        // 位置
        public static final String Position ="position";
        /**
         * CircleContentBean, CircleBean, CommentBean and DetailLeaveBean only name entries by
         * their text; the kind of object stored under each is set by the code that writes it.
         */
        public static final String CircleContentBean ="circlecontentbean";
        // 文章id
        public static final String ArticleId ="article_id";
        /**
         * ArticleIdUpper holds "ArticleID" while ArticleId just above holds "article_id", and
         * MessageKeys.ArticleId holds "articleId", a third text under the same simple name. Static
         * imports of both holders' ArticleId would make an unqualified use ambiguous and fail to
         * compile.
         */
        public static final String ArticleIdUpper ="ArticleID";

        public static final String TopicIds ="topicIds";

        public static final String AibaikeType ="aibaikeType";

        /**
         * isfriend is all lower case, unlike the camel case keys around it.
         */
        public static final String IsFriend ="isfriend";

        /**
         * PageSize here holds "pageSize" and PageSizeUpper further down holds "PageSize";
         * PageIndex and PageIndexUpper split the same way. The Upper suffix marks the field whose
         * text starts with a capital.
         */
        public static final String PageSize ="pageSize";

        public static final String CircleBean ="circle_bean";

        public static final String PageIndex ="pageIndex";

        public static final String ReferPage ="refer_page";

        public static final String ChoiceId ="choiceId";

        public static final String ChoiceImage ="choiceimag";

        public static final String ChoiceDescription ="choicedescript";

        public static final String LikeNumber ="like_number";

        public static final String CommentNumber ="comment_number";

        public static final String SearchContent ="searchContent";

        public static final String Title ="title";

        public static final String IsLike ="islike";

        public static final String ArticlePic ="article_pic";

        public static final String AdminId ="admin_id";

        // 缩略图
        public static final String ThumbnailPic ="Thumbnail_pic";
        public static final String Pic ="pic";
        public static final String Rect ="rect";
        public static final String IsTransPhoto ="is_trans_photo";
        public static final String IsSingleFling ="isSingleFling";
        public static final String GroupId ="groupId";
        /**
         * "CircleID" appears twice in this holder, here and in CircleIdAlt, while CircleIdLower
         * holds "circleId". The two equal fields are interchangeable, and ApiParamKeys.CircleId
         * holds the same text as well.
         */
        public static final String CircleId ="CircleID";

        public static final String CircleIdLower ="circleId";
        public static final String Mobile ="Mobile";

        public static final String RemindUserId ="remindUserId";
        public static final String UserId ="userId";
        /**
         * Content and ContentText further down both hold "content", so either names the same key;
         * CommonParamKeys.ContentKey and ApiParamKeys.Content hold that text too.
         */
        public static final String Content ="content";
        /**
         * RemindUserIdUpper and RemindUserIdAlt both hold "RemindUserID", while RemindUserId above
         * holds "remindUserId"; the case difference makes the lower-case one a separate key.
         */
        public static final String RemindUserIdUpper ="RemindUserID";
        public static final String CommentBean ="comment_bean";

        public static final String CircleFrom ="circle_from";
        public static final String CircleFloor ="circleFloor";
        /**
         * A plain string that matches the name of a screen class; it is not a class reference, so
         * renaming such a class leaves this value unchanged and any comparison against the new
         * name would stop matching.
         */
        public static final String UserDetailsActivity ="UserDetailsActivity";
        public static final String CommentId ="commentId";
        public static final String FriendMobile ="friend_mobile";

        public static final String ReplyType ="reply_type";
        public static final String ListItem ="list_item";
        public static final String ReplyId ="replyId";
        public static final String TopicTypeId ="TopicTypeID";
        /**
         * TypeLower holds "type" while Type at the top of this holder holds "Type"; they are two
         * different keys.
         */
        public static final String TypeLower ="type";
        public static final String TopicId ="TopicID";
        public static final String RemindUserName ="remindUserName";
        /**
         * TopicName ("TopicName") and TopicNameText ("topicName") differ only in the case of the
         * first letter, which is enough to make them separate keys; TopicId ("TopicID") and
         * TopicIdLower ("topicId") split the same way.
         */
        public static final String TopicName ="TopicName";

        public static final String TopicIdLower ="topicId";
        public static final String CircleFloorUpper ="CircleFloor";

        public static final String Code ="code";

        public static final String CommentsUserId ="CommentsUserID";
        public static final String FriendId ="friendId";
        public static final String RemindUserIdAlt ="RemindUserID";
        public static final String LaiaiNo ="laiaiNo";

        public static final String CommentsType ="CommentsType";
        public static final String TypeId ="typeId";
        public static final String CommentsContent ="CommentsContent";
        // 埋点
        public static final String BuringPoint ="buring_point";

        public static final String CircleIdAlt ="CircleID";
        /**
         * event and page are general words; ApiParamKeys.Page holds the same "page", so the two
         * fields are interchangeable as text.
         */
        public static final String Event ="event";
        public static final String Page ="page";
        public static final String GroupName ="group_name";
        public static final String PageIndexUpper ="PageIndex";
        public static final String Cuide ="cuide";
        public static final String DetailLeaveBean ="detailLeaveBean";

        public static final String Share ="share";

        public static final String CommentsId ="CommentsID";
        public static final String MsgId ="msgId";
        public static final String AddLikeFrom ="addLike_From";
        public static final String TopicNameText ="topicName";
        public static final String RankingType ="RankingType";
        public static final String ContentText ="content";
        public static final String PageSizeUpper ="PageSize";
        public static final String DeviceType ="deviceType";
        public static final String NickName ="nick_name";
        public static final String IsPublic ="isPublic";
        public static final String CircleUserId ="CircleUserID";
        /**
         * CirclePics here is "circlePics", while ApiParamKeys.CirclePics is "CirclePics"; the
         * holder chosen decides the case that goes out.
         */
        public static final String CirclePics ="circlePics";
    }

    /**
     * 消息相关Key定义
     */
    public static final class MessageKeys {
        /**
         * TypeOne, and TypeTwo and TypeThree further down, are int constants among string keys.
         * Being static final ints set from literals, they are compile-time constants and can serve
         * as case labels in a switch.
         */
        public static final int TypeOne = 1;

        // 创建群Key
        public static final String CreateGroup ="createGroup";
        // 加群Key
        public static final String JoinGroup ="joinGroup";
        // 退群Key
        public static final String QuitGroup ="quitGroup";
        // 删除好友Key
        public static final String DeleteFriend ="deleteFriend";
        // 添加好友Key
        public static final String AddFriend ="addFriend";
        // 更新群名
        public static final String UpdateGroupName ="updateGroupName";
        // 更新群昵称
        public static final String UpdateGroupNickName ="updateGroupNickName";
        // 更新群管理状态
        public static final String UpdateGroupManageStatus ="updateGroupManageStatus";
        // 更新群头像
        public static final String UpdateGroupHead ="updateGroupHead";
        // 解散群
        public static final String DismissGroup ="dismissGroup";
        // 更新群主
        public static final String UpdateGroupFounder ="updateGroupFounder";
        // 更新群公告
        public static final String UpdateGroupNotice ="updateGroupNotice";
        // 更新好友备注名
        public static final String UpdateFriendNickName ="updateFriendNickName";
        // 同意用户的升级申请
        public static final String AgreeUpgradeApply ="agreeUpgradeApply";
        // 更新头像
        public static final String UpdatePortrait ="updatePortrait";
        public static final int TypeTwo = 2;
        /**
         * CircleMsgUpper holds "CIRCLE_MSG" and CircleMsg further down holds "CircleMsg"; the
         * texts differ, so neither can stand in for the other.
         */
        public static final String CircleMsgUpper ="CIRCLE_MSG";
        public static final String MessageNotify ="MessageNotify";
        public static final String UserDisassociate ="UserDisassociate";
        public static final String Associate ="Associate";
        public static final String IsClose ="isClose";
        public static final String EncyclopediaDianzan ="encyclopedia_dianzan";
        /**
         * IsLike here holds "is_like", while CircleKeys.IsLike holds "islike"; the same field name
         * carries different text in each holder.
         */
        public static final String IsLike ="is_like";
        public static final String ArticleCommendCount ="article_commend_count";
        /**
         * The value is "artcile_like_count", while the line above uses article_commend_count; the
         * two counters do not share one prefix, so neither can be built from the other's text.
         */
        public static final String ArticleLikeCount ="artcile_like_count";
        public static final String IsChoice ="isChoice";
        public static final String AdminId ="adminId";

        /**
         * share_pic, share_describe and share_url share a share_ prefix; group_ids after them
         * belongs to no such group.
         */
        public static final String SharePic ="share_pic";
        public static final String ShareDescribe ="share_describe";
        public static final String ShareUrl ="share_url";
        public static final String GroupIds ="group_ids";

        public static final String HealthUrl ="health_url";
        public static final String WebTitle ="web_title";
        // 穴位相关
        public static final String AcupointPic ="acupoint_pic";
        /**
         * The acupoint_ keys here and on the lines around this one form a group of five that share
         * one prefix; the group is closed by the common_problem_LINK key, whose last word is upper
         * case.
         */
        public static final String AcupointName ="acupoint_name";
        public static final String AcupointHint ="acupoint_hint";
        public static final String AcupointLink ="acupoint_link";
        public static final String AcupointTitle ="acupoint_title";
        // 常见问题相关
        public static final String CommonProblemLink ="common_problem_LINK";
        public static final String NotifyImgUrl ="notify_img_url";
        public static final String NotifyHUrl ="notify_h_url";
        public static final String HotLookSum ="hot_look_sum";
        public static final String StoreUrl ="store_url";
        public static final String HasClick ="has_click";
        public static final String InType ="in_type";
        /**
         * AJT_KUCUN is, with CIRCLE_MSG above, one of two all-upper-case values in MessageKeys.
         */
        public static final String AjtKucun ="AJT_KUCUN";
        /**
         * in_type_collect and in_type_recommend extend the in_type key text two lines up, so a
         * prefix test on "in_type" would match all three.
         */
        public static final String InTypeCollect ="in_type_collect";
        public static final String InTypeRecommend ="in_type_recommend";

        public static final String DataType ="data_type";
        public static final String Data ="data";

        public static final String XlsPic ="xlsPic";
        public static final String XlsItemsRecommend ="xlsItemsRecommend";
        public static final String WeChatPic ="WeChatPic";
        public static final String Title ="title";
        /**
         * ShareSlogan, like WalletBalanceLabel, is user-visible text rather than a key; editing it
         * changes what is shown or shared, not any lookup.
         */
        public static final String ShareSlogan = "星辰 - 追求健康艾 发现生活美！";
        public static final String IsFileMessage ="isFileMessage";
        public static final String FileMessage ="file_message";
        public static final String Other ="other";
        /**
         * PlusOne holds the two-character text "+1".
         */
        public static final String PlusOne ="+1";
        /**
         * A bare file name with no directory; it gets a location only once joined to a directory
         * path such as UserPicDir.
         */
        public static final String UserTempJpg = "userTemp.jpg";
        // 外部存储中的用户头像目录
        public static final String UserPicDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CompleteUpdateHeader" + File.separator + "userPic" + File.separator;
        /**
         * UserPicDir just above is the only value here not fixed at compile time: it is built from
         * Environment.getExternalStorageDirectory() when MessageKeys is first initialized. It ends
         * with File.separator, so a file name appends directly: storage root +
         * "/CompleteUpdateHeader/userPic/" + "user.jpg". Reading UserPicDir triggers that
         * initialization, while literal-valued fields are inlined and do not.
         */
        public static final String UserJpg = "user.jpg";
        public static final String Images ="images";
        /**
         * OrderTypePrivate here and OrderTypePublic three lines down form a pair whose texts
         * differ only in the last word; the ints and keys between them are unrelated to that pair.
         */
        public static final String OrderTypePrivate ="orderTypePrivate";
        public static final String ImgPath ="img_path";
        public static final int TypeThree = 3;
        public static final String OrderTypePublic ="orderTypePublic";
        public static final String BusinessCardId ="businessCardId";
        public static final String ProductId ="product_id";
        public static final String Price ="price";
        public static final String RemainRepertory ="remain_repertory";
        public static final String ArticleId ="articleId";

        /**
         * 撤回消息
         */
        public static final String RecallMsg ="recallMsg";

        public static final String HotHelpUrl ="hot_help_url";
        public static final String Verify ="verify";

        public static final String WvData ="wv_data";
        public static final String CartIds ="cartIds";
        public static final String ClassId ="classId";
        public static final String IsJumpSearch ="isJumpSearch";
        public static final String CircleMsg ="CircleMsg";

        /**
         * The keys from here to GroupMemberCount follow one pattern: friend and group_members each
         * have _table_have, _userid and _respond_status, while group and group_info have only
         * _table_have and _respond_status. group_member_count (singular member) stands apart from
         * the group_members_ family.
         */
        public static final String FriendTableHave ="friend_table_have";
        public static final String FriendUserId ="friend_userid";
        public static final String FriendRespondStatus ="friend_respond_status";
        public static final String GroupTableHave ="group_table_have";
        public static final String GroupRespondStatus ="group_respond_status";
        public static final String GroupMembersTableHave ="group_members_table_have";
        public static final String GroupMembersUserId ="group_members_userid";
        public static final String GroupMembersRespondStatus ="group_members_respond_status";
        public static final String GroupInfoTableHave ="group_info_table_have";
        public static final String GroupInfoRespondStatus ="group_info_respond_status";
        public static final String GroupMemberCount ="group_member_count";

        /**
         * real_name and id_card are snake_case here, but WalletKeys.RealName is "RealName",
         * WalletKeys.IdCard is "ICard" and SharedPrefKeys.RealName is "realName", so the same idea
         * has a different key in each holder.
         */
        public static final String RealName ="real_name";
        public static final String IdCard ="id_card";
        public static final String SuperNumber ="super_number";
        public static final String RegisterWx ="register_wx";
        public static final String AgentLevel ="agent_level";
        public static final String Address ="address";
        public static final String CountyId ="county_id";
        /**
         * EvaluateSerializable is PascalCase and evaluate_id after it is snake_case, though the
         * two sit together.
         */
        public static final String EvaluateSerializable ="EvaluateSerializable";
        public static final String EvaluateId ="evaluate_id";
    }

    /**
     * Five keys for a friend entry: two values start with "fiend_" (uid and nickName) and three
     * with "friend_", so the prefix alone cannot pick out all five.
     */
    public static final class FriendKeys {
        /**
         * 好友列表key
         */
        public static final String FriendUid ="fiend_uid";
        public static final String FriendNickName = "fiend_nickName";
        public static final String FriendUserPic = "friend_userPic";
        public static final String FriendRemark = "friend_remark";
        public static final String FriendUsername = "friend_username";
    }

    /**
     * 聊天相关Keys
     */
    public static final class ChatTypeKeys {
        // 聊天类型
        public static final String GroupType = "group";
        /**
         * The chat type values are the lower-case words "group" and "private"; a type read from
         * elsewhere has to equal one of these exactly, case included.
         */
        public static final String PrivateType = "private";
    }

    /**
     * UserInfo相关Keys
     */
    public static final class UserInfoKeys {
        /**
         * UserInfoKeys holds lower camel case names for a user record; code and msg here have the
         * same text as CircleKeys.Code and ApiParamKeys.Msg.
         */
        public static final String UserId = "userId";
        public static final String Code = "code";
        public static final String Msg = "msg";
        public static final String UserType = "userType";
        public static final String LaiaiNumber = "laiaiNumber";
        public static final String AgentName = "agentName";
        public static final String AgentLevel = "agentLevel";
        /**
         * userHeadImg here, user_Head_Img in SharedPrefKeys, and userheadimg, user_Head_Img and
         * UserHeadImg in ApiParamKeys are five fields with four distinct texts for a user's head
         * image, so both the holder and the field must match the other side.
         */
        public static final String UserHeadImg = "userHeadImg";
        public static final String Mobile = "mobile";
        public static final String NickName = "nickName";
        public static final String Sex = "sex";
        public static final String Email = "email";
        public static final String UserName = "userName";
        public static final String ProvinceId = "provinceId";
        public static final String Photo = "photo";
        public static final String IsClose = "isClose";
    }

    /**
     * 请求参数Keys
     */
    public static final class ApiParamKeys {
        /**
         * ApiParamKeys is the largest holder and its fields follow no sorted order; several values
         * already exist under two field names, so searching by value before adding a key avoids a
         * third.
         */
        public static final String UserIds = "userids";
        public static final String UpdateType = "updateType";
        /**
         * AOrderNo and AOrderNum further down differ only in the last letters of their text and
         * are separate keys.
         */
        public static final String AOrderNo = "AOrderNo";
        public static final String LogisticsType = "logisticsType";
        public static final String IsPayAgain = "isPayAgain";
        public static final String ShareTitle = "shareTitle";
        public static final String PayWay = "payWay";
        public static final String UserHeadImgLower = "userheadimg";
        public static final String IsTest = "isTest";
        /**
         * RealNameUpper ("RealName") and RealNameLower ("realName") differ only in the case of the
         * first letter; AgentRealName further down is a third key.
         */
        public static final String RealNameUpper = "RealName";
        public static final String ShipName = "ShipName";
        public static final String OrderTradeType = "orderTradeType";
        public static final String PictureId = "pictureId";
        /**
         * Pwd holds "pwd"; PwdOld and PwdNew hold "pwdOld" and "pwdNew", each its own key.
         */
        public static final String Pwd = "pwd";
        public static final String IntentType = "intent_type";
        public static final String RealNameLower = "realName";
        public static final String LogisticsCompany = "LogisticsCompany";
        public static final String ExchangeCount = "ExchangeCount";
        public static final String Company = "company";
        public static final String SmsCode = "smsCode";
        public static final String IsUse = "isUse";
        public static final String AddressTel = "AddressTel";
        public static final String MailNo = "mailNo";
        public static final String ConvertInfo = "convert_info";
        public static final String Industry = "industry";
        public static final String SmsMobile = "smsMobile";
        public static final String IsDeductAmount = "isDeductAmount";
        public static final String Consignee = "Consignee";
        public static final String ExpressType = "expressType";
        public static final String MySellInfo = "my_sell_info";
        public static final String Position = "position";
        public static final String SmsPhone = "smsPhone";
        public static final String TypeUpper = "Type";
        public static final String Announcement = "announcement";
        public static final String OrderDetailId = "orderDetailId";
        public static final String CurrPage = "currPage";
        public static final String OpenId = "openId";
        public static final String Source = "source";
        public static final String Page = "page";
        public static final String OrderProductBoxNo = "OrderProductBoxNo";
        public static final String OrderDeliveryType = "orderDeliveryType";
        public static final String PageSize = "pageSize";
        public static final String AddType = "addType";
        public static final String BlackBox = "blackBox";
        public static final String SendUserId = "send_userid";
        public static final String AOrderNum = "AOrderNum";
        public static final String OrderCode = "orderCode";
        public static final String ShopId = "shopId";
        public static final String BusinessCardBgId = "businessCardBgId";
        /**
         * AgentPwd holds "agen_pwd"; the value, not the field name, is what is sent.
         */
        public static final String AgentPwd = "agen_pwd";
        public static final String SendLaiaiNumber = "sendLaiaiNumber";
        public static final String AgentRealName = "AgentRealName";
        public static final String IsBuy = "isBuy";
        public static final String UploadData = "upload_data";
        public static final String ImgBase = "imgBase";
        public static final String Token = "token";
        /**
         * MsgIdUnderscore ("msg_id") and MsgId ("msgId") are two keys for the same idea in two
         * styles; CircleKeys.MsgId also holds "msgId".
         */
        public static final String MsgIdUnderscore = "msg_id";
        public static final String AgentNumber = "AgentNumber";
        public static final String IsShowDeliveryType = "isShowDeliveryType";
        public static final String SpecId = "specId";
        public static final String ClientType = "clientType";
        public static final String NickNameUpper = "NickName";
        public static final String MsgId = "msgId";
        public static final String IdCardUpper = "IdCard";
        public static final String UniqueId = "uniqueId";
        public static final String Quantity = "quantity";
        public static final String WeChat = "weChat";
        public static final String UserHeadImgUnderscore = "user_Head_Img";
        public static final String Id = "id";
        public static final String SuperiorAgentName = "SuperiorAgentName";
        public static final String OrganizeId = "organizeId";
        public static final String SellOrderNo = "sellOrderNO";
        public static final String IsOld = "isOld";
        public static final String UserHeadImgUpper = "UserHeadImg";
        public static final String PaymentVoucher = "paymentVoucher";
        public static final String SuperiorAgentNumber = "superiorAgentNumber";
        public static final String OrganizeNo = "organizeNo";
        public static final String BuyOrderNo = "buyOrderNo";
        public static final String IsClose = "isClose";
        public static final String Title = "title";
        public static final String MaterialCenterClassId = "materialCenterClassId";
        public static final String AuditAgentNumber = "auditAgentNumber";
        public static final String DeliveryType = "deliveryType";
        /**
         * Voucher1, Voucher2 and Voucher3 are numbered keys spread through this holder; Voucher
         * ("voucher") and Vouchers ("vouchers") are further separate singular and plural keys.
         */
        public static final String Voucher1 = "voucher1";
        public static final String IsDelivery = "isDelivery";
        public static final String FeedbackContent = "feedbackContent";
        public static final String Count = "count";
        public static final String ProvinceIdUpper = "ProvinceID";
        public static final String IsFirstOrder = "isFirstOrder";
        public static final String Voucher2 = "voucher2";
        public static final String IsCheckstand = "isCheckstand";
        public static final String IpAddress = "ipAddress";
        public static final String PayAccountType = "payAccountType";
        public static final String CityIdUpper = "CityID";
        public static final String AgentType = "agentType";
        public static final String Voucher3 = "voucher3";
        public static final String RelationCode = "relationCode";
        public static final String Content = "content";
        public static final String Minute = "minute";
        public static final String AreaIdUpper = "AreaID";
        public static final String IsPack = "isPack";
        public static final String Vouchers = "vouchers";
        public static final String CommodityId = "commodityId";
        public static final String IsAllowAdd = "isAllowAdd";
        public static final String LaiaiNumber = "laiaiNumber";
        public static final String Tel = "Tel";
        public static final String CircleContent = "CircleContent";
        public static final String BType = "BType";
        public static final String CommodityPic = "commodityPic";
        public static final String UserIdAdd = "userid_add";
        /**
         * ProductId holds "ProductID" and ProductIds holds "ProductIDs"; MessageKeys.ProductId
         * holds "product_id", a third spelling under the same name.
         */
        public static final String ProductId = "ProductID";
        public static final String AddressUpper = "Address";
        public static final String IsPublic = "IsPublic";
        public static final String Voucher = "voucher";
        public static final String CommodityInventory = "commodityInventory";
        public static final String UserIdFriends = "userid_friends";
        public static final String ProductCount = "ProductCount";
        public static final String WeiXin = "WeiXin";
        public static final String CirclePics = "CirclePics";
        public static final String TotalWeight = "totalWeight";
        public static final String CommodityName = "commodityName";
        public static final String Remark = "remark";
        public static final String ProductIds = "ProductIDs";
        public static final String WechatNumber = "wechatNumber";
        public static final String CircleTopic = "CircleTopic";
        public static final String Weight = "weight";
        /**
         * OrderIdField and OrderIdCamel both hold "orderId"; OrderId holds "OrderID", OrderIdMixed
         * "Orderid" and OrderIdLower "orderid". Five fields give four distinct texts, and only the
         * first two are interchangeable.
         */
        public static final String OrderIdField = "orderId";
        public static final String ContactName = "contact_name";
        public static final String QuantityUpper = "Quantity";
        public static final String AgentMobileArea = "AgentMobileArea";
        public static final String PhoneModel = "PhoneModel";
        public static final String WeightZb = "weightZb";
        public static final String Item = "item";
        public static final String SignId = "signid";
        public static final String CartType = "CartType";
        public static final String AgentMobile = "AgentMobile";
        public static final String Version = "Version";
        public static final String HeadImg = "headImg";
        public static final String OrderSource = "orderSource";
        /**
         * ProvinceId holds "provinceID", ProvinceIdUpper "ProvinceID", and UserInfoKeys.ProvinceId
         * "provinceId": three case variants of one word.
         */
        public static final String ProvinceId = "provinceID";
        public static final String Spec = "spec";
        public static final String AgentVerifyCode = "AgentVerifyCode";
        public static final String AreaType = "AreaType";
        public static final String NickName = "nickName";
        public static final String OrderTime = "orderTime";
        public static final String ProvinceName = "provinceName";
        public static final String SpecName = "specName";
        public static final String AgentUserPass = "AgentUserPass";
        public static final String SourceTypeUpper = "SourceType";
        public static final String IdCard = "idCard";
        public static final String MinPurchaseNum = "minPurchaseNum";
        /**
         * CityId ("cityId") and CityIdUpper ("CityID") split in the same way as AreaId ("areaId")
         * and AreaIdUpper ("AreaID").
         */
        public static final String CityId = "cityId";
        public static final String SpecPic = "specPic";
        public static final String AgentUserPassConfirm = "AgentUserPassConfirm";
        public static final String SourceType = "sourceType";
        public static final String CardNum = "cardNum";
        public static final String RemainCount = "remainCount";
        public static final String AddressText = "addressText";
        public static final String CityName = "cityName";
        public static final String UserAddrId = "UserAddrID";
        public static final String AgentPhoto = "AgentPhoto";
        public static final String Number = "number";
        public static final String CardType = "cardType";
        public static final String BuyCount = "buyCount";
        public static final String AgencyNumber = "AgencyNumber";
        public static final String AreaId = "areaId";
        public static final String MerchantOrderNo = "merchant_order_no";
        public static final String Photo = "photo";
        public static final String Birthday = "birthday";
        public static final String Current = "current";
        public static final String CustomerId = "customerId";
        public static final String IsDefaultAddress = "IsDefaultAddress";
        public static final String AreaName = "areaName";
        public static final String CartId = "CartID";
        public static final String ProductType = "ProductType";
        public static final String CountryCode = "CountryCode";
        public static final String TypeId = "typeId";
        public static final String ApplyId = "applyId";
        public static final String BackgroundPicture = "backgroundPicture";
        public static final String Sex = "sex";
        public static final String CartIds = "CartIDs";
        public static final String ProductName = "ProductName";
        public static final String UType = "uType";
        public static final String PhoneNumber = "phoneNumber";
        public static final String ApplyStatus = "applyStatus";
        public static final String ApplyStatusUpper = "ApplyStatus";
        public static final String Email = "email";
        public static final String AddressType = "AddressType";
        public static final String ProductPic = "ProductPic";
        public static final String IsShowAdd = "IsShowAdd";
        /**
         * The value is "smsVervifyCode"; the field name's spelling is not what is sent or matched.
         */
        public static final String SmsVerifyCode = "smsVervifyCode";
        public static final String Status = "status";
        public static final String AppVersion = "appVersion";
        public static final String CollectId = "collect_id";
        public static final String ClassIdUpper = "ClassID";
        public static final String CommentsLevel = "CommentsLevel";
        public static final String IsCoupon = "IsCoupon";
        public static final String YsGoodlistType = "ys_goodlist_type";
        public static final String State = "state";
        /**
         * Url and UrlParam further down both hold "URL", and FolderName and FolderNameAlt both
         * hold "folderName"; each pair names one key.
         */
        public static final String Url = "URL";
        public static final String FolderName = "folderName";
        public static final String PageIndex = "PageIndex";
        public static final String DeviceType = "DeviceType";
        public static final String CouponId = "CouponID";
        public static final String ClassIdUnderscore = "class_id";
        public static final String IsLookCurrency = "isLookCurrency";
        public static final String IfVerifyFake = "ifVerifyFake";
        public static final String UploadType = "uploadType";
        public static final String PageSizeUpper = "PageSize";
        public static final String CommentsContent = "CommentsContent";
        public static final String ClientIp = "ClientIP";
        public static final String ClassName = "class_name";
        public static final String AddressTag = "AddressTag";
        public static final String UrlParam = "URL";
        public static final String GroupName = "groupName";
        public static final String OrderStatus = "OrderStatus";
        /**
         * Pic1, Pic2 and Pic3 are numbered keys spread through this holder.
         */
        public static final String Pic1 = "Pic1";
        public static final String ProjectSelectionId = "ProjectSelectionId";
        public static final String ParentId = "parentId";
        public static final String FirstKindName = "first_kind_name";
        public static final String PerPage = "perPage";
        public static final String GroupType = "groupType";
        public static final String OrderStatusLower = "orderStatus";
        public static final String Pic2 = "Pic2";
        public static final String PayId = "PayID";
        public static final String Phone = "phone";
        public static final String SecondKindName = "second_kind_name";
        public static final String IdUpper = "ID";
        public static final String GroupId = "groupId";
        public static final String AOrderId = "AOrderID";
        public static final String Pic3 = "Pic3";
        public static final String SwitchType = "SwitchType";
        public static final String Balance = "balance";
        public static final String BuyWay = "buy_way";
        public static final String StreamId = "streamId";
        public static final String FolderNameAlt = "folderName";
        public static final String OrderId = "OrderID";
        public static final String IsAnonymous = "IsAnonymous";
        public static final String CombinedWithChannel = "combinedWithChannel";
        public static final String ValidTime = "validTime";
        public static final String LicenseCode = "licenseCode";
        public static final String ImQrCode = "IMQrCode";
        public static final String MemberNames = "memberNames";
        public static final String OrderIdMixed = "Orderid";
        public static final String CommentId = "CommentID";
        public static final String SwitchStatus = "SwitchStatus";
        public static final String CurrencyCount = "currencyCount";
        public static final String IsDefault = "isDefault";
        public static final String CircleId = "CircleID";
        public static final String Founder = "founder";
        public static final String OrderIdLower = "orderid";
        public static final String AgentIdCard = "AgentIdCard";
        /**
         * UserId1 and UserId2 hold "UserID1" and "UserID2", distinct from the plain UserId
         * ("userid").
         */
        public static final String UserId1 = "UserID1";
        public static final String OrderState = "orderState";
        public static final String ShopPayBill = "shopPayBill";
        public static final String CircleType = "Circletype";
        /**
         * oldFounder, newFounder, oldFounderName and newFounderName are interleaved here but form
         * two before-and-after pairs; Founder holds plain "founder".
         */
        public static final String OldFounder = "oldFounder";
        public static final String OrderIdCamel = "orderId";
        public static final String AgentCompany = "agentCompany";
        public static final String UserId2 = "UserID2";
        public static final String ApiAction = "apiAction";
        public static final String ActivityId = "activityId";
        public static final String SystemMessageId = "SystemMessageID";
        public static final String NewFounder = "newFounder";
        public static final String OrderType = "OrderType";
        public static final String BusinessLicense = "businessLicense";
        public static final String AOrderType = "AOrderType";
        public static final String IsOpenAat = "isOpenAat";
        public static final String TemplateId = "templateId";
        public static final String Mobile = "mobile";
        public static final String OldFounderName = "oldFounderName";
        public static final String OrderProductId = "OrderProductID";
        public static final String UserType = "UserType";
        public static final String EntranceId = "entranceId";
        public static final String IsOpenCircle = "isOpenCircle";
        public static final String ShareShopUserId = "shareShopUserId";
        public static final String Msg = "msg";
        public static final String NewFounderName = "newFounderName";
        public static final String Storge = "Storge";
        public static final String AgentLevel = "AgentLevel";
        public static final String PayMethod = "payMethod";
        public static final String IsOpenYs = "isOpenYs";
        public static final String DeductType = "deductType";
        public static final String MobileUpper = "Mobile";
        public static final String GroupIdLower = "groupid";
        public static final String DeliveryQuantity = "DeliveryQuantity";
        public static final String ApplyAgentLevel = "applyAgentLevel";
        public static final String PhoneUid = "phoneUID";
        public static final String Name = "name";
        public static final String PayImagesUrls = "payImagesUrls";
        public static final String FriendsMobile = "FriendsMobile";
        public static final String GroupHeadImg = "groupHeadImg";
        public static final String PayType = "PayType";
        public static final String ContentName = "ContentName";
        public static final String IsDelete = "isDelete";
        public static final String PersonalProfile = "personalProfile";
        public static final String RefundImagesUrl = "refundImagesUrl";
        /**
         * UserId holds "userid", while UserIdAdd and UserIdFriends hold "userid_add" and
         * "userid_friends"; UserInfoKeys.UserId and CircleKeys.UserId hold "userId", and
         * SharedPrefKeys.UserId holds "UserID".
         */
        public static final String UserId = "userid";
        public static final String Cipher = "cipher";
        public static final String LyComment = "LyComment";
        public static final String LicensePlateId = "LicensePlateID";
        public static final String RedemptionQuantity = "redemptionQuantity";
        public static final String PhoneMobile = "phoneMobile";
        public static final String DeviceNo = "deviceNo";
        public static final String OldPhone = "oldPhone";
        public static final String Time = "time";
        public static final String StartTime = "StartTime";
        public static final String OrderAmount = "orderAmount";
        public static final String RedemptionProductId = "redemptionProductId";
        public static final String Qq = "qq";
        public static final String MjType = "mjType";
        public static final String NewPhone = "newPhone";
        public static final String GroupUserRemark = "groupUserRemark";
        public static final String EndTime = "EndTime";
        public static final String ProductMaxType = "productMaxType";
        public static final String RedemptionSpec = "redemptionSpec";
        public static final String Wechat = "wechat";
        public static final String ReportId = "reportId";
        public static final String PwdOld = "pwdOld";
        public static final String Sort = "sort";
        public static final String OrderNo = "OrderNo";
        public static final String Action = "action";
        public static final String ActivityUseSort = "activityUseSort";
        public static final String VisitorsCount = "visitorsCount";
        public static final String Condition = "condition";
        public static final String PwdNew = "pwdNew";
        public static final String IsSpecial = "isSpecial";
        /**
         * CancelSelect holds "Cancel_Select" and CancelComment holds "Cancel_Commnet"; the
         * latter's text differs from the field's spelling, and the value is what counts.
         */
        public static final String CancelSelect = "Cancel_Select";
        public static final String ProductSmallType = "productSmallType";
        public static final String ClassId = "classId";
        public static final String WechatQr = "wechatQr";
        public static final String PatientId = "patientId";
        public static final String ApplyCode = "applyCode";
        public static final String Type = "type";
        public static final String CancelComment = "Cancel_Commnet";
        public static final String ShipNo = "shipNo";
        public static final String IsCombinedWith = "isCombinedWith";
        public static final String BusinessCardId = "businessCardId";
        public static final String SeriesType = "seriesType";
    }

    /**
     * SharePref Keys
     */
    public static final class SharedPrefKeys {
        /**
         * Fields here with equal text are interchangeable: any store keyed by string treats them
         * as one entry, so writing through one and reading through its twin sees the same value.
         */
        public static final String Business = "business";
        public static final String NoTroubleState = "no_trouble_state";
        public static final String RetailToken = "retailToken";
        public static final String Company = "company";
        public static final String GroupStickState = "group_stick_state";
        public static final String RetailUserId = "retailUserId";
        public static final String TopicId = "TopicId";
        public static final String GroupNoTroubleState = "group_no_trouble_state";
        public static final String CompanyId = "companyId";
        public static final String Point = "point";
        public static final String AllGagUser = "all_gag_user";
        public static final String IsAgreeProtocols = "isAgreeProtocols";
        public static final String LibraryIcon = "libraryIcon";
        public static final String NoAllGagUser = "no_all_gag_user";
        public static final String IsSingleForeign = "isSingleForeign";
        public static final String Birthday = "birthday";
        public static final String FriendStatus = "friend_status";
        public static final String FinalGetTime = "finalGetTime";
        public static final String PingUserId = "pingUserId";
        public static final String FromActivity = "from_activity";
        public static final String GetCodeCount = "getCodeCount";
        public static final String IsCertification = "isCertification";
        public static final String SignTime = "sign_time";
        public static final String HasInstall = "hasinstall";
        public static final String SetTxtPassword = "set_txt_password";
        public static final String SignUserId = "sign_user_id";
        public static final String NaAgentInfo = "na_agent_info";
        public static final String SetGppPassword = "set_gpp_password";
        public static final String CreateFriendId = "create_friend_id";
        public static final String HasAggrement = "has_aggrement";
        public static final String LoginWallet = "login_wallet";
        public static final String Region = "region";
        public static final String HasRequest = "has_request";
        public static final String LoginBindUserId = "login_bind_user_id";
        public static final String MentionedMessage = "mentioned_message";
        public static final String LoginLoginCount = "login_login_count";
        public static final String CopyMessage = "copy_message";
        /**
         * NicknameAlt and Nickname hold "nickname", UserHeadImgAlt and UserHeadImg hold
         * "user_Head_Img", and SexAlt and Sex hold "sex"; each pair names one entry.
         */
        public static final String NicknameAlt = "nickname";
        public static final String IsNotFirst = "isNotFirst";
        public static final String UserHeadImgAlt = "user_Head_Img";
        public static final String InWay = "in_way";
        public static final String FriendId = "friend_id";
        public static final String Flag = "flag";
        public static final String Remark = "remark";
        public static final String SexAlt = "sex";
        /**
         * TalkUserHeadImg and TalkUserHeadImgAlt hold the same text, as do the TalkNickname,
         * TalkUsername, TalkUid and TalkRemark pairs; each Alt field exactly copies its plain
         * field.
         */
        public static final String TalkUserHeadImg = "talk_User_Head_Img";
        public static final String UserBackPic = "userBackPic";
        public static final String TalkNickname = "talk_Nickname";
        public static final String ConversationBean = "conversationBean";
        public static final String TalkUid = "talk_Uid";
        public static final String SignInfo = "sign_info";
        public static final String TalkRemark = "talk_remark";
        public static final String Suffix = "suffix";
        public static final String TalkUsername = "talk_username";
        public static final String Picture = "picture";
        /**
         * talk_laiai_number is the one talk_ key here without an Alt twin.
         */
        public static final String TalkLaiaiNumber = "talk_laiai_number";
        public static final String Year = "year";
        public static final String TalkUserHeadImgAlt = "talk_User_Head_Img";
        public static final String Month = "month";
        public static final String TalkNicknameAlt = "talk_Nickname";
        public static final String ProductList = "product_list";
        public static final String TalkUsernameAlt = "talk_username";
        public static final String DetailProductList = "detail_product_list";
        public static final String Source = "Source";
        public static final String TalkUidAlt = "talk_Uid";
        public static final String OpenId = "OpenID";
        public static final String Id = "ID";
        public static final String TalkRemarkAlt = "talk_remark";
        public static final String OpenIdType = "OpenIDType";
        public static final String UserId = "UserID";
        public static final String RedDot = "red_dot";
        public static final String VerifyContent = "verify_content";
        public static final String SessionKey = "sessionKey";
        public static final String RecommendMobile = "recommend_mobile";
        public static final String IsSplash = "is_splash";
        public static final String LoginState = "loginstate";
        public static final String RecommendHeadPath = "recommend_head_path";
        public static final String IsOpen = "is_open";
        public static final String NoTourist = "no_tourist";
        public static final String RecommendNickName = "recommend_nickName";
        public static final String NoRelogin = "no_relogin";
        public static final String IsFirstLaunchCircle = "IsFirstLaunchCircle";
        /**
         * The keys ending in _broad (remark, nickname, company, id card, address, head, email,
         * birthday, group name, delete friend, group me remark, collect data all, in, and two
         * update_db_ ones) are spread through this holder rather than kept together.
         */
        public static final String RemarkBroad = "remark_broad";
        public static final String HasLogin = "has_login";
        public static final String Uid = "uid";
        /**
         * UPDATE_DB_FRIEND and UPDATE_DB_GROUP are upper case, while
         * update_db_groupMentioned_broad and update_db_groupInfo_broad are lower case with a
         * _broad suffix, so the four texts do not collide.
         */
        public static final String UpdateDbFriend = "UPDATE_DB_FRIEND";
        public static final String HasLunch = "has_lunch";
        public static final String Token = "token";
        public static final String UpdateDbGroup = "UPDATE_DB_GROUP";
        public static final String AdImg = "ad_img";
        public static final String AllId = "allId";
        public static final String NicknameBroad = "nickname_broad";
        public static final String AdUrl = "ad_url";
        public static final String Sex = "sex";
        public static final String CompanyBroad = "company_broad";
        public static final String Url = "url";
        /**
         * user_token differs from the "token" held by Token, so the two name separate entries.
         */
        public static final String UserToken = "user_token";
        public static final String IdCardBroad = "id_card_broad";
        public static final String IsCloseTitle = "isCloseTitle";
        public static final String LoginUid = "login_uid";
        public static final String AddressBroad = "address_broad";
        public static final String Area = "area";
        public static final String Nickname = "nickname";
        public static final String HeadBroad = "head_broad";
        public static final String PicPath = "pic_path";
        public static final String UserHeadImg = "user_Head_Img";
        public static final String EmailBroad = "email_broad";
        public static final String HasNewVersion = "has_new_version";
        public static final String UserEmail = "user_email";
        public static final String BirthdayBroad = "birthday_broad";
        public static final String Version = "version";
        public static final String Username = "username";
        public static final String GroupNameBroad = "group_name_broad";
        public static final String TotalPrice = "total_price";
        public static final String UserProvince = "user_province";
        public static final String DeleteFriendBroad = "delete_friend_broad";
        /**
         * get_area_new and get_area_old differ only in their last word and name two entries.
         */
        public static final String GetAreaNew = "get_area_new";
        public static final String AgentLevel = "agent_level";
        public static final String GroupMeRemarkBroad = "group_me_remark_broad";
        public static final String GetAreaOld = "get_area_old";
        public static final String LaiaiNumber = "laiaiNumber";
        public static final String CollectDataAllBroad = "collect_data_all_broad";
        /**
         * threshold_amount and redpacket_amount are snake_case amounts; red_packet_action_info
         * further down splits "red packet" with an extra underscore.
         */
        public static final String ThresholdAmount = "threshold_amount";
        public static final String UserType = "userType";
        public static final String InBroad = "in_broad";
        public static final String IsNoFlip = "isNoFlip";
        public static final String AgentName = "agentName";
        public static final String UpdateDbGroupMentionedBroad = "update_db_groupMentioned_broad";
        public static final String ProductReclassifyTab = "productReclassifyTab";
        public static final String PassWord = "passWord";
        public static final String UpdateDbGroupInfoBroad = "update_db_groupInfo_broad";
        public static final String RedpacketAmount = "redpacket_amount";
        public static final String RealName = "realName";
        public static final String DeleteMember = "delete_member";
        public static final String RedPacketActionInfo = "red_packet_action_info";
        public static final String Photo = "photo";
        public static final String JoinMember = "join_member";
        public static final String IsOtherApp = "isOtherApp";
        public static final String IdCard = "idCard";
        public static final String StickState = "stick_state";
        /**
         * packagename is all lower case with no separator.
         */
        public static final String PackageName = "packagename";
    }
}
