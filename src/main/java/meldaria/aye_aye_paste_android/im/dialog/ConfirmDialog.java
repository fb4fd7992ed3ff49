/*
 * Shows a full-width, dimmed confirmation dialog whose title and button texts depend on an integer
 * type code given at construction. The constructor sizes the window, stores the type, the optional
 * target name and the listener, and only then builds the views, so updateMessage can read them.
 * Both buttons close the dialog before they report the choice through ConfirmListener.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.ScreenUtils;

public class ConfirmDialog extends Dialog {

    /**
     * Each type code selects one case in updateMessage; a code with no case there, such as
     * TYPE_NONE, keeps the title and button texts from the layout.
     */
    public static final int TYPE_DELETE_PICTURE = 30;//删除图片
    public static final int TYPE_NOT_OWNER_NOTICE = 31;//不是群主不能设置公告
    public static final int TYPE_DELETE_AND_QUIT = 32;//删除并退出
    public static final int TYPE_DISMISS_GROUP = 33;//群主需要解散群
    public static final int TYPE_PUBLISH_NOTICE = 34;//发布公告
    public static final int TYPE_CLEAR_GROUP_HISTORY = 35;//清空群历史纪录
    public static final int TYPE_CLEAR_HISTORY = 36;//清空单聊历史
    public static final int TYPE_TRANSFER_OWNER= 37;//转让群
    public static final int TYPE_DELETE_CONTACT= 38;//删除通讯录联系人
    public static final int TYPE_DELETE_MESSAGE = 39;//是否删除选中的消息

    public static final int TYPE_EXIT_EDIT = 40;//确认退出本次编辑吗

    private static final int TYPE_NONE = 10;

    Activity activity;
    TextView titleView;
    Button confirmButton;
    Button cancelButton;

    ConfirmListener listener;

    int type;
    /**
     * Only the owner-notice, transfer-owner and delete-contact messages splice this name into the
     * title; the other types ignore it.
     */
    String targetName;

    public ConfirmDialog(Activity activity, int type, ConfirmListener confirmListener) {
        // Passes a null target name; string concatenation in updateMessage would then show the
        // text null for the three types that use the name.
        this(activity, type, null, confirmListener);
    }

    public ConfirmDialog(Activity activity, int type, String targetName, ConfirmListener confirmListener) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_im_confirm);
        // These fields are set before initViews runs, because updateMessage reads type, targetName
        // and activity while it fills the views.
        this.activity=activity;
        this.type = type;
        this.targetName = targetName;
        this.listener = confirmListener;
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Dims the content behind to 30% and stretches the window to the screen width; if the
        // screen-size lookup throws, the window keeps the attributes it had.
        try {
            wlp.dimAmount = 0.3f;
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        } catch (Exception e) {
        }
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.dic_title_tv);
        cancelButton = (Button) findViewById(R.id.dic_cannel_btn);
        confirmButton = (Button) findViewById(R.id.dic_confirm_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog does not stack it over this one.
                ConfirmDialog.this.dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
                if (listener != null)
                    listener.onConfirm();
            }
        });
        updateMessage();
    }

    private void updateMessage() {
        // Only the title changes for most types; the exit-edit and owner-notice cases also relabel
        // or hide buttons, and default leaves the layout as inflated.
        switch (type) {
            case TYPE_EXIT_EDIT:
                titleView.setText("退出本次编辑吗？");
                cancelButton.setText("继续编辑");
                confirmButton.setText("退出");
                break;
            case TYPE_DELETE_MESSAGE:
                titleView.setText("确认删除选中的消息吗？");
                break;
            case TYPE_DELETE_PICTURE:
                titleView.setText("是否删除所选的图片？");
                break;
            case TYPE_NOT_OWNER_NOTICE:
                titleView.setText("只有群主" + targetName + "才能修改群公告");
                // A notice with a single button: cancel is hidden, so the user can only answer
                // through onConfirm.
                cancelButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText("我知道了");
                confirmButton.setTextColor(activity.getResources().getColor(R.color.c_29cda0));
                break;
            case TYPE_DELETE_AND_QUIT:
                titleView.setText("删除并退出后，将不再接受此群的聊天消息");
                break;
            case TYPE_DISMISS_GROUP:
                titleView.setText("你是群主，删除或退出该群后，该群将解散。是否继续？");
                break;
            case TYPE_PUBLISH_NOTICE:
                titleView.setText("该公告会通知全部群成员，是否发布？");
                break;
            case TYPE_CLEAR_GROUP_HISTORY:
                titleView.setText("确定清空群聊天记录？");
                break;
            case TYPE_CLEAR_HISTORY:
                titleView.setText("确定清空聊天记录？");
                break;
            case TYPE_TRANSFER_OWNER:
                titleView.setText("转让给" + targetName + "后，你将失去群主的身份");
                break;
            case TYPE_DELETE_CONTACT:
                titleView.setText("将联系人 “"+targetName+"” 删除，同时删除与该联系人的聊天记录？");
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the two methods is called for each button press, after the dialog has been
     * dismissed; a null listener is skipped.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

}
