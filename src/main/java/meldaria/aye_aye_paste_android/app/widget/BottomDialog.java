/*
 * A DialogFragment set up with chained setters on an instance from newInstance, then shown with
 * showDialog using the stored fragment manager and tag. onCreateView inflates layoutRes and hands
 * the root view to the bind listener. onStart makes the window full width, pins it to the bottom,
 * dims the window behind it by dimAmount and clears its background. The setters must run before
 * showDialog, because onCreateView and onStart read the fields.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * detail: 底部弹出的对话框, 内容为指定布局
 * <pre>
 *     BottomDialog.newInstance(fm).setOnBindViewListener(...).setLayoutRes(...).setDimAmount(...).setTag(...);
 *     showDialog() 显示
 * </pre>
 */
public class BottomDialog extends DialogFragment {

    /**
     * detail: 布局创建后绑定其中的 View
     */
    public interface OnBindViewListener {
        void onBindView(View v);
    }

    /**
     * Set only through newInstance, so showDialog can call show without taking a manager.
     */
    private FragmentManager fragmentManager;
    private OnBindViewListener listener;
    /**
     * Inflated in onCreateView, so it must be set before the dialog is shown.
     */
    private int layoutRes;
    /**
     * Dim of the window behind, from 0 for none to 1 for fully dark; 0.2 unless setDimAmount
     * changes it.
     */
    private float dimAmount = 0.2f;
    private String tag = "BottomDialog";

    public static BottomDialog newInstance(FragmentManager fragmentManager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public BottomDialog setOnBindViewListener(OnBindViewListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void showDialog() {
        show(fragmentManager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which is why
        // this comes ahead of inflating and returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(layoutRes, container, false);
        // Without a listener the layout is shown with none of its views bound.
        if (listener != null) listener.onBindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
