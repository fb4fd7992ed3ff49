/*
 * Edit screen for a customer preference record. It either loads a saved record from the intent's
 * JSON extra or starts from a blank TesterPreferenceBean, and it posts the bean to the server on
 * save. Choices made in selection dialogs are written to the shared bean as soon as they are
 * picked. The label goes to the matching TextView, and the key or index goes to the bean, in most
 * cases through the small callback classes. Typed text, the picked date and the intent ids reach
 * the bean only when save is pressed.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterPreferenceBean;
import meldaria.aye_aye_paste_android.personal.device.dialog.TesterPreferenceDialog;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;

import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import org.feezu.liuli.timeselector.TimeSelector;

public class TesterPreferenceEditActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hyqk)
    TextView tvHyqk;
    @BindView(R.id.edt_zz)
    EditText edtZz;
    @BindView(R.id.tv_gwtl)
    TextView tvGwtl;
    @BindView(R.id.edt_tljj)
    EditText edtTljj;
    @BindView(R.id.tv_fsph)
    TextView tvFsph;
    @BindView(R.id.tv_phtlpl)
    TextView tvPhtlpl;
    @BindView(R.id.tv_zjyctlsj)
    TextView tvZjyctlsj;
    @BindView(R.id.tv_ymhtsbyjl)
    TextView tvYmhtsbyjl;
    @BindView(R.id.tv_qwjjbwkh)
    TextView tvQwjjbwkh;
    @BindView(R.id.edt_qtkhhxq)
    EditText edtQtkhhxq;
    @BindView(R.id.edt_ndxqah)
    EditText edtNdxqah;
    @BindView(R.id.tv_ljqd)
    TextView tvLjqd;
    @BindView(R.id.lay_gwtl)
    ViewGroup layGwtl;
    /**
     * Record being edited; it is assigned in initData before any click listener is attached and is
     * shared with the option callbacks through getBean.
     */
    private TesterPreferenceBean bean;
    /**
     * Read from the intent's userId extra, 0 when that extra is absent, and copied into the bean
     * on save.
     */
    private int userId;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    /**
     * Both ids stay as the intent's raw strings and go through ConvertUtils.toInt only when
     * saving.
     */
    private String patientId;
    private String shopId;

    // Gives the option callbacks access to the bean being edited.
    static TesterPreferenceBean getBean(TesterPreferenceEditActivity activity) {
        return activity.bean;
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "新增客户资料");
        TopViewUtils.setBack(mTopTitle);
    }

    /**
     * Copies only the typed fields, the date text and the ids into the bean, because dialog
     * choices were already written when picked. The request goes out through HttpRequest.execute,
     * and SaveCallback decides whether the screen closes.
     */
    private void saveData(View view) {
        bean.address = edtZz.getText().toString();
        bean.conditioningTaboo = edtTljj.getText().toString();
        bean.lastConditioningTime = tvZjyctlsj.getText().toString();
        bean.confusionOrDemand = edtQtkhhxq.getText().toString();
        bean.hobby = edtNdxqah.getText().toString();
        bean.shopId = ConvertUtils.toInt(shopId);
        bean.patientId = ConvertUtils.toInt(patientId);
        bean.userId = userId;
        HttpRequest.execute(ApiRequests.saveTesterPreference(bean), new SaveCallback(this));

    }

    private void onSituationSelected(String[] options, DialogPlus dialog, Object item, View view, int position) {
        tvHyqk.setText(options[position]);

        // The index itself is stored, so the order of the four labels in initView fixes the stored
        // codes: picking 已婚 at index 2 stores 2.
        bean.situation = position;
    }

    private void showConditioningDialog(View view) {
        String[] options = new String[]{"无", "有"};
        AppHelper.showSelectionDialog(this, "是否有过往调理", options, new ConditioningDialogListener(this));
    }

    private void initData() {


        // A non-empty data extra holds a saved record as JSON and switches the screen to edit
        // mode; otherwise a new blank bean is used.
        String data = getIntent().getStringExtra("data");
        shopId = getIntent().getStringExtra("shopId");
        patientId = getIntent().getStringExtra("id");
        userId = getIntent().getIntExtra("userId", 0);
        if (DevStringUtils.isNotEmpty(data)) {
            TopViewUtils.setTitle(mTopTitle, "修改客户");
            bean = JsonUtils.fromJson(data, TesterPreferenceBean.class);

            tvHyqk.setText(bean.getSituation());
            edtZz.setText(bean.address);
            tvGwtl.setText(bean.conditioningState == 0 ? "无" : "有");
            // Any nonzero state shows the details layout, which agrees with the dialog, where
            // position 1 shows it.
            layGwtl.setVisibility(bean.conditioningState == 0 ? View.GONE : View.VISIBLE);
            edtTljj.setText(bean.conditioningTaboo);
            tvFsph.setText(bean.getPreference());
            tvPhtlpl.setText(bean.getRating());
            tvZjyctlsj.setText(bean.lastConditioningTime);
            tvYmhtsbyjl.setText(bean.getExperience());
            tvQwjjbwkh.setText(bean.getPartConfusion());
            edtQtkhhxq.setText(bean.confusionOrDemand);
            edtNdxqah.setText(bean.hobby);
            tvLjqd.setText(bean.getChannels());

        } else {
            this.bean = new TesterPreferenceBean();
        }
        // Attached only after the bean has been assigned in either branch.
        tvSave.setOnClickListener(this::saveData);
    }

    private void initView() {
        tvHyqk.setOnClickListener(v -> {
            // Built on each click and captured by the lambda, so onSituationSelected can turn the
            // picked position back into its label.
            final String[] options = new String[]{"未婚", "未育", "已婚", "已育"};
            AppHelper.showSelectionDialog(this, "婚育情况", options, (dialog, item, v1, position) ->
                    onSituationSelected(options, dialog, item, v1, position));
        });
        tvGwtl.setOnClickListener(this::showConditioningDialog);
        tvFsph.setOnClickListener(this::showPreferenceDialog);
        tvPhtlpl.setOnClickListener(this::showRatingDialog);
        tvYmhtsbyjl.setOnClickListener(this::showExperienceDialog);
        tvQwjjbwkh.setOnClickListener(this::showPartConfusionDialog);
        tvLjqd.setOnClickListener(this::showChannelsDialog);
        tvZjyctlsj.setOnClickListener(this::onLastConditioningClick);
    }

    private void showPreferenceDialog(View view) {
        // Single choice: the key returned by the dialog goes to the bean as preference, and the
        // label goes to tvFsph.
        showOptionDialog(tvFsph, "方式偏好", false, new PreferenceCallback(this), "纯手法", "纯仪器", "手法+仪器","产品仪或手法");
    }

    private void showRatingDialog(View view) {
        showOptionDialog(tvPhtlpl, "偏好调理频率", false, new RatingCallback(this), "每周一次", "每周2次", "每月一次", "每月2-4次", "每月4次以上");
    }

    private void showExperienceDialog(View view) {
        showOptionDialog(tvYmhtsbyjl, "医美和特殊保养经历", false, new ExperienceCallback(this), "无", "光电项目", "针剂项目", "微整/微调项目", "细胞项目", "手术");
    }

    private void showPartConfusionDialog(View view) {
        showOptionDialog(tvQwjjbwkh, "期望解决部位困惑", false, new PartConfusionCallback(this), "头", "脸", "肩颈", "手臂", "背", "胸", "腰", "腹部（脾胃、暖宫）", "臀", "腿");
    }

    private void showChannelsDialog(View view) {
        // The only multi-select dialog here; its key is turned into an int by ChannelsCallback
        // before it is stored.
        showOptionDialog(tvLjqd, "了解渠道", true, new ChannelsCallback(this), "网上团购（美团/大众/抖音）", "线下推广", "朋友介绍", "户外广告", "朋友圈", "其它");
    }

    private void onLastConditioningClick(View view) {
        showDatePicker(tvZjyctlsj);
    }

    private void showDatePicker(TextView textView) {
        // The selectable range runs from the fixed lower bound up to the current time, which is
        // also the initial selection, and YMD mode leaves out the time part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        TimeSelector mTimerPickerPop = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the first 10 characters, the yyyy-MM-dd part of a yyyy-MM-dd HH:mm result,
                // and that text is what saveData later stores as lastConditioningTime.
                String dateSpanEndStr = time.substring(0, 10);

                textView.setText(dateSpanEndStr);
            }
        }, "2000-01-01 00:00", str, str);
        mTimerPickerPop.setMode(TimeSelector.MODE.YMD);
        mTimerPickerPop.show();
    }

    /**
     * Here tvFsph is whichever TextView the caller passes in. The dialog reports an entry: its
     * value becomes that view's text, and then its key is handed to the field callback. The view's
     * current text is passed to showWithPreference as the existing choice.
     */
    private void showOptionDialog(TextView tvFsph, String title, boolean multiSelect, DevCallback<String> callback, String... values) {
        TesterPreferenceDialog dialog = new TesterPreferenceDialog(this,
                title, Arrays.asList(values), multiSelect, new DevCallback<Map.Entry<String, String>>() {
            @Override
            public void callback(Map.Entry<String, String> myEntry) {
                tvFsph.setText(myEntry.getValue());
                callback.callback(myEntry.getKey());
            }
        });
        dialog.showWithPreference(tvFsph.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode moves the window so that the focused edit field stays visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_edit);
        // Views must be bound before initData and initView run, because both read the bound fields
        // and set listeners on them.
        ButterKnife.bind(this);
        initTitle();
        initData();
        initView();
    }
}
