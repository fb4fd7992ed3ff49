/*
 * Collects a birth year in a bottom-anchored, full-width dialog, spins a zodiac image to follow
 * the typed year, and reports an age string through the callback given to the constructor. The
 * constructor wires the views, window layout, rotation animator and listeners. showWithAge stores
 * a prefill value that onStart applies after show(). The age is the shared calendar's year minus
 * the entered year, and submit closes the dialog before the callback runs.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

import java.util.Calendar;

public class TesterAgeDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_zodiac)
    ImageView ivZodiac;
    @BindView(R.id.edt_year)
    EditText edtYear;
    @BindView(R.id.edt_month)
    EditText edtMonth;
    @BindView(R.id.edt_day)
    EditText edtDay;
    /**
     * Age string passed to showWithAge; onStart reads it to prefill the year field.
     */
    String age;
    /**
     * Created once with the dialog, so both the submitted age and the prefill use the year current
     * when the dialog was built.
     */
    Calendar calendar = Calendar.getInstance();

    public TesterAgeDialog(Context context,DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView(R.layout.dialog_tester_age);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置属性
        try {
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        // With both off, neither the back key nor a touch outside closes the dialog; the cancel
        // and submit handlers dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A one-element array lets the text watcher below change the target angle, since a
        // captured local must stay effectively final.
        float[] rotationTo = new float[1];
        rotationTo[0] = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(ivZodiac.getRotation(),rotationTo[0]);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (float) animation.getAnimatedValue();

                ivZodiac.setRotation(rotation);
            }
        });

        edtYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    int year = Integer.parseInt(s.toString());
                    if(year > 1898){
                        // Ending a running animation snaps the image to its last target, so the
                        // new animation starts from a settled angle.
                        if(animator.isRunning()){
                            animator.end();
                        }

                        //每个生肖占30度
                        rotationTo[0] = ((year - 1899) % 12)*30;

                        animator.setFloatValues(ivZodiac.getRotation(),rotationTo[0]);
                        animator.start();



                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vid_cancel.setOnClickListener(this::onCancelClicked);
        tv_submit.setOnClickListener(v -> {
            onSubmitClicked(callback,v);
        });
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(DevCallback<String> callback,View view) {
        // An empty year field makes submit do nothing.
        if(edtYear.getText().length() == 0){
            return;
        }
        int year = Integer.parseInt(edtYear.getText().toString());
        int age = calendar.get(Calendar.YEAR) - year;
        // A year later than the calendar year gives a negative age, which shows a toast and keeps
        // the dialog open.
        if(age < 0){
            ToastUtils.showShort("年份不能大于今年");
            return;
        }
        dismiss();
        callback.callback(age+"");
    }

    public TesterAgeDialog showWithAge(String age){
        this.age = age;
        show();
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When ImageViewUtils.v(age) holds, nothing is prefilled.
        if(DevStringUtils.isEmpty(age)){
            return;
        }
        int age = Integer.parseInt(this.age);
        // The field gets the absolute difference between the calendar year and the age; setting
        // this text also fires the year watcher, which starts the rotation animation.
        edtYear.setText(Math.abs(calendar.get(Calendar.YEAR) - age)+"");

        // This angle is computed from the age itself: age 30 gives (1929 % 12) * 30 = 270 degrees.
        int rotation = ((age + 1899) % 12)*30;

        ivZodiac.setRotation(rotation);
    }
}
