/*
 * Builds a month-by-month calendar of a conversation's history, running from the month of the
 * oldest stored message to the current month. initValues starts a Rong IM history request, and its
 * callback passes the list to showHistoryMessages on the main thread. That method calls
 * fillDateMap to create a placeholder slot for each day, puts a message into each day that has
 * one, and uses buildDateBeans to flatten the nested year, month and day maps into dateBeans for
 * the adapter. The handler and adapter are created in initValues, so they exist only after
 * onCreate has passed its targetId check.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.SearchChatRecordToDateAdapter;
import meldaria.aye_aye_paste_android.im.bean.ChatRecordDateBean;
import meldaria.aye_aye_paste_android.im.bean.item.ChatRecordItem;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多分页 - 搜索聊天内容
 * @info 单聊/群聊
 */
public class SearchChatRecordToDateActivity extends BaseActivity {

    /** 目标 Id */
    String targetId;
    /** 名字 */
    String nickName;
    /** 会话类型 */
    Conversation.ConversationType conversationType;
    /** 顶部控件 */
    @BindView(R.id.ascrd_topview)
    CustomTopView ascrd_topview;
    /** 列表 */
    @BindView(R.id.ascrd_recycleview)
    RecyclerView ascrd_recycleview;
    /** 列表为空显示 */
    @BindView(R.id.ascrd_empty_frame)
    FrameLayout ascrd_empty_frame;

    /**
     * Created in initValues with the target id, nickname and conversation type, and filled through
     * replaceDates with dateBeans.
     */
    SearchChatRecordToDateAdapter adapter;

    /**
     * Month beans from oldest to newest; buildDateBeans clears and refills this one list on each
     * load, and the same list instance is handed to the adapter.
     */
    ArrayList<ChatRecordDateBean> dateBeans = new ArrayList<>();
    /** 设置返回的数据 */
    private void fillDateMap(LinkedHashMap<Integer, LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>>> dateMap, ChatRecordItem firstMessage){
        // Today's year, month and day end the loop and limit the number of days in the current
        // month.
        Date now = new Date();
        int currentYear = DateUtils.getYear(now);
        int currentMonth = DateUtils.getMonth(now);
        int currentDay = DateUtils.getDay(now);

        while (true){
            // 获取月份数据
            LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>> _yearMap = dateMap.get(firstMessage.crYear);
            if(_yearMap == null){
                _yearMap = new LinkedHashMap<>();
                dateMap.put(firstMessage.crYear, _yearMap);
            }
            LinkedHashMap<Integer, ChatRecordItem> _monthMap = _yearMap.get(firstMessage.crMonth);
            if(_monthMap == null){
                _monthMap = new LinkedHashMap<>();
                _yearMap.put(firstMessage.crMonth, _monthMap);
            }
            // 当前月一共有多少天
            int totalDayMonth = DateUtils.getMonthDayNumber(firstMessage.crYear, firstMessage.crMonth);
            // Only the current month is cut short, so on the 9th that month gets days 1 to 9.
            if(currentYear == firstMessage.crYear && currentMonth == firstMessage.crMonth){ // 如果等于指定年份与月份
                totalDayMonth = currentDay;
            }
            //　取第一天
            String firstDay = firstMessage.crYear + "-" + firstMessage.crMonth + "-01";
            Date firstDate = DateUtils.parseDate(firstDay, "yyyy-MM-dd");
            // The weekday of the 1st decides how many blank cells come before day 1: itemCount is
            // weekDay minus 1, so a weekDay of 4 gives three padding entries.
            int weekDay = DateUtils.getDayOfWeek(firstDate);
            int itemCount = weekDay - 1;
            if(itemCount != 0){
                for (int ii=0; ii<itemCount; ii++){
                    // Padding uses the keys 0, -1, -2 and so on with null values, so it cannot
                    // collide with day keys 1 and up, and LinkedHashMap keeps it ahead of the days
                    // in iteration order.
                    _monthMap.put(-ii, null);
                }
            }
            // Each day starts as an item built only from its day, month and year;
            // showHistoryMessages replaces it when a message falls on that day.
            for (int ii=1; ii <= totalDayMonth; ii++){
                _monthMap.put(ii, new ChatRecordItem(ii, firstMessage.crMonth, firstMessage.crYear));
            }
            // Moves to the next month and rolls month 13 over to month 1 of the next year, so
            // December goes to 13, then to January of year plus one.
            firstMessage.crMonth++;
            if(firstMessage.crMonth >= 13){
                firstMessage.crMonth = 1;
                firstMessage.crYear++;
            }
            // Stops once the cursor passes the current year, or passes the current month within
            // the current year, which makes the current month the last one filled.
            if(firstMessage.crYear > currentYear){
                break;
            }else if (firstMessage.crYear == currentYear){
                if(firstMessage.crMonth > currentMonth){
                    break;
                }
            }
        }
    }

    /** 设置数据 */
    private void buildDateBeans(LinkedHashMap<Integer, LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>>> dateMap){
        dateBeans.clear();
        for(Map.Entry<Integer, LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>>> _yearEntry: dateMap.entrySet()){
            int year = _yearEntry.getKey();
            LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>> _yearMap = _yearEntry.getValue();
            for(Map.Entry<Integer, LinkedHashMap<Integer, ChatRecordItem>> _monthEntry: _yearMap.entrySet()){
                int month = _monthEntry.getKey();
                LinkedHashMap<Integer, ChatRecordItem> _monthMap = _monthEntry.getValue();
                ChatRecordDateBean dateBean = new ChatRecordDateBean(month, year);
                dateBean.listChatRecordItems.addAll(_monthMap.values());
                dateBeans.add(dateBean);
            }
        }
    }


