/*
 * Lets the user edit one store attribute, either the store name or the contact number, and sends
 * it to the server. The intent supplies the store id, the current value and a type. Type 103 picks
 * the name path and every other value picks the contact path, which sets the title, keyboard,
 * length limit and API call. onCreate must run initView before setupTopBar and initListener,
 * because they rely on type and on the prefilled text. A successful update posts an event carrying
 * the new value and then calls ActivityNavigator.finishAllActivities.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.KeyBoardUtils;
import dev.utils.common.DevCommonUtils;

import data.model.LabeledId;

import org.json.JSONObject;

public class UpdateStoreInfoActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ausi_et)
    CustomEditText mAusiEt;

    /**
     * Read from the "authorizedStoreId" extra, 0 when absent, and sent with both update requests.
     */
    private int storeId;
    // 103：门店名称   其他：联系方式
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_store_info);
        ButterKnife.bind(this);
        // initView must come first: it reads type, which setupTopBar branches on. It also fills
        // the field before initListener adds the watcher, so the prefilled value fires no
        // text-change callback and the done button stays at status 0 and grey until the user
        // edits.
        initView();
        setupTopBar();
        initListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard opened for the field; onStop repeats this so the keyboard is
        // also hidden when the screen only goes to the background.
        KeyBoardUtils.closeKeyboard(mAusiEt);
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyBoardUtils.closeKeyboard(mAusiEt);
    }

    /**
     * 设置头部信息
     */
    private void setupTopBar(){
        if (type == 103) {
            TopViewUtils.setTopTitle(mTopTitle,"门店名称");
            setTitle("门店名称");

            // Name mode uses a plain text keyboard and at most 30 characters; contact mode below
            // uses a number keyboard and 11 characters.
            mAusiEt.setInputType(InputType.TYPE_CLASS_TEXT);
            //为mAusiEt设置过滤器 设置长度
            InputFilter[] filters={new InputFilter.LengthFilter(30)};
            mAusiEt.setFilters(filters);
        } else {
            TopViewUtils.setTopTitle(mTopTitle,"联系方式");
            setTitle("联系方式");

            mAusiEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            //为ausi_et设置过滤器 设置长度
            InputFilter[] filters={new InputFilter.LengthFilter(11)};
            mAusiEt.setFilters(filters);
        }
        TopViewUtils.showBackButton(mTopTitle);
        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while the top bar reports its right button disabled;
                // initListener sets that button's status from the text length on every edit.
                if (!mTopTitle.isRightEnabled()){
                    return;
                }
                KeyBoardUtils.closeKeyboard(mAusiEt);
                String s = mAusiEt.getText().toString();
                // Strips ASCII spaces before sending, so "12 34" goes out as "1234"; tabs and
                // other whitespace stay, because the pattern is a single space.
                s =s.replaceAll(" ","");
                if (type == 103) {
                    updateName(s); //    修改门店名称
                } else {
                    updateContact(s);   // 修改联系方式
                }
            }
        });
    }

    /**
     * 修改联系方式
     */
    private void updateContact(final String contact){
        HttpRequest.execute(RetailApi.updateShopPhone(storeId,contact), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                showToast("修改失败!");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()){
                    // Both update paths post event code 104. The LabeledId's first value tells
                    // listeners which field changed: 104 here for the contact, and 103 in
                    // updateName for the name, each with the space-stripped value.
                    EventBusUtils2.post(new EventMessage<>(104, new LabeledId(104,contact)));
                    ActivityNavigator.finishAllActivities(UpdateStoreInfoActivity.this);
                }else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 修改门店名称
     */
    private void updateName(final String name){
        HttpRequest.execute(RetailApi.updateShopName(storeId,name), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                showToast("修改失败!");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()){
                    EventBusUtils2.post(new EventMessage<>(104, new LabeledId(103,name)));
                    ActivityNavigator.finishAllActivities(UpdateStoreInfoActivity.this);
                }else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }


    private void initListener(){
        mAusiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the whole field length rather than count, so "abc" gives 3, which becomes
                // the right button status and turns it c_ba9242; deleting to empty gives 0 and the
                // grey c_999999.
                int length = mAusiEt.getText().toString().length();
                mTopTitle.setRightStatus(length);
                if (length != 0){
                    TopViewUtils.setRightColor(mTopTitle, R.color.c_ba9242);
                } else {
                    TopViewUtils.setRightColor(mTopTitle, R.color.c_999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        mAusiEt.setSymbol(true);
        // Missing extras fall back to 0 for both id and type, so a missing type opens contact
        // mode.
        storeId = getIntent().getIntExtra("authorizedStoreId",0);
        String storeInfo = getIntent().getStringExtra("storeInfo");
        type = getIntent().getIntExtra("type",0);

        mAusiEt.setText(DevCommonUtils.toCheckValue(storeInfo));
        // Puts the cursor after the prefilled text so typing appends to it.
        mAusiEt.setSelection(mAusiEt.getText().length());

        // Starts the done button at status 0 and grey whatever the prefilled value is; only an
        // edit seen by the watcher changes that.
        mTopTitle.setRightStatus(0);
        TopViewUtils.setRightText(mTopTitle,"完成");
        TopViewUtils.setRightColor(mTopTitle, R.color.c_999999);
    }
}
