/*
 * Handles a pick in the two-option conditioning dialog: position 0 shows 无, position 1 shows 有 and
 * reveals the conditioning details layout, any other position hides it, and the position itself is
 * stored as the bean's conditioningState.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class ConditioningDialogListener implements OnItemClickListener {
    final TesterPreferenceEditActivity activity;

    ConditioningDialogListener(TesterPreferenceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        activity.tvGwtl.setText(position == 0 ? "无":"有");
        activity.layGwtl.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        TesterPreferenceEditActivity.getBean(activity).conditioningState = position;
    }
}
