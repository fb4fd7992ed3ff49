/*
 * Shows a row of five tappable step bubbles above a NodeProgressBar and keeps the two in sync. The
 * constructor inflates the layout, looks up the views and attaches the click handlers, so every
 * field is set before any public method runs. A tap reports its 1-based step number through the
 * optional DevCallback and then redraws through setStep. Callers use the same setStep method to
 * set the state from outside. Every tap handler checks the locked flag, which setCanEdit changes.
 */
package meldaria.aye_aye_paste_android.todaywork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PrepareStepLayout extends FrameLayout {

    private Context context;

    private TextView step1Text;
    private TextView step2Text;
    private TextView step3Text;
    private TextView step4Text;
    private TextView step5Text;
    private NodeProgressBar nodeProgressBar;

    /**
     * Optional listener. While it is null, a tap only redraws the view.
     */
    private DevCallback<Integer> callback;

    /**
     * Every tap handler checks this flag. It starts true, and setCanEdit stores the inverse of its
     * argument.
     */
    private boolean locked = true;

    public PrepareStepLayout(@NonNull Context context) {
        this(context, null);
    }

    public PrepareStepLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareStepLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Passing this with attachToRoot true makes the inflated layout a child of this view,
        // which is why findViewById on this view finds the step views next.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_step, this, true);

        step1Text = findViewById(R.id.tv_step_1);
        step2Text = findViewById(R.id.tv_step_2);
        step3Text = findViewById(R.id.tv_step_3);
        step4Text = findViewById(R.id.tv_step_4);
        step5Text = findViewById(R.id.tv_step_5);
        nodeProgressBar = findViewById(R.id.node_progress_bar);

        bindListeners();
    }

    private void bindListeners() {
        step1Text.setOnClickListener((view) -> onStep1Click(view));
        step2Text.setOnClickListener((view -> onStep2Click(view)));
        step3Text.setOnClickListener(view -> onStep3Click(view));
        step4Text.setOnClickListener(view -> onStep4Click(view));
        step5Text.setOnClickListener(view -> onStep5Click(view));
    }

    /**
     * Each handler works in the same order: it first passes its number to the callback and then
     * redraws, so the listener runs before the bubbles change.
     */
    private void onStep1Click(View view) {
        if (!locked) {
            return;
        }
        if (callback != null) {
            callback.callback(1);
        }
        setStep(1);
    }

    private void onStep2Click(View view) {
        if (!locked) {
            return;
        }
        if (callback != null) {
            callback.callback(2);
        }
        setStep(2);
    }

    private void onStep3Click(View view) {
        if (!locked) {
            return;
        }
        if (callback != null) {
            callback.callback(3);
        }
        setStep(3);
    }

    private void onStep4Click(View view) {
        if (!locked) {
            return;
        }
        if (callback != null) {
            callback.callback(4);
        }
        setStep(4);
    }

    private void onStep5Click(View view) {
        if (!locked) {
            return;
        }
        if (callback != null) {
            callback.callback(5);
        }
        setStep(5);
    }

    public void setCallback(DevCallback<Integer> callback) {
        this.callback = callback;
    }

    public void setCanEdit(boolean canEdit) {
        this.locked = !canEdit;
    }

    /**
     * Highlights bubbles 1 through step and moves the progress node to the zero-based index step -
     * 1. For example, step 3 selects bubbles 1-3, clears 4-5 and sets node 2. There is no range
     * check: 0 clears every bubble and passes -1, and any value above 5 selects all five.
     */
    public void setStep(int step) {

        step1Text.setBackgroundResource(step >= 1 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        step2Text.setBackgroundResource(step >= 2 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        step3Text.setBackgroundResource(step >= 3 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        step4Text.setBackgroundResource(step >= 4 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        // Written as step < 5 with the branches swapped, which gives the same result as step >= 5.
        step5Text.setBackgroundResource(step < 5 ? R.mipmap.ic_xunai_qipao_nor : R.mipmap.ic_xunai_qipao_sel);

        nodeProgressBar.setCurrentProgressNode(step - 1);
    }
}
