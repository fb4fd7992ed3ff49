/*
 * Customizes the "no more data" state of the SmartRefresh ClassicsFooter with its own title and
 * grey colors, keeping the inherited pull-up behavior otherwise.
 */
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
    public boolean setLoadmoreFinished(boolean success) {
        // Acts only when the flag actually changes, so repeated calls with the same value leave
        // the footer untouched; the method returns true either way.
        if (mLoadmoreFinished != success) {
            mLoadmoreFinished = success;
            // true sets the fixed text and grey background; false restores the text from
            // ClassicsFooter.REFRESH_FOOTER_PULLUP.
            if (success) {
                mTitleText.setText("没有更多动态");
                mTitleText.setTextColor(getResources().getColor(R.color.color_99));
                this.setBackgroundColor(getResources().getColor(R.color.c_e7e7e7));
                setPrimaryColor(getResources().getColor(R.color.c_e7e7e7));
                mArrowView.setVisibility(GONE);
            } else {
                // The text color and grey background set in the true branch are not reverted here.
                mTitleText.setText(ClassicsFooter.REFRESH_FOOTER_PULLUP);
                mArrowView.setVisibility(VISIBLE);
            }
            // Stops the progress drawable, or resets the progress view's rotation over 300 ms when
            // there is none. In both states the progress view is then hidden.
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
            mProgressView.setVisibility(GONE);
        }
        return true;
    }
}
