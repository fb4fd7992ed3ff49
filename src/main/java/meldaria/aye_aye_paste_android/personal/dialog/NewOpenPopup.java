/*
 * Full-screen popup with two options, study and open, both handled by the caller's click listener.
 * The option matching openType is drawn in the highlight color c_4cd6be and the other in white.
 * The two TextViews are public so callers can reach them after construction. Dismissing restores
 * the host activity window's alpha to 1, but this class has no show method and never dims the
 * window itself.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

public class NewOpenPopup extends PopupWindow {

    /**
     * Holds the Activity passed to the constructor; the dismiss listener casts it back.
     */
    private Context context;
    public final TextView studyTv;
    public final TextView openTv;

    private View contentView;
    public NewOpenPopup(Activity context, View.OnClickListener itemsOnClick, String studyStr, String openStr, String openType) {
        super(context);

        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_sd_newopen, null);
        this.context=context;
        studyTv = (TextView) contentView.findViewById(R.id.sd_study);
        openTv = (TextView) contentView.findViewById(R.id.sd_open);
        openTv.setOnClickListener(itemsOnClick);
        studyTv.setOnClickListener(itemsOnClick);
        // A null or empty openType falls back to studyStr, so study is highlighted by default. For
        // example, openType "" with studyStr "A" becomes "A", which matches studyStr.
        if(TextUtils.isEmpty(openType)){
            openType=studyStr;
        }
        // Any non-empty openType other than studyStr highlights the open option, even if it does
        // not equal openStr either.
        if(openType.equals(studyStr)){
            studyTv.setTextColor(context.getResources().getColor(R.color.c_4cd6be));
            openTv.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            studyTv.setTextColor(context.getResources().getColor(R.color.white));
            openTv.setTextColor(context.getResources().getColor(R.color.c_4cd6be));
        }
        studyTv.setText(studyStr);
        openTv.setText(openStr);
        addDismissListener();
        this.setContentView(contentView);
        // 設置彈出窗體的寬
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 設置彈出窗體的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 設置彈出窗體可點擊
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 設置彈出窗體的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // contentView添加OnTouchListener監聽，手指抬起時銷毀彈出框
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.dal_ll).getTop();
                int y = (int) event.getY();
                // Unlike AgentLevelPopup, any release that reaches the content view closes the
                // popup, wherever it lands, and returning true consumes every touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                        dismiss();
                }
                return true;
            }

        });

    }
    private void addDismissListener(){
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha((Activity)context,(float)1);
            }
        });
    }
}
