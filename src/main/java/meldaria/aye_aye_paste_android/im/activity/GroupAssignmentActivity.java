/*
 * Lets a group owner pick another member as the new owner. onCreate reads the groupId extra and
 * fills a list from the local IM database. A tap on a row opens a confirmation dialog, and its
 * confirm button sends the transfer request. On a reply with a non-null message, observers get
 * event 30009 with the group id, and both the group management screens and this one are closed.
 * The groupId field is shared by the member query and the request, so it must be set before
 * initValues runs.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberListAdapter;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail: 群主转让 - 选择新群主
 */
public class GroupAssignmentActivity extends BaseActivity {

    @BindView(R.id.aga_topview)
    CustomTopView aga_topview;
    @BindView(R.id.aga_listview)
    ListView aga_listview;

    GroupMemberListAdapter adapter;

    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_assignment);
        ButterKnife.bind(this);
        // Read before initValues and assignGroup use it; a missing extra leaves it null.
        groupId = getIntent().getStringExtra("groupId");
        initViews();
        initValues();
        initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        aga_topview.clearTitleBold().hideLineSum();
        aga_topview.setTitleButton("选择新群主", getResources().getColor(R.color.black), null, null);
        aga_topview.setLeftButton(null, R.drawable.icon_back, null);
        aga_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(GroupAssignmentActivity.this);
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        adapter = new GroupMemberListAdapter(mContext);
        aga_listview.setAdapter(adapter);
        // Loaded once here from the local database, not from the server; nothing else in this
        // class reloads the list.
        adapter.setMembers(ImDatabaseOperator.selectGroupMembersExcludingOrdered(groupId, PreDealUtils.withAccountNumber(""), true));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        aga_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured so the confirm callback sends this row's number even if other rows are
                // tapped later.
                final GroupMemberBean member = adapter.getItem(position);
                // Any dialog still open from an earlier tap is dismissed before the field is
                // replaced, so only one confirmation shows at a time.
                PreDealUtils.dismissDialog(dialog);
                dialog = new ConfirmDialog(GroupAssignmentActivity.this, ConfirmDialog.TYPE_TRANSFER_OWNER,
                        DevCommonUtils.toCheckValues("", member.getRemark(), member.getNickName(), member.getUserName()),
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The value from getLaiaiNumber is what identifies the new owner
                                // in the request.
                                assignGroup(member.getLaiaiNumber());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.show();
            }
        });
    }

    /** 转让群主, 成功后关闭群管理页面 */
    void assignGroup(String newFounder) {
        String myNumber = PreDealUtils.withAccountNumber("");
        ImRequestUtils.assignGroup(myNumber, myNumber, newFounder, newFounder, groupId, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String message) {
                // Replies arriving after the screen started closing are dropped, so no toast or
                // navigation runs on a finishing activity.
                if (PreDealUtils.isContextFinishing(mContext)) return;
                // A null message counts as failure; an empty one shows the default 转让成功 text, and
                // any other text is shown as returned.
                if (message == null) {
                    ToastUtils.showShort(mContext, "转让失败");
                    return;
                }
                ToastUtils.showShort(mContext, TextUtils.isEmpty(message) ? "转让成功" : message);
                // Event 30009 carries the group id to the IM observer before any screen is closed.
                ImUtils.imObserver.notifyEventWithArgs(30009, groupId);
                ActivityNavigator.finishActivitiesOf(ManageGroupActivity.class);
                ActivityNavigator.finishAllActivities(GroupAssignmentActivity.this);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Request errors show the same toast as a null message, and the screen stays open
                // for another choice.
                ToastUtils.showShort(mContext, "转让失败");
            }
        });
    }
}
