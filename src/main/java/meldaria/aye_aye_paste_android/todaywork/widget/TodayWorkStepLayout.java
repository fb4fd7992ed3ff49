/*
 * Draws a three-step timeline of selectable text bubbles, with a status icon for each step and two
 * connector lines between the steps. The constructor inflates the layout and reads the locked flag
 * once from the first TodayWorkStepLayout styleable attribute, before it binds the click handlers.
 * A tap sends its step number to the optional callback and then highlights the bubbles up to that
 * step through setStep. updateNode sets the icons and lines separately, one step at a time. reset
 * puts the bubbles, icons and lines back to their initial look.
 */
package meldaria.aye_aye_paste_android.todaywork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TodayWorkStepLayout extends FrameLayout {

    private Context context;

    private TextView step1Text;
    private TextView step2Text;
    private TextView step3Text;

    private View line1;
    private View line2;

    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;

    private DevCallback<Integer> callback;

    private boolean locked;

    public TodayWorkStepLayout(@NonNull Context context) {
        this(context, null);
    }

    public TodayWorkStepLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodayWorkStepLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_today_work_step, this, true);

        step1Text = findViewById(R.id.tv_step_1);
        step2Text = findViewById(R.id.tv_step_2);
        step3Text = findViewById(R.id.tv_step_3);

        line1 = findViewById(R.id.line_1);
        line2 = findViewById(R.id.line_2);

        icon1 = findViewById(R.id.iv_step_1);
        icon2 = findViewById(R.id.iv_step_2);
        icon3 = findViewById(R.id.iv_step_3);

        // Index 0 is read below and defaults to true when the XML omits it. recycle must follow
        // once the value is read, because TypedArray instances are pooled and reused.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TodayWorkStepLayout);

        // first attribute of the TodayWorkStepLayout styleable
        this.locked = array.getBoolean(0, true);

        array.recycle();

        bindListeners();
    }


    /**
     * Listeners are attached only if locked was true at inflation. A later setCanEdit call changes
     * what the handlers do, but it never attaches or removes listeners.
     */
    private void bindListeners() {
        if (!locked) {
            return;
        }
        step1Text.setOnClickListener((view) -> onStep1Click(view));
        step2Text.setOnClickListener((view -> onStep2Click(view)));
        step3Text.setOnClickListener(view -> onStep3Click(view));
    }

    /**
     * Works in the same order as the other two handlers: the callback gets the step number first,
     * then the bubbles are redrawn.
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

    public void setCallback(DevCallback<Integer> callback) {
        this.callback = callback;
    }

    /**
     * Sets a step's icon from a status type 1-5; any other type falls back to the waiting icon.
     * Nodes 2 and 3 also restyle the line leading into them: dashed for type 1, filled for every
     * other type. Node 1 has no line, and a node outside 1-3 changes nothing. For example,
     * updateNode(3, 3) shows the finish icon on step 3 and fills line2.
     */
    public void updateNode(int node, int type) {
        int resId;
        switch (type) {
            case 1:
                resId = R.mipmap.ic_xunai_normal;
                break;
            case 2:
                resId = R.mipmap.ic_xunai_waiting;
                break;
            case 3:
                resId = R.mipmap.ic_xunai_finish;
                break;
            case 4:
                resId = R.mipmap.ic_xunai_unfinish;
                break;
            case 5:
                resId = R.mipmap.ic_xunai_rest;
                break;
            default:
                resId = R.mipmap.ic_xunai_waiting;
                break;

        }
        switch (node) {
            case 1:
                icon1.setImageResource(resId);
                break;
            case 2:
                icon2.setImageResource(resId);
                if (type == 1) {
                    line1.setBackgroundResource(R.drawable.dashed_line);
                } else {
                    line1.setBackgroundResource(R.drawable.fill_line);
                }
                break;
            case 3:
                icon3.setImageResource(resId);
                if (type == 1) {
                    line2.setBackgroundResource(R.drawable.dashed_line);
                } else {
                    line2.setBackgroundResource(R.drawable.fill_line);
                }
                break;
        }
    }

    /**
     * Clears the selection, shows the rest icon on every step and dashes both lines. It leaves
     * locked and the callback untouched.
     */
    public void reset() {
        step1Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
        step2Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
        step3Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
        icon1.setImageResource(R.mipmap.ic_xunai_rest);
        icon2.setImageResource(R.mipmap.ic_xunai_rest);
        icon3.setImageResource(R.mipmap.ic_xunai_rest);
        line1.setBackgroundResource(R.drawable.dashed_line);
        line2.setBackgroundResource(R.drawable.dashed_line);
    }

    public void setCanEdit(boolean canEdit) {
        this.locked = !canEdit;
    }

    /**
     * The ternaries alone cover every value. For example, step 2 selects bubbles 1-2 and clears 3,
     * a step of 0 or less clears all, and 4 or more selects all. For 1 to 3, the switch below sets
     * the same backgrounds again.
     */
    public void setStep(int step) {
        step1Text.setBackgroundResource(step >= 1 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        step2Text.setBackgroundResource(step >= 2 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);
        step3Text.setBackgroundResource(step >= 3 ? R.mipmap.ic_xunai_qipao_sel : R.mipmap.ic_xunai_qipao_nor);

        switch (step) {
            case 1:
                step1Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                step2Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
                step3Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
                break;
            case 2:
                step1Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                step2Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                step3Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_nor);
                break;
            case 3:
                step1Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                step2Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                step3Text.setBackgroundResource(R.mipmap.ic_xunai_qipao_sel);
                break;
        }
    }
}
