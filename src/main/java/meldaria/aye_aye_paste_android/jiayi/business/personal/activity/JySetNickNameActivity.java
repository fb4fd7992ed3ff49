/*
 * Screen for editing the user's nickname. initData fills the field from the "nickname" and "type"
 * intent extras. A text watcher keeps the clear icon and the confirm action in step with whether
 * the trimmed text is empty. Confirm runs submitUserInfo, which validates the text and hands it to
 * netRequests. On a successful response the name is saved locally, posted on the event bus and the
 * screen closes. Only type 1 (TYPE_NICK) leads to any request; any other type, including the
 * default -1 when the extra is absent, makes confirm do nothing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import dev.utils.app.toast.ToastUtils;

public class JySetNickNameActivity extends JiaYiBaseActivity {

    /**
     * Read once in initData from the "type" extra. submitUserInfo's switch handles only TYPE_NICK.
     */
    private int mType;
    private static final int TYPE_NICK = 1;
    @BindView(R.id.et_set_nickname)
    EditText et_set_nickname;
    @BindView(R.id.iv_delete_oldPaw)
    ImageView iv_delete_oldPaw;

    /**
     * Holds the untrimmed text from the last confirm press. The success callback in netRequests
     * reads that method's same-named parameter, which carries the same value.
     */
    private String nickname;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_set_nick_name;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("设置昵称");
        mNavigationView.setNegativeText("确定");
        mNavigationView.setPositiveText("取消");
        // Confirm sits in the navigation view's negative slot. It starts enabled in the dark
        // colour; afterwards the watcher in initListener greys it out and disables it whenever the
        // trimmed text is empty.
        mNavigationView.setNegativeText("确定", R.color.c_333333).setEnabled(true);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        UiUtils.showSoftInput(et_set_nickname);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Caps the field at 20 characters, the same limit submitUserInfo checks. The filter also
        // applies to the setText call below, so a longer incoming nickname is cut to 20.
        et_set_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", -1);
        String usernickname = intent.getStringExtra("nickname");
        et_set_nickname.setText(usernickname);
        // Puts the cursor after the prefilled text. With no "nickname" extra the text is empty and
        // the selection is 0.
        et_set_nickname.setSelection(et_set_nickname.getText().length());
        if (mType == TYPE_NICK) {
            et_set_nickname.setHint("请输入昵称");
        }
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked(JySetNickNameActivity.this);
            }
        });
        et_set_nickname.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty. For example, "  " gives
                // length 0, so the clear icon becomes invisible and confirm is greyed out and
                // disabled.
                String trim = et_set_nickname.getText().toString().trim();
                iv_delete_oldPaw.setVisibility(trim.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                if (trim.length() == 0) {
                    mNavigationView.setNegativeText("确定", R.color.c_888888).setEnabled(false);
                } else {
                    mNavigationView.setNegativeText("确定", R.color.c_333333).setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @OnClick({R.id.iv_delete_oldPaw})
    public void OnClick(View view) {
        // Clearing the text fires the watcher, which then disables confirm.
        if (view.getId() == R.id.iv_delete_oldPaw) {
            et_set_nickname.setText("");
        }
    }

    /**
     * Lets the anonymous navigation listener reach the private submitUserInfo.
     */
    static void onConfirmClicked(JySetNickNameActivity activity) {
        activity.submitUserInfo();
    }

    private void submitUserInfo() {
        // The text is sent untrimmed. TextUtils.isEmpty only catches "", but whitespace-only text
        // cannot reach here because the watcher has already disabled confirm.
        nickname = et_set_nickname.getText().toString();
        switch (mType) {
            case TYPE_NICK:
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showLong("昵称不能为空");
                    mNavigationView.setNegativeText("确定", R.color.color_53);
                } else {
                    if (nickname.length() > 20) {
                        ToastUtils.showLong("昵称长度不能超过20位哦");
                    } else {
                        netRequests(nickname);
                    }
                }
                break;
        }

    }

    private void netRequests(String nickname) {
        // The request is registered through addDisposable. Its outcome arrives in the two
        // BaseEmptySubscriber callbacks below.
        addDisposable(BaseRetrofit.jiayi().setNickName(nickname).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onSuccess(String data) {
                showToast("修改成功");
                // The local nickname and the SET_NICK_NAME event are updated only after the server
                // reports success. A failure leaves both unchanged and keeps the screen open.
                StorageUtils.putJiaYiNick(nickname);
                EventBusUtils.sendEvent(new BaseEventBus<String>(EventBusConstant.SET_NICK_NAME, nickname));
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errCode, String msg) {
                showToast("修改失败");
            }
        }));
    }
}
