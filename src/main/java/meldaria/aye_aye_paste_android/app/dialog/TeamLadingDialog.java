/*
 * Shows a notice with a team's monthly pickup total in boxes, built from the month, day and box
 * count passed in. Only the confirm button closes it, since onCreate turns off back-press
 * cancelling and closing on outside touches.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

/**
 * 团队提货弹窗
 */
public class TeamLadingDialog extends Dialog {
    private Context context;
    private int month;
    private int day;
    private int boxCount;

    public TeamLadingDialog(Context context, int month, int day, int boxCount) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.day = day;
        this.month = month;
        this.boxCount = boxCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_lading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((Button) findViewById(R.id.dialog_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView contentTv = findViewById(R.id.content);
        // With a month of 0 or below, the layout's own text stays. For example, month 3, day 15
        // and boxCount 20 give text that starts with 截止到3月15日 and names 20 boxes.
        if (month > 0) {
            contentTv.setText("截止到" + month + "月" + day + "日" + ",\n您的团队成员" + month +
                    "月艾灸器/艾灸贴/清艾条提货量共计是" + boxCount + "箱，\n请您合理安排自己的下单。谢谢！");
        }
    }
}
