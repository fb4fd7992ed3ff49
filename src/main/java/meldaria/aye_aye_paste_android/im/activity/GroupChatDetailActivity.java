/*
 * Shows and edits the details of one group chat: id, name, head image, announcement, the user's
 * remark in the group, a grid of members, the top and do-not-disturb switches, and exit or
 * dissolve. Screen updates go through the main-thread handler, whose integer messages chain: 20003
 * reads group info from the local database and, when found, sends 20002, which fills the views and
 * sends 20014, which loads members and sends 20024 to show the count. onResume starts that chain
 * together with the announcement request (20010) and a network fetch of the group info. Observer
 * events restart it when this group changes, and many click paths refuse to act until groupInfo is
 * loaded.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssKeyGenerator;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberAdapter;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.GroupDetailsItem;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.dialog.IMOperateDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.GroupNotifyUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.SelfCheckUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.personal.activity.QrCodeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天类-群聊详情
 * */
public class GroupChatDetailActivity extends BaseActivity {

    /**
     * ButterKnife fills these views at the bind call in onCreate, after setContentView, so every
     * bound field is null before that point and any code touching them must run later.
     */
    @BindView(R.id.agcd_topview)
    CustomTopView agcd_topview;

    @BindView(R.id.agcd_scrollview)
    ScrollView agcd_scrollview;

    @BindView(R.id.agcd_linear)
    LinearLayout agcd_linear;

    /**
     * 群组成员相关控件
     */
    @BindView(R.id.agcd_lookall_linear)
    LinearLayout agcd_lookall_linear;
    @BindView(R.id.agcd_groupmember_rela)
    RelativeLayout agcd_groupmember_rela;
    @BindView(R.id.agcd_groupmember_tv)
    TextView agcd_groupmember_tv;

    @BindView(R.id.agcd_gridview)
    AdjustHeightGridView agcd_gridview;


    /**
     * 群组信息相关控件
     */
    @BindView(R.id.agcd_ghead_rela)
    RelativeLayout agcd_ghead_rela;
    @BindView(R.id.agcd_ghead_igview)
    ImageView agcd_ghead_igview;

    @BindView(R.id.agcd_gid_tv)
    TextView agcd_gid_tv;
    @BindView(R.id.agcd_gname_rela)
    RelativeLayout agcd_gname_rela;
    @BindView(R.id.agcd_gname_tv)
    TextView agcd_gname_tv;
    @BindView(R.id.agcd_gannouncement_linear)
    LinearLayout agcd_gannouncement_linear;
    @BindView(R.id.agcd_gannouncement_tv)
    TextView agcd_gannouncement_tv;
    @BindView(R.id.agcd_gqrcode_rela)
    RelativeLayout agcd_gqrcode_rela;
    @BindView(R.id.agcd_gqrcode_line)
    TextView agcd_gqrcode_line;
    @BindView(R.id.agcd_gmanage_rela)
    RelativeLayout agcd_gmanage_rela;

    @BindView(R.id.agcd_gremark_rela)
    RelativeLayout agcd_gremark_rela;
    @BindView(R.id.agcd_gremark_tv)
    TextView agcd_gremark_tv;

    /**
     * 群组聊天记录相关控件
     */
    @BindView(R.id.agcd_charrecord_rela)
    RelativeLayout agcd_charrecord_rela;

    /**
     * 群组聊天相关控件
     */
    @BindView(R.id.agcd_stick_rela)
    RelativeLayout agcd_stick_rela;
    @BindView(R.id.agcd_stick_cbox)
    CheckBox agcd_stick_cbox;
    @BindView(R.id.agcd_trouble_rela)
    RelativeLayout agcd_trouble_rela;
    @BindView(R.id.agcd_trouble_cbox)
    CheckBox agcd_trouble_cbox;

    /**
     * 群组其他功能相关控件
     */
    @BindView(R.id.agcd_talkfile_rela)
    RelativeLayout agcd_talkfile_rela;
    @BindView(R.id.agcd_clear_rela)
    RelativeLayout agcd_clear_rela;

    @BindView(R.id.agcd_exit_btn)
    Button agcd_exit_btn;

    /**
     * Read from the launching intent in onCreate; an empty value closes the screen before any init
     * method runs, so all later code can rely on it being non-empty.
     */
    String groupId;
    /**
     * Taken only from the intent and used only when opening the member list; the views show the
     * name from groupInfo instead, falling back to "群聊".
     */
    String groupName;

    /**
     * Built from groupId in onCreate before initValues, which hands it to the member adapter's
     * constructor.
     */
    ConversationBean conversation;
    /**
     * Stays null until handler case 20003 or 20026 finds a row in the local database; the click
     * paths and the member action listener check it and send 20003 while it is missing.
     */
    GroupInfoBean groupInfo;
    //群组详情信息
    GroupDetailsItem groupDetails = new GroupDetailsItem();

    /**
     * Created in initValues; handler cases 20002, 20014 and 20026 call into it, so those messages
     * must not run before initValues.
     */
    GroupMemberAdapter memberAdapter;
    //显示的群成员集合
    List<GroupMemberBean> members = new ArrayList<>();

