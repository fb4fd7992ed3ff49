/*
 * A form screen that creates a new personal business card or edits an existing one, sending the
 * result in a single save request. onCreate binds the views, lets initView read the launch intent
 * and prefill the form when editing, then wires the top bar so that save runs saveCard and the
 * left button opens the exit dialog. The purchase and store switches depend on a shop id and a
 * commodity id. onSwitchClicked routes turn-on taps through checkPermission until a successful
 * response sets permissionLoaded, and saveCard later sends whichever ids were loaded. A QR image
 * goes from the picker sheet to ImagePicker, then to onActivityResult and uploadQrCode, which
 * keeps the returned URL in qrImageUrl for the next save.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.personal.adapter.PersonalDetailDialogAdapter;
import meldaria.aye_aye_paste_android.personal.bean.MyBusinessCardInfoBean;
import meldaria.aye_aye_paste_android.personal.bean.PermissionStatusBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Relies on inherited helpers from BaseActivity such as showToast, showProgressDialog and
 * dismissProgressDialog, and calls its onClick before handling its own views.
 */
public class CreateBusinessCardActivity extends BaseActivity {

    /**
     * onActivityResult uploads an image only when this code arrives together with RESULT_OK; any
     * other result is ignored.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1001;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acbc_real_name_tv)
    TextView mAcbcRealNameTv;
    @BindView(R.id.acbc_real_name_et)
    EditText mAcbcRealNameEt;
    @BindView(R.id.acbc_mobile_tv)
    TextView mAcbcMobileTv;
    @BindView(R.id.acbc_mobile_et)
    EditText mAcbcMobileEt;
    @BindView(R.id.acbc_wx_tv)
    TextView mAcbcWxTv;
    @BindView(R.id.acbc_wx_et)
    EditText mAcbcWxEt;
    @BindView(R.id.acbc_qq_tv)
    TextView mAcbcQqTv;
    @BindView(R.id.acbc_qq_et)
    EditText mAcbcQqEt;
    @BindView(R.id.acbc_jt_iv)
    ImageView mAcbcJtIv;
    @BindView(R.id.acbc_upload_qr_rl)
    RelativeLayout mAcbcUploadQrRl;
    @BindView(R.id.acbc_upload_status_tv)
    TextView mAcbcUploadStatusTv;
    @BindView(R.id.acbc_line)
    View mAcbcLine;
    @BindView(R.id.acbc_intro_tv)
    TextView mAcbcIntroTv;
    @BindView(R.id.acbc_intro_rl)
    RelativeLayout mAcbcIntroRl;
    @BindView(R.id.acbc_intro_et)
    EditText mAcbcIntroEt;
    @BindView(R.id.acbc_aat_tv)
    TextView mAcbcAatTv;
    @BindView(R.id.acbc_aat_switch_iv)
    ImageView mAcbcAatSwitchIv;
    @BindView(R.id.acbc_aat_hint_tv)
    TextView mAcbcAatHintTv;
    @BindView(R.id.acbc_store_tv)
    TextView mAcbcStoreTv;
    @BindView(R.id.acbc_store_switch_iv)
    ImageView mAcbcStoreSwitchIv;
    @BindView(R.id.acbc_store_hint_tv)
    TextView mAcbcStoreHintTv;
    @BindView(R.id.acbc_dynamic_tv)
    TextView mAcbcDynamicTv;
    @BindView(R.id.acbc_dynamic_switch_iv)
    ImageView mAcbcDynamicSwitchIv;
    @BindView(R.id.acbc_dynamic_hint_tv)
    TextView mAcbcDynamicHintTv;
    @BindView(R.id.acbc_share_title_tv)
    TextView mAcbcShareTitleTv;
    @BindView(R.id.acbc_share_title_rl)
    RelativeLayout mAcbcShareTitleRl;
    @BindView(R.id.acbc_share_title_et)
    EditText mAcbcShareTitleEt;

    /**
     * Set only by fillForm in edit mode. When creating, it stays 0 and is still sent as cardId.
     */
    private int businessCardId;

    /**
     * These values are stored in switchType so that toggleSwitch and both dialog builders know
     * which switch was tapped last.
     */
    private final int SWITCH_TYPE_AAT = 1;
    private final int SWITCH_TYPE_STORE = 2;
    private final int SWITCH_TYPE_DYNAMIC = 3;

