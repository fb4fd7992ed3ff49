package meldaria.aye_aye_paste_android.im.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.activity.ContactListActivity;
import meldaria.aye_aye_paste_android.im.activity.SearchGlobalActivity;
import meldaria.aye_aye_paste_android.im.adapter.NicknameConversationAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.dialog.MoreOptionsDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.ReflectUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * detail: 会话列表 Fragment
 */
public class IMMessageListFragment extends BaseFragment {

    // 会话列表视图
    @BindView(R.id.fiml_add_frame)
    FrameLayout fiml_add_frame;
    @BindView(R.id.fiml_add_igview)
    ImageView fiml_add_igview;
    @BindView(R.id.fiml_contact_frame)
    FrameLayout fiml_contact_frame;
    @BindView(R.id.fisp_linear)
    LinearLayout fiml_linear;
    @BindView(R.id.fiml_other_view)
    View fiml_other_view;
    @BindView(R.id.fiml_title_tv)
    TextView fiml_title_tv;
    @BindView(R.id.fiml_unread_tv)
    TextView fiml_unread_tv;

    Unbinder unbinder;

    ConversationListFragment conversationListFragment;



    Handler unreadHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 30001:
                    ViewUtils.setVisibility(msg.arg1 >= 1, fiml_unread_tv);
                    break;
            }
        }
    };
    final ActivityListener unreadObserver = new ActivityListener(null) {
        @Override
        public void onEventWithArgs(int event, Object... args) {
        }

        @Override
        public void onDispatch(int event, Object... args) {
            switch (event) {
                case 30001:
                    int count = 0;
                    try {
                        count = (int) args[0];
                    } catch (Exception e) {
                    }
                    android.os.Message msg = new android.os.Message();
                    msg.what = 30001;
                    msg.arg1 = count;
                    unreadHandler.sendMessage(msg);
                    break;
            }
        }
    };


    boolean animating = false;
    boolean expanded = false;

    private void toggleAddMenu() {
        if (!animating) {
            animating = true;

            if (dialog == null) {
                dialog = new MoreOptionsDialog(getActivity(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        toggleAddMenu();
                    }
                });
            }
            if (!expanded) {
                dialog.show();
            } else if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Animation animation;

            animation =
                    new RotateAnimation(
                            expanded ? 45.0f : 0,
                            expanded ? 0 : 45.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f);
            animation.setDuration(200);
            animation.setAnimationListener(
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            animating = false;
                            expanded = !expanded;
                        }
                    });
            animation.setFillAfter(true);
            animation.setFillBefore(expanded);
            fiml_add_igview.startAnimation(animation);
        }
    }

    private void scrollListToTop() {
        try {
            ListView list = (ListView) ReflectUtils.getFieldValue(conversationListFragment, "mList");
            list.setSelection(0);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        fiml_contact_frame.setOnClickListener(this);
        fiml_add_frame.setOnClickListener(this);
        fiml_title_tv.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        super.initValues();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        conversationListFragment.setUri(uri);
    }

    @Override
    public void initViews() {
        super.initViews();
        conversationListFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        ConversationListAdapter adapter = new NicknameConversationAdapter(getActivity());
        conversationListFragment.setAdapter(adapter);
        adapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View v, UIConversation uiConversation) {
                if (uiConversation != null) {
                    try {
                        switch (uiConversation.getConversationType()) {
                            case PRIVATE:
                                FriendBean friendBean = new FriendBean();
                                friendBean.setLaiaiNumber(uiConversation.getConversationTargetId());
                                friendBean.setNickName(uiConversation.getUIConversationTitle());
                                friendBean.setRemark(uiConversation.getUIConversationTitle());
                                RongImQuickUtils.startPrivateChatWithFriend(getActivity(), friendBean);
                                break;
                            case GROUP:
                                RongImQuickUtils.startGroupChat(getActivity(), uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                                break;
                            case SYSTEM:
                                RongIM.getInstance().startConversation(getActivity(), uiConversation.getConversationType(), uiConversation
                                        .getConversationTargetId(), uiConversation.getUIConversationTitle());
                                break;
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public boolean onPortraitItemLongClick(View v, UIConversation uiConversation) {
                return false;
            }
        });
        ImUtils.imObserver.add(TAG, unreadObserver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fiml_add_frame:
                TrackUtils.laiaiFunctionBtnClick("聊天", "加号");
                toggleAddMenu();
                break;
            case R.id.fiml_contact_frame:
                TrackUtils.laiaiFunctionBtnClick("聊天", "联系人");
                ActivityNavigator.openClass(getActivity(), ContactListActivity.class);
                break;
            case R.id.fiml_title_tv:
                if (ClickUtils.isFastDoubleClick(200)) {
                    scrollListToTop();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_im_message_list, container, false);
        mContext = view.getContext();
        rView = view;
        unbinder = ButterKnife.bind(this, rView);
        new IMSearchControl(getActivity(), rView).setListener(new IMSearchControl.ControlListener() {
            @Override
            public void onContentClick(IMSearchControl control) {
                TrackUtils.laiaiFunctionBtnClick("聊天", "搜索框");
                ActivityNavigator.openClass(control.getActivity(), SearchGlobalActivity.class);
            }
        });
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
        return rView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            this.onPause();
            this.onStop();
        } else {
            TrackUtils.laiaiImListPageShow();
            this.onStart();
            this.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        unreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    KeyBoardUtils.closeKeyboard(getActivity());
                } catch (Exception e) {
                }
            }
        }, 100);
        if (!isHidden()) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            TrackUtils.laiaiImListPageShow();
        }
    }
}
