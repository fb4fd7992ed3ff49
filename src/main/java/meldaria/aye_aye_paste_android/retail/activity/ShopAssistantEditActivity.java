/*
 * Form screen that either creates a shop clerk or edits an existing one, chosen by the "id" intent
 * extra. onCreate binds the views and wires the listeners in initView. initData then either
 * fetches the clerk and copies it into the widgets through fillForm, or fetches the level list to
 * prefill a default level. Picking an avatar runs through a permission callback, a crop,
 * onActivityResult and uploadAvatar, which stores the uploaded image URL in logoUrl. submitForm
 * checks the widgets in order, copies them plus logoUrl and shopId into the shared manager bean
 * and sends it, and ShopAssistantSaveCallback closes the screen on success.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantLevelBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;
import meldaria.aye_aye_paste_android.retail.dialogs.QuickTipDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.util.List;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopAssistantEditActivity extends BaseActivity {

    /**
     * ShopAssistantAvatarPermissionCallback passes REQUEST_CROP_IMAGE to ImagePicker.startCrop; onActivityResult only
     * accepts these two codes.
     */
    static final int REQUEST_CROP_IMAGE = 1001;
    /**
     * Pick request code; onActivityResult handles it exactly like a crop result.
     */
    private static final int REQUEST_PICK_IMAGE = 1000;
    private boolean unusedFlag;
    /**
     * Remote avatar URL sent on submit. It is set from a loaded clerk's logoPath and replaced only
     * after an upload succeeds, so a submit made while an upload is still running sends the
     * previous value, which is null for a new clerk with no finished upload.
     */
    private String logoUrl;@BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Clerk id from the "id" extra, -1 when absent. initData loads a clerk for any value >= 0,
     * while the job row, the title and the id written on submit need a value > 0.
     */
    private int clerkId;
    /**
     * Shop id from the "shopId" extra, -1 when absent, copied unchanged into every submitted bean.
     */
    private int shopId;@BindView(R.id.edt_name)
    EditText edtName;@BindView(R.id.edt_phone)
    EditText edtPhone;@BindView(R.id.edt_introduction)
    EditText edt_introduction;@BindView(R.id.edt_tip_1)
    EditText edt_tip_1;@BindView(R.id.edt_tip_2)
    EditText edt_tip_2;private ShopAssistantManagerBean manager;@BindView(R.id.iv_head)
    ImageView ivHead;@BindView(R.id.lay_job)
    ViewGroup layJob;@BindView(R.id.lay_laiai_number)
    ViewGroup layLaiaiNumber;@BindView(R.id.top_title)
    CustomTopView mTopTitle;@BindView(R.id.rb_man)
    RadioButton rbMan;@BindView(R.id.rb_off_job)
    RadioButton rbOffJob;@BindView(R.id.rb_on_job)
    RadioButton rbOnJob;@BindView(R.id.rb_women)
    RadioButton rbWomen;@BindView(R.id.rg_job)
    RadioGroup rgJob;@BindView(R.id.rg_sex)
    RadioGroup rgSex;@BindView(R.id.tv_laiai_number)
    TextView tvLaiaiNumber;@BindView(R.id.tv_level)
    TextView tvLevel;@BindView(R.id.tv_role)
    TextView tvRole;@BindView(R.id.tv_tip1_tip)
    TextView tvTip1Tip;@BindView(R.id.tv_tip2_tip)
    TextView tvTip2Tip;

	/**
	 * Set once a real photo is shown (a loaded logoPath or a picked image) and never cleared.
	 * While it is false, onSexChanged swaps in the default man or woman drawable.
	 */
	private boolean avatarChanged = false;

    /**
     * Tapping the label opens a quick-tip dialog, and ShopAssistantTipCallback writes the chosen
     * text into the paired EditText.
     */
    private void bindTipClick(final TextView tipLabel, final EditText text) {
        tipLabel.setOnClickListener(clickedView->{
                showTipDialog(text, clickedView);
        });
    }

    private void initData() {
        clerkId = getIntent().getIntExtra("id", -1);
        shopId = getIntent().getIntExtra("shopId", -1);
        // The duty-state row shows only for a positive id, so a new clerk is submitted with
        // whatever rgJob currently has checked.
        layJob.setVisibility(clerkId > 0 ? View.VISIBLE : View.GONE);
        // Edit path: fetches the clerk and fills the form. A server error shows its message, and a
        // network failure leaves the form untouched.
        if (clerkId >= 0) {
            HttpRequest.execute(ApiRequests.getClerkById(clerkId), new AbsCallback<JSONObject>() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject body) {
                    ResultCode resultCode = ResultCode.getResultCode(body);
                    if (resultCode.isSuccess()) {
                        manager = JsonUtils.parseObject(resultCode.getData(), ShopAssistantManagerBean.class);
                        fillForm(manager);
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception error) {
                }
            });
            // Returning here keeps the edit path from also fetching the level list, so an edited
            // clerk's level comes only from its own levelName.
            return;
        }
        // Create path: the level list only seeds tvLevel with a default. The level dialog in
        // initView offers its own fixed two options, not this list.
        HttpRequest.execute(ApiRequests.getClerkLevelList(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, org.json.JSONObject body) {
                ResultCode resultCode = ResultCode.getResultCode(body.toString());
                if (resultCode.isSuccess()) {
                    List<ShopAssistantLevelBean> content = (List) JsonUtils.parseByType(resultCode.getData(), new TypeToken<List<ShopAssistantLevelBean>>() {
                    }.getType());
                    // Only the first entry's clerkLevelName is used as the default, and only when
                    // CollectionUtils.isNotEmpty accepts the list.
                    if (CollectionUtils.isNotEmpty(content)) {
                        tvLevel.setText(content.get(0).clerkLevelName);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
            }
        });
    }

    /**
     * Copies a loaded clerk into the widgets and shows the number row that only edit mode fills.
     */
    private void fillForm(ShopAssistantManagerBean data) {
        String str = "";
        layLaiaiNumber.setVisibility(View.VISIBLE);
        // Prefixing the empty str turns laiaiNumber into text, whatever its type.
        tvLaiaiNumber.setText(str + data.laiaiNumber);
        if (DevStringUtils.isNotEmpty(data.logoPath)) {
            // Marking the avatar as changed stops a later sex selection from replacing the loaded
            // photo with a default drawable, including the one fired by rgSex.check below.
            avatarChanged = true;
            logoUrl = data.logoPath;
            ImageLoader2.getInstance().display(this, data.logoPath, ivHead, 8);
        }
        edtName.setText(data.realName);
        edtPhone.setText(data.phoneNumber);
        tvLevel.setText(data.levelName);
        edt_tip_1.setText(data.clerkLabelFirst);
        edt_tip_2.setText(data.clerkLabelSecond);
        edt_introduction.setText(data.clerkExplain);

        // Role type 0 leaves tvRole empty, and submitForm rejects that until a role is picked.
        // Type 1 maps to the first role option and any other value to the second, matching the 1/2
        // mapping in submitForm.
        if (data.clerkRoleType == 0) {
            str = "";
        } else if (data.clerkRoleType == 1) {
            str = "技师";
        } else {
            str = "外聘店长";
        }
        tvRole.setText(str);
        // dutyState 0 selects on-job and every other value selects off-job, mirroring submitForm's
        // 0/1 mapping.
        rgJob.check(data.dutyState == 0 ? R.id.rb_on_job : R.id.rb_off_job);
        // sex 0 or below leaves rgSex unchecked. 1 is man and any other positive value is woman,
        // so sex 3 would show as woman.
        if (data.sex > 0) {
            rgSex.check(data.sex == 1 ? R.id.rb_man : R.id.rb_women);
        }
    }

    /**
     * Wires every click listener. It runs before initData, so the sex listener is already attached
     * when fillForm checks a radio button.
     */
    private void initView() {
        tvLevel.setOnClickListener(view -> {
                // Toggling is done only when the keyboard is visible, since toggleKeyboard would
                // otherwise open it.
                if (KeyBoardUtils.isSoftInputVisible(this)) {
                    KeyBoardUtils.toggleKeyboard();
                }
                // The level options are fixed here, and the chosen text is the exact string later
                // sent as levelName.
                String[] list = new String[]{"初级技师", "资深技师"};
                AppHelper.showSelectionDialog(this, "请选择技师等级", list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object o, View view, int pos) {
                        tvLevel.setText(list[pos]);
                    }
                });
        });
        tvRole.setOnClickListener(view -> {
                if (KeyBoardUtils.isSoftInputVisible(this)) {
                    KeyBoardUtils.toggleKeyboard();
                }
                // The first option must equal the literal that submitForm compares against, or
                // every role is sent as type 2.
                String[] list = new String[]{"技师", "外聘店长"};
                AppHelper.showSelectionDialog(this, "请选择店员角色", list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object o, View view, int pos) {
                        tvRole.setText(list[pos]);
                    }
                });
        });
        rgSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onSexChanged(radioGroup, checkedId);
        });
        btSubmit.setOnClickListener(view -> submitForm(view));
        ivHead.setOnClickListener(view -> {
            pickAvatar(view);
        });
        bindTipClick(tvTip1Tip, edt_tip_1);
        bindTipClick(tvTip2Tip, edt_tip_2);
    }

    /**
     * Only the default drawable follows the sex selection; once avatarChanged is true the shown
     * photo stays. A checkedId matching neither button, such as -1 after clearCheck, changes
     * nothing.
     */
    private void onSexChanged(RadioGroup group, int checkedId) {
        if(!avatarChanged) {
            if (checkedId == R.id.rb_man) {
                ivHead.setImageResource(R.mipmap.ic_clerk_man);
            } else if (checkedId == R.id.rb_women) {
                ivHead.setImageResource(R.mipmap.ic_clerk_women);
            }
        }
    }

    /**
     * Asks for storage permissions. ShopAssistantAvatarPermissionCallback.onGranted then starts the
     * crop with request code 1001.
     */
    private void pickAvatar(View view) {
        PermissionUtils.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "权限使用说明：\n访问您的文件用于选择本地照片或拍照 \n\n访问您的相机用于发送拍摄的图片和视频\n\n访问您的录音用于拍摄视频", new ShopAssistantAvatarPermissionCallback(this));
    }

    /**
     * Each tap builds a new dialog bound to the given field.
     */
    private void showTipDialog(EditText text, View view) {
        QuickTipDialog dialog = new QuickTipDialog(this, new ShopAssistantTipCallback(this, text));
        dialog.show();
    }

    /**
     * When ClickUtils.isFastDoubleClick accepts the button id, the whole submit is ignored. Otherwise fields are checked
     * in order, and the first one ImageViewUtils.v rejects gets its message and ends the submit.
     */
    private void submitForm(View view) {
        if (!ClickUtils.isFastDoubleClick(view.getId())) {
            String name = edtName.getText().toString();
            if (DevStringUtils.isEmpty(name)) {
                ToastUtils.showShort("请填写店员姓名");
                return;
            }
            String phoneNum = edtPhone.getText().toString();
            if (DevStringUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort("请填写手机号");
                return;
            }
            if (DevStringUtils.isEmpty(tvLevel.getText().toString())) {
                ToastUtils.showShort("请填写技师等级");
                return;
            }
            String role = tvRole.getText().toString();
            if (DevStringUtils.isEmpty(role)) {
                ToastUtils.showShort("请填写店员角色");
                return;
            }
            String tip1 = edt_tip_1.getText().toString();
            if (DevStringUtils.isEmpty(tip1)) {
                ToastUtils.showShort("请填写标签1");
                return;
            }
            String tip2 = edt_tip_2.getText().toString();
            if (DevStringUtils.isEmpty(tip2)) {
                ToastUtils.showShort("请填写标签2");
                return;
            }
            String intro = edt_introduction.getText().toString();
            if (DevStringUtils.isEmpty(intro)) {
                ToastUtils.showShort("请填写介绍");
                return;
            }
            // A new bean is created only when no clerk was loaded, so the create path starts from
            // the bean's default field values.
            if (this.manager == null) {
                this.manager = new ShopAssistantManagerBean();
            }
            // Any selection other than on-job, including none, is sent as dutyState 1.
            this.manager.dutyState = this.rgJob.getCheckedRadioButtonId() == R.id.rb_on_job ? 0 : 1;
            // sex becomes 1 for man, 2 for woman and 0 when neither is checked, and a 0 blocks the
            // request below.
            this.manager.sex = this.rgSex.getCheckedRadioButtonId() == R.id.rb_man ? 1 : this.rgSex.getCheckedRadioButtonId() == R.id.rb_women ? 2 : 0;
            this.manager.logoPath = this.logoUrl;
            this.manager.shopId = this.shopId;
            this.manager.phoneNumber = phoneNum;
            this.manager.realName = name;
            this.manager.levelName = tvLevel.getText().toString();
            this.manager.clerkLabelFirst = tip1;
            this.manager.clerkLabelSecond = tip2;
            this.manager.clerkExplain = intro;
            // Any role text other than the first option maps to 2, which agrees with the else
            // branch in fillForm.
            this.manager.clerkRoleType = role.equals("技师") ? 1 : 2;
            // id is set only for a positive clerkId; otherwise a loaded bean keeps the id it was
            // parsed with and a new bean keeps its default.
            if (clerkId > 0) {
                this.manager.id = clerkId;
            }
            // The sex check runs last, after the bean is filled, so a rejected submit still leaves
            // the form values on manager.
            if (this.manager.sex == 0) {
                ToastUtils.showShort("请选择性别");
            } else {
                HttpRequest.submit(ApiRequests.updateShopAssistant(this.manager), new ShopAssistantSaveCallback(this));
            }
        }
    }

    /**
     * Uploads a picked image while a progress dialog shows. The dialog is dismissed on success, on
     * a server error and on a network failure.
     */
    private void uploadAvatar(File file) {
        showProgressDialog("正在上传");
        // Each upload gets a unique .jpg name under SDCardUtils.getSDCardPath(), so earlier uploads are not
        // overwritten.
        String savePath = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg").getAbsolutePath();
        HttpRequest.upload(ApiRequests.uploadImageList("xlsPic"), savePath, file, new AbsCallback<String>() {
            public void onSuccess(HttpRequest2 request, String t) {
                ResultCode resultCode = ResultCode.getResultCode(t);
                if (resultCode.isSuccess()) {
                    // The response is parsed twice: ResultCode reads the status and Gson reads the
                    // image path, which is then prefixed with a fixed host base to form the stored
                    // URL.
                    logoUrl = new Gson().fromJson(t, PostPicBean.class).getImgUrl();
                    logoUrl = "https://file.shop-cdn.example" + logoUrl;
                } else {
                    showToast(resultCode.getMessage());
                }
                ShopAssistantEditActivity.this.dismissProgressDialog();
            }

            // A network failure only closes the dialog. logoUrl keeps its previous value and no
            // message is shown.
            public void onFailure(HttpRequest2 request, Exception error) {
                ShopAssistantEditActivity.this.dismissProgressDialog();
            }
        });
    }

    private void setupTopBar() {
        // The title depends on clerkId > 0, so this needs initData to have read the extras first.
        TopViewUtils.setTitle(mTopTitle, clerkId > 0 ? "编辑店员" : "添加店员", R.color.black);
        TopViewUtils.setLeftIcon(mTopTitle, R.drawable.icon_back);
        mTopTitle.setTitleTransparent();
        mTopTitle.hideLineSum();
        TopViewUtils.setDefaultStyle(mTopTitle);
    }

    /**
     * Both request codes are read the same way through ImagePicker.getImagePath.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop changes nothing.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_CROP_IMAGE)) {
            String file = ImagePicker.getImagePath(data);
            File file1 = new File(file);
            // The photo is shown locally and flagged as changed at once, before the upload result
            // is known.
            avatarChanged = true;
            ImageLoader2.getInstance().display(this, file1.getPath(), ivHead, 8);
            uploadAvatar(file1);
        }
    }

    /**
     * Order matters: views are bound before initView attaches listeners, and setupTopBar runs
     * after initData because its title depends on clerkId.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_assistant_edit);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initData();
        setupTopBar();
    }
}
