/*
 * The confirmation page of the pay-password change. When six characters are entered, it waits 150
 * ms and then compares them with the password stored in ModifyPassWordActivity. On a mismatch, a
 * dialog whose confirm button calls restartNewPassword. On a match, it posts setPayPassword with
 * the logged-in user's two IDs and shows the server's msg, finishing the activity only when code
 * is 1. The host activity must already hold the first entry from the previous page.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;
import meldaria.aye_aye_paste_android.personal.activity.ModifyPassWordActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.dialog.AfreshSetPassWordDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.json.JSONObject;

/**
 * 修改支付密码第三步：再次输入新密码，两次一致时保存
 */
public class ModifyPassWordFragment2 extends BaseFragment {
    @BindView(R.id.setpassword_tv)
    TextView mSetpasswordTv;
    @BindView(R.id.password_et)
    PasswordInputView mPasswordEt;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        ((ModifyPassWordActivity) getActivity()).bindKeyboard(mPasswordEt);
        super.onViewCreated(view, savedInstanceState);
        mSetpasswordTv.setText("请再次输入新的支付密码");
        mPasswordEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Fires only at exactly six characters. The clear inside confirmPassword brings
                // the length back to 0, so it does not fire again.
                if (editable.length() == 6) {
                    final String password = editable.toString();
                    // The String is taken before the delay because confirmPassword clears the
                    // field first.
                    new Handler().postDelayed(() -> confirmPassword(password), 150);
                }
            }
        });
    }

    /**
     * Compares the second entry with the stored one and, on a match, saves it through the network
     * request. It returns early if the fragment has been detached in the meantime.
     */
    private void confirmPassword(String password) {
        final ModifyPassWordActivity activity = (ModifyPassWordActivity) getActivity();
        if (activity == null) return;
        // The field is cleared before the comparison, so a retry after a mismatch starts from an
        // empty field.
        mPasswordEt.setText(null);
        // The argument comes first, so a null stored password still compares as unequal and leads
        // to the mismatch dialog.
        if (!password.equals(activity.getNewPassword())) {
            final AfreshSetPassWordDialog dialog = new AfreshSetPassWordDialog(activity);
            dialog.setYesListener(() -> {
                dialog.dismiss();
                // The dialog is dismissed before the activity resets, which leaves no dialog over
                // the page it returns to.
                activity.restartNewPassword();
            });
            dialog.show();
            return;
        }
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        showProgressDialog("保存中");
        // The user IDs come from UserLoginManager's singleton login state. The request is sent
        // together with the fixed argument "2" and the password that was entered.
        HttpRequest.post(ApiRequests.setPayPassword(loginBean.getUserID(), loginBean.getPingUserID(), "2", password), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                showToast(response.optString("msg"));
                // Any other code shows the server's msg and leaves the page open, with the field
                // already cleared for another try.
                if (response.optInt("code") == 1) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("修改支付密码失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
