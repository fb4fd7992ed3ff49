/*
 * Lets the user look up one agent by search text, shows that agent's details, and submits the
 * agent to the whitelist. Pressing search or Enter in the search field sends a GET search; a
 * success with non-empty data fills the user card and stores the agent's id in userId, and an
 * empty or failed result clears it. The add button and then the confirm dialog both check userId
 * before the POST that submits it. A successful POST posts event 108 and calls
 * ActivityNavigator.finishAllActivities. userId is the only state linking search to submission, so
 * a submit uses the id from the last successful search.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.AgencyInfoBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AddWhiteListActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aawl_search_iv)
    ImageView mAawlSearchIv;
    @BindView(R.id.aawl_search_et)
    EditText mAawlSearchEt;
    @BindView(R.id.aawl_search_rl)
    RelativeLayout mAawlSearchRl;
    @BindView(R.id.aawl_civ)
    CircularImageView mAawlCiv;
    @BindView(R.id.aawl_agency_name_tv)
    TextView mAawlAgencyNameTv;
    @BindView(R.id.aawl_agency_number_tv)
    TextView mAawlAgencyNumberTv;
    @BindView(R.id.aawl_mobile_tv)
    TextView mAawlMobileTv;
    @BindView(R.id.aawl_user_info_rl)
    RelativeLayout mAawlUserInfoRl;
    @BindView(R.id.arwl_add_tv)
    TextView mArwlAddTv;
    @BindView(R.id.arwl_bottom_ll)
    LinearLayout mArwlBottomLl;
    /**
     * Agent id from the last successful search, held as a string. It is null before any search and
     * after an empty or failed one. onClick, the confirm dialog and addToWhiteList all read it.
     */
    private String userId;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_white_list);
        // Binding must follow setContentView because the views are looked up in the content just
        // set. The three init calls after it use the bound fields, so they must come after it.
        ButterKnife.bind(this);
        initView();
        initTopBar();
        initListener();
    }

    /**
     * 提交添加白名单
     */
    private void addToWhiteList() {
        // Posts the current userId. On a success result, event 108 is posted before
        // finishAllActivities runs.
        HttpRequest.postRequest(RetailApi.getAgentStats(userId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject msg) {
                ResultCode resultCode = ResultCode.getResultCode(msg.toString());
                if (resultCode.isSuccess()) {
                    EventBusUtils2.post(new EventMessage<>(108));
                    ActivityNavigator.finishAllActivities(AddWhiteListActivity.this);
                }
                // Runs for both outcomes, so a failed submit still shows the server's message.
                showToast(resultCode.getMessage());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }


    private void initView() {
        // Plain text input with the search IME action, so the keyboard offers a search key that
        // the listener in initListener reacts to.
        mAawlSearchEt.setInputType(InputType.TYPE_CLASS_TEXT);
        mAawlSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }


    private void fillAgencyInfo(AgencyInfoBean.DataBean dataBean) {
        // The text is realName followed by the bracketed number, and highlightSpan gets
        // realName.length() as its length argument. For a 3-character name it receives 3, which is
        // where the bracketed part begins. realName must not be null, since its length is read.
        mAawlAgencyNameTv.setText(AppHelper.highlightSpan(mContext, (dataBean.realName + "(星橙号:" + dataBean.laiaiNumber + ")"), dataBean.realName.length(), R.color.c_282828));
        // The default portrait is passed for both drawable arguments, so the same image is used
        // whichever of them the loader uses.
        ImageLoader2.getInstance().load(mContext, dataBean.userHeadImg, mAawlCiv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);

        mAawlAgencyNumberTv.setText("经销商编号:" + dataBean.agentName);
        mAawlMobileTv.setText("手机号:" + dataBean.mobile);
    }

    /**
     * 搜索用户
     */
    private void requestSearchUser(String trim) {
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showProgressDialog("搜索中");
        HttpRequest.getRequest(RetailApi.searchAgents(trim), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject msg) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(msg.toString());
                // The user card is shown only when the result is a success and passes the BarUtils.y
                // check on its data. Otherwise the card is hidden and the server message shown.
                if (resultCode.isSuccess() && !DevCommonUtils.isEmpty(resultCode.getData())) {
                    // The whole response is parsed a second time into AgencyInfoBean; the card and
                    // the id come from its data field.
                    AgencyInfoBean agencyInfoBean = new Gson().fromJson(msg.toString(), AgencyInfoBean.class);
                    mAawlUserInfoRl.setVisibility(View.VISIBLE);
                    mArwlBottomLl.setVisibility(View.VISIBLE);
                    fillAgencyInfo(agencyInfoBean.data);
                    // String concatenation turns the id into text whatever its type, e.g. 1024
                    // becomes "1024", which TextUtils.isEmpty can then check.
                    String s = agencyInfoBean.data.userId + "";
                    userId = s;
                } else {
                    // Clearing the id means a later tap on the add button shows the toast instead
                    // of submitting the previous agent.
                    userId = null;
                    mAawlUserInfoRl.setVisibility(View.GONE);
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A network failure clears the id and hides both the card and the add bar, and
                // shows no message.
                userId = null;
                //隐藏添加按钮
                mArwlBottomLl.setVisibility(View.GONE);
                mAawlUserInfoRl.setVisibility(View.GONE);
            }
        });
    }


    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "添加白名单");
        TopViewUtils.setBackButton(mTopTitle);
    }


    private void initListener() {
        mAawlSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //actionId为IME_ACTION_SEARCH，或为IME_ACTION_UNSPECIFIED且event不为空时搜索
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search key arrives with a null event; an Enter key arrives
                    // as IME_ACTION_UNSPECIFIED with its KeyEvent.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // Surrounding spaces are dropped; an empty field still sends a search with
                        // an empty string.
                        String trim = mAawlSearchEt.getText().toString().trim();
                        requestSearchUser(trim);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });


    }


    /**
     * 确认添加白名单dialog
     */
    private void showConfirmDialog() {
        BaseDialog dialog = new BaseDialog(this, "确认添加该用户？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // The id is checked again at confirm time, so a null or empty id gives the toast
                // and no request is sent.
                if (!TextUtils.isEmpty(userId)) {
                    addToWhiteList();
                } else {
                    showToast("至少添加一个用户");
                }
            }
        });
        dialog.show();
        // The right button's colour is set after show().
        dialog.setRightTextColor(R.color.c_29cda0);
    }


    @Override
    @OnClick({R.id.arwl_add_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.arwl_add_tv:
                // The click is handled only when ClickUtils.isFastDoubleClick returns false for this button id.
                if (!ClickUtils.isFastDoubleClick(R.id.arwl_add_tv)) {
                    //组装数据请求白名单
                    if (!TextUtils.isEmpty(userId)) {
                        // A non-empty id only opens the confirm dialog; the actual POST happens
                        // from the dialog's right button.
                        showConfirmDialog();
                    } else {
                        showToast("至少添加一个用户");
                    }
                }
                break;

            default:
                break;

        }
    }
}
