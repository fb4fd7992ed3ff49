/*
 * Shows a confirmation dialog for forwarding the messages held by RecentChatSelection to the chats
 * in the given map, and starts the forward when the user confirms. The constructor wraps both into
 * one BackstageForwardItem that every later step reads. onCreate inflates the layout, then
 * bindViews fills the view fields and setupContent fills them from that item and wires the two
 * buttons. Confirming dismisses the dialog, queues delayed notices on the handler field and hands
 * the item to BackstageForwardUtils.submitForward with the caller's callback. The handler drops
 * its notices once the context is finishing.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.im.adapter.RecommendGridAdapter;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.bean.item.BackstageForwardItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.BackstageForwardUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import java.util.LinkedHashMap;

/**
 * detail: 转发确认 - Dialog
 */
public class ForwardDialog extends Dialog {

    static final String TAG = "g";

    /**
     * Kept for the image loads in setupContent and for the finishing check in the handler, which
     * runs after the dialog is already gone.
     */
    Context context;
    /**
     * Passed on unchanged to BackstageForwardUtils.submitForward; this class never calls it
     * itself.
     */
    GenericCallback<Boolean> forwardCallback;
    BackstageForwardItem forwardItem;
    TextView titleView,  // 标题
            ofTextView, // 收件人显示
            nameView;// 消息名称

    AdjustHeightGridView gridView; // 多人发送
    RelativeLayout ofFriendLayout, forwardLayout; // 一个好友 - 消息
    ImageView ofImageView, messageImageView; // 头像 - 消息预览
    FrameLayout forwardFrame;
    Button cancelButton, confirmButton; // 取消 - 确定

