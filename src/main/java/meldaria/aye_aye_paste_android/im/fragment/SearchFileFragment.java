package meldaria.aye_aye_paste_android.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.im.adapter.SearchFileAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.SearchFileItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * detail: 搜索文件
 */
public class SearchFileFragment extends BaseFragment {

    // 文件列表
    @BindView(R.id.fisf_recycleview)
    RecyclerView fisf_recycleview;
    // 无相关文件
    @BindView(R.id.fisf_notdata_linear)
    LinearLayout fisf_notdata_linear;

    // 适配器
    SearchFileAdapter adapter;

    // 会话 ID，用于查询
    public String conversationId;
    // 会话类型
    public Conversation.ConversationType conversationType;

    // 创建对象
    public static BaseFragment newInstance(String conversationId, Conversation.ConversationType conversationType) {
        SearchFileFragment fragment = new SearchFileFragment();
        fragment.conversationId = conversationId;
        fragment.conversationType = conversationType;
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    android.os.Handler messageHandler = new android.os.Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
            }
        }
    };

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initValues() {
        super.initValues();
        adapter = new SearchFileAdapter(getActivity(), conversationId, conversationType);
        fisf_recycleview.setAdapter(adapter);
        LinearLayoutManager mylinearlayoutmanager = new LinearLayoutManager(mContext);
        fisf_recycleview.setLayoutManager(mylinearlayoutmanager);
        loadFileMessages();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            conversationType = (Conversation.ConversationType) args.getSerializable("conversationType");
        }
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
        View view = inflater.inflate(R.layout.fragment_im_search_file, container, false);
        mContext = view.getContext();
        rView = view;
        ButterKnife.bind(this, rView);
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

    public void scrollToTop() {
        if (fisf_recycleview != null) {
            fisf_recycleview.scrollToPosition(0);
        }
    }

    void loadFileMessages() {
        RongIM.getInstance().getRongIMClient().getLatestMessages(conversationType, conversationId, 1000, new
                RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        ArrayList<SearchFileItem> items = new ArrayList<>();
                        Map<String, String> tempKeys = new LinkedHashMap<>();
                        try {
                            for (Message message : messages) {
                                if (message != null) {
                                    MessageContent content = message.getContent();
                                    if (content != null && content instanceof FileMessage) {
                                        String time = null;
                                        String date = null;
                                        try {
                                            long timeLong = message.getSentTime();
                                            String timeStr = String.valueOf(timeLong);
                                            time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(timeStr)));
                                            try {
                                                date = new SimpleDateFormat("yyyy-MM").format(new Date(Long.parseLong(timeStr)));
                                            } catch (Exception e) {
                                            }
                                        } catch (Exception e) {
                                        }
                                        if (date != null) {
                                            if (!tempKeys.containsKey(date)) {
                                                items.add(new SearchFileItem(date));
                                                tempKeys.put(date, date);
                                            }
                                            try {
                                                SearchFileItem sAudioItem = new SearchFileItem();
                                                sAudioItem.sfMessage = message;
                                                sAudioItem.sfFileMessage = (FileMessage) message.getContent();
                                                sAudioItem.sfType = SearchFileItem.FILE;
                                                sAudioItem.spTime = "" + time;
                                                items.add(sAudioItem);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        adapter.setItems(items);
                        ViewUtils.setVisibility(adapter.getItemCount() == 0, fisf_notdata_linear);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ViewUtils.setVisibility(adapter.getItemCount() == 0, fisf_notdata_linear);
                    }
                });
    }
}
