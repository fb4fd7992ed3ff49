/*
 * A contacts screen with three fixed entries, for new friends, group chats and phone contacts.
 * Below them, a list with a side index shows friends read from the local database. Refreshes flow
 * through the Handler. Message 20003 checks whether the friend list is loaded, then either posts
 * 20002 or asks IMQuickUtils to fetch the list. Message 20002 reloads the adapter from
 * ImDatabaseOperator. Observer events and a loaded state change also post 20002. While the screen
 * is not visible, a reload is deferred by setting isRefList, and onResume replays it.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.FriendListAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 通讯录 - 新的朋友、群聊、手机通讯录及好友列表
 */
public class ContactListActivity extends BaseActivity {

    @BindView(R.id.acl_topview)
    CustomTopView acl_topview;
    @BindView(R.id.acl_listview)
    ListView acl_listview;

    FriendListAdapter adapter;

    /**
     * Replaced as a whole on each reload with the list the database returns.
     */
    List<FriendBean> friendList = new ArrayList<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any message that arrives once the activity is finishing, so no adapter work
            // runs on a closing screen.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 20003: // 检查好友列表是否已加载
                    if (ImUtils.isFriendListLoaded()) {
                        handler.sendEmptyMessage(20002);
                    } else {
                        // This branch posts nothing itself; the reload comes from a later 20002
                        // posted by the observer callbacks below.
                        IMQuickUtils.getFriendLists("");
                    }
                    break;
                case 20002: // 刷新好友列表
                    // While the screen is hidden, the pending reload is remembered instead of
                    // querying the database now.
                    if (!isActivityVisible()) {
                        isRefList = true;
                        break;
                    }
                    isRefList = false;
                    friendList = ImDatabaseOperator.selectFriendList();
                    adapter.setFriends(friendList);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays a reload that was skipped while the screen was hidden.
        if (isRefList) handler.sendEmptyMessage(20002);
    }

    @Override
    public void initViews() {
        super.initViews();
        acl_topview.clearTitleBold().hideLineSum();
        acl_topview.setTitleButton("通讯录", getResources().getColor(R.color.black), null, null);
        acl_topview.setLeftButton(null, R.drawable.icon_back, null);
        acl_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(ContactListActivity.this);
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        adapter = new FriendListAdapter(mContext);
        // The helper and the adapter are linked both ways. The helper gets the list and the
        // adapter, and the adapter gets the helper as its section controller.
        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(acl_listview).setAdapter(adapter).attachScrollListener();
        adapter.setSectionController(sideBarControl);
        acl_listview.setAdapter(adapter);
        // Posted only after the adapter exists, because handling 20002 calls adapter.setFriends.
        handler.sendEmptyMessage(20003);

        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int what, Object... args) {
                // Codes 20002, 30013 and 30016 all lead to the same reload; onDispatch ignores
                // everything.
                if (what == 20002 || what == 30013 || what == 30016) handler.sendEmptyMessage(20002);
            }

            @Override
            public void onStateChanged(int state, boolean isLoaded) {
                if (isLoaded) handler.sendEmptyMessage(20002);
            }

            @Override
            public void onDispatch(int what, Object... args) {
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(R.id.acl_newfriend_linear).setOnClickListener(this);
        findViewById(R.id.acl_group_linear).setOnClickListener(this);
        findViewById(R.id.acl_phone_linear).setOnClickListener(this);
        acl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the intent that FriendInItem builds from the clicked adapter item.
                ActivityNavigator.openIntent(ContactListActivity.this, FriendInItem.getIntent(mContext, adapter.getItem(position)));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Routes the three fixed entries by view id; any other id does nothing beyond the base
        // handler.
        switch (v.getId()) {
            case R.id.acl_newfriend_linear:
                ActivityNavigator.openClass(this, NewFriendActivity.class);
                break;
            case R.id.acl_group_linear:
                ForwardMessageItem.startGroupListActivity(this, false, "群聊");
                break;
            case R.id.acl_phone_linear:
                ActivityNavigator.openClass(this, PhoneContactActivity.class);
                break;
        }
    }
}