    public ForwardDialog(Context context,
                         LinkedHashMap<String, RecentChatEditItem> map,
                         GenericCallback<Boolean> forwardCallback) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.forwardCallback = forwardCallback;
        // Built once here, before onCreate, so setupContent, the confirm click and the handler all
        // read the same snapshot of selected messages and target chats.
        forwardItem = new BackstageForwardItem(context, RecentChatSelection.getForwardMessages(), map);
    }

    /**
     * content initial
     */
    void setupContent() {
        // 判断是否为单发
        if (this.forwardItem.isSingleForward() || this.forwardItem.getConversationsCount() == 1) {
            // One avatar and name are shown when the item reports a single forward or exactly one
            // conversation; any other case uses the grid.
            this.titleView.setText("发送给：");
            // 单发
            ViewUtils.toggleVisibilitys(this.ofFriendLayout, this.gridView);
            // getListHeads().get(0) needs at least one head in the list at this point.
            PreDealUtils.loadUserImage(this.context, this.ofImageView
                    , this.forwardItem.getListHeads().get(0));
            this.ofTextView.setText(DevCommonUtils.toCheckValue(this.forwardItem.getConversationName()));
        } else {
            // Reached when the item is not a single forward and its conversation count is not one;
            // every head goes to the grid through RecommendGridAdapter.
            this.titleView.setText("分别发送给：");
            // 多发
            ViewUtils.toggleVisibilitys(this.gridView, this.ofFriendLayout);
            // 适配器
            this.gridView.setAdapter(new RecommendGridAdapter(this.forwardItem.getListHeads(), this.context));
        }

        // 判断是否为消息
        if (this.forwardItem.isMessages()) {
            // ViewUtils.toggleVisibilitys shows its first view and hides the others, so a batch of
            // messages shows only the title text and never an image preview.
            ViewUtils.toggleVisibilitys(this.forwardLayout, this.forwardFrame);
            // 标题信息
            this.nameView.setText(this.forwardItem.getForwardTitle());
        } else {
            // For a non-batch forward only the first ForwardMessageBean decides the preview, so
            // the list must not be empty.
            ForwardMessageBean bean = this.forwardItem.getListForwardMessages().get(0);
            // With no type set neither branch runs, and forwardLayout and forwardFrame keep the
            // visibility the layout gave them.
            if (null != bean.getForwardMessageEnum()) {
                // 判断是否为图片 - 视频
                if (bean.getForwardMessageEnum() == ForwardMessageBean.ForwardMessageEnum.IMAGE || bean.getForwardMessageEnum() == ForwardMessageBean.ForwardMessageEnum.VIDEO) {
                    // Images and videos show a preview loaded from the bean's getImgUrl; every
                    // other type falls back to the title text below.
                    ViewUtils.toggleVisibilitys(this.forwardFrame, this.forwardLayout);
                    // 简单显示图片
                    ImageLoader2.getInstance().displayImage(this.context, DevCommonUtils.toCheckValue(bean.getImgUrl()), this.messageImageView, 0, 0, null);
                } else {
                    ViewUtils.toggleVisibilitys(this.forwardLayout, this.forwardFrame);
                    // 标题信息
                    this.nameView.setText(this.forwardItem.getForwardTitle());
                }
            }
        }

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击确定 - 直接退出
                dismiss();

                // 大于等于4秒 - 发送完毕通知
                if (forwardItem.calcAllTime() >= 4000) {
                    // An early notice is queued 2 seconds after confirm when calcAllTime reaches
                    // 4000 ms; for example 4000 queues it and 3999 does not.
                    Message msg = new Message();
                    msg.what = 0x00004E27;
                    handler.sendMessageDelayed(msg, 2000);
                }

                // 转发超时通知 - 15秒
                Message msg = new Message();
                // Queued on every confirm, so a long forward gets two notices, at 2 s and at 15 s.
                // Both are queued before submitForward runs, so their delays count from the moment
                // of confirm.
                msg.what = 0x00004E39;
                handler.sendMessageDelayed(msg, 15 * 1000);

                // 调用后台转发类
                BackstageForwardUtils.submitForward(forwardItem, forwardCallback);
            }
        });
    }

    /**
     * UI initial
     */
    void bindViews() {
        // Must run after setContentView, since findViewById searches the inflated layout;
        // setupContent relies on every field set here.
        this.titleView = (TextView) this.findViewById(R.id.drf_title_tv);
        this.gridView = (AdjustHeightGridView) this.findViewById(R.id.drf_gridview);
        this.ofFriendLayout = (RelativeLayout) this.findViewById(R.id.drf_ofriend_rela);
        this.ofImageView = (ImageView) this.findViewById(R.id.drf_of_igview);
        this.ofTextView = (TextView) this.findViewById(R.id.drf_of_tv);
        this.forwardLayout = (RelativeLayout) this.findViewById(R.id.drf_rela);
        this.nameView = (TextView) this.findViewById(R.id.drf_name_tv);
        this.forwardFrame = (FrameLayout) this.findViewById(R.id.drf_forward_frame);
        this.messageImageView = (ImageView) this.findViewById(R.id.drf_tmsg_igview);
        this.cancelButton = (Button) this.findViewById(R.id.drf_cannel_btn);
        this.confirmButton = (Button) this.findViewById(R.id.drf_confirm_btn);
    }

    /**
     * 显示 Dialog
     *
     * @return ForwardDialog
     */
    public ForwardDialog display() {
        // On its first call show() triggers onCreate, which binds and fills the views; returning
        // this lets a caller chain it onto the constructor.
        this.show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, and bindViews must run before setupContent;
        // otherwise the view fields are still null when setupContent uses them.
        this.setContentView(R.layout.dialog_recommend_friend);

        // 设置点击外部区域不能取消显示
        this.setCanceledOnTouchOutside(false);

        this.bindViews();

        this.setupContent();
    }

    /**
     * 显示转发小Toast
     */
    Handler handler = new Handler() {
        // Runs on the thread whose Looper was current when the Handler was created, which is the
        // thread that built the dialog.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed messages still arrive after dismiss, so this check skips the notice once the
            // activity is finishing.
            if (PreDealUtils.isContextFinishing(context)) {
                return;
            }
            switch (msg.what) {
                case 0x00004E27:
                    // 转发完成 - 及时提示
                    BackstageForwardUtils.notifySuccess(forwardItem);
                    break;
                // Both codes end in the same notifySuccess call and differ only in the delay they
                // were queued with.
                case 0x00004E39:
                    // 15 秒超时通知
                    BackstageForwardUtils.notifySuccess(forwardItem);
                    break;
            }
        }
    };
}
