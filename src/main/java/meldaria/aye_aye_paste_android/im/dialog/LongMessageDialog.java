/*
 * Offers the long-press actions for one chat message: copy, delete, forward, recall, collect, a
 * QR-code entry and a "more" entry. The constructor inflates the layout, makes this class the
 * click listener of every item and sizes the window. showMessage then stores the message, decides
 * which items are visible from its content type, send time and sender, and shows the dialog.
 * onClick acts on the stored message through the Rong IM SDK, the clipboard, ImRequestUtils or
 * ChatMessageListAdapter, and dismisses in every handled branch.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.adapter.ChatMessageListAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;

import com.ixdetec.bqmmplugin.emoji.EmojiMessage;

import dev.utils.app.ClipboardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

/**
 * detail: 长按消息操作 - Dialog
 */
public class LongMessageDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for toasts and for starting the forward screen; the asynchronous collect callback
     * checks that it is not finishing before it toasts.
     */
    Activity activity;
    /**
     * Set only by showMessage and read by every click branch, so the dialog has to be opened
     * through showMessage rather than show().
     */
    Message message;
    /**
     * Only the "more" item uses it, by calling onCleared.
     */
    ChatListener listener;
    /**
     * Each action item has a matching line view that is shown and hidden together with it.
     */
    TextView copyView,
    copyLine,
    deleteView,
    deleteLine,
    transpondView,
    transpondLine,
    mentionedView,
    mentionedLine,
    collectView,
    collectLine,
    qrcodeView,
    qrcodeLine,
    moreView;

    public LongMessageDialog(Activity activity, ChatListener listener) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        // The fullscreen flags and the content view are set before initViews, which looks up the
        // items in that layout.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dialog_long_message);
        this.activity = activity;
        this.listener = listener;
        this.initViews();

        // 获取Dialog的窗口属性
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Dims what lies behind by 0.3, stretches the window to the screen width reported by
        // ScreenUtils and centres it. If any step throws, setAttributes is skipped and the window
        // keeps its default attributes.
        try {
            params.dimAmount = 0.3f;
            int[] scale = ScreenUtils.getScreenWidthHeight();
            params.width = scale[0];
            // 相对于-> 屏幕左上角
            params.x = 0;
            params.gravity = Gravity.CENTER; // 内容居中
            win.setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * 从xml布局中查找并实例化视图
     */
    void initViews() {
        copyView = (TextView) this.findViewById(R.id.tv_copy_message);
        copyLine = (TextView) this.findViewById(R.id.dlm_copy_line);
        deleteView = (TextView) this.findViewById(R.id.tv_delete_message);
        deleteLine = (TextView) this.findViewById(R.id.dlm_delete_line);
        transpondView = (TextView) this.findViewById(R.id.tv_transpond);
        transpondLine = (TextView) this.findViewById(R.id.dlm_transpond_line);
        mentionedView = (TextView) this.findViewById(R.id.tv_mentioned_message);
        mentionedLine = (TextView) this.findViewById(R.id.dlm_mentioned_line);
        collectView = (TextView) this.findViewById(R.id.tv_collect_message);
        collectLine = (TextView) this.findViewById(R.id.dlm_collect_line);
        qrcodeView = (TextView) this.findViewById(R.id.tv_read_qrcode);
        qrcodeLine = (TextView) this.findViewById(R.id.dlm_qrcode_line);
        moreView = (TextView) this.findViewById(R.id.tv_more_message);
        // All seven items share onClick below, which switches on the view id.
        copyView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        transpondView.setOnClickListener(this);
        mentionedView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        qrcodeView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    /**
     * 根据消息类型设置条目的显隐
     */
    void updateItemVisibility() {
        // With no message set, the items keep their current visibility.
        if (message != null) {
            MessageContent mc = this.message.getContent();
            // Minutes come from integer division, so a message sent 299,999 ms ago counts as 4
            // minutes and can be recalled, while 300,000 ms gives 5 and hides recall.
            Long messageSentTime = this.message.getSentTime(); // 发送时间
            // 当前时间 - 发送时间 (超过5分钟 - 禁止撤回消息)
            boolean timeLimit = (System.currentTimeMillis() - messageSentTime) / 1000 / 60 < 5;
            // 处理自己发的消息 (否则禁止撤回对方消息)
            boolean myMessage = DevCommonUtils.isEquals(true, this.message.getSenderUserId(), PreDealUtils.withAccountNumber(""));
            // Only TextMessage content can be copied; the same flag also enables collect and
            // forward below.
            boolean textConfirm = mc instanceof TextMessage; // 文本消息 - 复制 - 收藏
            ViewUtils.setVisibilitys(textConfirm, this.copyView, this.copyLine); // 复制
            // Delete is shown for every message type.
            ViewUtils.setVisibilitys(true, this.deleteView, this.deleteLine); // 删除
            // Background selectors follow position. When copy is shown it is the top item and
            // delete sits in the middle; without copy, delete becomes the top item.
            if (textConfirm) {
                this.copyView.setBackgroundResource(R.drawable.dialog_btn_top_selector); // 复制
                this.deleteView.setBackgroundResource(R.drawable.dialog_btn_center_selector); // 删除
            } else {
                this.copyView.setBackgroundResource(R.drawable.dialog_btn_top_selector); // 复制
                this.deleteView.setBackgroundResource(R.drawable.dialog_btn_top_selector); // 删除
            }
            // 文本消息 - 文件消息 - 位置消息 - 表情消息 - 图文混合消息
            boolean transpondConfirm = textConfirm || mc instanceof FileMessage || mc instanceof LocationMessage
                    || mc instanceof EmojiMessage || mc instanceof RichContentMessage;
            // Forward is turned on here for text, file, location, emoji and rich-content messages;
            // image messages are added after this block.
            ViewUtils.setVisibilitys(transpondConfirm, this.transpondView, this.transpondLine); // 转发
            // Recall needs both the five-minute window and a sender id equal to the value from
            // PreDealUtils.withAccountNumber(""), computed above.
            ViewUtils.setVisibilitys(timeLimit && myMessage, this.mentionedView, this.mentionedLine); // 撤回
            // Collect covers only text and image content, the two types the collect branch of
            // onClick can send.
            ViewUtils.setVisibilitys(textConfirm || mc instanceof ImageMessage, this.collectView, this.collectLine); // 收藏
            // The QR-code item is hidden for every message type.
            ViewUtils.setVisibilitys(false, this.qrcodeView, this.qrcodeLine); // 二维码

            // 图片消息
            if (mc instanceof ImageMessage) {
                // Image messages fail the forward rule above, so this turns forward back on for
                // them.
                ViewUtils.setVisibilitys(true, this.transpondView, this.transpondLine); // 转发显示
            }
        }
    }

    /**
     * 显示 - 消息
     */
    public void showMessage(Message message) {
        // The message has to be stored before updateItemVisibility reads it, and visibility has to
        // be set before show so the first frame is already correct.
        this.message = message;
        this.updateItemVisibility();
        this.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_message: // 复制文本
                try {
                    // The cast throws for non-text content; the catch turns that, or any clipboard
                    // error, into the failure toast.
                    TextMessage textMessage = (TextMessage) message.getContent();
                    ClipboardUtils.copyText(textMessage.getContent());
                    ToastUtils.showShort(activity, "已复制");
                } catch (Exception e) {
                    ToastUtils.showShort(activity, "复制失败");
                }
                // Dismissed whether the copy worked or not.
                this.dismiss();
                break;
            case R.id.tv_transpond: // 转发消息
                // The message is handed to RecentChatSelection first, so the forward screen
                // started next can read it; false is passed on to startForward unchanged.
                RecentChatSelection.setForwardMessageFrom(this.message);
                ForwardMessageItem.startForward(this.activity, false);
                this.dismiss();
                break;
            case R.id.tv_mentioned_message: // 撤回消息
                try {
                    // Any exception from the recall is swallowed, and the dialog closes either
                    // way.
                    RongIM.getInstance().recallMessage(this.message);
                } catch (Exception e) {
                }
                this.dismiss();
                break;
            case R.id.tv_collect_message: // 收藏消息
                try {
                    MessageContent mc = message.getContent();
                    String self = PreDealUtils.withAccountNumber("");
                    String sendId = message.getSenderUserId();
                    // Text maps to type "1" with its text as the content. Anything else is cast to
                    // ImageMessage, so other content types throw and end in the failure toast.
                    String contentType = "0"; // 类型  (1为文本消息,0为图片消息)
                    if (mc instanceof TextMessage) {
                        contentType = "1";
                    }
                    String content = "";
                    if (contentType.equals("1")) {
                        content = ((TextMessage) mc).getContent();
                    } else {
                        Uri uri = ((ImageMessage) mc).getRemoteUri();
                        // Without a remote URI the content stays the empty string and is sent that
                        // way.
                        if (uri != null) {
                            content = "" + uri;
                        }
                    }
                    // Content of 1000 or more characters gets a toast instead of a request; for
                    // example, 999 characters are sent and 1000 are not.
                    if (content.length() < 1000) {
                        // The request is asynchronous and the dialog is dismissed right after it
                        // is sent, so the callback only shows toasts, and only while the activity
                        // is alive.
                        ImRequestUtils.collectMessage(self, sendId, contentType, content, this.message.getUId(), new AbsCallback<Boolean>() {
                            @Override
                            public void onSuccess(HttpRequest2 request, Boolean response) {
                                if (null != activity && !activity.isFinishing()) {
                                    // A null or false response counts as a failure.
                                    if (null != response && response) {
                                        ToastUtils.showShort(activity, "已收藏");
                                    } else {
                                        ToastUtils.showShort(activity, "收藏失败");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                if (null != activity && !activity.isFinishing()) {
                                    ToastUtils.showShort(activity, "收藏失败");
                                }
                            }
                        });
                    } else {
                        if (null != activity && !activity.isFinishing()) {
                            ToastUtils.showShort(activity, "消息过长,无法转发");
                        }
                    }
                } catch (Exception e) {
                    if (null != activity && !activity.isFinishing()) {
                        ToastUtils.showShort(activity, "收藏失败");
                    }
                }
                this.dismiss();
                break;
            case R.id.tv_more_message: // 更多操作
                // The listener is optional; without one, this item only closes the dialog.
                if (null != this.listener) {
                    this.listener.onCleared();
                }
                this.dismiss();
                break;
            case R.id.tv_read_qrcode: // 识别二维码
                // Only closes the dialog; this branch does no recognition.
                this.dismiss();
                break;
            case R.id.tv_delete_message: // 删除消息
                // Deletion goes through the static ChatMessageListAdapter.deleteMessage, using the
                // stored message.
                ChatMessageListAdapter.deleteMessage(this.message);
                this.dismiss();
                break;
        }
    }
}