    /**
     * This callback is handed to the top and notification status reads in initValues, and to the
     * top, notification and clear calls. Only 9986 and 9987 write the value back into a checkbox;
     * the other codes only pass a result text to ToastUtils.showShort.
     */
    GenericCallback<Boolean> settingCallback = new GenericCallback<Boolean>() {
        // The success argument picks which request is answering; 9982 and 9983 show the same
        // toasts, and value drives both the toast text and the checkbox state.
        @Override
        public void onResult(int success, Boolean value) {
            switch (success) {
                case 9980:
                    ToastUtils.showShort(mContext, value ? "清空成功" : "清空失败");
                    break;
                case 9982:
                    ToastUtils.showShort(mContext, value ? "设置成功" : "设置失败");
                    break;
                case 9983:
                    ToastUtils.showShort(mContext, value ? "设置成功" : "设置失败");
                    break;
                case 9986:
                    agcd_trouble_cbox.setChecked(value);
                    break;
                case 9987:
                    agcd_stick_cbox.setChecked(value);
                    break;
            }
        }
    };

    /**
     * Created in a field initializer on the UI thread, so the no-argument Handler binds to the
     * main looper and every case below runs there, one message at a time in send order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dropping messages once the screen is finishing keeps late network or observer
            // results from touching views of a dead activity.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                //显示群信息
                case 20002: {
                    // Case 20002 needs the group row; if it is missing the chain stops here and
                    // 20014 is not sent either.
                    if (groupInfo == null) return;
                    if (groupDetails != null) {
                        //显示群公告
                        ViewUtils.setVisibilitys(!TextUtils.isEmpty(groupDetails.getGroupAnnouncement()), agcd_gannouncement_tv);
                        agcd_gannouncement_tv.setText(groupDetails.getGroupAnnouncement());
                    }
                    // The founder test compares the group's founder with the current account via
                    // withAccountNumber("-1"); for example founder "123" and account "123" gives
                    // true, and a missing founder can only match if the account lookup also yields
                    // the same fallback.
                    agcd_gid_tv.setText(groupId + "");
                    agcd_gname_tv.setText(DevCommonUtils.toCheckValue("群聊", groupInfo.getGroupName()));
                    // Shows the user's remark in this group, falling back to the value
                    // withNickName returns when the remark is empty.
                    agcd_gremark_tv.setText(DevCommonUtils.toCheckValue(PreDealUtils.withNickName(""), groupInfo.getUremark()));
                    //群主身份
                    boolean isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                    //是否允许群成员互加好友
                    boolean isAllowAdd;
                    //当前身份为群员，并且群类型为普通群
                    boolean isNormalGroup;
                    // Three outcomes: founder gets isNormalGroup and isAllowAdd both true; a
                    // member of a group whose type is "1" (or empty, which defaults to "1") gets
                    // isAllowAdd from the group's own "1" flag; any other member gets both false.
                    if (!isFounder) {
                        // A non-founder counts as being in a normal group only when BarUtils.o1("1",
                        // groupType) yields "1". Only then is isAllowAdd taken from the group's
                        // own setting.
                        isNormalGroup = DevCommonUtils.toCheckValue("1", groupInfo.getGroupType()).equals("1");
                        if (isNormalGroup) {
                            isAllowAdd = DevCommonUtils.isEquals(groupInfo.getIsAllowAdd(), "1");
                        } else {
                            isAllowAdd = false;
                        }
                    } else {
                        //是群主
                        isNormalGroup = true;
                        isAllowAdd = true;
                    }
                    //动态添加/添加去除按钮
                    memberAdapter.setGroupInfo(isFounder, isAllowAdd, groupInfo);
                    // Only non-founders see the exit button; founders leave through the dissolve
                    // path in the exit confirm, reached from the same button id only if it is
                    // shown.
                    ViewUtils.setVisibility(!isFounder, agcd_exit_btn);
                    // The order of these two calls matters: the first shows the QR row for
                    // founders, the second hides it again for non-normal groups, so a founder
                    // always keeps it (isNormalGroup is true for founders) while a member loses it
                    // in both cases.
                    ViewUtils.setVisibilitys(isFounder, agcd_ghead_rela, agcd_gmanage_rela, agcd_gqrcode_rela, agcd_gqrcode_line);
                    //非普通群聊二维码消失
                    ViewUtils.setVisibilitys(isNormalGroup, agcd_gqrcode_rela, agcd_gqrcode_line);

                    //群组基本信息
                    PreDealUtils.loadImageWithDefault(mContext, agcd_ghead_igview, groupInfo.getGroupHeadImg(),
                            "https://file.app.example/APPFiles/GroupImg/Group5x.png");
                    // The member grid depends on groupInfo, so it is refreshed only after the
                    // group info has been drawn.
                    handler.sendEmptyMessage(20014);
                    break;
                }
                // Entry point of the refresh chain, sent from onResume, the observer and every
                // guard that finds groupInfo missing.
                case 20003:
                    // While the screen is not visible the member list is marked stale and nothing
                    // is loaded; the next 20003 after the screen becomes visible reloads members
                    // because isRefList is still true.
                    if (!isActivityVisible()) {
                        isRefList = true;
                        return;
                    }
                    agcd_gid_tv.setText(groupId + "");
                    //在本地获取群组信息
                    groupInfo = ImDatabaseOperator.selectGroupInfo(groupId);
                    // With no local row a network refresh is started; when a GroupInfoBean with
                    // this group's id reaches the observer's onResult, it sends 20003 again, which
                    // then finds the row.
                    if (groupInfo == null) {
                        //数据库未有数据，从网络进行试图读取
                        ImRequestUtils.refreshGroupInfo(PreDealUtils.withAccountNumber(""), groupId);
                    } else {
                        // Only a database hit continues the chain to 20002; the member check below
                        // runs in both branches.
                        handler.sendEmptyMessage(20002);
                    }
                    //请求刷新相关信息
                    IMQuickUtils.checkGroupMembers(groupId);
                    break;
                //群详情数据对接
                case 20010:
                    // Fetches the announcement into groupDetails; failures are ignored, so
                    // groupDetails keeps whatever it held and the announcement click keeps asking
                    // for a reload while isResult() is false.
                    ImRequestUtils.getAnnouncement(groupId, new AbsCallback<String>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception exception) {
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, String json) {
                            if (PreDealUtils.isContextFinishing(mContext)) return;
                            // Parses the JSON into the existing groupDetails object rather than
                            // replacing it, then redraws through 20002 so the announcement text
                            // and its visibility update.
                            GroupDetailsItem.analyGroupDetails(groupDetails, json);
                            handler.sendEmptyMessage(20002);
                        }
                    });
                    break;
                //群成员数据
                case 20014: {
                    // Needs groupInfo for the founder test and the group id used in the member
                    // query.
                    if (groupInfo == null) return;
                    //群主身份
                    boolean isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                    // Members are read from the database only on first fill or when a refresh was
                    // flagged; the flag is cleared before the read so one request causes one
                    // reload.
                    if (members.size() == 0 || isRefList) {
                        isRefList = false;
                        //读取数据库
                        members = ImDatabaseOperator.selectGroupMembersToGIdLimit(groupInfo.getId(), isFounder ? 43 : 44);
                        memberAdapter.setMembers(members);
                    }
                    // The "look all" row appears once 43 or more members were loaded; for example
                    // a founder with 50 members loads 43 and sees it, a member of a 43-person
                    // group loads 43 and sees it too, while 42 loaded hides it.
                    ViewUtils.setVisibilitys(members.size() >= 43, agcd_lookall_linear);
                    //读取数据库
                    ImDatabaseOperator.selectGroupMembersCount(groupId);
                    // The count label is refreshed after every member pass so it follows the
                    // member list.
                    handler.sendEmptyMessage(20024);
                    break;
                }
                // Reads the count stored by GroupNotifyUtils with 0 as default; 0 or less shows
                // the bare label, 12 shows "全部群成员 (12)". loadGroupInfo stores a fresh count and
                // then sends this message.
                case 20024:
                    //更新总数
                    int membersSum = GroupNotifyUtils.getGroupCount(groupId, 0);
                    agcd_groupmember_tv.setText(membersSum <= 0 ? "全部群成员" : "全部群成员 (" + membersSum + ")");
                    break;
                // Sent for observer event 30019 on this group; rereads the group row and only
                // switches the adapter's edit mode without redrawing the rest of the page.
                case 20026: {
                    groupInfo = ImDatabaseOperator.selectGroupInfo(groupId);
                    // The same founder and group-type rules as case 20002 decide isAllowAdd here;
                    // a missing row leaves the adapter untouched.
                    if (groupInfo != null) {
                        //群主身份
                        boolean isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                        //是否允许群成员互加好友
                        boolean isAllowAdd;
                        //当前身份为群员，并且群类型为普通群
                        boolean isNormalGroup;
                        if (!isFounder) {
                            isNormalGroup = DevCommonUtils.toCheckValue("1", groupInfo.getGroupType()).equals("1");
                            if (isNormalGroup) {
                                isAllowAdd = DevCommonUtils.isEquals(groupInfo.getIsAllowAdd(), "1");
                            } else {
                                isAllowAdd = false;
                            }
                        } else {
                            //是群主
                            isAllowAdd = true;
                        }
                        //动态添加/添加去除按钮
                        memberAdapter.updateEditMode(isFounder, isAllowAdd);
                    }
                    break;
                }
            }
        }
    };


    /**
     * Uploads the file under objectKey through the OSS uploader; on success the public image
     * address is formed from a base URL plus objectKey and sent to the server by saveGroupHead,
     * and on failure the progress dialog is closed and error details are logged.
     */
    private void uploadImage(final String objectKey, final String filePath) {
        // The first argument is passed unchanged to OssUploader.upload.
        OssUploader.upload(101, objectKey, filePath, new OssUploader.OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.showShort(mContext, "上传失败~");
                // The progress dialog opened by uploadSelectedImage is closed here on failure; on
                // success it stays until saveGroupHead answers or the 10 second timeout closes it.
                PreDealUtils.dismissDialog(dialog);
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    try {
                        DevLogger.dTag(TAG, "ErrorCode: " + serviceException.getErrorCode());
                        DevLogger.dTag(TAG, "RequestId: " + serviceException.getRequestId());
                        DevLogger.dTag(TAG, "HostId: " + serviceException.getHostId());
                        DevLogger.dTag(TAG, "RawMessage: " + serviceException.getRawMessage());
                    } catch (Exception e) {
                    }
                }
            }