    /** 获取历史记录 */
    void showHistoryMessages(final List<Message> oldMessages){
        // The callback can arrive after the activity has begun finishing; in that case no views
        // are touched.
        if(isFinishing()){
            return;
        }
        if(DevCommonUtils.length(oldMessages) == 0){
            dismissProgressDialog();
            return;
        }
        // Shows the list and hides the empty frame before the grid is built.
        ViewUtils.toggleVisibilitys(ascrd_recycleview, ascrd_empty_frame);
        LinkedHashMap<Integer, LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>>> dateMap;
        dateMap = new LinkedHashMap<>();
        try {
            // 获取消息
            Message firstMessage = oldMessages.get(DevCommonUtils.length(oldMessages) - 1);
            ChatRecordItem chatRecordItem = new ChatRecordItem(firstMessage);
            long currentTime = System.currentTimeMillis();
            // If the oldest message's time lies ahead of the device clock, the data is treated as
            // empty and only the dialog is dismissed.
            if(currentTime < chatRecordItem.crTime){
                showHistoryMessages(null);
                return;
            }
            fillDateMap(dateMap, chatRecordItem);
            for (int i=(DevCommonUtils.length(oldMessages)-1); i>=0; i--){
                Message oldMessage = oldMessages.get(i);
                ChatRecordItem chatRecordItem2 = new ChatRecordItem(oldMessage);
                //　获取月份数据
                LinkedHashMap<Integer, LinkedHashMap<Integer, ChatRecordItem>> _yearMap = dateMap.get(chatRecordItem2.crYear);
                if(_yearMap == null){
                    continue;
                }
                LinkedHashMap<Integer, ChatRecordItem> _monthMap = _yearMap.get(chatRecordItem2.crMonth);
                if(_monthMap == null){
                    continue;
                }
                ChatRecordItem _item = _monthMap.get(chatRecordItem2.crDay);
                if(_item == null){
                    continue;
                }
                // A slot is replaced only while it still reports isNull(), so a placeholder gives
                // way to the first message met for that day in this end-to-start walk.
                if(_item.isNull()){
                    _monthMap.put(chatRecordItem2.crDay, chatRecordItem2);
                }
            }
            buildDateBeans(dateMap);
            adapter.replaceDates(dateBeans);
            // 显示到底部
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ascrd_recycleview.scrollToPosition(adapter.getItemCount() - 1);
                    } catch (Exception e){

                    }
                }
            }, 100);
            dismissProgressDialog();
        } catch (Exception e){
            showHistoryMessages(null);
        }
    }


    /**
     * Set in initValues; the delayed scroll after loading and the title double-click scroll both
     * need it to be non-null.
     */
    Handler handler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_char_record_date);
        ButterKnife.bind(this);
        // 标记运行数据
        Intent _data = getIntent();
        if(_data != null){
            targetId = _data.getStringExtra("id");
            nickName = _data.getStringExtra("NickName");
            int typeValue = _data.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue());
            conversationType = Conversation.ConversationType.setValue(typeValue);
        }
        if(TextUtils.isEmpty(targetId)){
            ToastUtils.showShort(mContext, "获取信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    /** 初始顶部显示 */
    void initTopView(){
        ascrd_topview.clearTitleBold().hideLineSum();
        ascrd_topview.setLeftButton(null, R.drawable.icon_back, null);
        ascrd_topview.setTitleButton("按日期查找", getResources().getColor(R.color.black), null, null);
        ascrd_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(SearchChatRecordToDateActivity.this);
            }
        });
        ascrd_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                if (ClickUtils.isFastDoubleClick(200)){
                    ascrd_recycleview.scrollToPosition(0);
                    // After the jump to position 0, waits 150 ms and then scrolls further up by
                    // the x148 dimension in pixels.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int top = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x148);
                            ascrd_recycleview.scrollBy(0, -top);
                        }
                    }, 150);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        handler = new Handler();
        // 初始顶部
        initTopView();
        //监听事件
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int tag, Object... params) {
                try {
                    if((tag == 30011)
                            || (tag == 30012)){
                        if(DevCommonUtils.isEquals((String)params[0], targetId)){
                            ImUtils.currentTargetId = targetId;
                            ActivityNavigator.finishActivitiesOf(SearchChatRecordToDateActivity.class);
                        }
                    } else if(tag == 30016){
                        if(params[0].equals(targetId)){
                            ActivityNavigator.finishActivitiesOf(SearchChatRecordToDateActivity.class);
                        }
                    }
                } catch (Exception e){ }
            }

            @Override
            public void onDispatch(int tag, Object... params) { }
        });
        ascrd_recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchChatRecordToDateAdapter(SearchChatRecordToDateActivity.this, targetId, nickName, conversationType);
        ascrd_recycleview.setAdapter(adapter);
        // 获取聊天消息
        showProgressDialog("搜索聊天记录中");
        // Passes Integer.MAX_VALUE as both the oldest message id and the count, asking for the
        // whole stored history from the newest message back. onSuccess posts the result to the
        // main thread, while onError calls showHistoryMessages(null) directly, which only
        // dismisses the dialog.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, Integer.MAX_VALUE, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(final List<Message> messages) {
                BaseApplication.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showHistoryMessages(messages);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showHistoryMessages(null);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    /**
     * No view ids are handled here; the click only reaches BaseActivity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default: break;
        }
    }

    /**
     * The lifecycle overrides from here on only delegate to BaseActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
