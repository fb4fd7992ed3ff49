/*
 * Shows the chat details for one private contact, keyed by the "mobile" intent extra, with entries
 * for the profile, adding a group member, searching records and files, pinning, muting and
 * clearing history. Friend data is resolved on the main-thread handler: message 20003 looks the
 * contact up in the local database or falls back to a search result, and 20002 draws the avatar
 * and name from friendBean. searchBean, set by the observer's onRequest, decides whether the
 * contact counts as a non-friend, and checkFriendPermission then blocks every action except
 * opening the profile. Pin and mute states are read at start and written on click through
 * RongImQuickUtils, and settingCallback handles each reply.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

/**
 * <p>Title:聊天详情</p>
 * <p>Description:聊天详情</p>
 */
public class PrivateChatDetailsActivity extends BaseActivity {

	@BindView(R.id.apcd_linear)
	LinearLayout apcd_linear;
	@BindView(R.id.apcd_topview)
	CustomTopView apcd_topview;
	boolean pending = false;
	@BindView(R.id.apcd_head_igview)
	ImageView apcd_head_igview;
	@BindView(R.id.apcd_name_tv)
	TextView apcd_name_tv;
	@BindView(R.id.apcd_add_igview)
	ImageView apcd_add_igview;
	@BindView(R.id.apcd_charrecord_rela)
	RelativeLayout apcd_charrecord_rela;
	@BindView(R.id.apcd_stick_cbox)
	CheckBox apcd_stick_cbox;
	@BindView(R.id.apcd_trouble_cbox)
	CheckBox apcd_trouble_cbox;
	@BindView(R.id.apcd_clear_rela)
	RelativeLayout apcd_clear_rela;
	@BindView(R.id.apcd_talkfile_rela)
	RelativeLayout apcd_talkfile_rela;
	/**
	 * Null until message 20003 fills it from the local database or from searchBean. Clicks that
	 * need it show a wait toast and ask for that lookup instead.
	 */
	FriendBean friendBean;
	/**
	 * Contact id taken from the intent. It is used as the conversation target and the database
	 * key, and it is the value matched against search results and observer events.
	 */
	String mobile;
	/**
	 * Latest search result whose number matches mobile, set in onRequest. A state of "0" marks the
	 * contact as a non-friend.
	 */
	SearchFriendBean.AllBean searchBean;
	/**
	 * One callback serves every conversation call, and the what code picks the reaction. 9988 and
	 * 9989 set the checkboxes from result rather than calling ToastUtils.showShort.
	 */
	GenericCallback<Boolean> settingCallback = new GenericCallback<Boolean>() {
		@Override
		public void onResult(int what, Boolean result) {
			switch (what) {
				// Codes not listed here are ignored, so a request using any other code gets no
				// reaction.
				case 9981:
					ToastUtils.showShort(mContext, result ? "清空成功" : "清空失败");
					break;
				case 9984:
					ToastUtils.showShort(mContext, result ? "设置成功" : "设置失败");
					break;
				case 9985:
					ToastUtils.showShort(mContext, result ? "设置成功" : "设置失败");
					break;
				case 9988:
					apcd_trouble_cbox.setChecked(result);
					break;
				case 9989:
					apcd_stick_cbox.setChecked(result);
					break;
			}
		}
	};