            // Logging is wrapped so that a missing result field cannot stop the server update that
            // follows.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                try {
                    DevLogger.dTag(TAG, "ETag: " + result.getETag());
                    DevLogger.dTag(TAG, "RequestId: " + result.getRequestId());
                } catch (Exception e) {
                }
                //上传头像服务器
                saveGroupHead(PreDealUtils.withAccountNumber(""), groupId, "http://img.app.example/" + objectKey);
            }
        });
    }

    /**
     * Opens the picture picker for one image, from the camera or from the gallery; the picked
     * image comes back through onActivityResult. Any exception from opening the picker, such as
     * missing permission, becomes a toast.
     */
    void openPictureSelector(Activity context, boolean isCamera) {
        try {
            if (isCamera) {
                // Both branches differ only in camera versus gallery: one image, compressed, with
                // the result delivered under CHOOSE_REQUEST. onActivityResult checks that code and
                // reads the compressed path, so keep compress(true) in step with it.
                PictureSelector.create(context)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        } catch (Exception e) {
            // The toast call itself is guarded so a failure while showing it cannot escape.
            try {
                ToastUtils.showShort(mContext, "打开失败,请检查是否存在权限");
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Every row, checkbox and the exit button route clicks to this activity's onClick, which
     * dispatches by view id.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        agcd_lookall_linear.setOnClickListener(this);
        agcd_groupmember_rela.setOnClickListener(this);
        agcd_ghead_rela.setOnClickListener(this);
        agcd_gname_rela.setOnClickListener(this);
        agcd_gqrcode_rela.setOnClickListener(this);
        agcd_gannouncement_linear.setOnClickListener(this);
        agcd_gmanage_rela.setOnClickListener(this);
        agcd_gremark_rela.setOnClickListener(this);
        agcd_charrecord_rela.setOnClickListener(this);
        agcd_stick_cbox.setOnClickListener(this);
        agcd_trouble_cbox.setOnClickListener(this);
        agcd_talkfile_rela.setOnClickListener(this);
        agcd_clear_rela.setOnClickListener(this);
        agcd_exit_btn.setOnClickListener(this);
    }

    /**
     * Sets up the title bar: the back button closes this screen through ActivityNavigator, and the
     * title scrolls the page to the top.
     */
    private void initTopView() {
        agcd_topview.clearTitleBold().hideLineSum();
        agcd_topview.setLeftButton(null, R.drawable.icon_back, null);
        agcd_topview.setTitleButton("聊天详情", getResources().getColor(R.color.black), null, null);
        agcd_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Closes this screen the same way as other finishes in this class, through
                // ActivityNavigator.finishAllActivities with this activity.
                ActivityNavigator.finishAllActivities(GroupChatDetailActivity.this);
            }
        });
        agcd_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                // Only a second tap within 200 ms of the previous one counts, so a single tap on
                // the title does nothing.
                if (dev.utils.app.ClickUtils.isFastDoubleClick(200)) {
                    //点击回到顶部
                    agcd_scrollview.smoothScrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Builds the member grid, registers the IM observer for this group's events, reads the top and
     * do-not-disturb states and runs a member self-check; onCreate calls it after conversation is
     * set and before onResume sends any handler message.
     */
    @Override
    public void initValues() {
        super.initValues();
        initTopView();
        // The adapter needs the conversation built in onCreate, so this must stay after that
        // assignment.
        memberAdapter = new GroupMemberAdapter(this, conversation);
        agcd_gridview.setAdapter(memberAdapter);

        // The adapter reports its add and remove tiles through this listener; 20012 opens the
        // add-member screen with id, name and type (type defaulting to "1"), 20013 opens the
        // remove screen with the id only.
        memberAdapter.setOnMemberActionListener(new ChatListener() {
            @Override
            public void onRangeChanged(int position, final int arg) {
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                // Reaching this switch means groupInfo is loaded, so the name and type extras come
                // from the stored row rather than from the intent.
                switch (arg) {
                    case 20012:
                        //添加成员
                        Intent intent = new Intent(mContext, GroupMemberListAddActivity.class);
                        //群ID
                        intent.putExtra("groupId", groupId);
                        //群名称
                        intent.putExtra("groupName", DevCommonUtils.toCheckValue("群聊", groupInfo.getGroupName()));
                        //群类型
                        intent.putExtra("groupType", DevCommonUtils.toCheckValue("1", groupInfo.getGroupType()));
                        ActivityNavigator.openIntent(GroupChatDetailActivity.this, intent);
                        break;
                    case 20013:
                        //去除成员
                        Intent removeIntent = new Intent(mContext, GroupMemberListRemoveActivity.class);
                        removeIntent.putExtra("groupId", groupId);
                        ActivityNavigator.openIntent(GroupChatDetailActivity.this, removeIntent);
                        break;
                }
            }
        });
        //注册群相关事件监听
        ImUtils.imObserver.add(this, new ActivityListener(this) {

            // Registered with this activity as owner; generic dispatches are not used here.
            @Override
            public void onDispatch(int type, Object... args) {
            }

            // A message whose type string equals this group's id flags the member list stale and
            // reloads members directly through 20014, without rereading the group info.
            @Override
            public void onMessage(int messageCode, String messageType, boolean isRecalled) {
                //消息刷新
                if (DevCommonUtils.isEquals(messageType, groupId)) {
                    isRefList = true;
                    handler.sendEmptyMessage(20014);
                }
            }

            // A GroupInfoBean result for this group restarts the chain at 20003, which is how a
            // network refresh started from case 20003 reaches the page.
            @Override
            public void onResult(Object response, Class clas) {
                if (clas == GroupInfoBean.class) {
                    try {
                        if (((GroupInfoBean) response).getId().equals(groupId)) {
                            handler.sendEmptyMessage(20003);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // A member result for this group, identified by the first argument, marks the list
            // stale and restarts at 20003 so both info and members reload.
            @Override
            public void onResultWithArgs(Object response, Class clas, Object... args) {
                if (clas == GroupMemberBean.class) {
                    try {
                        if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                            isRefList = true;
                            handler.sendEmptyMessage(20003);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // Events are filtered by the group id in args[0] where present: 30015 reloads the
            // announcement, 30009 reloads the info, 30010 and 30014 reload info and members, 30019
            // updates edit mode only, 30011 and 30012 close the screen; 20099, 20015 and 30013
            // reload without any id check.
            @Override
            public void onEventWithArgs(int eventCode, Object... args) {
                switch (eventCode) {
                    case 30015:
                        // Casting args[0] fails for a missing or non-string argument; those
                        // failures are swallowed, so such an event is simply ignored.
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                handler.sendEmptyMessage(20010);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 20099:
                        handler.sendEmptyMessage(20003);
                        break;
                    case 30009:
                        //群信息变更
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                handler.sendEmptyMessage(20003);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 30014:
                    case 30010:
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                isRefList = true;
                                handler.sendEmptyMessage(20003);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 30019:
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                handler.sendEmptyMessage(20026);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 30011:
                        //删除群
                    case 30012:
                        //当前用户退出群
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                // Stores this group's id in ImUtils.currentTargetId before
                                // closing; this screen's own exit and dissolve paths fire 30012
                                // and 30011 with the group id.
                                ImUtils.currentTargetId = groupId;
                                ActivityNavigator.finishAllActivities(GroupChatDetailActivity.this);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 30013:
                    case 20015:
                        handler.sendEmptyMessage(20003);
                        break;
                }
            }
        });

        //获取免扰与置顶状态
        RongImQuickUtils.getConversationDndState(Conversation.ConversationType.GROUP, groupId, settingCallback);
        // Both reads answer through settingCallback, dnd with code 9986 and top with 9987, which
        // set the checkboxes; until they answer the boxes show their layout defaults.
        RongImQuickUtils.getConversationTopState(Conversation.ConversationType.GROUP, groupId, settingCallback);

        //自检
        SelfCheckUtils.judgeGroupMembers(groupId);
    }

    /**
     * Kept as a hook; onCreate calls initViews, initValues, initListeners and initOtherOperate in
     * that order.
     */
    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    /**
     * Only a successful pick with the picker's request code is handled; other results pass through
     * the base class only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拿到图片
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            try {
                // The first item's compressed path is used, matching compress(true) in
                // openPictureSelector; a null intent or empty list throws and falls into the
                // catch, which toasts and closes any dialog.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadSelectedImage(selectList.get(0).getCompressPath());
            } catch (Exception e) {
                ToastUtils.showShort(mContext, "获取图片地址信息失败");
                PreDealUtils.dismissDialog(dialog);
            }
        }
    }

    /**
     * Checks the picked path, moves the file into a fixed cache location, shows a progress dialog
     * and starts the upload from that location; each failed check toasts and stops before any
     * dialog opens.
     */
    void uploadSelectedImage(String filePath) {
        // Empty or null path from the picker stops here before any file access.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showShort(mContext, "图片地址异常");
            return;
        }
        //判断文件是否存在
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showShort(mContext, "文件不存在");
            return;
        }
        //移动选中图片
        String dirNoText = AppPaths.CACHE_DIR + "35D949FDCE62F11";
        // The upload reads from dirNoText, not the original path, so a failed move must stop the
        // flow; each new pick is moved to the same location.
        if (!dev.utils.common.FileUtils.moveFile(filePath, dirNoText, true)) {
            ToastUtils.showShort(mContext, "图片移动失败,请稍后重试");
            return;
        }
        // A new object key is made for every upload; it becomes part of the stored head image
        // address in uploadImage.
        String objectKey = OssKeyGenerator.generateObjectKey();
        // Any earlier dialog is closed first because the dialog field holds only one dialog at a
        // time.
        PreDealUtils.dismissDialog(dialog);
        dialog = PreDealUtils.showProgressDialog(mContext, "上传中", "图片上传中...");
        // Closes the progress dialog after 10 seconds even if the upload or server call never
        // answers; if both answer in time, dismissDialog is called again here on an already closed
        // dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PreDealUtils.dismissDialog(dialog);
            }
        }, 10000L);
        // Passes the moved file's path, so the upload and the move must agree on dirNoText.
        uploadImage(objectKey, dirNoText);
    }

    /**
     * Tells the server the new head image for channelId; on success it updates the local database,
     * sends the group-head IM message and fires event 30009, which this screen's observer turns
     * into a 20003 reload.
     */
    void saveGroupHead(String userId, final String channelId, final String headImg) {
        // Success is reported on any onSuccess call; the Boolean body is not checked here, unlike
        // the exit and dissolve paths.
        ImRequestUtils.updateGroupHead(userId, channelId, headImg, new AbsCallback<Boolean>() {
            @Override
            public void onSuccess(HttpRequest2 request, Boolean json) {
                ToastUtils.showShort(mContext, "上传群头像成功");
                PreDealUtils.dismissDialog(dialog);
                //更新数据库头像
                IMQuickUtils.updateGroupInfo(channelId, headImg, ImDatabaseOperator.UpdateField.GROUP_HEAD);
                //同步融云群头像信息
                RongImQuickUtils.sendGroupHeadMessage(channelId, headImg);
                //刷新相关的信息
                ImUtils.imObserver.notifyEventWithArgs(30009, channelId);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(mContext, "上传群头像失败");
                PreDealUtils.dismissDialog(dialog);
            }
        });
    }

    /**
     * Dispatches by view id; the two checkboxes act at once, while edits that need group data wait
     * for groupInfo and send 20003 when it is missing.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both the "look all" row and the member header open the full member list, passing the
            // group name from the intent.
            case R.id.agcd_lookall_linear:
            case R.id.agcd_groupmember_rela:
                Intent intent = new Intent(mContext, GroupMemberListActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", groupName);
                ActivityNavigator.openIntent(this, intent);
                break;
            // Opens an operate dialog whose album and camera actions open the picker; the result
            // continues in onActivityResult. This row is visible only to founders, as set in case
            // 20002.
            case R.id.agcd_ghead_rela:
                PreDealUtils.dismissDialog(dialog);
                // The listener only overrides album and camera; showForType(4) selects the dialog
                // variant.
                dialog = new IMOperateDialog(mContext, new ActionListener() {
                    @Override
                    public void onUploadAlbum() {
                        openPictureSelector(GroupChatDetailActivity.this, false);
                    }

                    @Override
                    public void onUploadCamera() {
                        openPictureSelector(GroupChatDetailActivity.this, true);
                    }
                }).showForType(4);
                break;
            case R.id.agcd_gname_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                //是否是群主
                boolean isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                //当前身份为群员，并且群类型为普通群
                boolean isNormalGroup = DevCommonUtils.toCheckValue("1", groupInfo.getGroupType()).equals("1");
                // Renaming is allowed for founders and for any member of a type "1" group (empty
                // type counts as "1"); otherwise the tap does nothing and shows no message.
                if (isFounder || isNormalGroup) {
                    Intent renameIntent = new Intent(mContext, SetGroupNameActivity.class);
                    renameIntent.putExtra("groupId", groupId);
                    renameIntent.putExtra("groupName", DevCommonUtils.toCheckValue("群聊", groupInfo.getGroupName()));
                    ActivityNavigator.openIntent(this, renameIntent);
                }
                break;
            case R.id.agcd_gannouncement_linear:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                // The announcement needs both groupInfo and a parsed groupDetails; isResult()
                // false means no successful parse yet, so 20010 is sent to fetch it.
                if (groupDetails == null || !groupDetails.isResult()) {
                    ToastUtils.showShort(mContext, "获取群公告信息中,请稍后");
                    handler.sendEmptyMessage(20010);
                    return;
                }
                //是否是群主
                isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                // Founders open the announcement screen in edit mode (true) even when it is empty;
                // other members open it read-only only when text exists.
                if (isFounder || !TextUtils.isEmpty(groupDetails.getGroupAnnouncement())) {
                    Intent activity2Intent = isFounder ? GroupDetailsItem.getIntent(mContext, groupId, true, groupDetails) : GroupDetailsItem.getIntent(mContext, groupId, false, groupDetails);
                    ActivityNavigator.openIntent(this, activity2Intent);
                } else {
                    //弹框提示
                    String userName = isFounder ? PreDealUtils.withNickNameAndUserName("") : groupDetails.getGroupUserName();
                    // This branch is reached only by non-founders with an empty announcement, so
                    // userName is always groupDetails.getGroupUserName(); the confirm dialog of
                    // type 31 shows it and both buttons do nothing.
                    PreDealUtils.dismissDialog(dialog);
                    dialog = new ConfirmDialog(this, 31, userName, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.agcd_gqrcode_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                // Building the QR intent is wrapped so any failure, such as from the count query,
                // skips opening the screen silently.
                try {
                    //是否是群主
                    isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                    Intent qrCodeIntent = new Intent(mContext, QrCodeActivity.class);
                    //是否允许群成员互加好友
                    boolean isAllowAdd;
                    // Unlike case 20002, the group type is not checked here: a member of any group
                    // gets the group's own "1" flag, and founders always get true.
                    if (!isFounder) {
                        isAllowAdd = DevCommonUtils.isEquals(groupInfo.getIsAllowAdd(), "1");
                    } else {
                        //是群主
                        isAllowAdd = true;
                    }
                    qrCodeIntent.putExtra("isAllowAdd", isAllowAdd);
                    qrCodeIntent.putExtra("type", "1");
                    qrCodeIntent.putExtra("uid", groupId);
                    qrCodeIntent.putExtra("name", DevCommonUtils.toCheckValue("群聊", groupInfo.getGroupName()));
                    // The member count comes straight from the database and is passed as a string.
                    qrCodeIntent.putExtra("count", ImDatabaseOperator.selectGroupMembersCount(groupId) + "");
                    qrCodeIntent.putExtra("head_img", PreDealUtils.getImageUrlOrDefault(groupInfo.getGroupHeadImg(),
                            "https://file.app.example/APPFiles/GroupImg/Group5x.png"));
                    ActivityNavigator.openIntent(this, qrCodeIntent);
                } catch (Exception e) {
                }
                break;
            case R.id.agcd_gmanage_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                Intent intentForGroupManager = new Intent(mContext, ManageGroupActivity.class);
                intentForGroupManager.putExtra("groupId", groupId);
                // Passes the group's own allow-add flag, not the founder-adjusted value used for
                // the grid and QR screen.
                intentForGroupManager.putExtra("isAllowAdd", DevCommonUtils.isEquals(groupInfo.getIsAllowAdd(), "1"));
                ActivityNavigator.openIntent(this, intentForGroupManager);
                break;
            case R.id.agcd_gremark_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                Intent userRemarkGroupIntent = new Intent(mContext, SetGroupRemarkActivity.class);
                userRemarkGroupIntent.putExtra("groupId", groupId);
                // The remark screen gets the value DevCommonUtils.toCheckValuesSpace picks from
                // the stored remark and the nickname, with an empty string as default.
                userRemarkGroupIntent.putExtra("groupUserRemark", DevCommonUtils.toCheckValuesSpace("", groupInfo.getUremark(), PreDealUtils.withNickName("")));
                ActivityNavigator.openIntent(this, userRemarkGroupIntent);
                break;
            case R.id.agcd_charrecord_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                Intent secordRecodeIntent = new Intent(this, SearchChatRecordExtendActivity.class);
                secordRecodeIntent.putExtra("id", groupId);
                // Uses toCheckValues rather than toCheckValue for the name fallback, and passes
                // the conversation type value so the search screen knows this is a group.
                secordRecodeIntent.putExtra("NickName", DevCommonUtils.toCheckValues("群聊", groupInfo.getGroupName()));
                secordRecodeIntent.putExtra("type", Conversation.ConversationType.GROUP.getValue());
                ActivityNavigator.openIntent(this, secordRecodeIntent);
                break;
            case R.id.agcd_stick_cbox:
                // A CheckBox toggles before its click listener runs, so isChecked() is already the
                // new state sent to the IM layer; the result is toasted through settingCallback
                // code 9982 or 9983.
                RongImQuickUtils.setConversationTop(Conversation.ConversationType.GROUP, groupId, agcd_stick_cbox.isChecked(), settingCallback);
                break;
            // Sends the new do-not-disturb state the same way; the checkbox is not reverted if the
            // call reports failure.
            case R.id.agcd_trouble_cbox:
                RongImQuickUtils.setConversationNotifyStatus(Conversation.ConversationType.GROUP, groupId, agcd_trouble_cbox.isChecked(), settingCallback);
                break;
            case R.id.agcd_talkfile_rela:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                Intent secordRecordForFileIntent = new Intent(this, SearchFileActivity.class);
                secordRecordForFileIntent.putExtra("id", groupId);
                secordRecordForFileIntent.putExtra("type", Conversation.ConversationType.GROUP.getValue());
                ActivityNavigator.openIntent(this, secordRecordForFileIntent);
                break;
            // Clearing messages needs no group info; only after confirmation in the type 35 dialog
            // are the local messages of this group cleared, with the result toasted via code 9980.
            case R.id.agcd_clear_rela:
                PreDealUtils.dismissDialog(dialog);
                dialog = new ConfirmDialog(this, 35, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        RongImQuickUtils.clearConversationMessages(Conversation.ConversationType.GROUP, groupId, settingCallback);
                    }
                });
                dialog.show();
                break;
            // Founder status is recomputed when the user confirms, from groupInfo as it stands
            // then, so a change in the meantime is respected.
            case R.id.agcd_exit_btn:
                //确保groupInfo已经获取到
                if (groupInfo == null) {
                    ToastUtils.showShort(mContext, "获取群信息中,请稍后");
                    handler.sendEmptyMessage(20003);
                    return;
                }
                PreDealUtils.dismissDialog(dialog);
                dialog = new ConfirmDialog(this, 32, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        //是否是群主
                        boolean isFounder = DevCommonUtils.isEquals(DevCommonUtils.toCheckValue(groupInfo.getFounder()), PreDealUtils.withAccountNumber("-1"));
                        // Founders first send the dismiss message through the IM layer and, in its
                        // callback, call the server to dissolve the group; the code that callback
                        // gets is not checked, so the server call follows either way.
                        if (isFounder) {
                            //群主
                            //从融云数据库移除群
                            RongImQuickUtils.sendDismissGroupMessage(groupId, PreDealUtils.withNickNameAndUserName(""), new GenericCallback<String>() {
                                @Override
                                public void onResult(int code, String s) {
                                    //解散群
                                    ImRequestUtils.dissolveGroup(groupId, PreDealUtils.withAccountNumber(""), new AbsCallback<Boolean>() {
                                        @Override
                                        public void onFailure(HttpRequest2 request, Exception exception) {
                                            ToastUtils.showShort(mContext, "解散群失败");
                                        }

                                        @Override
                                        public void onSuccess(HttpRequest2 request, Boolean json) {
                                            // Only a true body counts as success; null or false
                                            // shows the failure toast and leaves the screens open.
                                            if (json != null && json) {
                                                ToastUtils.showShort(mContext, "解散群成功");
                                                // Closes the conversation and detail screens, then
                                                // fires 30011 with the group id so other listeners
                                                // can drop the group.
                                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                                ImUtils.imObserver.notifyEventWithArgs(30011, groupId);
                                            } else {
                                                ToastUtils.showShort(mContext, "解散群失败");
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            //普通用户
                            //退出群
                            ImRequestUtils.exitGroup(groupId, PreDealUtils.withAccountNumber(""), PreDealUtils.withNickNameAndUserName(""), new AbsCallback<Boolean>() {
                                @Override
                                public void onFailure(HttpRequest2 request, Exception exception) {
                                    ToastUtils.showShort(mContext, "退出群失败");
                                }

                                @Override
                                public void onSuccess(HttpRequest2 request, Boolean json) {
                                    // Same rule as dissolve: only a true body closes the
                                    // conversation and detail screens and fires 30012 with the
                                    // group id.
                                    if (json != null && json) {
                                        ToastUtils.showShort(mContext, "退出群成功");
                                        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                        ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                        ImUtils.imObserver.notifyEventWithArgs(30012, groupId);
                                    } else {
                                        ToastUtils.showShort(mContext, "退出群失败");
                                    }
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Binds views, reads groupId and groupName, builds the group conversation and runs the init
     * methods; with an empty groupId it closes itself and skips all init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_details);
        ButterKnife.bind(this);

        // A missing intent leaves groupId null, which the empty check below treats like an empty
        // id.
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
        }
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        // Must precede initValues, whose adapter takes this conversation.
        conversation = ConversationBean.getGroup(groupId);
        // initValues sets up the adapter used by the handler, so these calls must finish before
        // onResume sends its messages.
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Every return to the screen reloads group info, members and the announcement, and fetches the
     * group info from the server for a fresh member count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Messages are queued, so both run after onResume returns and in the order sent: the info
        // chain first, then the announcement request.
        handler.sendEmptyMessage(20003);
        handler.sendEmptyMessage(20010);
        loadGroupInfo();
    }

    /**
     * 加载群组信息（尝试从网络加载.
     */
    private void loadGroupInfo() {
        // Failures, thrown or reported, are ignored; the count label then keeps its last stored
        // value.
        try {
            ImRequestUtils.getGroupInfo(groupId, PreDealUtils.withAccountNumber(""), new AbsCallback<GroupInfoBean>() {
                @Override
                public void onSuccess(HttpRequest2 request, GroupInfoBean json) {
                    // Stores the member count from the server's answer for
                    // GroupNotifyUtils.getGroupCount, then asks 20024 to redraw the label; the
                    // rest of the returned info is not applied here.
                    GroupNotifyUtils.saveGroupCountFromBean(groupId, json);
                    handler.sendEmptyMessage(20024);
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception exception) {
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clears any pending Glide load for the head image view; an exception from Glide is swallowed
     * so destruction always completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Glide.with(this).clear(agcd_ghead_igview);
        } catch (Exception e) {
        }
    }
}
