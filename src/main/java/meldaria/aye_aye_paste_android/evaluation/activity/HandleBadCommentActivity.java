/*
 * Records how a bad comment was handled. The user types the customer's feedback and the handling
 * result and picks a handle type, and these go to the server with the comment id and shop role in
 * one BadCommentHandleDTO. onCreate binds the views and attaches listeners first, then reads the
 * intent extras and fetches the handle-type options that fill the spinner. Text watchers and the
 * spinner listener copy the current input into three string fields, so validation and submit read
 * those fields rather than the views. A successful submit closes the screen.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.xunai.bean.BadCommentHandleDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class HandleBadCommentActivity extends BaseActivity {

    @BindView(R.id.et_customer_feedback)
    EditText badCommentCustomerFeedback;

    @BindView(R.id.btn_submit_bad_comment)
    TextView badCommentFeedbackSubmit;

    @BindView(R.id.spinner_handle_type)
    Spinner badCommentHandleTypeSpinner;

    @BindView(R.id.et_technician_feedback)
    EditText badCommentTechnicianFeedback;

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    private long badCommentId;
    private int userShopRole;
    /**
     * Keys are the values sent to the server and values are the labels shown. Insertion order is
     * kept, so spinner position n picks the nth key.
     */
    private LinkedHashMap<String, String> handleTypeOptions = new LinkedHashMap<>();
    /**
     * These stay empty until the user types or picks something, and validateAndSubmit treats empty
     * as not filled in.
     */
    private String customerFeedbackText = "";
    private String technicianFeedbackText = "";
    private String selectedHandleType = "";

    /**
     * A network failure or a server-side error only shows a toast and leaves the spinner without
     * an adapter, so selectedHandleType stays empty and submit is blocked.
     */
    private void loadHandleTypes() {
        HttpRequest.get(ApiRequests.getBadCommentHandleTypeOptions(), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (!resultCode.isSuccess()) {
                    ToastUtils.showShort(resultCode.getMessage());
                    return;
                }
                // Clearing first keeps a repeated load from mixing old and new options.
                handleTypeOptions.clear();
                // Empty key acts as the "please choose" placeholder entry
                handleTypeOptions.put("", "请选择");
                handleTypeOptions.putAll((Map) JsonUtils.fromJson(resultCode.getData(), JsonUtils.getMapType(String.class, String.class)));
                populateHandleTypeSpinner();
            }
        });
    }

    private void populateHandleTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.handleTypeOptions.values().toArray(new String[0]));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.badCommentHandleTypeSpinner.setAdapter(adapter);
        this.badCommentHandleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the position back to a key. With the options placeholder, "A" and "B",
                // position 2 gives "B", and position 0 gives the empty key, which validation
                // rejects as no choice.
                if (position < handleTypeOptions.size()) {
                    selectedHandleType = handleTypeOptions.keySet().toArray()[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Sets the field as soon as the adapter is attached instead of waiting for the listener.
        // Because the placeholder is first, an unchanged spinner yields the empty key.
        this.selectedHandleType = this.handleTypeOptions.keySet().toArray()[this.badCommentHandleTypeSpinner.getSelectedItemPosition()].toString();
    }

    /**
     * Checks customer feedback, then handling result, then handle type, and shows a toast only for
     * the first one missing. submit is called only when all three are non-empty. The texts are
     * stored trimmed, so input of only spaces counts as missing.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(this.customerFeedbackText)) {
            ToastUtils.showShort("请填写回访客户后反馈问题");
            return;
        }
        if (TextUtils.isEmpty(this.technicianFeedbackText)) {
            ToastUtils.showShort("请填写处理结果");
        } else if (TextUtils.isEmpty(this.selectedHandleType)) {
            ToastUtils.showShort("请填写处理方式");
        } else {
            submit();
        }
    }

    private void initData() {
        // Absent extras fall back to a comment id of 0 and a shop role of 3.
        this.badCommentId = getIntent().getLongExtra("badCommentId", 0L);
        this.userShopRole = getIntent().getIntExtra("userShopRole", 3);
        loadHandleTypes();
    }

    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        TopViewUtils.setTitle(this.topTitle, "处理差评");
        TopViewUtils.setBack(this.topTitle);
        this.badCommentCustomerFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed after each edit, so the field follows the box's content without
                // surrounding spaces.
                customerFeedbackText = s.toString().trim();
            }
        });
        this.badCommentTechnicianFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                technicianFeedbackText = s.toString().trim();
            }
        });
        this.badCommentFeedbackSubmit.setOnClickListener(v -> {
            validateAndSubmit();
        });
    }

    /**
     * A network failure shows a generic toast, and a server-side error shows the server's message.
     * In both cases the screen stays open with the input kept, so the user can submit again, and
     * only success finishes the activity.
     */
    private void submit() {
        HttpRequest.post(ApiRequests.handleBadComment(new BadCommentHandleDTO(this.badCommentId, this.userShopRole, this.customerFeedbackText, this.technicianFeedbackText, this.selectedHandleType)), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("提交失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("提交成功");
                    HandleBadCommentActivity.this.finish();
                    return;
                }
                ToastUtils.showShort(resultCode.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds the views. initView must also run before
        // initData, so the spinner is bound when the options response arrives.
        setContentView(R.layout.activity_handle_bad_comment);
        initView();
        initData();
    }
}
