/*
 * Shows a full-screen popup with a tips line and two choices, city and county, and dims the host
 * activity while it is up. The caller's click listener receives taps on either choice.
 * showAtBottom anchors the window at the bottom and halves the activity window's alpha. The
 * dismiss listener set in the constructor puts the alpha back to 1, so the two must stay paired.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

public class AgentLevelPopup extends PopupWindow {

    private View contentView;
    /**
     * Holds the Activity passed to the constructor, because both alpha changes cast it back to
     * Activity.
     */
    private Context context;
    public AgentLevelPopup(Activity context, View.OnClickListener itemsOnClick,String tips,String city,String county) {

        super(context);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_agent_level, null);
        this.context=context;
        TextView city_tv=(TextView) contentView.findViewById(R.id.tv_city);
        TextView county_tv=(TextView) contentView.findViewById(R.id.tv_county);
        TextView tips_tv=(TextView) contentView.findViewById(R.id.tv_tips);
        county_tv.setOnClickListener(itemsOnClick);
        city_tv.setOnClickListener(itemsOnClick);
        tips_tv.setText(tips);
        city_tv.setText(city);
        county_tv.setText(county);
        // Registered before the popup can be shown, so any way of closing it, including the back
        // key, restores the activity's alpha.
        addDismissListener();
        // 設置彈出窗體的View
        this.setContentView(contentView);
        // 設置彈出窗體的寬
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 設置彈出窗體的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 設置彈出窗體可點擊
        this.setFocusable(true);
        // 設置彈出窗體動畫效果
        this.setAnimationStyle(R.style.Popupwindow);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 設置彈出窗體的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // contentView添加OnTouchListener監聽判斷獲取觸屏位置如果在選擇框外面則銷毀彈出框
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Tapping above the top edge of the dal_ll panel closes the popup. For example,
                // with the panel top at 800 px, a release at y=300 dismisses and a release at
                // y=900 keeps it open. Only releases count, and returning true consumes every
                // touch that reaches the content view.
                int height = contentView.findViewById(R.id.dal_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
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

    public void showAtBottom(View parent){
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dimmed only after showing; dismissal resets the alpha through the listener added in the
        // constructor.
        AppHelper.setWindowAlpha((Activity)context,(float)0.5);
    }
}
