/*
 * Hosts the pay password change as pages of a ViewPager that the user cannot swipe, all typed on
 * one on-screen keyboard. Each page registers its password box through bindKeyboard, and keyboard
 * taps go to whichever registered box sits inside the page now shown. Pages move on through
 * goToPage and hand the new password to a later page through setNewPassword and getNewPassword.
 * restartNewPassword clears it and goes back to the page at index 1.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.ViewParent;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;
import meldaria.aye_aye_paste_android.app.widget.VirtualKeyboardView;
import meldaria.aye_aye_paste_android.personal.adapter.ModifyAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改支付密码：验证原密码、输入新密码、确认新密码三步，数字由页面下方的虚拟键盘输入
 */
public class ModifyPassWordActivity extends BaseActivity {
    /** 虚拟键盘中的删除键 */
    private static final int KEY_DELETE = 11;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.amp_vp)
    ViewPager mViewPager;
    @BindView(R.id.amp_keyboard)
    VirtualKeyboardView mKeyboard;

    private ModifyAdapter adapter;
    /**
     * Boxes registered by the pages; the current one is picked by walking up from each box to see
     * whether the shown page's root view contains it.
     */
    private final List<PasswordInputView> passwordViews = new ArrayList<>();
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "修改支付密码");
        TopViewUtils.initBack(mTopTitle);
        adapter = new ModifyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Consuming every touch stops swiping, so pages change only by code.
        mViewPager.setOnTouchListener((v, event) -> true);
        mKeyboard.getGridView().setOnItemClickListener((parent, view, position, id) -> onKeyClicked(position));
    }

    /** 页面的密码框登记到虚拟键盘，键盘输入进当前页面的密码框 */
    public void bindKeyboard(PasswordInputView passwordView) {
        passwordViews.add(passwordView);
    }

    /** 第 page 页完成，进入下一页 */
    public void goToPage(int page) {
        // Moves to the page after the one given: goToPage(0) shows index 1.
        mViewPager.setCurrentItem(page + 1);
    }

    /** 回到输入新密码一页重新设置 */
    public void restartNewPassword() {
        newPassword = null;
        mViewPager.setCurrentItem(1);
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    private void onKeyClicked(int position) {
        PasswordInputView passwordView = currentPasswordView();
        if (passwordView == null) return;
        Editable text = passwordView.getText();
        if (position == KEY_DELETE) {
            // Deletes the last digit; on an empty box the delete key does nothing.
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
            return;
        }
        // Each key's text comes from its "name" entry; keys with no text are ignored.
        String key = mKeyboard.getValueList().get(position).get("name");
        // Caps input at 6 digits: a tap with 5 present adds the sixth, and a tap with 6 present is
        // dropped.
        if (key != null && !key.isEmpty() && text.length() < 6) {
            text.append(key);
        }
    }

    private PasswordInputView currentPasswordView() {
        Fragment page = adapter.getFragment(mViewPager.getCurrentItem());
        // Before the page exists or has its view there is no box, so the key tap is ignored.
        if (page == null || page.getView() == null) return null;
        for (PasswordInputView passwordView : passwordViews) {
            for (ViewParent parent = passwordView.getParent(); parent != null; parent = parent.getParent()) {
                // The first registered box found under the current page wins.
                if (parent == page.getView()) return passwordView;
            }
        }
        return null;
    }
}
