/*
 * Lets the user create or edit a shop customer record (TesterUser), then saves or deletes it over
 * HTTP. onCreate decodes the record from the intent's json extra. initViews binds the views, wires
 * the pickers and fills the form from that record. Height and weight text, whether loaded by
 * fillForm or picked through HeightCallback and WeightCallback, feeds one text watcher that
 * redraws the BMI label. Saving first copies the form back into the same user object in
 * validateInput and then posts it; deleting goes through a confirm dialog. On success both
 * broadcast a ProfileUpdateEvent and close the screen.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.ScrollPickerDialog;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.personal.device.dialog.TesterCareerDialog;
import meldaria.aye_aye_paste_android.personal.device.dialog.TesterHeightDialog;
import meldaria.aye_aye_paste_android.personal.device.dialog.TesterWidthDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseBottomConfirmDialog;
import meldaria.aye_aye_paste_android.store_share.utils.BigDecimalUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 客户档案-编辑或新增
 */
public class TesterEditActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.vid_man)
    RadioButton vidMan;
    @BindView(R.id.vid_woman)
    RadioButton vidWoman;
    @BindView(R.id.vid_sex)
    RadioGroup vid_sex;
    @BindView(R.id.vid_phone)
    EditText vidPhone;
    @BindView(R.id.vid_name)
    EditText vidName;
    @BindView(R.id.vid_age)
    EditText vidAge;
    @BindView(R.id.vid_career)
    TextView vidCareer;
    @BindView(R.id.vid_height)
    TextView vidHeight;
    @BindView(R.id.vid_weight)
    TextView vidWeight;
    @BindView(R.id.vid_bmi_tv)
    TextView vidBmiTv;
    @BindView(R.id.vid_fun)
    TextView vidFun;
    /**
     * Created once in initViews and reused; its callback ignores null and otherwise writes the
     * occupation into both user and vidCareer.
     */
    TesterCareerDialog careerDialog;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.vid_ajq)
    TextView vidAjq;
    @BindView(R.id.vid_ajt)
    TextView vidAjt;
    @BindView(R.id.vid_at)
    TextView vidAt;

    /**
     * Record being edited; after onCreate it holds either the decoded intent record or a new empty
     * one, never null.
     */
    TesterUser user;
    /**
     * True only when the json extra parsed into a record; it decides the title, the delete button,
     * phone locking, the validation path and the flag in the event sent after saving.
     */
    boolean isEdit = false;
    /**
     * Raw shopId extra, parsed with Integer.parseInt on every save and delete.
     */
    String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tester_edit);
        // Both extras are read once. A missing, empty or unparseable json extra leaves isEdit
        // false and the screen in create mode.
        shopId = getIntent().getStringExtra("shopId");
        String json = getIntent().getStringExtra("json");
        if (DevStringUtils.isNotEmpty(json)) {
            user = JsonUtils.fromJson(json, TesterUser.class);
            if (user != null) {
                isEdit = true;
            }
        }
        // Falls back to an empty record so later code can read and set fields without null checks.
        if (user == null) {
            user = new TesterUser();
        }

        popupWindow = new ListPopupWindow(this);

        initMethod();

    }


    private ListPopupWindow popupWindow;
    /**
     * A string's position here is the stored member level (0, 1, 2). fillForm maps levels to text
     * and validateInput maps text back with indexOf, so these strings must match the ones
     * showLevelPicker offers.
     */
    private List<String> memberLevels = new ArrayList<>(Arrays.asList("无", "金卡", "钻石"));

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.closeKeyboard(this);
    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        String title = isEdit ? "编辑" : "新增";

        // The delete button appears only for an existing record with isSelfBuild 1.
        if (isEdit && user.isSelfBuild == 1) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        TopViewUtils.setTitle(vidTitle, title + "客户");

        // The phone is locked, and greyed, only for existing records with isSelfBuild 0;
        // validateInput also skips the phone check in exactly that case.
        vidPhone.setEnabled(!(isEdit && user.isSelfBuild == 0));
        vidPhone.setTextColor(vidPhone.isEnabled() ? getResources().getColor(R.color.c_333333) : getResources().getColor(R.color.c_999999));

        vidTitle.hideLineSum();
        TopViewUtils.setupBackButton(vidTitle);

        QuickHelper.get(vidFun).setText("保存").setOnClick(v -> onSaveClick(v));

        ViewUtils.openKeyboardByFocus(vidName);

        // One watcher serves both height and weight, so a change to either redraws the BMI label.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateBmi();
            }
        };
        vidWeight.addTextChangedListener(textWatcher);
        vidHeight.addTextChangedListener(textWatcher);

        careerDialog = new TesterCareerDialog(this, new DevCallback<String>() {
            @Override
            public void callback(String s) {
                if (s != null) {
                    user.setOccupation(s);
                    vidCareer.setText(s);
                }
            }
        });
        vidCareer.setOnClickListener(v -> onCareerClick(v));
        vidHeight.setOnClickListener(v -> onHeightClick(v));
        vidWeight.setOnClickListener(v -> onWeightClick(v));
        tv_delete.setOnClickListener(v -> onDeleteClick(v));
        vidAjq.setOnClickListener(v -> onAjqLevelClick(v));
        vidAjt.setOnClickListener(v -> onAjtLevelClick(v));
        vidAt.setOnClickListener(v -> onAtLevelClick(v));

        // Runs after the watchers are attached, so an existing height and weight show their BMI at
        // once.
        fillForm();
    }

    /**
     * Divides height by 100 to get metres, then weight by its square. Example: 170 and 65 give 65
     * / 2.89 = 22.491..., rounded half up to 22.49. If either field is empty, or rounding throws,
     * the label is hidden instead.
     */
    private void recalculateBmi() {
        String height = vidHeight.getText().toString();
        String weight = vidWeight.getText().toString();
        if (DevStringUtils.isNotEmpty(height) && DevStringUtils.isNotEmpty(weight)) {
            double H1 = ConvertUtils.toDouble(height) / 100;
            double t = ConvertUtils.toDouble(weight) / (H1 * H1);
            try {
                double t2 = BigDecimalUtils.roundThrow(t, 2, java.math.BigDecimal.ROUND_HALF_UP);
                updateBmiIndicator((float) t2);
            } catch (Exception e) {
                vidBmiTv.setVisibility(View.INVISIBLE);
            }
        } else {
            vidBmiTv.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateBmiIndicator(float BMI) {
        int screenWidth = (int) (ScreenUtils.getScreenWidth() - ResourceUtils.getDimension(R.dimen.x80));
        // The usable width (screen minus x80) is split into 67 equal parts: 14 for BMI 10–18.5, 25
        // for 18.5–23.99, 14 for 23.99–27.99 and 14 for 27.99–32. Integer division drops the
        // remainder, so 700 px gives parts of 10 px.
        int widthPart = screenWidth / (14 + 25 + 14 + 14);
        FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) vidBmiTv.getLayoutParams();
        int left_margin = 0;
        // Reset to LEFT on every call because the above-32 branch switches it to RIGHT.
        ll.gravity = Gravity.LEFT;// 方位
        // Values outside 10–32 show fixed text at a fixed width with zero left margin instead of
        // the number.
        if (BMI < 10) {
            vidBmiTv.setText("低于10");
            ll.width = Math.round(ResourceUtils.getDimension(R.dimen.x110));
        } else if (BMI <= 18.5) {
            // Within a band the margin interpolates linearly, minus x19 to centre the label. With
            // 10 px parts, BMI 14.25 is halfway through the first band: 70 px minus x19, floored
            // at 0.
            left_margin = Math.max(Math.round((BMI - 10) / (18.5f - 10) * (14 * widthPart) - ResourceUtils.getDimension(R.dimen.x19)), 0);
            vidBmiTv.setText(String.valueOf(BMI));
        } else if (BMI <= 23.99) {
            // Each band starts where the previous ones end: 14 parts here, then 39 (14+25) and 53
            // (39+14) below.
            left_margin = Math.round(14 * widthPart - ResourceUtils.getDimension(R.dimen.x19) + (BMI - 18.5f) / (23.99f - 18.5f) * (25 * widthPart));
            vidBmiTv.setText(String.valueOf(BMI));
        } else if (BMI <= 27.99) {
            left_margin = Math.round(39 * widthPart - ResourceUtils.getDimension(R.dimen.x19) + (BMI - 23.99f) / (27.99f - 23.99f) * (14 * widthPart));
            vidBmiTv.setText(String.valueOf(BMI));
        } else if (BMI <= 32) {
            // The last band is capped at the usable width minus x78 so the label stays on screen.
            left_margin = Math.min(Math.round(53 * widthPart - ResourceUtils.getDimension(R.dimen.x19) + (BMI - 27.99f) / 4.0f * (14 * widthPart)), Math.round(screenWidth - ResourceUtils.getDimension(R.dimen.x78)));
            vidBmiTv.setText(String.valueOf(BMI));
        } else {
            vidBmiTv.setText("高于32");
            ll.width = Math.round(ResourceUtils.getDimension(R.dimen.x110));
            ll.gravity = Gravity.RIGHT;// 方位
        }
        ll.leftMargin = left_margin;
        vidBmiTv.setLayoutParams(ll);
        vidBmiTv.setPadding(0, 5, 0, 0);
        vidBmiTv.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewUtils.setVisibility(true, vidBmiTv);
    }

    /**
     * Deletes this userId from the shop. A success result posts ProfileUpdateEvent with false and
     * finishes both this screen and the details screen. A failed result shows the server's
     * message, and a network failure shows a fixed toast; either way the screen stays open.
     */
    private void deleteTester() {
        showProgressDialog("删除中");
        HttpRequest.send(ApiRequests.deleteShopCustomer(Integer.parseInt(shopId), user.userId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                ToastUtils.showShort("删除失败");
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode result = ResultCode.getResultCode(jsonObject.toString());
                dismissProgressDialog();
                if (result.isSuccess()) {
                    ToastUtils.showShort("删除成功");
                    EventBus.getDefault().post(new ProfileUpdateEvent(false, user));
                    ActivityUtils.getManager().finishActivity(TesterEditActivity.class);
                    ActivityUtils.getManager().finishActivity(TesterDetailsActivity.class);
                    return;
                }
                ToastUtils.showShort(result.getMessage());
            }
        });
    }

    /**
     * Copies the record into the views. Sex is set only when editing, so a new record keeps the
     * radio group's initial state.
     */
    private void fillForm() {

        vidPhone.setText(user.patientPhone);
        vidName.setText(user.patientName);
        vidAge.setText(user.patientAge);
        vidHeight.setText(user.patientHeight);
        vidWeight.setText(user.patientWeight);
        vidCareer.setText(user.occupation);
        // Levels outside the list leave the view's default text.
        if (user.ajqMemberLevel >= 0 && user.ajqMemberLevel < memberLevels.size()) {
            vidAjq.setText(memberLevels.get(user.ajqMemberLevel));
        }

        if (user.ajtMemberLevel >= 0 && user.ajtMemberLevel < memberLevels.size()) {
            vidAjt.setText(memberLevels.get(user.ajtMemberLevel));
        }

        if (user.atMemberLevel >= 0 && user.atMemberLevel < memberLevels.size()) {
            vidAt.setText(memberLevels.get(user.atMemberLevel));
        }
        if (isEdit) {
            vidWoman.setChecked(user.isUserSexWoMan());
        }
    }

    /**
     * Validation runs before the double-click check, so invalid input always gets its toast; only
     * a valid save is throttled against repeated taps.
     */
    private void onSaveClick(final View v) {
        if (!validateInput()) {
            return;
        }

        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        saveTester();
    }

    private void onCareerClick(final View v) {
        careerDialog.showWithCareer(vidCareer.getText().toString());
    }


    private void onHeightClick(final View v) {
        // Builds a new dialog on each tap, starting from the current text; HeightCallback writes
        // the pick back into vidHeight.
        new TesterHeightDialog(v.getContext(), new HeightCallback(this)).showWithHeight(vidHeight.getText().toString());
    }

    private void onWeightClick(final View v) {
        new TesterWidthDialog(v.getContext(), new WeightCallback(this)).showWithWidth(vidWeight.getText().toString());
    }

    /**
     * Starts the request before closing the dialog; progress and result handling live in
     * deleteTester.
     */
    private void onDeleteConfirmed(BaseBottomConfirmDialog dialog, View v) {
        deleteTester();
        dialog.dismiss();
    }


    private void onDeleteClick(final View v) {
        BaseBottomConfirmDialog dialog = new BaseBottomConfirmDialog(v.getContext());
        dialog.setTitleText("客户档案");
        dialog.setContent("是否删除这个客户档案？");
        dialog.setLeftButton("确定", (view) -> TesterEditActivity.this.onDeleteConfirmed(dialog, view));
        dialog.setRightButton("取消", null);
        dialog.show();
    }

    private void onAjqLevelClick(final View v) {
        showLevelPicker(vidAjq);
    }

    private void onAjtLevelClick(final View v) {
        showLevelPicker(vidAjt);
    }

    private void onAtLevelClick(final View v) {
        showLevelPicker(vidAt);
    }

    /**
     * Only the text is kept; the level number is recovered later in validateInput through
     * memberLevels.indexOf.
     */
    private static void setLevelText(TextView target, String text, int index) {
        target.setText(text);
    }

    /**
     * Posts the whole user as JSON, so validateInput must have copied the form into it first. On
     * success it broadcasts ProfileUpdateEvent with isEdit and closes this screen. On a failed
     * result the message is parsed as a TesterUser: if that works, that record's toastContent is
     * shown, otherwise the raw message.
     */
    private void saveTester() {
        showProgressDialog("保存中");

        HttpRequest.postRequest(ApiRequests.savePatient(JsonUtils.toJson(user)), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, String jsonObject) {
                dismissProgressDialog();
                ResultCode result = ResultCode.getResultCode(jsonObject);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new ProfileUpdateEvent(isEdit, user));
                    if (isEdit) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("新增成功");
                    }
                    ActivityUtils.getManager().finishActivity(TesterEditActivity.class);
                    return;
                }
                String content = result.getMessage();
                TesterUser existed = JsonUtils.fromJson(content, TesterUser.class);
                if (existed == null) {
                    ToastUtils.showShort(content);
                    return;
                }
                content = existed.toastContent();
                ToastUtils.showShort(content);
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                ToastUtils.showShort("保存失败");
            }
        });
    }

    /**
     * Offers the same three strings as memberLevels, in the same order, and writes the picked text
     * into the given view.
     */
    private void showLevelPicker(final TextView target) {
        ScrollPickerDialog.create(getSupportFragmentManager()).setTitle("请选择等级").setItems(new String[]{"无", "金卡", "钻石"}).setOnPickListener((s, pos) -> {
            setLevelText(target, s, pos);
        }).showDialog();
    }

    /**
     * Checks the form and, only when it passes, writes every field back into user. The phone must
     * be empty or 11 characters; this is checked for new records and for existing ones with
     * isSelfBuild 1, while locked phones skip it. Name is the only required field.
     */
    private boolean validateInput() {
        String mobile = vidPhone.getText().toString();
        if (isEdit) {
            if (user.isSelfBuild == 1) {
                if (DevStringUtils.isNotEmpty(mobile) && mobile.length() != 11) {
                    ToastUtils.showShort("请输入11位手机号");
                    return false;
                }
            }
        } else {
            if (DevStringUtils.isNotEmpty(mobile) && mobile.length() != 11) {
                ToastUtils.showShort("请输入11位手机号");
                return false;
            }
        }


        String name = vidName.getText().toString();
        if (DevStringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }
        String age = vidAge.getText().toString();
        String height = vidHeight.getText().toString();
        String weight = vidWeight.getText().toString();
        String career = vidCareer.getText().toString();

        user.setPatientPhone(mobile).setPatientName(name).setPatientAge(age).setPatientHeight(height).setPatientWeight(weight).setOccupation(career).toggleUserSex(vidMan.isChecked());

        // indexOf gives -1 for text not in memberLevels, such as a view's untouched initial text,
        // and fillForm later skips -1.
        user.ajqMemberLevel = memberLevels.indexOf(vidAjq.getText().toString());
        user.ajtMemberLevel = memberLevels.indexOf(vidAjt.getText().toString());
        user.atMemberLevel = memberLevels.indexOf(vidAt.getText().toString());

        // Needs shopId to be a decimal integer string; otherwise parseInt throws after the form
        // has already been copied into user.
        user.shopId = Integer.parseInt(shopId);
        user.patientUserId = user.userId;

        return true;
    }


}
