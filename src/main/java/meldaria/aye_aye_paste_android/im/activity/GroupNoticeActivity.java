/*
 * Shows a group's latest announcement with the poster's avatar, name and update time, all read
 * from the launching intent, and lets the group creator edit and publish it. The edit box starts
 * disabled. For a creator, the right title button first enters edit mode; a second tap confirms
 * and sends the trimmed text through ImRequestUtils.updateGroupNotice, after which two
 * RongImQuickUtils messages go out and the screen closes. The editing flag is shared by the title
 * buttons and the back key: while it is set, leaving asks for confirmation and restores the saved
 * text. An observer registered in initValues closes this screen when event 30011 or 30012 names
 * the same group.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.bean.item.GroupDetailsItem;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

/**  最新群公告*/
public class GroupNoticeActivity extends BaseActivity{
    @BindView(R.id.agn_linear)
    LinearLayout agn_linear;
    @BindView(R.id.agn_topview)
    CustomTopView agn_topview;
    @BindView(R.id.agn_nickname_tv)
    TextView agn_nickname_tv;
    @BindView(R.id.agn_time_tv)
    TextView agn_time_tv;
    @BindView(R.id.agn_head_igview)
    ImageView agn_head_igview;
    @BindView(R.id.agn_notice_edit)
    EditText agn_notice_edit;
    /**
     * Read from the intent in initValues. setupTopView and the click and event callbacks all
     * dereference it, so they rely on initValues having found a non-null item.
     */
    GroupDetailsItem groupDetailsItem;
    /**
     * While true, each text change passes the full length to imCommonControl.warnMaxLength.
     * Entering edit mode sets it to false only when the text is exactly 300 characters long. The
     * next text change then skips the warning once and sets it back to true. For example, with 300
     * characters, typing one more skips the warning for that change, and the following change
     * warns again.
     */
    boolean suppressLengthCallback = true;
    /**
     * True from tapping 编辑 until the discard dialog is confirmed. It decides whether the left
     * button and the back key leave the screen or ask to discard, and whether the right button
     * enters edit mode or submits.
     */
    boolean editing = false;

