/*
 * Shows the pictures sent in one conversation in a RecyclerView, grouped under month titles. The
 * user can select pictures to delete from the message store or to save to the device. Creation
 * follows the link search: the arguments restore the conversation, onCreateView binds once, and
 * initValues builds the adapter with a spacer header and calls loadMessages. The load callback
 * turns up to 400 recent image messages into items with local or converted media paths, then tells
 * the hosting search activity to leave select mode. The edit bar, shown by setEditMode, drives
 * onClick, which deletes after confirmation or saves through the handler.
 */
package meldaria.aye_aye_paste_android.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.im.activity.SearchFileActivity;
import meldaria.aye_aye_paste_android.im.adapter.SearchPicAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.SearchPicItem;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.NetWorkUtils;
import dev.utils.app.SizeUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import crypto.HashUtils;

/***
 * 查找 - 照片
 */

public class SearchPicFragment extends BaseFragment {

    @BindView(R.id.fisp_linear)
    FrameLayout fisp_linear;
    @BindView(R.id.fisp_recycleview)
    RecyclerView fisp_recycleview;
    @BindView(R.id.fisp_edit_linear)
    LinearLayout fisp_edit_linear;
    @BindView(R.id.fisp_delete_tv)
    TextView fisp_delete_tv;
    @BindView(R.id.fisp_save_tv)
    TextView fisp_save_tv;

    @BindView(R.id.fisp_notdata_linear)
    LinearLayout fisp_notdata_linear;

    public String targetId;

    public Conversation.ConversationType conversationType;

    /**
     * Also kept in the arguments, so a fragment the system recreates restores both.
     */
    public static BaseFragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        SearchPicFragment fragment = new SearchPicFragment();
        fragment.targetId = targetId;
        fragment.conversationType = conversationType;
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean loaded = false; // 是否已加载

