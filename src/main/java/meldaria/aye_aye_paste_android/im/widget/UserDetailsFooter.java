package meldaria.aye_aye_paste_android.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import meldaria.aye_aye_paste_android.R;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class UserDetailsFooter extends ClassicsFooter {

    public UserDetailsFooter(Context context) {
        super(context);
    }

    public UserDetailsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean d(boolean success) {
        if (j != success) {
            j = success;
            // true sets the fixed text and grey background; false restores the text from
            // ClassicsFooter.m.
            if (success) {
                a_5.setText("没有更多动态");
                a_5.setTextColor(getResources().getColor(R.color.color_99));
                this.setBackgroundColor(getResources().getColor(R.color.c_e7e7e7));
                H(getResources().getColor(R.color.c_e7e7e7));
                b.setVisibility(GONE);
            } else {
                a_5.setText(ClassicsFooter.m);
                b.setVisibility(VISIBLE);
            }
            if (e != null) {
                e.stop();
            } else {
                c.animate().rotation(0).setDuration(300);
            }
            c.setVisibility(GONE);
        }
        return true;
    }
}
