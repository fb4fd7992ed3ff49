/*
 * Lets the user type a number, lists matching local phone contacts while they type, and looks the
 * number up on the server when they ask to search. Typing posts a shared Runnable 250 ms ahead
 * that sends 20005, which queries ImDatabaseOperator with the input and fills the adapter. The IME
 * search action, the Enter key and the search row all send 1090921, which calls requestFriendInfo.
 * A good server reply opens either the user's own profile or the found user's profile, and every
 * unusable reply goes through onFailure to show the empty view. View updates run in the handler,
 * which ignores messages once the activity is finishing.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.adapter.PhoneContactSearchAdapter;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.PhoneContactSync;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;

public class PhoneContactSearchActivity extends BaseActivity {

    @BindView(R.id.apcs_left_frame)
    FrameLayout apcs_left_frame;
    @BindView(R.id.apcs_search_rela)
    RelativeLayout apcs_search_rela;
    @BindView(R.id.apcs_listview)
    ListView apcs_listview;
    @BindView(R.id.apcs_search_tv)
    TextView apcs_search_tv;
    @BindView(R.id.apcs_linear)
    LinearLayout apcs_linear;
    @BindView(R.id.apcs_contact_linear)
    LinearLayout apcs_contact_linear;

    // 联系人适配器
    PhoneContactSearchAdapter adapter;

    // 处理类
    @SuppressWarnings("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg2) {
            super.handleMessage(msg2);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg2.what) {
                case 20005:
                    // 隐藏数据控件
                    imCommonControl.setFrameVisible(false);
                    ViewUtils.setVisibility(isSearchData, apcs_linear);
                    if (isSearchData) {
                        // 查询数据
                        ArrayList<PhoneContactBean.AllBean> list = ImDatabaseOperator.selectPhoneContactListPrefix(imSearchControl.getInputEdit().getText().toString());
                        // The contact section is shown only when the query returns at least one
                        // row. With zero rows the section is hidden, but the adapter still
                        // receives the empty result.
                        ViewUtils.setVisibility(DevCommonUtils.length(list) != 0, apcs_contact_linear);
                        // 刷新页面
                        adapter.setItems(list);
                    }
                    break;
                case 30101:
                    // 同步联系人
                    PhoneContactSync.syncPhoneContacts(PhoneContactSearchActivity.this);
                    break;
                case 1090920:
                    // 隐藏键盘
                    hideKeyboard();
                    // The keyboard is closed before the screens are finished.
                    ActivityNavigator.finishAllActivities(PhoneContactSearchActivity.this);
                    break;
                case 1090921:
                    // 请求好友信息，跳转
                    String laiaiNumber = DevCommonUtils.toClearSpaceTrim(imSearchControl.getInputEdit().getText().toString());
                    if (TextUtils.isEmpty(laiaiNumber)) {
                        ToastUtils.showShort(PhoneContactSearchActivity.this, "来艾号或手机号不能为空");
                    } else {
                        requestFriendInfo(laiaiNumber);
                    }
                    break;
            }
        }
    };

    /**
     * Any exception is swallowed, including the one thrown when imSearchControl is still null.
     */
    void hideKeyboard() {
        // 隐藏键盘
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    Runnable pendingSearchTask;

    /**
     * One Runnable is cached so that removeCallbacks in the text watcher and in onDestroy matches
     * the instance that postDelayed queued.
     */
    Runnable getSearchRunnable() {
        if (pendingSearchTask == null) {
            pendingSearchTask = new Runnable() {
                @Override
                public void run() {
                    // 发送搜索消息
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return pendingSearchTask;
    }

    /**
     * Looks up a user by number on the server. No request is made when BarUtils.y rejects the user's
     * own number.
     */
    void requestFriendInfo(final String searchLaiaiNumber) {
        // 自身的来艾号
        final String reqLaiaiNumber = PreDealUtils.withAccountNumber("");
        // No request is sent when the user's own account number is empty.
        if (DevCommonUtils.isEmpty(reqLaiaiNumber)) return;
        // onSuccess also calls onFailure directly with a null exception for every unusable reply.
        // In that case e == null skips the error log and the generic toast, and each path shows
        // its own message instead.
        HttpRequest.request(ApiRequests.updateLaiaiNumberOperate(reqLaiaiNumber, searchLaiaiNumber), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 s, Exception e) {
                if (e != null) DevLogger.eTag(TAG, e, "reqFriendInfo");
                // Shows the no-result view and hides the hint row. Any exception here is swallowed
                // so that the log line below is still written.
                try {
                    // 显示数据为空视图
                    imCommonControl.setFrameVisible(true).refreshNoResultFromInput();
                    // 隐藏提示文本控件
                    ViewUtils.setVisibility(false, apcs_linear);
                } catch (Exception ee) {
                }
                if (e != null) ToastUtils.showShort(mContext, "查询失败,请稍后重试!");

                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "reqFriendInfo" + " 查询用户信息失败" + " -> 请求的 laiaiNumber: " + reqLaiaiNumber
                        + ", 查询的 searchLaiaiNumber" + searchLaiaiNumber + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
            }

            @Override
            public void onSuccess(HttpRequest2 s, String o) {
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "reqFriendInfo" + " 查询用户信息回调" + " -> 请求的 laiaiNumber: " + reqLaiaiNumber
                        + ", 查询的 searchLaiaiNumber" + searchLaiaiNumber + ", 返回数据: " + o);
                // The reply is logged first and then dropped if the activity is finishing or not
                // visible, so no screen opens from a background activity.
                if (isFinishing() || !isActivityVisible()) return;
                DevLogger.jsonTag(TAG, o);
                // Three outcomes fall back to onFailure(s, null) followed by their own toast: a
                // non-success result code, a parse exception, and a reply without laiaiNumber.
                if (ResultCode.getResultCode(o).isSuccess()) {
                    try {
                        SearchFriendBean.AllBean allBean = new Gson().fromJson(o, SearchFriendBean.class).getData();
                        if (allBean.getLaiaiNumber() != null) {
                            try {
                                // 隐藏键盘
                                hideKeyboard();
                                String string = PreDealUtils.withAccountNumber("");
                                String laiaiNumber = allBean.getLaiaiNumber();
                                // If either number is empty, nothing opens. An exact match with
                                // the user's own number opens the own-profile intent; any other
                                // number passes the found bean to FriendInItem.
                                if (DevCommonUtils.isAnyEmpty(string, laiaiNumber)) return;
                                if (string.equals(laiaiNumber)) {
                                    // 自己
                                    ActivityNavigator.openIntent(PhoneContactSearchActivity.this, FriendInItem.getIntent(mContext));
                                } else {
                                    // 他人
                                    ActivityNavigator.openIntent(PhoneContactSearchActivity.this, FriendInItem.getIntent(PhoneContactSearchActivity.this, allBean));
                                }
                            } catch (Exception e) {
                                // An exception while opening the screen falls back to the empty
                                // view without a toast.
                                onFailure(s, null);
                            }
                        } else {
                            onFailure(s, null);
                            ToastUtils.showToast(mContext, "该用户不存在，请检查您填写的号码是否正确", Toast.LENGTH_LONG);
                        }
                    } catch (Exception e) {
                        onFailure(s, null);
                        ToastUtils.showShort(mContext, "解析数据异常,请稍后重试!");
                    }
                } else {
                    onFailure(s, null);
                    ToastUtils.showShort(mContext, "请检查账号是否正确");
                }
            }
        });
    }

    /**
     * true removes a queued search; false discards the cached Runnable so the next
     * getSearchRunnable call builds a new one.
     */
    void cancelPendingSearch(boolean cancelCurrent) {
        if (cancelCurrent) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            pendingSearchTask = null;
        }
    }

    /**
     * Must run after initValues, which creates the adapter, imSearchControl and imCommonControl
     * used by these listeners.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // 点击返回
        apcs_left_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored so the back message is not sent twice.
                if (ClickUtils.isFastDoubleClick()) return;
                handler.sendEmptyMessage(1090920);
            }
        });

        // 监听输入控件改变
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text decides here, so input made only of spaces counts as empty: it
                // hides the hint row and posts no search.
                final String laiaiNumber = DevCommonUtils.toClearSpaceTrim(imSearchControl.getInputEdit().getText().toString());
                // 是否显示内容，隐藏搜索结果
                if (laiaiNumber.length() == 0) {
                    isSearchData = false;
                    // 隐藏数据为空视图
                    imCommonControl.setFrameVisible(false);
                    // 隐藏提示文本控件
                    ViewUtils.setVisibility(false, apcs_linear);
                    return;
                }
                // 开启搜索状态
                isSearchData = true;
                // 设置搜索文字
                apcs_search_tv.setText(Html.fromHtml("搜索: <font color=\"#29CDA0\">" + laiaiNumber + "</font>"));
                // 移除消息事件
                handler.removeCallbacks(getSearchRunnable());
                // 添加消息事件
                handler.postDelayed(getSearchRunnable(), 250);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 设置编辑框动作监听
        imSearchControl.getInputEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event sends 1090921. Returning true
                // consumes the event; any other action returns false and is left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 点击搜索
                    handler.sendEmptyMessage(1090921);
                    return true;
                }
                return false;
            }
        });

        // 搜索被点击事件
        apcs_search_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // 点击搜索
                handler.sendEmptyMessage(1090921);
            }
        });

        // 适配器被点击事件
        apcs_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 隐藏键盘
                hideKeyboard();
                // 点击，跳转
                try {
                    // The keyboard is closed first, then the row's profile opens; any failure
                    // shows a toast.
                    PhoneContactBean.AllBean item = adapter.getItem(position);
                    ActivityNavigator.openIntent(PhoneContactSearchActivity.this, FriendInItem.getIntent(mContext, item.getState(), "2", item.getLaiaiNumber()));
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "获取信息失败,请返回重试!");
                }
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        // The adapter and both controllers are built here because initListeners, which runs next,
        // depends on them.
        super.initValues();

        // 初始化适配器
        adapter = new PhoneContactSearchAdapter(mContext);
        apcs_listview.setAdapter(adapter);

        // 初始化IM搜索控制
        imSearchControl = new IMSearchControl(this).setInputHint("来艾号/手机号");
        // 设置内容宽度
        imSearchControl.setContentWidth((int) getResources().getDimension(R.dimen.x630));
        // 软键盘属性改变,只能输入数字
        imSearchControl.getInputEdit().setInputType(InputType.TYPE_CLASS_NUMBER);

        // 设置通用搜索控制EditText
        imCommonControl = new SearchInputController(this, handler);
        imCommonControl.setEditText(imSearchControl.getInputEdit()).setMaxLength(11).applyLengthFilterToInput();

        // 重置状态
        cancelPendingSearch(false);
        // 延时弹出键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                KeyBoardUtils.openKeyboard(imSearchControl.getInputEdit());
            }
        }, 200);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before the init methods, which use the
        // bound views.
        setContentView(R.layout.activity_phone_contact_search);
        // 自定注解，绑定View
        ButterKnife.bind(this);
        // 初始化UI设置
        initViews();
        // 初始化数据
        initValues();
        // 初始化监听事件
        initListeners();
        // 初始化其他操作
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued delayed search; other messages are covered by the finishing check in
        // handleMessage.
        super.onDestroy();
        hideKeyboard();
        cancelPendingSearch(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A contact sync is requested on every resume. No reload message is sent here; the list
        // only changes through search messages.
        handler.sendEmptyMessage(30101);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is closed whenever the screen stops being visible.
        hideKeyboard();
    }

}
