/*
 * Shows a dialog docked to the right edge at full height that lists clarity names, highlights the
 * current one and reports the tapped index to a listener. The constructor inflates the layout,
 * makes the close icon and the current-clarity label dismiss the dialog, sets the content and then
 * sizes the window. Callers fill the rows with setClarityList and register a listener. Tapping a
 * row neither dismisses the dialog nor moves the highlight; it only reports the index.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 视频换清晰度弹窗
 */

public class VideoChangeClarityDialog extends Dialog {

    /**
     * This root is inflated once in initView, and initConfig needs it to be set before it calls
     * setContentView.
     */
    private View mView;

    private OnChangeClarityListener mChangeClarityListener;

    private ImageView iv_dismiss;
    private TextView tv_clarity;
    private LinearLayout ll_clarity_item;

    public VideoChangeClarityDialog(@NonNull Context context) {
        super(context, R.style.VideoCourseFullCatalogue);
        init(context);
    }

    private void init(Context context) {
        initView(context);
        initConfig();
    }

    private void initView(Context context) {
        // The view is inflated without a parent, so the root's layout params are ignored; the
        // window size is set in operateView instead.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_video_full_right_change_clarity, null);
        ll_clarity_item = mView.findViewById(R.id.ll_clarity_item);
        tv_clarity = mView.findViewById(R.id.tv_clarity);
        iv_dismiss = mView.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_clarity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initConfig() {
        setCanceledOnTouchOutside(true);
        setContentView(mView);
        operateView();
    }

    private void operateView() {
        Window window = getWindow();
        // Hides the status bar while the dialog is showing.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // An exception from the dimension lookup or the attribute update is swallowed, and the
        // window keeps its default size.
        try {
            lp.width = (int) UiUtils.getDimension(R.dimen.x667);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.RIGHT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * Setting this after setClarityList also works, because the row handlers read the field only
     * when a row is clicked.
     */
    public void setChangeClarityListener(OnChangeClarityListener changeClarityListener) {
        this.mChangeClarityListener = changeClarityListener;
    }


    /**
     * clarityPosition has to be a valid index, otherwise get throws. An empty list therefore
     * throws for any position. A null list returns with the views unchanged.
     */
    public void setClarityList(int clarityPosition, List<String> clarityData) {
        if (clarityData == null) {
            return;
        }

        tv_clarity.setText(clarityData.get(clarityPosition));

        int selectedColor = UiUtils.getColor(R.color.c_4cd9b6);
        int notClickColor = UiUtils.getColor(R.color.white);
        // Clearing the rows first means a repeated call replaces them instead of appending.
        ll_clarity_item.removeAllViews();

        for (int i = 0; i < clarityData.size(); i++) {
            View clarityItemView = UiUtils.inflate(R.layout.item_dialog_video_full_right_change_clarity);
            TextView tv_definition = clarityItemView.findViewById(R.id.tv_definition);
            tv_definition.setText(clarityData.get(i));
            // For example, with position 1 and the list SD, HD, FHD, the HD row gets the accent
            // color and the other two stay white.
            tv_definition.setTextColor(clarityPosition == i ? selectedColor : notClickColor);
            ll_clarity_item.addView(clarityItemView);

            // Each listener captures its own copy of the loop index, so row i always reports i.
            final int finalI = i;
            tv_definition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChangeClarityListener != null) {
                        mChangeClarityListener.onChangeClarity(finalI);
                    }
                }
            });
        }
    }

    /**
     * 切换清晰度监听
     */
    public interface OnChangeClarityListener {
        /**
         * The position is the index into the list last passed to setClarityList.
         */
        void onChangeClarity(int position);// 选择了第几个清晰度
    }
}