    /**
     * Holds the "type" extra, or 0 when it is absent. The value 923 changes the title, the exit
     * dialog wording and the save type, which becomes 2 instead of 1.
     */
    private int editType;
    /**
     * onSwitchClicked sets this just before toggleSwitch runs, and showEnableTipDialog and
     * showNotEnabledDialog read it while building their text.
     */
    private int switchType;
    /**
     * Edit mode seeds shopId and commodityId from isOpenYs and isOpenAat. A successful
     * checkPermission overwrites both.
     */
    private int shopId;
    private int commodityId;
    private String userId;
    private String qrImageUrl;
    /**
     * Each enable tip is shown at most once for the lifetime of this activity instance.
     */
    private boolean aatTipShown;
    private boolean storeTipShown;
    private boolean dynamicTipShown;
    /**
     * Only checkPermission sets hasCommodity and hasShop, and both stay false until it succeeds.
     */
    private boolean hasCommodity;
    private boolean hasShop;
    private boolean permissionLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_business_card);
        ButterKnife.bind(this);
        // initView must run first, because initTopBar reads editType to pick the title.
        initView();
        initTopBar();
    }

    /**
     * ButterKnife routes clicks on the three switches and the QR row to this method.
     */
    @Override
    @OnClick({R.id.acbc_aat_switch_iv,
            R.id.acbc_store_switch_iv,
            R.id.acbc_dynamic_switch_iv,
            R.id.acbc_upload_qr_rl})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.acbc_aat_switch_iv:
                onSwitchClicked(mAcbcAatSwitchIv);
                break;
            case R.id.acbc_store_switch_iv:
                onSwitchClicked(mAcbcStoreSwitchIv);
                break;
            case R.id.acbc_dynamic_switch_iv:
                onSwitchClicked(mAcbcDynamicSwitchIv);
                break;
            case R.id.acbc_upload_qr_rl:
                // Taps that arrive too close to the previous one on the same id are ignored, so
                // repeated taps open only one picker sheet.
                if (!ClickUtils.isFastDoubleClick(R.id.acbc_upload_qr_rl)) {
                    KeyBoardUtils.closeKeyboard(this);
                    // The sheet has a single album entry. Any item click starts the image picker.
                    showEditInfoDialog("上传微信二维码", new String[]{"相册"});
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The user id comes from the current login session and is sent with every save.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        editType = getIntent().getIntExtra("type", 0);
        // 923 表示编辑已有名片
        if (editType == 923) {
            // If the "data" extra is missing or of another type, the exception is caught and only
            // logged. The form then stays blank while editType remains 923.
            try {
                MyBusinessCardInfoBean.DataBean data = (MyBusinessCardInfoBean.DataBean) getIntent().getSerializableExtra("data");
                fillForm(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, editType == 923 ? "编辑名片" : "创建名片");
        TopViewUtils.setRightText(mTopTitle, "保存");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_29cda0);
        TopViewUtils.setRightBold(mTopTitle);
        // The save button and the back key lead to different flows: save validates and posts,
        // while the left button only asks whether to discard.
        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                saveCard();
            }
        });
        TopViewUtils.setLeftClickListener(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                showExitDialog();
            }
        });
    }

    private void fillForm(MyBusinessCardInfoBean.DataBean data) {
        businessCardId = data.id;
        mAcbcRealNameEt.setText(DevCommonUtils.toCheckValue(data.name));
        mAcbcMobileEt.setText(DevCommonUtils.toCheckValue(data.phoneMobile));
        // When the stored WeChat value equals the text 暂未添加, the field is left empty instead of
        // showing that text. QQ below works the same way, and the introduction uses 暂未填写.
        if (!"暂未添加".equals(data.wechat)) {
            mAcbcWxEt.setText(DevCommonUtils.toCheckValue(data.wechat));
        }
        if (!"暂未添加".equals(data.qq)) {
            mAcbcQqEt.setText(DevCommonUtils.toCheckValue(data.qq));
        }
        // This marks that the card already has a QR image and keeps its address, so a save
        // without a new upload still sends it.
        qrImageUrl = data.wechatQr;
        mAcbcUploadStatusTv.setVisibility(TextUtils.isEmpty(data.wechatQr) ? View.GONE : View.VISIBLE);
        if (!"暂未填写".equals(data.personalProfile)) {
            mAcbcIntroEt.setText(DevCommonUtils.toCheckValue(data.personalProfile));
        }
        // Any non-zero flag counts as on. Example: isOpenYs 57 sets shopId to 57 and selects the
        // store switch, so a save without touching that switch sends 57 again.
        commodityId = data.isOpenAat;
        shopId = data.isOpenYs;
        mAcbcAatSwitchIv.setSelected(data.isOpenAat != 0);
        mAcbcAatHintTv.setText(data.isOpenAat != 0 ? "已开启艾艾贴购买" : "开启艾艾贴购买");
        mAcbcStoreSwitchIv.setSelected(data.isOpenYs != 0);
        mAcbcStoreHintTv.setText(data.isOpenYs != 0 ? "已开启我的店铺入口" : "开启我的店铺入口");
        mAcbcDynamicSwitchIv.setSelected(data.isOpenCircle != 0);
        mAcbcDynamicHintTv.setText(data.isOpenCircle != 0 ? "已开启展示我的动态" : "开启展示我的动态");
        mAcbcShareTitleEt.setText(DevCommonUtils.toCheckValue(data.title));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void saveCard() {
        // Every text field is trimmed and cleared of spaces before it is validated or sent.
        String realName = DevCommonUtils.toClearSpaceTrim(mAcbcRealNameEt.getText().toString());
        String mobile = DevCommonUtils.toClearSpaceTrim(mAcbcMobileEt.getText().toString());
        String wechat = DevCommonUtils.toClearSpaceTrim(mAcbcWxEt.getText().toString());
        String qq = DevCommonUtils.toClearSpaceTrim(mAcbcQqEt.getText().toString());
        String shareTitleSuffix = DevCommonUtils.toClearSpaceTrim(mAcbcShareTitleEt.getText().toString());
        // toCheckValue takes the default first and the entered value second, so an empty share
        // title falls back to the default greeting sentence.
        String shareTitle = DevCommonUtils.toCheckValue("您好，这是我的名片，望惠存", shareTitleSuffix);
        String introduction = DevCommonUtils.toClearSpaceTrim(mAcbcIntroEt.getText().toString());
        // When a switch is on, the request carries the loaded id, not 1. Both ids come from the
        // edited card or from checkPermission, and otherwise stay 0.
        int isOpenAat = mAcbcAatSwitchIv.isSelected() ? commodityId : 0;
        int isOpenYs = mAcbcStoreSwitchIv.isSelected() ? shopId : 0;
        int isOpenCircle = mAcbcDynamicSwitchIv.isSelected() ? 1 : 0;
        // Checks run in order (empty name, name characters, empty mobile, share title characters),
        // and the first failure shows a toast and stops. The mobile number is only checked for
        // being non-empty.
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入您的姓名");
            return;
        }
        //姓名是否合法
        if (!ValidateUtils.isValidName(realName)) {
            showToast("姓名只能输入中英文");
            return;
        }
        if (mobile.length() <= 0) {
            showToast("请输入你的手机号");
            return;
        }
        if (!ValidateUtils.isValidShareTitle(shareTitle)) {
            showToast("分享标题不能包含特殊符号");
            return;
        }
        // The request type is 2 for editing and 1 for creating.
        int type = editType == 923 ? 2 : 1;
        // Both callbacks in requestSaveCard dismiss this dialog.
        showProgressDialog("保存中");
        // 发起保存请求
        requestSaveCard(type, userId, isOpenAat, isOpenCircle, isOpenYs, realName, introduction, mobile, qq, wechat, qrImageUrl, businessCardId, shareTitle);
    }

    /**
     * Fetches the user's shop information using the login's laiai number, then replays the tap
     * that triggered the fetch.
     */
    private void checkPermission(ImageView iv) {
        HttpRequest.execute(ApiRequests.getYsShopInfo(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber()), new AbsCallback<JSONObject>() {

            // A failed request is dropped without a message. permissionLoaded stays false, so the
            // next turn-on tap sends the request again.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 results, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    PermissionStatusBean permissionStatusBean = new Gson().fromJson(json.toString(), PermissionStatusBean.class);
                    // This flag is set before the replay so that onSwitchClicked passes its gate
                    // and does not send another request.
                    permissionLoaded = true;
                    hasCommodity = (permissionStatusBean.data.commodityId != 0);
                    hasShop = (permissionStatusBean.data.shopId != 0);
                    shopId = permissionStatusBean.data.shopId;
                    commodityId = permissionStatusBean.data.commodityId;
                    // Example: the first tap on the store switch sends the request. A reply with
                    // shopId 0 leaves hasShop false, and the replayed tap shows the not-enabled
                    // dialog.
                    onSwitchClicked(iv);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void onSwitchClicked(ImageView iv) {
        // Turning a switch off never waits for the request. Turning any switch on, including the
        // dynamic one, waits until permission has loaded once.
        if (!permissionLoaded && !iv.isSelected()) {
            checkPermission(iv);
            return;
        }
        // The switch type must be set before toggleSwitch, because toggleSwitch and the dialogs it
        // opens branch on it.
        switch (iv.getId()) {
            case R.id.acbc_aat_switch_iv:
                switchType = SWITCH_TYPE_AAT;
                toggleSwitch(iv);
                break;
            case R.id.acbc_store_switch_iv:
                switchType = SWITCH_TYPE_STORE;
                toggleSwitch(iv);
                break;
            case R.id.acbc_dynamic_switch_iv:
                switchType = SWITCH_TYPE_DYNAMIC;
                toggleSwitch(iv);
                break;
            default:
                break;
        }
    }

    private void toggleSwitch(ImageView iv) {
        switch (switchType) {
            case SWITCH_TYPE_AAT:
                // Turning a switch off is always allowed. Turning it on needs hasCommodity here,
                // or hasShop in the store branch, and otherwise opens the not-enabled dialog
                // without changing the switch.
                if (iv.isSelected()) {
                    iv.setSelected(!iv.isSelected());
                    mAcbcAatHintTv.setText(iv.isSelected() ? "已开启艾艾贴购买" : "开启艾艾贴购买");
                } else {
                    if (hasCommodity) {
                        iv.setSelected(!iv.isSelected());
                        mAcbcAatHintTv.setText(iv.isSelected() ? "已开启艾艾贴购买" : "开启艾艾贴购买");
                        // The tip dialog appears after the switch has already turned on. Later
                        // turn-ons in this session skip it.
                        if (!aatTipShown) {
                            showEnableTipDialog(iv);
                            aatTipShown = true;
                        }
                    } else {
                        showNotEnabledDialog();
                    }
                }
                break;
            case SWITCH_TYPE_STORE:
                if (iv.isSelected()) {
                    iv.setSelected(!iv.isSelected());
                    mAcbcStoreHintTv.setText(iv.isSelected() ? "已开启我的店铺入口" : "开启我的店铺入口");
                } else {
                    if (hasShop) {
                        iv.setSelected(!iv.isSelected());
                        mAcbcStoreHintTv.setText(iv.isSelected() ? "已开启我的店铺入口" : "开启我的店铺入口");
                        if (!storeTipShown) {
                            showEnableTipDialog(iv);
                            storeTipShown = true;
                        }
                    } else {
                        showNotEnabledDialog();
                    }
                }
                break;
            case SWITCH_TYPE_DYNAMIC:
                // The dynamic switch needs no permission. Its tip is shown only the first time it
                // turns on.
                iv.setSelected(!iv.isSelected());
                mAcbcDynamicHintTv.setText(iv.isSelected() ? "已开启展示我的动态" : "开启展示我的动态");
                if (!dynamicTipShown && iv.isSelected()) {
                    showEnableTipDialog(iv);
                    dynamicTipShown = true;
                }
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        String title = editType == 923 ? "名片编辑未完成，要放弃吗？" : "名片创建未完成，要放弃吗？";
        String rightBtn = editType == 923 ? "继续编辑" : "继续创建";
        // The left button finishes this activity and drops the unsaved input. The right button
        // only closes the dialog so editing can continue.
        BaseDialog dialog = new BaseDialog(this, "提示", title, "稍后再说", rightBtn, new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                ActivityNavigator.finishActivitiesOf(CreateBusinessCardActivity.class);
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    private void showEnableTipDialog(ImageView iv) {
        String message;
        // The message is chosen from switchType, and any value other than the purchase or store
        // type gets the dynamic text.
        if (switchType == SWITCH_TYPE_AAT) {
            message = "我的艾艾贴已开启，好友可通过您分享的名片购买艾艾贴";
        } else if (switchType == SWITCH_TYPE_STORE) {
            message = "优市店铺已开启，您的名片将展示店铺快捷入口";
        } else {
            message = "我的动态已开启，与好友分享您的动态消息";
        }
        BaseDialog dialog = new BaseDialog(this, message, "", "我知道了", null);
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        // The left button is hidden, so the dialog shows a single acknowledge button.
        dialog.setLeftVisible(false);
    }

    private void showNotEnabledDialog() {
        // This dialog is only opened from the purchase and store branches, so the non-purchase
        // text always refers to the store.
        String message = switchType == SWITCH_TYPE_AAT ? "您还未上架艾艾贴，请先前往优市上架" : "您还未成为优市店主";
        BaseDialog dialog = new BaseDialog(this, "暂无开启权限", message, "", "我知道了", null);
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    private void showEditInfoDialog(String title, String[] item) {
        View header = View.inflate(this, R.layout.item_head_person_detail_seleted, null);
        TextView tv = header.findViewById(R.id.tv_title);
        tv.setText(title);
        View footerView = View.inflate(this, R.layout.item_footer_person_detail_seleted_cancel, null);
        TextView textView = footerView.findViewById(R.id.tv_content);
        // The adapter shows the given item labels. The click handler below ignores the position,
        // so every item opens the image picker.
        PersonalDetailDialogAdapter adapter = new PersonalDetailDialogAdapter(this, item);
        DialogPlus dialog = DialogPlus.newDialog(this).setContentBackgroundResource(R.color.transparent)
                .setHeader(header)
                .setFooter(footerView)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object item, View view, int position) {
                        dialogPlus.dismiss();
                        ImagePicker.pickImage(CreateBusinessCardActivity.this, REQUEST_CODE_PICK_PHOTO);
                    }
                }).create();
        dialog.show();
        // The footer's cancel text only closes the sheet and does not start the picker.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
            // ImagePicker resolves the selected image from the result intent into a file path,
            // which is uploaded right away.
            String pickedPath = ImagePicker.getPickedPath(data);
            File file = new File(pickedPath);
            uploadQrCode(file);
        }
    }

    private void uploadQrCode(File file) {
        // A unique .jpg path under external storage is created and handed to uploadFile together
        // with the picked file.
        File dir = new File(SDCardUtils.getSDCardPath());
        File uploadFile = new File(dir, AppHelper.generateUniqueId() + ".jpg");
        String localPathUrl = uploadFile.getAbsolutePath();
        // The upload goes to the "WeChatPic" category. A failure is silent and leaves qrImageUrl
        // at its previous value.
        HttpRequest.uploadFile(ApiRequests.uploadPicList("WeChatPic", 0), localPathUrl, file, new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 results, String json) {
                ResultCode resultCode = ResultCode.getResultCode(json);
                if (resultCode.isSuccess()) {
                    PostPicBean bean = new Gson().fromJson(json, PostPicBean.class);
                    showToast("上传成功");
                    // Keeps the URL returned by the server, so the next save sends this image
                    // rather than the one loaded in edit mode.
                    qrImageUrl = bean.getImgUrl();
                    mAcbcUploadStatusTv.setVisibility(View.VISIBLE);
                } else
                    showToast(resultCode.getMessage());
            }
        });
    }

    /**
     * Parameters are passed in the same order to saveUserProfile. saveCard supplies the three
     * switch values as purchase, dynamic, then store.
     */
    private void requestSaveCard(int type, String userId, int isOpenAat, int isOpenCircle, int isOpenYs, String name, String personalProfile, String phoneMobile, String qq, String wechat, String wechatQr, int cardId, String title) {
        HttpRequest.executePost(ApiRequests.saveUserProfile(type, userId, isOpenAat, isOpenCircle, isOpenYs, name, personalProfile, phoneMobile, qq, wechat, wechatQr, cardId, title),
                new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 results, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // Posts event message 112 on the event bus before closing the screens through
                    // ActivityNavigator. A failed result only shows the server's message and keeps
                    // the form open.
                    EventBusUtils2.post(new EventMessage<>(112));
                    ActivityNavigator.finishAllActivities(CreateBusinessCardActivity.this);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

}
