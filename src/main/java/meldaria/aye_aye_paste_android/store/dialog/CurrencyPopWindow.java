/*
 * A full-screen popup with a bottom panel that asks the user to confirm or cancel, and reports the
 * choice to an ActionListener. Both constructors run the same sequence: find the views, configure
 * the window, style by type, then install a dismiss listener. Only type 101 is styled, as a
 * stock-purchase question built from unitText with confirm on the left and cancel on the right.
 * show() dims the host activity to half alpha, and every dismissal restores full alpha. Releasing
 * a touch above the panel closes the popup without calling the listener.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import butterknife.OnClick;

import dev.utils.app.ClickUtils;

public class CurrencyPopWindow extends PopupWindow implements View.OnClickListener{

    private Activity activity;
    private View contentView;
    private int type;
    /**
     * Defaults to empty, so a type-101 popup made with the three-argument constructor shows the
     * question with no number.
     */
    private String unitText = "";
    private ActionListener listener;
    /**
     * Found in initViews. leftTv and rightTv send their clicks to this popup's onClick.
     */
    TextView hintTv,hintLineTv,contentTv,leftTv,rightTv,lineBottomTv;

    public CurrencyPopWindow(Activity activity,int type,ActionListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.listener=listener;
        initViews();
        setupWindow();
        applyTypeStyle();
        setDismissListener();
    }

    public CurrencyPopWindow(Activity activity, int type, String unitText, ActionListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.unitText = unitText;
        this.listener=listener;
        initViews();
        setupWindow();
        applyTypeStyle();
        setDismissListener();
    }

    private void initViews(){
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the window's width and height set in setupWindow govern the
        // size.
        contentView = layoutInflater.inflate(R.layout.currency_dialog, null);

        hintTv=(TextView)contentView.findViewById(R.id.cd_hint_tv);
        hintLineTv=(TextView)contentView.findViewById(R.id.cd_hint_line_tv);
        contentTv=(TextView)contentView.findViewById(R.id.cd_content_tv);
        lineBottomTv=(TextView)contentView.findViewById(R.id.cd_line_bottom_tv);
        leftTv=(TextView)contentView.findViewById(R.id.cd_left_tv);
        rightTv=(TextView)contentView.findViewById(R.id.cd_right_tv);

        // Both buttons share one handler that dispatches on the view id.
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    private void setDismissListener(){
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(activity, 1f);
            }
        });
    }


    private void applyTypeStyle(){
        if(type==101){
            hintTv.setVisibility(View.VISIBLE);
            hintLineTv.setVisibility(View.VISIBLE);
            lineBottomTv.setVisibility(View.VISIBLE);
            // For example, a unitText of "5" yields "是否确定购买5箱库存？".
            contentTv.setText("是否确定购买"+unitText+"箱库存？");
            leftTv.setVisibility(View.VISIBLE);
            leftTv.setText("确定");
            leftTv.setTextColor(activity.getResources().getColor(R.color.c_29cda0));
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("取消");
            rightTv.setTextColor(activity.getResources().getColor(R.color.c_999999));
        }
    }

    private void setupWindow(){
        setContentView(contentView);
        // The content fills the screen in both directions, which lets the touch listener see taps
        // above the panel.
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        @SuppressWarnings("deprecation")
        BitmapDrawable dw = new BitmapDrawable();
        // The popup is given a non-null, empty background drawable.
        setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // h is the panel's top in content-view coordinates. Since the content fills the
                // window, the event's y uses the same origin. With h at 1200, a release at y 400
                // dismisses and a release at y 1300 does not.
                int h = contentView.findViewById(R.id.cd_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Type 108 keeps the popup open on outside taps.
                    if (y < h && type!= 108) {
                        dismiss();
                    }
                }
                // Every touch reaching the content view is consumed, whatever its position or
                // action.
                return true;
            }
        });
    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dimming runs after the popup is shown. The dismiss listener resets alpha to 1 on every
        // close path.
        AppHelper.setWindowAlpha(activity, 0.5f);
    }

    @OnClick({R.id.cd_left_tv,R.id.cd_right_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cd_left_tv:
                // Repeated fast taps on the same id are ignored so the listener fires once. The
                // listener must be non-null and runs before dismiss.
                if (!ClickUtils.isFastDoubleClick(R.id.cd_left_tv)) {
                    listener.onConfirm();
                    dismiss();
                }
                break;
            case R.id.cd_right_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.cd_right_tv)) {
                    listener.onCancel();
                    dismiss();
                }
                break;
        }
    }

    /**
     * onConfirm answers the left button and onCancel the right one. Neither is called when an
     * outside tap closes the popup.
     */
    public interface ActionListener{
        void onConfirm();
        void onCancel();
    }

}
