/*
 * Lets the user view and edit a profile (head image, name, phone, two profile texts) and, when the
 * intent's "type" extra is 1, up to three code images. onCreate reads the type, wires the
 * listeners, and then initData fetches the current profile to fill the form. Tapping the head or
 * an empty code slot opens the image picker with a request code, and onActivityResult turns that
 * code into an upload target. uploadImage sends the file and, on success, stores the returned URL
 * in headImageUrl or codeUrls and shows the local bitmap. Saving builds a MaterialUserInfo from
 * the form and those stored URLs, so a picked image is sent only after its upload has succeeded.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.utils.app.BarUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class MaterialAccountActivity extends BaseActivity {
    /**
     * Request code for the head image. The code slots use 1001 plus their 1-based number (1002 to
     * 1004), and onActivityResult subtracts this value to get an upload target from 0 to 3.
     */
    private final static int REQUEST_CODE_PICK = 1001;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_content1)
    EditText edtContent1;
    @BindView(R.id.edt_content2)
    EditText edtContent2;

    @BindView(R.id.iv_show_head)
    CircleImageView ivShowHead;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tv_show_phone)
    TextView tvShowPhone;
    @BindView(R.id.tv_show_content1)
    TextView tvShowContent1;
    @BindView(R.id.tv_show_content2)
    TextView tvShowContent2;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.lay_qr_code)
    View layQrCode;
    @BindView(R.id.lay_show_code)
    View layShowCode;
    @BindView(R.id.lay_code_1)
    View layCode1;
    @BindView(R.id.lay_code_2)
    View layCode2;
    @BindView(R.id.lay_code_3)
    View layCode3;

    @BindView(R.id.iv_code_1)
    ImageView ivCode1;
    @BindView(R.id.iv_code_2)
    ImageView ivCode2;
    @BindView(R.id.iv_code_3)
    ImageView ivCode3;

    @BindView(R.id.iv_delete1)
    View ivDelete1;
    @BindView(R.id.iv_delete2)
    View ivDelete2;
    @BindView(R.id.iv_delete3)
    View ivDelete3;

    /**
     * Read from the intent in onCreate and defaults to 0. The value 1 shows the code layouts and
     * makes both load and save include the three code URLs; the value is also passed to both
     * profile API requests.
     */
    private int type = 0;

    /**
     * Server URL of the head image, set from the loaded profile or from a finished upload. Save
     * sends this URL, not the bitmap shown in ivHead.
     */
    private String headImageUrl;
    private String placeholder = "";
    /**
     * Matches codeUrls and the three delete buttons by index; it is filled in initView.
     */
    private ImageView[] codeImageViews = new ImageView[3];
    /**
     * URL of each code slot, either loaded or uploaded. A null or empty entry means the slot is
     * empty: picking is allowed again and the slot is left out of the save request.
     */
    private String[] codeUrls = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_account);
        ButterKnife.bind(this);

        // Must be read before initView and initData, because both of them branch on it.
        type = getIntent().getIntExtra("type", 0);

        initTopBar();
        initView();
        initData();
    }

    private void initTopBar() {

        TopViewUtils.setPageTitle(mTopTitle, "个人资料");
        mTopTitle.setOnLeftButton(this::onBackClick);
    }

    private void initView() {
        // Unless type is 1, the code layouts keep the visibility set in the layout.
        if (type == 1) {
            layQrCode.setVisibility(View.VISIBLE);
            layShowCode.setVisibility(View.VISIBLE);
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtName.addTextChangedListener(textWatcher);
        edtPhone.addTextChangedListener(textWatcher);
        edtContent1.addTextChangedListener(textWatcher);
        edtContent2.addTextChangedListener(textWatcher);

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.pickSingleImage(MaterialAccountActivity.this, REQUEST_CODE_PICK);
            }
        });

        codeImageViews[0] = ivCode1;
        codeImageViews[1] = ivCode2;
        codeImageViews[2] = ivCode3;
        for (int i = 0; i < codeImageViews.length; i++) {
            // A fresh local in each iteration gives each lambda its own effectively final copy,
            // because i itself cannot be captured. For example, index 0 gets number 1, so its pick
            // uses request code 1002.
            int requestCode = i + 1;
            codeImageViews[i].setOnClickListener(view -> onCodeClick(requestCode, view));
        }

        View[] views = new View[]{ivDelete1, ivDelete2, ivDelete3};
        for (int i = 0; i < views.length; i++) {
            int position = i;
            // Same capture rule here: position is the 0-based slot index that onCodeDelete clears.
            views[i].setOnClickListener(view -> onCodeDelete(position, view));
        }

        tvSave.setOnClickListener(this::onSaveClick);

        // Moves the title bar down by the status bar height so it is not drawn underneath it. The
        // cast requires the title's parent to supply MarginLayoutParams; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTopTitle.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        mTopTitle.setLayoutParams(params);
    }

    private void initData() {
        // Fetches the profile for this type. On failure a toast is shown and save is disabled, so
        // the untouched form cannot be submitted.
        HttpRequest.sendGet(ApiRequests.getMaterialUserInfo(type),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 call, Exception e) {
                        ToastUtils.showShort("加载失败");
                        tvSave.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 call, JSONObject json) {
                        ResultCode resultCode = ResultCode.getResultCode(json.toString());
                        if (resultCode.isSuccess()) {
                            Gson gson = new Gson();
                            MaterialUserInfo result = gson.fromJson(resultCode.getData(), MaterialUserInfo.class);
                            // A null data payload is treated as an empty profile, so the setters
                            // below still run and leave the fields blank.
                            if (result == null) result = new MaterialUserInfo();
                            ImageLoader2.instance().loadWithListener(MaterialAccountActivity.this, result.getUserHeadImg(),
                                    ivHead, 0, R.drawable.rc_default_portrait, null);
                            // Kept so that a save without a new upload sends the existing head URL
                            // again.
                            headImageUrl = result.getUserHeadImg();
                            edtName.setText(result.getNickName());
                            edtPhone.setText(result.getPhoneMobile());
                            edtContent1.setText(result.getPersonalProfile1());
                            edtContent2.setText(result.getPersonalProfile2());

                            // Each non-empty URL from the server fills its slot and shows its
                            // delete button, and the loop then loads images only into the filled
                            // slots. For example, if only the third URL is present, codeUrls
                            // becomes {null, null, url}, only ivDelete3 is shown and only ivCode3
                            // is loaded.
                            if (type == 1) {
                                if (DevStringUtils.isNotEmpty(result.getAddFriendUrl())) {
                                    codeUrls[0] = result.getAddFriendUrl();
                                    ivDelete1.setVisibility(View.VISIBLE);
                                }
                                if (DevStringUtils.isNotEmpty(result.getMeituanUrl())) {
                                    codeUrls[1] = result.getMeituanUrl();
                                    ivDelete2.setVisibility(View.VISIBLE);
                                }
                                if (DevStringUtils.isNotEmpty(result.getDouyinUrl())) {
                                    codeUrls[2] = result.getDouyinUrl();
                                    ivDelete3.setVisibility(View.VISIBLE);
                                }

                                for (int i = 0; i < codeUrls.length; i++) {
                                    if (DevStringUtils.isNotEmpty(codeUrls[i])) {
                                        ImageLoader2 imageLoader = ImageLoader2.instance();
                                        imageLoader.loadRoundWithPlaceholder(MaterialAccountActivity.this, codeUrls[i], codeImageViews[i], 0, 0, 0);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Copies the current form values into the preview views; the head preview takes the
     * drawing-cache bitmap of ivHead.
     */
    private void refreshPreview() {
        ivShowHead.setImageBitmap(ivHead.getDrawingCache());
        tvShowName.setText(edtName.getText().toString());
        tvShowPhone.setText(edtPhone.getText().toString());
        tvShowContent1.setText(edtContent1.getText().toString());
        tvShowContent2.setText(edtContent2.getText().toString());
    }

    private void onBackClick(View view) {
        finish();
    }

    // number is the 1-based position of the code image; picking is only offered while its slot is empty
    private void onCodeClick(int number, View view) {
        // A filled slot does not open the picker. The user must delete its image first, which sets
        // the URL to empty.
        if (DevStringUtils.isEmpty(codeUrls[number - 1])) ImagePicker.pickSingleImage(this, REQUEST_CODE_PICK + number);
    }

    /**
     * Clears the shown image and marks the slot empty, and the tapped delete view hides itself. A
     * later save then skips this slot's URL setter.
     */
    private void onCodeDelete(int position, View view) {
        codeImageViews[position].setImageBitmap(null);
        codeUrls[position] = "";
        view.setVisibility(View.GONE);
    }

    private void onSaveClick(View view) {
        // The name is the only required field; all other fields may be empty.
        if (DevStringUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils.showShort("请填写姓名");
            return;
        }

        saveUserInfo();
    }

    private void saveUserInfo() {
        MaterialUserInfo materialUserInfo = new MaterialUserInfo();
        materialUserInfo.setNickName(edtName.getText().toString());
        materialUserInfo.setPhoneMobile(edtPhone.getText().toString());
        materialUserInfo.setUserHeadImg(headImageUrl);
        materialUserInfo.setPersonalProfile1(edtContent1.getText().toString());
        materialUserInfo.setPersonalProfile2(edtContent2.getText().toString());
        // Only non-empty code URLs are set, so a deleted slot, which holds an empty string, is
        // never passed to its setter.
        if (type == 1) {
            if (DevStringUtils.isNotEmpty(codeUrls[0])) materialUserInfo.setAddFriendUrl(codeUrls[0]);
            if (DevStringUtils.isNotEmpty(codeUrls[1])) materialUserInfo.setMeituanUrl(codeUrls[1]);
            if (DevStringUtils.isNotEmpty(codeUrls[2])) materialUserInfo.setDouyinUrl(codeUrls[2]);
        }

        // The outcome is reported only by a toast, and the form is left unchanged either way.
        HttpRequest.requestAutoMethod(ApiRequests.setMaterialUserInfo(materialUserInfo, type),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 call, Exception e) {
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 call, JSONObject json) {
                        ResultCode resultCode = ResultCode.getResultCode(json.toString());
                        if (resultCode.isSuccess()) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }
                });
    }

    // type: 0 is the head image, 1..3 are the code images
    private void uploadImage(String path, int type) {
        // Uploads the picked file under the form field name "file". The parameter type hides the
        // activity's type field, so the switch below picks the target slot, not the page mode.
        HttpRequest.uploadImage(ApiRequests.uploadFile(),
                "file",
                FileUtils.getFile(path), new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 call, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 call, JSONObject json) {
                        ResultCode resultCode = ResultCode.getResultCode(json.toString());
                        if (resultCode.isSuccess()) {
                            UploadPic result = JsonUtils.convertToBean(resultCode.getResult(), UploadPic.class);
                            // The form changes only when the response carries a non-empty URL. In
                            // every other case the target keeps its earlier URL and image.
                            if (result != null && result.data != null && DevStringUtils.isNotEmpty(result.data.url)) {
                                switch (type) {
                                    case 0:
                                        headImageUrl = result.data.url;
                                        // The shown image is decoded from the local path; the
                                        // returned URL is not downloaded.
                                        ivHead.setImageBitmap(AppHelper.decodeBitmapFromPath(path));
                                        break;
                                    case 1:
                                        codeUrls[0] = result.data.url;
                                        ivCode1.setImageBitmap(AppHelper.decodeBitmapFromPath(path));
                                        ivDelete1.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        codeUrls[1] = result.data.url;
                                        ivCode2.setImageBitmap(AppHelper.decodeBitmapFromPath(path));
                                        ivDelete2.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        codeUrls[2] = result.data.url;
                                        ivCode3.setImageBitmap(AppHelper.decodeBitmapFromPath(path));
                                        ivDelete3.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK:
                case 1002:
                case 1003:
                case 1004:
                    String path = ImagePicker.getFirstSelectedPath(data);
                    // Maps the request code to an upload target. For example, 1001 gives 0 (the
                    // head) and 1003 gives 2 (the second code slot, codeUrls[1]).
                    uploadImage(path, requestCode - REQUEST_CODE_PICK);
                    break;

                default:
                    break;
            }

        }
    }
}
