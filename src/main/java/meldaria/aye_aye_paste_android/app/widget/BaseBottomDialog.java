package meldaria.aye_aye_paste_android.app.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * detail: 底部弹出的对话框 (DialogFragment)
 * <p>
 * A subclass gives its layout (getLayoutId) and binds its views (bindView); the dialog sits at the
 * bottom of the screen, full width, with the window behind dimmed, and closes on a touch outside
 * unless getCancelOutside says otherwise.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.5f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
        }
        View v = inflater.inflate(getLayoutId(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** The dialog's layout. */
    public abstract int getLayoutId();

    /** Binds the views of the inflated layout. */
    public abstract void bindView(View v);

    /** The tag the dialog is shown under. */
    public String getDialogTag() {
        return TAG;
    }

    /** How dark the window behind gets, 0 to 1. */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /** The dialog's height in pixels; 0 or less wraps the content. */
    public int getHeight() {
        return -1;
    }

    /** Whether a touch outside closes the dialog. */
    public boolean getCancelOutside() {
        return true;
    }

    /** Shows the dialog under getDialogTag(). */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getDialogTag());
    }
}
