/*
 * Offers a full-width popup with a cancel button, a confirm button and two option rows, all
 * inflated from R.layout.recharge_method. Cancel dismisses the popup. Confirm and both option rows
 * share the caller's listener, which must tell them apart by view id. A touch released above the
 * container block also closes the popup.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RechargeMethodWindow extends PopupWindow {
    private View contentView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    @BindView(R.id.cmbc_ll)
    LinearLayout mCmbcLl;
    @BindView(R.id.alipay_ll)
    LinearLayout mAlipayLl;
    @BindView(R.id.container_ll)
    LinearLayout mContainerLl;

    public RechargeMethodWindow(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.recharge_method, null);
        // Binds the five fields from the inflated view before any of them is used below; a missing
        // id throws.
        ButterKnife.bind(this, contentView);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mSureTv.setOnClickListener(onClickListener);
        mCmbcLl.setOnClickListener(onClickListener);
        mAlipayLl.setOnClickListener(onClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key input such as Back.
        setFocusable(true);
        setAnimationStyle(R.anim.anim_pop);
        // ARGB 0x33000000 is black at alpha 0x33 (51 of 255, about 20%), which dims what lies
        // behind the popup.
        ColorDrawable cd = new ColorDrawable(0x33000000);
        setBackgroundDrawable(cd);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on ACTION_UP when the touch lies above the container's top edge. With
                // the top at 400 px, a release at y=250 closes the popup and one at y=600 does
                // not.
                int height = contentView.findViewById(R.id.container_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including the down and
                // move events before the release.
                return true;
            }
        });
    }
}
