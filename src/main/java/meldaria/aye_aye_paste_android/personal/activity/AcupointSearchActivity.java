/*
 * Searches acupoint entries by title and keeps a history of opened entries in shared preferences.
 * At start, every group from seven JSON string resources is parsed into allItems. Each non-empty
 * input then runs a substring match on the IO pool, while empty input shows the stored history.
 * Background tasks post their results to the main-thread handler, which writes preferences and
 * refreshes the one list adapter. isHistoryMode records which of the two contents the list shows;
 * it decides both the delete action and which empty-state views appear.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightListView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.AcupointSearchAdapter;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PositionListener;

public class AcupointSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_delete_text)
    ImageView iv_delete_text;
    @BindView(R.id.tv_history_text)
    TextView tv_history_text;
    @BindView(R.id.tv_clear_history)
    TextView tv_clear_history;
    @BindView(R.id.lv_acupoint)
    AdjustHeightListView lv_acupoint;
    @BindView(R.id.tv_data_empty)
    TextView tv_data_empty;


    /**
     * Preference key under which the history list is stored as a Gson JSON array.
     */
    private static final String HISTORY_KEY = "sp_acupoint_history_search_datas";
    private static final int MSG_SEARCH_RESULT = 101;
    private static final int MSG_SAVE_HISTORY = 102;
    private static final int MSG_DELETE_HISTORY = 103;


    /**
     * Filled once in initData and only read afterwards, including from search tasks on the IO
     * pool.
     */
    private List<AcupointEntity.TBean> allItems = new ArrayList<>();
    private AcupointSearchAdapter adapter;
    /**
     * Set by showItems and by clearing history; read when a row's delete button is pressed.
     */
    private boolean isHistoryMode;
    /**
     * Incremented for every new search and whenever the input is emptied; a search result is shown
     * only if it carries the current value.
     */
    private int searchSeq;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEARCH_RESULT:
                    // Drops stale results. Typing "a" then "ab" issues seq 1 and 2, so if the
                    // result for 1 arrives after 2 was issued it is ignored. This also stops a
                    // late result from replacing history once the input was cleared.
                    if (msg.arg1 != searchSeq) {
                        break;
                    }
                    List<AcupointEntity.TBean.ContentBean> dataList = (List<AcupointEntity.TBean.ContentBean>) msg.obj;
                    showItems(dataList, false);
                    break;
                case MSG_SAVE_HISTORY:
                    List<AcupointEntity.TBean.ContentBean> history = (List<AcupointEntity.TBean.ContentBean>) msg.obj;
                    // Persists the list built off the main thread; the rows currently shown are
                    // not changed.
                    SharedPreferencesUtils.putObjectToPrefs(AcupointSearchActivity.this, HISTORY_KEY, new Gson().toJson(history));
                    break;
                case MSG_DELETE_HISTORY:
                    List<AcupointEntity.TBean.ContentBean> tempHistory = (List<AcupointEntity.TBean.ContentBean>) msg.obj;
                    SharedPreferencesUtils.putObjectToPrefs(AcupointSearchActivity.this, HISTORY_KEY, new Gson().toJson(tempHistory));
                    // showHistory reloads the list from the rewritten preference, but only while the
                    // input is empty and history is what the list shows.
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        showHistory();
                    }
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acupoint_search);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are discarded so no handler case touches the views or preferences after
        // the screen is gone.
        handler.removeMessages(MSG_SEARCH_RESULT);
        handler.removeMessages(MSG_SAVE_HISTORY);
        handler.removeMessages(MSG_DELETE_HISTORY);
    }

    private void initData() {
        loadAllItems();
        showHistory();
    }

    private void initView() {
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, "健康管理");
        TopViewUtils.applyDefaultStyle(top_title);
        et_content.addTextChangedListener(this);
        lv_acupoint.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saving to history and opening the article both use the tapped row, whether it came from
        // history or from search results.
        AcupointEntity.TBean.ContentBean item = adapter.getItem(position);
        saveHistoryItem(item);
        ActivityNavigator.openArticleWeb(this, item.ArticleID,item.Title);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString().trim();
        if (!TextUtils.isEmpty(str)) {
            iv_delete_text.setVisibility(View.VISIBLE);
            searchItems(str);
        } else {
            iv_delete_text.setVisibility(View.GONE);
            // Bumping the sequence invalidates any search still running, so its result cannot
            // overwrite the history shown next.
            searchSeq++;
            showHistory();
        }
    }

    private void saveHistoryItem(final AcupointEntity.TBean.ContentBean item) {
        // History is read on the main thread. The background task only adds to this private copy
        // and hands it back through the handler.
        final List<AcupointEntity.TBean.ContentBean> history = loadHistory();

        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                // loadHistory never returns null, so this case just adds the first item to an
                // empty list.
                if (history == null || history.size() == 0) {
                    history.add(item);
                } else {
                    // Entries are unique by Title; opening an entry already in history leaves the
                    // list and its order unchanged.
                    boolean isSame = false;
                    for (int i = 0; i < history.size(); i++) {
                        AcupointEntity.TBean.ContentBean historyItem = history.get(i);
                        if (TextUtils.equals(historyItem.Title, item.Title)) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        history.add(item);
                    }
                }
                Message message = handler.obtainMessage();
                message.what = MSG_SAVE_HISTORY;
                message.obj = history;
                handler.sendMessage(message);
            }
        });
    }

    private void loadAllItems() {
        List<AcupointEntity.TBean> items1 = parseTBeans(R.string.headAll);
        List<AcupointEntity.TBean> items2 = parseTBeans(R.string.abdmen_thoraxAll);
        List<AcupointEntity.TBean> items3 = parseTBeans(R.string.upperAll);
        List<AcupointEntity.TBean> items4 = parseTBeans(R.string.legsAll);
        List<AcupointEntity.TBean> items5 = parseTBeans(R.string.beHipAll);
        List<AcupointEntity.TBean> items6 = parseTBeans(R.string.neckAll);
        // This seventh resource is searched here but is not one of the regions AcupointActivity
        // can show.
        List<AcupointEntity.TBean> items7 = parseTBeans(R.string.new_six_acupoint);
        allItems.addAll(items1);
        allItems.addAll(items2);
        allItems.addAll(items3);
        allItems.addAll(items4);
        allItems.addAll(items5);
        allItems.addAll(items6);
        allItems.addAll(items7);
    }

    private List<AcupointEntity.TBean> parseTBeans(int rId) {
        // The parsed entity must have a non-null group list; its groups are appended in resource
        // order.
        String itemsJson = getString(rId);
        Gson gson = new Gson();
        AcupointEntity entity = gson.fromJson(itemsJson, AcupointEntity.class);
        return entity.t;
    }

    private List<AcupointEntity.TBean.ContentBean> loadHistory() {
        String json = SharedPreferencesUtils.getString(HISTORY_KEY, "");
        Gson gson = new Gson();
        // Parsing gives null when nothing usable is stored, for example after history was cleared.
        // That case becomes an empty list, so callers can add to it.
        List<AcupointEntity.TBean.ContentBean> history = gson.fromJson(json, new TypeToken<List<AcupointEntity.TBean.ContentBean>>() {
        }.getType());
        return (history != null) ? history : new ArrayList<AcupointEntity.TBean.ContentBean>();
    }

    private void searchItems(final String keyword) {
        // seq is captured before the task starts, so the result is tagged with the search that
        // produced it even if searchSeq moves on.
        final int seq = ++searchSeq;
        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                List<AcupointEntity.TBean.ContentBean> dataList = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {
                    AcupointEntity.TBean tBean = allItems.get(i);
                    List<AcupointEntity.TBean.ContentBean> Content = tBean.Content;
                    for (int j = 0; j < Content.size(); j++) {
                        AcupointEntity.TBean.ContentBean contentBean = Content.get(j);
                        String Title = contentBean.Title;
                        // Matching is a plain case-sensitive substring test on Title. An entry can
                        // appear more than once if several groups contain it.
                        if (Title.contains(keyword)) {
                            dataList.add(contentBean);
                        }
                    }
                }
                Message message = handler.obtainMessage();
                message.what = MSG_SEARCH_RESULT;
                message.arg1 = seq;
                message.obj = dataList;
                handler.sendMessage(message);
            }
        });
    }

    private void showItems(List<AcupointEntity.TBean.ContentBean> dataList, boolean isHistory) {
        isHistoryMode = isHistory;
        // The adapter and its delete listener are created on the first call only; later calls just
        // swap the items.
        if (adapter == null) {
            adapter = new AcupointSearchAdapter(this, dataList);
            lv_acupoint.setAdapter(adapter);
            // The listener reads isHistoryMode when a delete is pressed, so the one listener made
            // here serves both history and search results. Search rows are only removed from the
            // adapter.
            adapter.setDeleteListener(new PositionListener() {
                @Override
                public void onPosition(int position) {
                    // history entries are also removed from the stored history
                    if (isHistoryMode) {
                        removeHistoryItem(position);
                    } else {
                        adapter.removeItem(position);
                    }
                }
            });
        } else {
            adapter.setItems(dataList);
        }
        updateEmptyViews();
    }

    private void removeHistoryItem(final int position) {
        final AcupointEntity.TBean.ContentBean item = adapter.getItem(position);
        final List<AcupointEntity.TBean.ContentBean>  history = loadHistory();
        // Filled on the IO pool with every stored entry whose Title differs from the deleted one,
        // so all entries sharing that Title go at once.
        final List<AcupointEntity.TBean.ContentBean> tempHistory = new ArrayList<>();

        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<history.size();i++){
                    AcupointEntity.TBean.ContentBean historyItem = history.get(i);
                    if(!TextUtils.equals(item.Title,historyItem.Title)){
                        tempHistory.add(historyItem);
                    }
                }
                Message message = handler.obtainMessage();
                message.what = MSG_DELETE_HISTORY;
                message.arg1 = position;
                message.obj = tempHistory;
                handler.sendMessage(message);
            }
        });
    }

    private void showHistory() {
        List<AcupointEntity.TBean.ContentBean> history = loadHistory();
        showItems(history, true);
    }

    private void updateEmptyViews() {
        // Empty history hides the header, the clear button and the delete icon. Search mode
        // instead shows the empty message when nothing matched.
        if (isHistoryMode) {
            if (adapter == null || adapter.getCount() == 0) {
                tv_history_text.setVisibility(View.GONE);
                tv_clear_history.setVisibility(View.GONE);
                iv_delete_text.setVisibility(View.GONE);
            } else {
                tv_history_text.setVisibility(View.VISIBLE);
                tv_clear_history.setVisibility(View.VISIBLE);
            }
            tv_data_empty.setVisibility(View.INVISIBLE);
        } else {
            tv_data_empty.setVisibility((adapter == null || adapter.getCount() == 0) ? View.VISIBLE : View.INVISIBLE);
            tv_history_text.setVisibility(View.GONE);
            tv_clear_history.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_delete_text, R.id.tv_clear_history})
    public void bkOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_text:
                et_content.setText("");
                break;
            case R.id.tv_clear_history:
                // Storing an empty string clears history, since loadHistory then falls back to an
                // empty list.
                SharedPreferencesUtils.putObjectToPrefs(this, HISTORY_KEY, "");

                if (adapter != null) {
                    // Forcing history mode makes updateEmptyViews hide the history header and
                    // clear button for the now-empty list.
                    isHistoryMode = true;
                    adapter.setItems(null);
                    updateEmptyViews();
                }
                break;
        }
    }
}
