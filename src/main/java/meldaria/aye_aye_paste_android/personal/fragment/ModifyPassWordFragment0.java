/*
 * Checks the user's current transaction password with the server as the first step of changing it.
 * The user types six digits on a custom input view fed by the host activity's keyboard, and the
 * sixth digit triggers verifyPassword after 150 ms. A correct password stores its digest under
 * "old_password" and moves the host ModifyPassWordActivity to page 0. Failures clear the input,
 * show a lock dialog, or offer the forgot-password flow. User ids are read from the login session
 * when the view is initialized.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.dialog.LockPassWordDialog;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;
import meldaria.aye_aye_paste_android.personal.activity.ForgetPayPasswordActivity;
import meldaria.aye_aye_paste_android.personal.activity.ModifyPassWordActivity;
import meldaria.aye_aye_paste_android.personal.dialog.ForgetPassWordDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.Nullable;

import crypto.HashUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPassWordFragment0 extends BaseFragment {


    @BindView(R.id.setpassword_tv)
    TextView mSetpasswordTv;
    @BindView(R.id.password_et)
    PasswordInputView mPasswordEt;
    @BindView(R.id.content_lay)
    LinearLayout mContentLay;
    /**
     * Set in onViewCreated and released in onDestroyView, which leaves the bound fields null once
     * the view is gone.
     */
    Unbinder unbinder;
    private String pingUserId;
    private String userId;
    private ForgetPassWordDialog forgetPassWordDialog;
    private LockPassWordDialog lockPassWordDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_modify1, container, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Binding must come first because bindKeyboard uses mPasswordEt. The host must be a
        // ModifyPassWordActivity, or the cast throws.
        unbinder = ButterKnife.bind(this, view);
        ((ModifyPassWordActivity)getActivity()).bindKeyboard(mPasswordEt);
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Stops the system keyboard from opening when the input gets focus by calling EditText's
        // public setShowSoftInputOnFocus through reflection. Any failure is only printed, and the
        // system keyboard may then still appear.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus ;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mPasswordEt, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assumes a logged-in user; a null loginBean throws here.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        pingUserId = loginBean.getPingUserID();
        userId=loginBean.getUserID();
       forgetPassWordDialog = new ForgetPassWordDialog(getActivity());
        // "No" closes the dialog and clears the input for another try; "yes" opens the
        // forgot-payment-password screen.
        forgetPassWordDialog.setCallback(new ForgetPassWordDialog.ForgetPasswordCallback(){

            @Override
            public void doNo() {
                forgetPassWordDialog.dismiss();
                mPasswordEt.setText(null);
            }

            @Override
            public void doYes() {
                Intent intent = new Intent(getActivity(), ForgetPayPasswordActivity.class);
                startActivity(intent);
            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Fires when the length becomes exactly six. The text is read when the delayed
                // task runs 150 ms later, not when it is posted. The Handler is created on the UI
                // thread, so verifyPassword also runs there.
                if (editable.length() == 6) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verifyPassword(editable.toString());
                        }
                    },150);
                }
            }
        });
    }

    private void verifyPassword(final String pwd) {
        // The progress dialog is closed first thing in both the success and the failure callback.
        showProgressDialog("密码验证中");
        HttpRequest.postJsonAction(ApiRequests.payWithPassword(pingUserId, userId, pwd,"2"), new AbsCallback<JSONObject>() {


            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                dismissProgressDialog();
                // The response can arrive after onDestroyView has nulled the bound fields; in that
                // case it is dropped.
                if (mPasswordEt == null) return;
                try {
                    String msg = jsonObject.getString("msg");
                    // A match on the server's parameter-error message is checked before State, and
                    // it clears the input for another try.
                    if ("参数信息错误!".equals(msg)){
                        ToastUtils.showToast(BaseApplication.getAppContext(),"密码验证出错",Toast.LENGTH_SHORT);
                        mPasswordEt.setText(null);
                    } else {

                        //交易密码是否正确(1:是 0:否)
                        if ("1".equals(jsonObject.getString("State"))) {
                            // The digest of the verified password is saved under old_password
                            // before the activity moves to page 0.
                            SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(),"old_password",HashUtils.digest(pwd));
                            ((ModifyPassWordActivity)getActivity()).goToPage(0);
                            //验证成功,跳转到页面
                        }else if ("0".equals(jsonObject.getString("count"))){
                            // When State is not "1" and count is "0", the lock dialog shows the
                            // server's msg. Closing it finishes this activity and calls OpenRight
                            // on it, while any other count shows the forgot-password dialog.
                            lockPassWordDialog = new LockPassWordDialog(getActivity(), msg);
                            lockPassWordDialog.setListener(new LockPassWordDialog.DoNoCallback() {
                                @Override
                                public void doNo() {
                                    lockPassWordDialog.dismiss();
                                    // getActivity() is null once the fragment is detached, so the
                                    // finish and OpenRight are skipped then.
                                    if (getActivity() != null) {
                                        ActivityUtils.getManager().finishActivity(getActivity());
                                        ((ModifyPassWordActivity)getActivity()).OpenRight();
                                    }
                                }
                            });
                            lockPassWordDialog.show();
                        } else {
                            forgetPassWordDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    // A response without msg, State or count ends here with only a stack trace,
                    // and the entered digits stay in place.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                ToastUtils.showToast(BaseApplication.getAppContext(),"密码验证出错",Toast.LENGTH_SHORT);

                // A failed request also clears the input, if the view still exists, so the user
                // can type again.
                if (mPasswordEt != null) {
                    mPasswordEt.setText(null);
                }
            }
        });

    }


}
