/*
 * A screen with a single search box. The user types an ID or phone number and starts a lookup
 * either with the search button or with the keyboard's search action. Both paths end in
 * searchFriend. searchFriend trims the input and shows a hint toast when the query is empty;
 * otherwise it hands the number to ImUtils.reqFriendInfo. The views are bound in onCreate before
 * initViews and initListeners run, because both of those use the bound fields.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

/**
 * detail: 添加好友 - 按莱爱号/手机号查找用户
 */
public class AddFriendsActivity extends BaseActivity {

    @BindView(R.id.aaf_topview)
    CustomTopView aaf_topview;
    @BindView(R.id.aaf_search_edit)
    EditText aaf_search_edit;
    @BindView(R.id.aaf_search_tv)
    TextView aaf_search_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        // Must come before initViews and initListeners, which dereference the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        aaf_topview.clearTitleBold().hideLineSum();
        aaf_topview.setTitleButton("添加好友", getResources().getColor(R.color.black), null, null);
        aaf_topview.setLeftButton(null, R.drawable.icon_back, null);
        aaf_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(AddFriendsActivity.this);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The activity itself is the click listener, and onClick below dispatches by view id.
        aaf_search_tv.setOnClickListener(this);
        aaf_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed. Returning false lets other actions, such
                // as done or next, keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFriend();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the search button is routed to searchFriend.
        super.onClick(v);
        if (v.getId() == R.id.aaf_search_tv) searchFriend();
    }

    /** 查找用户, 找到后打开用户资料 */
    void searchFriend() {
        // Because of the trim, a query made only of spaces counts as empty.
        String number = aaf_search_edit.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort(mContext, "请输入莱爱号/手机号");
            return;
        }
        ImUtils.reqFriendInfo(this, number);
    }
}
