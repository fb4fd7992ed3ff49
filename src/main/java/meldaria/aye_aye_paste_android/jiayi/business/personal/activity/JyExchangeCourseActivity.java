/*
 * Lets a user type an exchange code, confirm it in a dialog and submit it over the network. On
 * success the server's message is shown as a toast and an event with code 113 is posted. A
 * KeyBoardHelper reports keyboard open and close. On open, the bottom section is hidden if it is
 * taller than the keyboard; otherwise the top section gets a negative top margin. On close both
 * are restored. The bottom height is measured once after layout, and the navigation text button
 * shows a rule dialog whose text comes from shared preferences.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.RuleDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;

public class JyExchangeCourseActivity extends JiaYiBaseActivity implements View.OnClickListener {
    @BindView(R.id.ajec_et)
    EditText mAjecEt;
    @BindView(R.id.ajec_iv)
    ImageView mAjecIv;
    @BindView(R.id.ajec_top_rl)
    RelativeLayout mAjecTopRl;
    @BindView(R.id.ajec_tv)
    TextView mAjecTv;
    @BindView(R.id.ajec_bottom_rl)
    RelativeLayout mAjecBottomRl;
    /**
     * Created, started and given its listener in operateKeyBoard.
     */
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * Stays 0 until the post in operateKeyBoard runs. A keyboard event before that compares
     * against 0 and takes the margin branch, giving a margin equal to minus the keyboard height.
     */
    private int mBottomHeight;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_exchange_course;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no rule text is stored, the dialog still opens with an empty string.
                String content = SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_EXCHANGE, "");
                RuleDialog dialog = new RuleDialog(JyExchangeCourseActivity.this, "兑换规则", content);
                dialog.show();
            }
        });
    }

    @Override
    protected void initView() {
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("兑换课程");
        mNavigationView.setNegativeText("规则", R.color.c_333333);
        // Keyboard listening starts only after the content has been wrapped and the title set.
        operateKeyBoard();
    }

    /**
     * Only ajec_tv is bound to this handler, so the default branch exists just to ignore any other
     * id.
     */
    @OnClick({R.id.ajec_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ajec_tv:
                checkOutCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }


    private void checkOutCode() {
        // Only emptiness is checked; TextUtils.isEmpty does not trim, so a code of only spaces
        // passes.
        if (TextUtils.isEmpty(mAjecEt.getText().toString())) {
            showToast("请输入兑换码");
            return;
        }
        showConfirmDialog();
    }

    private void exchangeCourse(String code) {
        // io_main runs the request off the main thread and delivers callbacks on it, so the toast
        // and event post happen on the UI thread.
        BaseEmptySubscriber subscriber = BaseRetrofit.jiayi()
                .exchangeCourse(code)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {

                    @Override
                    public void onFailure(Throwable t, String msg, String error) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The string passed to onSuccess is shown exactly as received.
                        showToast(s);
                        // 兑换成功
                        // 发送通知课程更新列表
                        EventBusUtils.sendEvent(new BaseEventBus<>(113));

                    }
                });
    }


    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }


    /**
     * Initialised with the activity, so it already exists when operateKeyBoard registers it.
     */
    private KeyBoardHelper.KeyBoardListener onKeyBoardStatusChangeListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int oldHeight) {
            // 键盘关闭
            if (mAjecBottomRl.getVisibility() != View.VISIBLE) {
                mAjecBottomRl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAjecTopRl.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                mAjecTopRl.setLayoutParams(params);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // 键盘打开
            // 如果底部高度大于键盘高度
            if (getBottomHeight(JyExchangeCourseActivity.this) > keyboardHeight) {
                // 隐藏底部
                mAjecBottomRl.setVisibility(View.GONE);
            } else {
                // 否则上移顶部布局
                int ticketTopHeight = getBottomHeight(JyExchangeCourseActivity.this) - keyboardHeight;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAjecTopRl.getLayoutParams();
                params.topMargin = ticketTopHeight;
                mAjecTopRl.setLayoutParams(params);
            }
        }
    };

    /**
     * detail: 处理键盘逻辑
     */

    private void operateKeyBoard() {
        mKeyBoardHelper = new KeyBoardHelper(this);
        mKeyBoardHelper.startListening();
        mKeyBoardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        // Posting defers the read until after layout, when getHeight returns the measured height
        // rather than 0.
        mAjecBottomRl.post(new Runnable() {
            @Override
            public void run() {
                setBottomHeight(JyExchangeCourseActivity.this, mAjecBottomRl.getHeight());
            }
        });
    }


    /**
     * Static accessors that read and write mBottomHeight on the given activity; the keyboard
     * callbacks use these.
     */
    static int getBottomHeight(JyExchangeCourseActivity activity) {
        return activity.mBottomHeight;
    }

    static void setBottomHeight(JyExchangeCourseActivity activity, int bottomHeight) {
        activity.mBottomHeight = bottomHeight;
    }


    private void showConfirmDialog() {
        View view = UiUtils.inflate(this, R.layout.dialog_buy_study_card, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView commitTv = (TextView) view.findViewById(R.id.tv_commit);
        TextView contentTv = (TextView) view.findViewById(R.id.tv_content);
        contentTv.setText("验证通过即开通兑换码对应课程，确定验证？");
        // The adapter stays empty; the header view carries the message and both buttons.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(JyExchangeCourseActivity.this, android.R.layout.simple_list_item_1);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(view)
                .setAdapter(arrayAdapter)
                .setCancelable(false)
                .create();
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The code is read again at confirm time rather than reused from the emptiness
                // check.
                String exchangeCode =  mAjecEt.getText().toString();
                exchangeCourse(exchangeCode);
            }
        });
    }

}