    /**
     * Handed to SearchInputController in initValues; a message that arrives after the activity
     * starts finishing is dropped before the switch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            int id = msg.what;
            switch (id) {
            }
        }
    };

    /**
     * Closes the soft keyboard both through the activity and through the edit box. Any exception
     * from either call is ignored, so onStop and onDestroy carry on even if closing fails.
     */
    void hideKeyboard() {
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(agn_notice_edit);
        } catch (Exception e) {
        }
    }

    /**
     * Must run after groupDetailsItem is set, because the title is chosen from its isCreate():
     * creators see 编辑群公告, others see 群公告. Only creators get the right-hand button and its
     * listener.
     */
    void setupTopView() {
        agn_topview.clearTitleBold().hideLineSum();
        agn_topview.setLeftButton(null, R.drawable.icon_back, null);
        agn_topview.setTitleButton(groupDetailsItem.isCreate() ? "编辑群公告" : "群公告", getResources().getColor(R.color.black), null, null);
        agn_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                hideKeyboard();
                // While editing, leaving goes through a confirmation dialog. Any dialog already
                // showing is dismissed first, so only one is open.
                if (editing) {
                    PreDealUtils.dismissDialog(dialog);
                    dialog = new ConfirmDialog(GroupNoticeActivity.this, 40, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Discarding restores the saved announcement and the read-only layout.
                            // This setText runs with the text watcher attached, so it triggers a
                            // length check.
                            editing = false;
                            agn_topview.setLeftButton(null, R.drawable.icon_back, null);
                            agn_notice_edit.setText(groupDetailsItem.getGroupAnnouncement());
                            agn_notice_edit.setEnabled(false);
                            agn_topview.setRightButton("编辑", null, null);
                            agn_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                } else {
                    ActivityNavigator.finishAllActivities(GroupNoticeActivity.this);
                }
            }
        });
        if (groupDetailsItem != null && groupDetailsItem.isCreate()) {
            agn_topview.setRightButton("编辑", null, null);
            agn_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
            agn_topview.setOnRightButton(new CustomTopView.RightClickListener() {
                @Override
                public void onRightClick(View v) {
                    hideKeyboard();
                    if (editing) {
                        // Rapid repeat taps on 完成 are ignored, so a second confirmation dialog is
                        // not stacked on the first.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The text is trimmed and captured now, so the request sends exactly what
                        // was in the box when 完成 was tapped.
                        final String notice = DevCommonUtils.toClearSpaceTrim(agn_notice_edit.getText().toString());
                        dialog = new ConfirmDialog(GroupNoticeActivity.this, 34, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ImRequestUtils.updateGroupNotice(groupDetailsItem.getGroupId(), notice, new AbsCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(HttpRequest2 request, Boolean result) {
                                        // Only an explicit true counts as success. Null, false or
                                        // a network failure leaves the screen in edit mode with
                                        // the text kept, so the user can try again.
                                        if (result != null && result) {
                                            ToastUtils.showShort(mContext, "修改成功");
                                            // Once the server has accepted the change, two
                                            // RongImQuickUtils messages carry the new text to the
                                            // group, and then the screen closes.
                                            RongImQuickUtils.sendUpdateGroupNotice(groupDetailsItem.getGroupId(), notice);
                                            RongImQuickUtils.sendGroupNotice(groupDetailsItem.getGroupId(), notice);
                                            ActivityNavigator.finishAllActivities(GroupNoticeActivity.this);
                                        } else {
                                            ToastUtils.showShort(mContext, "修改失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception error) {
                                        ToastUtils.showShort(mContext, "修改失败");
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialog.show();
                    } else {
                        // Entering edit mode: the right button becomes 完成 and the left becomes 取消.
                        // The cursor is placed after the last character before the keyboard opens.
                        editing = true;
                        agn_topview.setRightButton("完成 ", null, null);
                        agn_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                        int position = agn_notice_edit.getText().length();
                        suppressLengthCallback = position != 300;
                        agn_notice_edit.setEnabled(true);
                        agn_notice_edit.setSelection(position);
                        agn_topview.setLeftButton("取消", null, null);
                        KeyBoardUtils.openKeyboard(agn_notice_edit);
                    }
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the init steps because each step touches the bound fields. If
        // initValues finishes the activity for lack of group data, initListeners and
        // initOtherOperate still run afterwards.
        setContentView(R.layout.activity_group_notice);
        ButterKnife.bind(this);
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        // A missing item finishes the screen at once and skips the rest of this method, including
        // the length filter, the observer and the view filling.
        groupDetailsItem = GroupDetailsItem.getGroupDetailsItem(getIntent());
        if (groupDetailsItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        setupTopView();
        (imCommonControl = new SearchInputController(this, handler)).setEditText(agn_notice_edit).setMaxLength(500).applyLengthFilterToInput();
        // When event 30011 or 30012 arrives and BarUtils.P(args[0], groupId) holds, lastUserId is set
        // and the group detail and notice screens close. ManageGroupActivity posts 30011 with the
        // group id after dismissing a group.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onDispatch(int event, Object... args) {
            }

            @Override
            public void onEventWithArgs(int event, Object... args) {
                try {
                    switch(event){
                        case 30011:
                        case 30012:
                            // args[0] is cast to String and compared with this group's id. A
                            // non-String or missing argument throws and is swallowed by the catch
                            // below, so that event is ignored. On a match, the group id is stored
                            // in ImUtils.currentTargetId before the detail and notice screens are
                            // finished.
                            if(DevCommonUtils.isEquals((String) args[0] , groupDetailsItem.getGroupId())){
                                ImUtils.currentTargetId = groupDetailsItem.getGroupId();
                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                ActivityNavigator.finishActivitiesOf(GroupNoticeActivity.class);
                            }
                            break;
                    }
                }catch (Exception e){
                }
            }
        });
        PreDealUtils.loadUserImage(this, agn_head_igview, groupDetailsItem.getGroupUserHead());
        agn_nickname_tv.setText(groupDetailsItem.getGroupUserName());
        agn_time_tv.setText(groupDetailsItem.getGroupUpdateTime());
        // These views are filled before initListeners attaches the text watcher, so the initial
        // setText raises no length warning. The box stays disabled until 编辑 is tapped.
        agn_notice_edit.setText(groupDetailsItem.getGroupAnnouncement());
        agn_notice_edit.setEnabled(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        agn_notice_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is taken from the whole box rather than the changed range, so pasting
                // and deleting both report the new total.
                String sensitiveWord = agn_notice_edit.getText().toString();
                int length = sensitiveWord.length();
                if (suppressLengthCallback) {
                    imCommonControl.warnMaxLength(length);
                } else {
                    suppressLengthCallback = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the left title button. While editing, it shows the discard dialog and
        // returns false without passing the key to super; otherwise it closes the screen and
        // reports the key as handled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (editing) {
                PreDealUtils.dismissDialog(dialog);
                dialog = new ConfirmDialog(GroupNoticeActivity.this, 40, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Same reset as the left button's discard path: the saved text comes back,
                        // the box is disabled, and the buttons return to the back icon and 编辑.
                        editing = false;
                        agn_topview.setLeftButton(null, R.drawable.icon_back, null);
                        agn_notice_edit.setText(groupDetailsItem.getGroupAnnouncement());
                        agn_notice_edit.setEnabled(false);
                        agn_topview.setRightButton("编辑", null, null);
                        agn_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                return false;
            }
            ActivityNavigator.finishAllActivities(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }
}