	/**
	 * Blocks an action only when searchBean exists and its state passes BarUtils.P against "0". While
	 * searchBean is still null, every action is allowed.
	 */
	private boolean checkFriendPermission() {
		if(searchBean != null && DevCommonUtils.isEquals(searchBean.getState(), "0")){
			ToastUtils.showShort(mContext, "非好友,无查看权限!");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.apcd_head_igview:
				// The profile opens without checkFriendPermission, so a non-friend whose
				// friendBean was built from searchBean can still be viewed.
				if (friendBean != null) {
					ActivityNavigator.openIntent(PrivateChatDetailsActivity.this,
							FriendInItem.getIntent(mContext, friendBean));
				} else {
					ToastUtils.showShort(mContext, "获取用户信息中,请稍后");
					// Asking for 20003 retries the lookup, so a later tap can succeed once
					// friendBean is set.
					handler.sendEmptyMessage(20003);
				}
				break;
			case R.id.apcd_add_igview://添加成员或群聊
				if(!checkFriendPermission()){
					break;
				}
				Intent createGroupIntent = new Intent(PrivateChatDetailsActivity.this, CreateGroupActivity.class);
				// Only the contact id is handed over, so this path does not need friendBean to be
				// loaded.
				createGroupIntent.putExtra("friend_id", mobile);
				ActivityNavigator.openIntent(PrivateChatDetailsActivity.this, createGroupIntent);
				break;
			case R.id.apcd_charrecord_rela:
				if (friendBean != null) {
					if(!checkFriendPermission()){
						break;
					}
					Intent intent = new Intent(this, SearchChatRecordActivity.class);
					intent.putExtra("id", mobile);
					// The title passed on is chosen from remark, nickname and user name in that
					// order, with an empty string as the default. It is the same choice used for
					// the name label in message 20002.
					intent.putExtra("NickName", DevCommonUtils.toCheckValues("", friendBean.getRemark(), friendBean.getNickName(), friendBean.getUserName()));
					intent.putExtra("type", Conversation.ConversationType.PRIVATE.getValue());
					ActivityNavigator.openIntent(PrivateChatDetailsActivity.this, intent);
				} else {
					ToastUtils.showShort(mContext, "获取用户信息中,请稍后");
					handler.sendEmptyMessage(20003);
				}
				break;
			case R.id.apcd_stick_cbox:
				// The click has already toggled the box. Toggling it back keeps it from showing a
				// state that was never sent.
				if(!checkFriendPermission()){
					apcd_stick_cbox.setChecked(!apcd_stick_cbox.isChecked());
					break;
				}
				// The state the click has just toggled to is sent as the new pin setting, and the
				// reply comes back through settingCallback.
				RongImQuickUtils.setConversationTop(Conversation.ConversationType.PRIVATE, mobile, apcd_stick_cbox.isChecked(), settingCallback);
				break;
			case R.id.apcd_trouble_cbox:
				// A refused click is reverted here in the same way as for the pin box.
				if(!checkFriendPermission()){
					apcd_trouble_cbox.setChecked(!apcd_trouble_cbox.isChecked());
					break;
				}
				RongImQuickUtils.setConversationNotifyStatus(Conversation.ConversationType.PRIVATE, mobile, apcd_trouble_cbox.isChecked(), settingCallback);
				break;
			case R.id.apcd_clear_rela:
				if(!checkFriendPermission()){
					break;
				}
				// Any dialog already held in dialog is dismissed before the field is replaced, so
				// an earlier one is not left open without a reference.
				PreDealUtils.dismissDialog(dialog);
				dialog = new ConfirmDialog(PrivateChatDetailsActivity.this, 36, new ConfirmDialog.ConfirmListener() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onConfirm() {
						// History is cleared only on confirm. Cancelling leaves the conversation
						// untouched.
						RongImQuickUtils.clearConversationMessages(Conversation.ConversationType.PRIVATE, mobile, settingCallback);
					}
				});
				dialog.show();
				break;
			case R.id.apcd_talkfile_rela:
				if (friendBean != null) {
					if(!checkFriendPermission()){
						break;
					}
					Intent intent = new Intent(this, SearchFileActivity.class);
					intent.putExtra("id", mobile);
					intent.putExtra("type", Conversation.ConversationType.PRIVATE.getValue());
					ActivityNavigator.openIntent(PrivateChatDetailsActivity.this, intent);
				} else {
					ToastUtils.showShort(mContext, "获取用户信息中,请稍后");
					handler.sendEmptyMessage(20003);
				}
				break;
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages that arrive after the activity has started finishing are dropped, because
			// both cases touch views and friendBean.
			if (PreDealUtils.isContextFinishing(mContext)) {
				return;
			}
			switch (msg.what) {
				// This case relies on friendBean being set. It is sent only from 20003, right
				// after friendBean is found in the database or built from searchBean.
				case 20002:
					// The add button is shown only when isFriend holds, so it stays hidden for a
					// search result with state "0".
					ViewUtils.setVisibility(isFriend(), apcd_add_igview);
					PreDealUtils.loadUserImage(mContext, apcd_head_igview, friendBean.getUserHeadImg());
					apcd_name_tv.setText(DevCommonUtils.toCheckValues("", friendBean.getRemark(), friendBean.getNickName(), friendBean.getUserName()));
					break;
				case 20003:
					// The local database is tried first on every run, so a stored friend record
					// replaces a bean built earlier from searchBean.
					friendBean = ImDatabaseOperator.selectFriend(mobile);
					if (friendBean == null) {
						// A known non-friend has no database row, so a bean is made from the
						// search result to fill the header.
						if (searchBean != null && DevCommonUtils.isEquals(searchBean.getState(), "0")) {
							ViewUtils.setVisibility(false, apcd_add_igview);
							friendBean = ImUtils.convertFriendBean(searchBean);
							handler.sendEmptyMessage(20002);
						} else {
							// Nothing is drawn here. The header waits until a 20099 event or a
							// matching search result in onRequest sends 20003 again.
							ImRequestUtils.getFriend(PreDealUtils.withAccountNumber(""), mobile);
						}
					} else {
						handler.sendEmptyMessage(20002);
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * This is the inverse of the non-friend test in checkFriendPermission. It returns false only
	 * when searchBean's state passes BarUtils.P against "0".
	 */
	private boolean isFriend() {
		if(searchBean == null || !DevCommonUtils.isEquals(searchBean.getState(), "0")){
			return true;
		}
		return false;
	}

	@Override
	public void initListeners() {
		super.initListeners();
		apcd_head_igview.setOnClickListener(this);
		apcd_add_igview.setOnClickListener(this);
		apcd_charrecord_rela.setOnClickListener(this);
		// The checkboxes react to clicks, not to checked changes. Because of this, setChecked
		// calls from settingCallback and the reverts in onClick never send a request.
		apcd_stick_cbox.setOnClickListener(this);
		apcd_trouble_cbox.setOnClickListener(this);
		apcd_clear_rela.setOnClickListener(this);
		apcd_talkfile_rela.setOnClickListener(this);
	}

	@Override
	public void initOtherOperate() {
		super.initOtherOperate();
	}

	@Override
	public void initValues() {
		super.initValues();
		initTopView();
		// The listener is registered for this activity in ImUtils.imObserver and turns outside
		// events into handler messages, so friend reloads run through the handler.
		ImUtils.imObserver.add(PrivateChatDetailsActivity.this, new ActivityListener(PrivateChatDetailsActivity.this) {
			@Override
			public void onEventWithArgs(int communication, Object... args) {
				switch (communication) {
					// Event 20099 triggers a fresh friend lookup.
					case 20099:
						handler.sendEmptyMessage(20003);
						break;
				}
				// If args is empty or its first element is null, the exception is caught and the
				// event is ignored.
				try {
					switch (communication) {
						case 30016:
							// close the chat screens for this contact
							if (args[0].equals(mobile)) {
								// When args[0] names this contact, both ConversationActivity and
								// PrivateChatDetailsActivity screens are closed through
								// finishActivitiesOf.
								ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
								ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
							}
							break;
					}

				} catch (Exception e) {

				}
			}

			@Override
			public void onDispatch(int communication, Object... args) {
			}

			@Override
			public void onRequest(Object t, Class c) {
				// Only search results for this contact are kept. A failed cast or a null number is
				// caught and ignored.
				if (c == SearchFriendBean.AllBean.class) {
					try {
						SearchFriendBean.AllBean bean = (SearchFriendBean.AllBean) t;
						if (bean.getLaiaiNumber().equals(mobile)) {
							searchBean = bean;
							handler.sendEmptyMessage(20003);
						}
					} catch (Exception e) {

					}
				}
			}
		});
		// Both reads pass settingCallback, so their replies go through its what switch.
		RongImQuickUtils.getConversationTopState(Conversation.ConversationType.PRIVATE, mobile, settingCallback);
		RongImQuickUtils.getConversationDndState(Conversation.ConversationType.PRIVATE, mobile, settingCallback);

	}

	@Override
	public void initViews() {
		super.initViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_chat_details);
		// Binding runs before any init step, since initViews onward read the bound fields.
		ButterKnife.bind(this);
		Intent intent = getIntent();
		if (intent != null) {
			mobile = intent.getStringExtra("mobile");
		}
		// A missing intent or an empty extra ends here. A toast is shown, finishAllActivities is
		// called, and no observer, query or listener is set up.
		if (TextUtils.isEmpty(mobile)) {
			ToastUtils.showShort(mContext, "获取用户信息异常!");
			ActivityNavigator.finishAllActivities(PrivateChatDetailsActivity.this);
			return;
		}
		// initValues registers the observer and starts the pin and mute queries before
		// initListeners attaches the click handlers.
		initViews();
		initValues();
		initListeners();
		initOtherOperate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing on destroy keeps the confirm dialog from outliving its window.
		PreDealUtils.dismissDialog(dialog);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume reruns the friend lookup, so changes saved to the local database while away
		// show up on return.
		handler.sendEmptyMessage(20003);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	void initTopView() {
		apcd_topview.clearTitleBold().hideLineSum();
		apcd_topview.setLeftButton(null, R.drawable.icon_back, null);
		apcd_topview.setTitleButton("聊天详情", this.getResources().getColor(R.color.black), null, null);
		apcd_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
			@Override
			public void onLeftClick(View v) {
				// Back goes through finishAllActivities rather than finish, the same call used
				// when the mobile extra is missing.
				ActivityNavigator.finishAllActivities(PrivateChatDetailsActivity.this);
			}
		});
	}

}
