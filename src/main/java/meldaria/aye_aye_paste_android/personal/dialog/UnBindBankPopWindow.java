/*
 * Presents a full-width popup from R.layout.pop_unbind_bank_card with an unbind button and a
 * cancel button. Cancel dismisses it. Unbind calls the caller's listener, so the popup stays open
 * unless that listener closes it. The view fields are looked up with findViewById in the
 * constructor. A touch released above the pop_unbind_bank_card_rl block closes the popup.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;

public class UnBindBankPopWindow extends PopupWindow {
    private View contentView;
    @BindView(R.id.pop_unbind_bank_card_unbind_tv)
    TextView popUnbindBankCardUnbindTv;
    @BindView(R.id.pop_unbind_bank_card_cancel_tv)
    TextView popUnbindBankCardCancelTv;

    public UnBindBankPopWindow(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_unbind_bank_card, null);
        // A missing id gives null here, and the setOnClickListener calls below would then throw.
        popUnbindBankCardUnbindTv = (TextView) contentView.findViewById(R.id.pop_unbind_bank_card_unbind_tv);
        popUnbindBankCardCancelTv = (TextView) contentView.findViewById(R.id.pop_unbind_bank_card_cancel_tv);
        popUnbindBankCardCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popUnbindBankCardUnbindTv.setOnClickListener(onClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.anim.anim_pop);
        // Black at alpha 0xb0 (176 of 255, about 69%), a darker backdrop than the one in
        // RechargeMethodWindow.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(cd);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, with the block's top at 300 px, y=120 dismisses and y=450 does not.
                // Other actions do nothing, but the true return below still consumes them.
                int height = contentView.findViewById(R.id.pop_unbind_bank_card_rl).getTop();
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
}