    /**
     * 更新状态
     * @return 是否有数据
     */
    public boolean updateEmptyState() {
        // The empty view stays hidden until a load, successful or failed, sets loaded.
        boolean isData = adapter.getDataCount() != 0;
        ViewUtils.setVisibility(loaded && !isData, fisp_notdata_linear);
        // Returns whether any data item exists, whatever loaded is, so callers can use it before
        // the first load.
        return isData;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the hosting context is finishing.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            int what = msg.what;
            switch (what) {
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the kept view, detached from its old parent, so binding, header setup
        // and loading run once per instance.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_im_search_pic, container, false);
        mContext = view.getContext();
        rView = view;
        ButterKnife.bind(this, view);
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    SearchPicAdapter adapter;

    @Override
    public void initListeners() {
        super.initListeners();
        // Both buttons sit in the edit bar that setEditMode shows, and both are handled in onClick
        // below.
        fisp_delete_tv.setOnClickListener(this);
        fisp_save_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        switch (id) {
            case R.id.fisp_delete_tv:
                final List<SearchPicItem> selected = adapter.getSelectedItems(); // 取得选中的Items
                if (selected.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择需要删除的图片");
                    return;
                }
                // Deletion waits for confirmation. The callback works on the list obtained when
                // the button was pressed.
                dialog = new ConfirmDialog(getActivity(), 30, new ConfirmDialog.ConfirmListener() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Each selected message is deleted on its own. scId holds the message id
                        // as text and is converted back, giving -1 when it isn't a number. A
                        // failure on one item is swallowed, so the rest are still tried.
                        for (int i = 0, size = selected.size(); i < size; i++) {
                            try {
                                RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{DevConvertUtils.toInt(selected.get(i).scId, -1)}, null);
                            } catch (Exception e) {}
                        }
                        adapter.removeTitleItems();
                        // When no data item remains, the host is told to leave select mode and to
                        // call refreshRightDisplay. The cast sits inside the try, so a different
                        // host activity just skips this.
                        if (adapter.getDataCount() == 0) {
                            try {
                                ((SearchFileActivity) getActivity()).updateSelectMode(false);
                                ((SearchFileActivity) getActivity()).refreshRightDisplay();
                            } catch (Exception e) {}
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
                break;
            case R.id.fisp_save_tv:
                final List<SearchPicItem> selected2 = adapter.getSelectedItems(); // 取得选中的Items
                if (selected2.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择需要保存的图片");
                    return;
                }
                // Saving needs a connection. Without one it stops at once with a toast and shows
                // no progress dialog.
                if (!NetWorkUtils.isConnect()) {
                    ToastUtils.showShort(mContext, "下载失败");
                    return;
                }
                showProgressDialog("保存中");
                // The download runs as a task posted to this fragment's handler, and gets its own
                // copy of the selection list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PreDealUtils.downloadSearchPics(new ArrayList<SearchPicItem>(selected2));
                    }
                });
                // The finishing step waits 500 ms per picture. With 3 pictures, the selection is
                // cleared, the progress dialog closed and the success toast shown after 1500 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clearSelectedItems();
                        adapter.notifyDataSetChanged();
                        dismissProgressDialog();
                        ToastUtils.showShort(mContext, "保存成功");
                    }
                }, selected2.size() * 500);
                break;
            default:
                break;
        }
    }

    @Override
    public void initValues() {
        super.initValues();
        // The adapter needs targetId and conversationType, so it is built after onCreate has
        // restored them.
        adapter = new SearchPicAdapter(getActivity(), targetId, conversationType);
        fisp_recycleview.setAdapter(adapter);
        adapter.setupRecyclerView(fisp_recycleview);

        // Header
        TextView header = new TextView(mContext);
        // A blank, disabled TextView header keeps space above the first row. Its height is the
        // x106 dimension minus 4dp, both converted to pixels.
        header.setEnabled(false);
        header.setClickable(false);
        header.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(mContext.getResources().getDimension(R.dimen.x106) - SizeUtils.dp2px(4.0F))));
        adapter.setHeaderView(header);

        loadMessages();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isHidden()) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing does not run these callbacks by itself, so the pairs are called by
        // hand in lifecycle order.
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unlike the link search, the argument values always overwrite the fields. Both hold
            // the same values when the fragment came from newInstance.
            targetId = args.getString("targetId");
            conversationType = (Conversation.ConversationType) args.getSerializable("conversationType");
        }
    }

    @Override
    public void onDestroy() {
        // Pending save tasks, including the delayed finishing step, are dropped so they can't
        // touch the adapter or show a toast after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void scrollToTop() {
        if (fisp_recycleview != null)
            fisp_recycleview.scrollToPosition(0);
    }

    void loadMessages() {
        // Reads at most 400 of the latest messages. The callback rebuilds the whole list and
        // replaces the adapter's items.
        RongIM.getInstance().getRongIMClient().getLatestMessages(conversationType, targetId, 400, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                loaded = true;
                // Set of months that already have a title item. A month's title goes in before its
                // first picture, in the order the messages arrive.
                Map<String, String> filePicTmpMap = new LinkedHashMap<>(); // <时间, 时间>
                List<SearchPicItem> picItems = new ArrayList<>();
                try {
                    for (io.rong.imlib.model.Message msg : messages) {
                        if (msg != null) {
                            MessageContent content = msg.getContent();
                            if (content != null && content instanceof ImageMessage) {
                                String messageTime = null;
                                try {
                                    String messageTimeStamp = "" + msg.getSentTime();
                                    // The month, in the device's default time zone, is both the
                                    // grouping key and each item's time.
                                    DateFormat df = new SimpleDateFormat("yyyy-MM");
                                    messageTime = df.format(new Date(Long.parseLong(messageTimeStamp)));
                                } catch (Exception e) {}
                                // Messages whose time can't be formatted are left out entirely,
                                // with no title and no item.
                                if (messageTime != null) {
                                    if (!filePicTmpMap.containsKey(messageTime)) {
                                        picItems.add(new SearchPicItem(messageTime));
                                        filePicTmpMap.put(messageTime, messageTime);
                                    }
                                    try {
                                        String url = ImUtils.getMessageImgUrl((ImageMessage) content);
                                        SearchPicItem picItem = new SearchPicItem();
                                        // The id is kept both as text, which delete converts back,
                                        // and as a number.
                                        picItem.scId = msg.getMessageId() + "";
                                        picItem.messageId = msg.getMessageId();
                                        // ImDevTools.getLocalPath is computed once for the
                                        // resource address and again for imgUrl. oImgUrl keeps
                                        // that value before imgUrl may be replaced below.
                                        picItem.scResAddress = ImDevTools.getLocalPath(msg, url);
                                        picItem.scType = SearchPicItem.PIC;
                                        picItem.spTime = messageTime;
                                        picItem.imgUrl = ImDevTools.getLocalPath(msg, url);
                                        picItem.oImgUrl = picItem.imgUrl;
                                        if (VideoInfoItem.isVideo(picItem.videoInfoItem, picItem.imgUrl)) {
                                            picItem.isVideo = true;
                                        } else {
                                            picItem.isVideo = false;
                                        }
                                        // For an http address, a video URL and a cover URL are
                                        // derived from it, and the cover becomes imgUrl. For a
                                        // local path, a cover file named after the file is used
                                        // only if it already exists on disk. Otherwise imgUrl
                                        // stays the original path.
                                        if (MediaItem.isHttpRes(picItem.imgUrl)) {
                                            // 属于网络资源
                                            picItem.videoUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO, picItem.imgUrl);
                                            picItem.imgUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO_COVER_2, picItem.imgUrl);
                                        } else {
                                            // 属于本地资源, 需要判断是否已经下载
                                            // 判断本地是否已经存在封面, 如果存在则直接替换, 否者使用原地址
                                            String fnPicName = ImDevTools.getInstance().getCoverPath(new File(picItem.imgUrl).getName(), "");
                                            if (new File(fnPicName).exists()) {
                                                picItem.imgUrl = fnPicName;
                                            }
                                        }

                                        // 使用md5封面名称
                                        String md5Name = HashUtils.hash(new File(picItem.imgUrl).getName()) + ".mp4";
                                        picItem.md5FileName = md5Name;

                                        // An exception while building this item skips only this
                                        // item. An exception outside this try ends the loop, and
                                        // the items built so far are still shown.
                                        picItems.add(picItem);
                                    } catch (Exception e) {}
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
                // After the items are replaced, the host is told to leave select mode and refresh.
                // The guarded cast lets another host skip this.
                adapter.setItems(picItems);
                try {
                    ((SearchFileActivity) getActivity()).updateSelectMode(false);
                    ((SearchFileActivity) getActivity()).refreshRightDisplay();
                } catch (Exception e) {}
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed load still counts as loaded, so the empty view can show when the
                // adapter has no data.
                loaded = true;
                updateEmptyState();
            }
        });
    }

    /**
     * Shows or hides the delete/save bar and switches the adapter's selection mode. It uses the
     * bound views and the adapter, so it must not be called before onCreateView.
     */
    public void setEditMode(boolean editMode) {
        ViewUtils.setVisibility(editMode, fisp_edit_linear);
        adapter.setEditMode(editMode);
    }
}
