/*
 * Runs an address search screen: the user types a keyword or taps a saved keyword chip, and the
 * matches from the server are listed. Past keywords are kept per user in no-clear preferences as
 * one string joined by SEPARATOR, oldest first, and shown newest first in a flow layout. A search
 * hides the keyboard, records the keyword, calls the server and shows either the results or an
 * empty-state text in place of the history. Tapping a result either finishes at once or first
 * saves a chosen tag through the server. Finishing posts an AddressEvent and closes this screen
 * and SelectAddressActivity. initView must run before initData, because the history key needs
 * userId.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.SearchAddressBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.SearchAddressAdapter;
import meldaria.aye_aye_paste_android.store.dialog.SelectAddressDialog;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.asa_search_et)
    EditText mAsaSearchEt;
    @BindView(R.id.asa_search_delete_iv)
    ImageView mAsaSearchDeleteIv;
    @BindView(R.id.asa_delete_iv)
    ImageView mAsaDeleteIv;
    @BindView(R.id.asa_history_flow)
    FlowLayout mAsaHistoryFlow;
    @BindView(R.id.asa_history_ll)
    LinearLayout mAsaHistoryLl;
    @BindView(R.id.asa_rv)
    RecyclerView mAsaRv;
    @BindView(R.id.asa_empty_tv)
    TextView mAsaEmptyTv;
    @BindView(R.id.asa_cancel_tv)
    TextView mAsaCancelTv;
    /**
     * Created on the first response in updateResultList and reused for every later search.
     */
    private SearchAddressAdapter adapter;

    /**
     * Shared buffer for the current search: it is cleared when a request starts, filled on
     * success, then handed to the adapter.
     */
    private List<SearchAddressBean.DataBean> results = new ArrayList<>();


    /**
     * Prefix only; userId is appended on every read and write, so each logged-in user has a
     * separate history entry.
     */
    private static final String HISTORY_KEY = "search_address_history";
    private static final String SEPARATOR = ";";
    /**
     * Once the stored list holds this many keywords, adding one drops the oldest, so the count
     * stays at ten.
     */
    private static final int MAX_HISTORY = 10;

    private String userId;
    private String areaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Views must be bound before initView, initData and initListener touch them; initView also
        // sets userId, which setHistoryData needs for the preference key.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    @OnClick({R.id.asa_cancel_tv, R.id.asa_delete_iv, R.id.asa_search_delete_iv})
    public void onClick(View v) {
        // Taps on the same view id that RepeatCallFilter reports as duplicates are ignored, on top
        // of the binding's own debouncing.
        if (RepeatCallFilter.isDuplicateCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.asa_cancel_tv:
                // Cancel always leaves the screen; only the back key goes through the step-by-step
                // back-out path.
                resetSearch(false);
                break;
            case R.id.asa_search_delete_iv:
                if (mAsaSearchEt == null) return;
                mAsaSearchEt.setText("");
                break;
            case R.id.asa_delete_iv:
                deleteHistory();
                break;
        }
    }

    private void deleteHistory() {
        // With no chips there is nothing to clear, so no dialog is shown.
        if (mAsaHistoryFlow.getChildCount() == 0) return;
        if (KeyboardUtils.isSoftInputVisible(SearchAddressActivity.this)) {
            KeyboardUtils.hideSoftInput(mAsaSearchEt);
        }
        BaseDialog dialog = new BaseDialog(SearchAddressActivity.this, "确定要删除全部历史记录吗？", "确定", "取消", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                clearHistoryStorage();
                setHistoryData();
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.show();
        // Text colours are applied after show().
        dialog.setLeftTextColor(R.color.c_29cda0);
        dialog.setRightTextColor(R.color.c_282828);
    }

    @Override
    public void onBackPressed() {
        resetSearch(true);
    }

    /**
     * isPress is true for the back key. It unwinds one level per press: first from results or
     * empty text back to history, then it hides the keyboard, and only then finishes. Cancel
     * (false) skips these steps and finishes at once.
     */
    private void resetSearch(boolean isPress) {
        if (isPress) {
            if (mAsaRv.getVisibility() == View.VISIBLE || mAsaEmptyTv.getVisibility() == View.VISIBLE) {
                mAsaRv.setVisibility(View.GONE);
                mAsaEmptyTv.setVisibility(View.GONE);
                // Clearing the text also fires afterTextChanged, which hides the delete icon.
                mAsaSearchEt.setText("");
                mAsaHistoryLl.setVisibility(isHistoryEmpty() ? View.GONE : View.VISIBLE);
            } else {
                if (KeyboardUtils.isSoftInputVisible(SearchAddressActivity.this)) {
                    KeyboardUtils.hideSoftInput(mAsaSearchEt);
                } else {
                    ActivityNavigator.finishAllActivities(this);
                }
            }
        } else {
            KeyboardUtils.hideSoftInput(mAsaSearchEt);
            mAsaSearchEt.setText("");
            ActivityNavigator.finishAllActivities(this);
        }
    }

    private void clearHistoryStorage() {
        // An empty string is written rather than removing the key; loadHistory treats it the same
        // as no history.
        SharedPreferencesUtils.putObjectToNoClearPrefs(HISTORY_KEY + userId, "");
    }

    private String[] loadHistory() {
        String historyString = SharedPreferencesUtils.getNoClearString(HISTORY_KEY + userId, "");
        // String.split drops trailing empty strings, so a stored "a;b;" loads as ["a", "b"]; an
        // empty or missing value gives null, not an empty array.
        return TextUtils.isEmpty(historyString) ? null : historyString.split(SEPARATOR);
    }

    private boolean isHistoryEmpty() {
        return loadHistory() == null;
    }

    private void initData() {
        setHistoryData();
    }

    private void setHistoryData() {
        // Old chips are removed first so each call rebuilds the list from storage without
        // duplicates.
        mAsaHistoryFlow.removeAllViews();
        final String[] history = loadHistory();
        mAsaHistoryFlow.setVisibility(history == null ? View.GONE : View.VISIBLE);
        mAsaHistoryLl.setVisibility(history == null ? View.GONE : View.VISIBLE);
        if (history == null) return;
        int padHorizontal = (int) UiUtils.getDimension(R.dimen.x30);
        int padVertical = (int) UiUtils.getDimension(R.dimen.y10);
        // The pixel dimension is converted to sp because TextView.setTextSize(float) reads its
        // argument in sp.
        int textSize = ConvertUtils.px2sp(UiUtils.getDimension(R.dimen.x28));
        // Walking from the end shows the newest keyword first; stored ["a", "b", "c"] gives chips
        // c, b, a.
        for (int i = history.length - 1; i >= 0; i--) {
            TextView tv = new TextView(this);
            tv.setText(history[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padHorizontal, padVertical, padHorizontal, padVertical);
            tv.setTextSize(textSize);
            tv.setTextColor(UiUtils.getColor(R.color.c_666666));
            tv.setBackground(UiUtils.getDrawable(R.drawable.shape_corners_30px_solid_f6f6f6));
            mAsaHistoryFlow.addView(tv);
            // The loop index is copied into a final local so each anonymous listener keeps its own
            // entry.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAsaSearchEt.setText(history[index]);
                    // The cursor is placed after the refilled text before the search runs.
                    mAsaSearchEt.setSelection(history[index].length());
                    searchAddress();
                }
            });
        }
    }

    private void initListener() {
        mAsaSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. The delete icon, empty text and (if
                // history exists) the history section are updated, but the result list's
                // visibility is left as it is.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mAsaSearchDeleteIv.setVisibility(View.GONE);
                    mAsaEmptyTv.setVisibility(View.GONE);
                    mAsaHistoryLl.setVisibility(isHistoryEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    mAsaSearchDeleteIv.setVisibility(View.VISIBLE);
                }
            }
        });
        mAsaSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search fires on the IME search action or on a key event with an unknown key code.
                // Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    searchAddress();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        UiUtils.showSoftInput(mAsaSearchEt);
        // Read once here; every history read and write and both requests depend on it.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // Null when the launching intent has no "AreaType" extra; it is passed as is to the search
        // request.
        areaType = getIntent().getStringExtra("AreaType");
    }

    // history


    // 历史增加与去重
    private void addHistory(String address) {
        // Empty keywords are never stored, although searchAddress still sends them to the server.
        if (TextUtils.isEmpty(address)) return;
        // Raw stored string, kept so the normal branch can append to it without rejoining the
        // array.
        String historyString = SharedPreferencesUtils.getNoClearString(HISTORY_KEY + userId, "");
        String[] history = loadHistory();
        // 去重
        if (history != null) {
            for (String item : history) {
                // A keyword already in the list is left in its old position rather than moved to
                // newest.
                if (TextUtils.equals(item, address)) return;
            }
        }
        if (history == null) {
            // The first entry gets a trailing separator, matching the format the append branch
            // expects.
            SharedPreferencesUtils.putObjectToNoClearPrefs(HISTORY_KEY + userId, address + SEPARATOR);
        } else if (history.length >= MAX_HISTORY) {
            // 超限，移除最旧的一条
            StringBuilder sb = new StringBuilder();
            // With ten stored entries, i runs from 1 to 9, keeping the nine newest; the new
            // keyword makes ten again. This branch writes no trailing separator.
            for (int i = history.length - MAX_HISTORY + 1; i < history.length; i++) {
                sb.append(history[i]).append(SEPARATOR);
            }
            sb.append(address);
            SharedPreferencesUtils.putObjectToNoClearPrefs(HISTORY_KEY + userId, sb.toString());
        } else {
            // Normal case: the keyword is appended after the raw stored string, so it becomes the
            // newest entry.
            SharedPreferencesUtils.putObjectToNoClearPrefs(HISTORY_KEY + userId, historyString + address + SEPARATOR);
        }
    }

    // search address
    private void requestSearch(String keyword) {
        // Cleared before the call so earlier matches never mix into this response.
        results.clear();
        HttpRequest.execute(ApiRequests.searchAddressList(userId, areaType, keyword), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure is shown as the empty state, the same as no matches.
                updateResultList(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode code = MessageCode.parse(response.toString());
                if (code.isSuccess()) {
                    SearchAddressBean result = new Gson().fromJson(response.toString(), SearchAddressBean.class);
                    results.addAll(result.data);
                } else if (!"暂未搜索到地址!".equals(code.getMsg())) {
                    showToast(code.getMsg());
                }
                // Runs on every reply, so a non-success reply also shows the empty state.
                updateResultList(results);
            }
        });
    }

    private void searchAddress() {
        String keyword = mAsaSearchEt.getText().toString().trim();
        // Keyboard is hidden and the keyword recorded before the request, so the history changes
        // even if the request fails.
        KeyboardUtils.hideSoftInput(mAsaSearchEt);
        addHistory(keyword);
        requestSearch(keyword);
    }

    // 把数据展示在结果列表中
    private void updateResultList(List<SearchAddressBean.DataBean> list) {
        // Adapter, layout manager and click listener are set up only once; later calls only swap
        // the data.
        if (adapter == null) {
            adapter = new SearchAddressAdapter(this);
            mAsaRv.setAdapter(adapter);
            mAsaRv.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the activity's adapter field, not the listener parameter of the
                    // same name.
                    SearchAddressBean.DataBean item = SearchAddressActivity.this.adapter.getData().get(position);
                    // An AddressTag of 0 means no tag is set yet: the dialog's chosen index is
                    // saved as the tag before finishing. Any other value finishes directly.
                    if (item.AddressTag == 0) {
                        SelectAddressDialog dialog = new SelectAddressDialog(SearchAddressActivity.this);
                        dialog.setListener(new SelectAddressDialog.OnAddressSelectListener() {
                            @Override
                            public void onClick(int index) {
                                showProgressDialog("");
                                saveAddress(item, index);
                            }
                        });
                        dialog.show();
                    } else {
                        finishWithAddress(item);
                    }
                }
            });
        }
        adapter.setNewData(list);
        // Rebuilds the chips so the keyword just added appears; the lines below then hide the
        // history section in both branches.
        setHistoryData();
        // Covers both a null list (failed request) and an empty one.
        if (AppHelper.isListEmpty(list)) {
            mAsaEmptyTv.setVisibility(View.VISIBLE);
            mAsaEmptyTv.setText("未找到对应的收件人信息");
            mAsaHistoryLl.setVisibility(View.GONE);
            mAsaRv.setVisibility(View.GONE);
        } else {
            mAsaEmptyTv.setVisibility(View.GONE);
            mAsaHistoryLl.setVisibility(View.GONE);
            mAsaRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-sends every stored field of the picked address with addressTag as its new tag; AreaType
     * is turned into a string by concatenation.
     */
    private void saveAddress(final SearchAddressBean.DataBean dataBean, final int addressTag) {
        HttpRequest.execute(ApiRequests.saveAddress(dataBean.RealName,
                dataBean.ProvinceID, dataBean.CityID,
                dataBean.AreaID, dataBean.Address,
                dataBean.Tel, dataBean.UserID,
                dataBean.IsDefaultAddress, dataBean.UserAddrID,
                dataBean.AreaType + "", dataBean.CountryCode, addressTag), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the progress dialog closes silently and the screen stays open.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                MessageCode code = MessageCode.parse(response.toString());
                if (code.isSuccess()) {
                    dismissProgressDialog();
                    // The tag is copied onto the local item only after the server accepts it, so
                    // the event carries the saved value.
                    dataBean.AddressTag = addressTag;
                    finishWithAddress(dataBean);
                } else {
                    showToast(code.getMsg());
                }
            }
        });
    }

    private void finishWithAddress(SearchAddressBean.DataBean dataBean) {
        String fullAddress;
        // AreaType 0 joins province, city, area and street with no separator; other types join the
        // stripped country name and street.
        if (dataBean.AreaType == 0) {
            fullAddress = dataBean.ProvinceName + (dataBean.CityName) + (dataBean.AreaName) + (dataBean.Address);
        } else {
            fullAddress = SelectCountryCodeActivity.stripDialSuffix(dataBean.CountryName) + (dataBean.Address);
        }
        AddressEvent addressEvent = new AddressEvent();
        addressEvent.value1 = fullAddress;
        addressEvent.value2 = dataBean.RealName;
        addressEvent.value3 = dataBean.Tel;
        addressEvent.value4 = dataBean.UserAddrID;
        addressEvent.value5 = dataBean.AddressType;
        // Event id 133 carries the address text, name, phone, address id and type to subscribers;
        // the post happens before the screens close.
        EventBusUtils2.post(new EventMessage<>(133, addressEvent));
        // Both this screen and SelectAddressActivity are closed, leaving the screen below them on
        // top.
        ActivityNavigator.finishActivitiesOf(SearchAddressActivity.class);
        ActivityNavigator.finishActivitiesOf(SelectAddressActivity.class);
    }
}
