/*
 * One page of a pay-password change flow hosted by ModifyPassWordActivity. As soon as six
 * characters are entered, the page waits 150 ms and then stores them in the activity with
 * setNewPassword. It then clears its field and calls goToPage(1). The host must be a
 * ModifyPassWordActivity, because the page casts getActivity() to that type both for keyboard
 * binding and in the delayed step.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 修改支付密码第二步：输入新的支付密码
 */
public class ModifyPassWordFragment1 extends BaseFragment {
    @BindView(R.id.setpassword_tv)
    TextView mSetpasswordTv;
    @BindView(R.id.password_et)
    PasswordInputView mPasswordEt;
    /**
     * Assigned in onViewCreated and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come first, because bindKeyboard receives mPasswordEt on the next line
        // and would otherwise get null.
        unbinder = ButterKnife.bind(this, view);
        ((ModifyPassWordActivity) getActivity()).bindKeyboard(mPasswordEt);
        super.onViewCreated(view, savedInstanceState);
        mSetpasswordTv.setText("请设置新的支付密码");
        mPasswordEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Triggers only at exactly 6, so partial input does nothing. Clearing the field
                // later fires this watcher again with length 0, which does not trigger a second
                // hand-off.
                if (editable.length() == 6) {
                    // The text is copied into a String now, because the field is cleared before
                    // the delayed step would otherwise read it.
                    final String password = editable.toString();
                    // A new Handler on the UI thread runs this 150 ms later, so the sixth
                    // character stays visible for that moment before the field empties.
                    new Handler().postDelayed(() -> {
                        ModifyPassWordActivity activity = (ModifyPassWordActivity) getActivity();
                        // The fragment can be detached during the delay. In that case
                        // getActivity() is null and the hand-off is dropped.
                        if (activity == null) return;
                        activity.setNewPassword(password);
                        // The field is emptied before the page switch, so it starts blank if this
                        // page is shown again.
                        mPasswordEt.setText(null);
                        activity.goToPage(1);
                    }, 150);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
