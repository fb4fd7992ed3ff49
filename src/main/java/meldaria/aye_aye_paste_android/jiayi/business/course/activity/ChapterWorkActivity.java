/*
 * Walks a learner through a chapter's questions one at a time: single choice, multiple choice, or
 * a written answer. The presenter holds the question list, the current position and the course
 * ids, and calls setSubjectInfo to draw each question. setSubjectInfo picks the option list or the
 * text box, shows the correct answer when a recorded choice differs, and sets the bottom buttons
 * from the presenter's status. Previous and next clicks first store the typed text as a draft
 * under the catalogue id, then ask the presenter to move. Leaving with typed text opens a dialog
 * that clears or saves that draft before the screen finishes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.ChapterWorkAnswerAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.WorkManuscript;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChapterWorkContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChapterWorkPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.List;

public class ChapterWorkActivity extends JiaYiBaseActivity implements ChapterWorkContract.View {

    /**
     * Type codes compared against sub.type; any other value draws nothing in setSubjectInfo and
     * gets the radio icon in getWorkSubject.
     */
    public static final int WORK_TYPE_SINGLE = 1;
    public static final int WORK_TYPE_CHOICE = 2;
    public static final int WORK_TYPE_QUESTIONS = 3;

    /**
     * Values returned by mPresenter.getBottomStatus(); setBottomStatus maps each one to the
     * previous button's visibility and the next button's label. START_0 gets the END labels with
     * the previous button hidden.
     */
    public static final int BOTTOM_LAYOUT_STATUS_UNKNOWN = 0;
    public static final int BOTTOM_LAYOUT_STATUS_START = 1;
    public static final int BOTTOM_LAYOUT_STATUS_MIDDLE = 2;
    public static final int BOTTOM_LAYOUT_STATUS_END = 3;
    public static final int BOTTOM_LAYOUT_STATUS_START_0 = 4;
    @BindView(R.id.tv_homework_title)
    TextView tv_homework_title;
    @BindView(R.id.tv_work_index)
    TextView tv_work_index;
    @BindView(R.id.tv_work_subject)
    TextView tv_work_subject;
    @BindView(R.id.tv_previous)
    TextView tv_previous;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_answer_option)
    RecyclerView rl_answer_option;
    @BindView(R.id.ll_reference_answer)
    LinearLayout ll_reference_answer;

    @BindView(R.id.ll_answer_questions)
    LinearLayout ll_answer_questions;
    @BindView(R.id.tv_answer_questions)
    TextView tv_answer_questions;
    @BindView(R.id.et_answer_questions)
    EditText et_answer_questions;
    @BindView(R.id.tv_answer_length)
    TextView tv_answer_length;
    @BindView(R.id.tv_option_answer)
    TextView tv_option_answer;
    @BindView(R.id.tv_reference_answer)
    TextView tv_reference_answer;

    private ChapterWorkPresenter mPresenter;

    private ChapterWorkAnswerAdapter mAnswerAdapter;

    /**
     * Loaded once in initView. The next button switches between this drawable (active look) and
     * mUnNextColor (greyed look) in several places.
     */
    private Drawable mNextDrawable;
    private int mUnNextColor;

    @Override
    protected int contentView() {
        return R.layout.activity_chapter_work;
    }

    @Override
    protected BasePresenter presenter() {
        // Created here so the presenter exists before initData calls into it.
        mPresenter = new ChapterWorkPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        mNextDrawable = UiUtils.getDrawable(R.drawable.shape_rectangle_gradient_c49cec9_c52e99c);
        mUnNextColor = UiUtils.getColor(R.color.c_999999);
        // XunaiActivity.isShown() picks one of two wordings for both the navigation title and the
        // heading.
        mNavigationView.setTitle(XunaiActivity.isShown() ? "考核" : "作业");
        mNavigationView.setNegativeText("规则");
        tv_homework_title.setText(XunaiActivity.isShown() ? "考核题" : "作业题");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras are read first, so the presenter has its ids before it loads the questions.
        mPresenter.getIntentExtras(this);
        mPresenter.catalogueSubject();
    }

    @Override
    protected void initListener() {
        // Closing from the navigation icon follows the same rule as onBackPressed: typed text
        // brings up the save dialog instead of finishing.
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(getQuestionsAnswer())) {
                    saveQuestionDialog();
                } else {
                    finish();
                }
            }
        });
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWorkRule();
            }
        });
        et_answer_questions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Counted on trimmed text, so "  ab " shows "2/2000", and whitespace-only input
                // greys the next button.
                int length = editable.toString().trim().length();
                tv_answer_length.setText(length + "/2000");

                if (length == 0) {
                    tv_next.setBackgroundColor(mUnNextColor);
                } else {
                    tv_next.setBackgroundDrawable(mNextDrawable);
                }
            }
        });
    }

    /**
     * 返回的文字数据
     */
    @Override
    public String getQuestionsAnswer() {
        // Trimmed text, used both to decide whether to offer saving and as the draft that is
        // stored or sent.
        return et_answer_questions.getText().toString().trim();
    }

    /**
     * 回答完后的解析
     *
     * @param parse 解析
     * @return 解析文字
     */
    private SpannableStringBuilder getReferenceAnswer(String parse) {
        // The label gets the purple colour and the parse text gets the grey one, because each
        // setForegroundColor applies to the segment appended just before it.
        int purple = UiUtils.getColor(R.color.c_9494ae);
        int grey = UiUtils.getColor(R.color.c_333333);
        return new SpanUtils()
                .append("解析: ")
                .setForegroundColor(purple)
                .append(parse)
                .setForegroundColor(grey)
                .create();
    }

    /**
     * 题号文字的组装
     */
    private SpannableStringBuilder getWorkIndex() {
        // Example: at mCurrentSubjectPos 0 with 5 questions this builds "1/5", with "1" in green.
        // A null list shows the total as 0.
        int x36 = (int) UiUtils.getDimension(R.dimen.x36);
        int x30 = (int) UiUtils.getDimension(R.dimen.x30);
        int basalGreen = UiUtils.getColor(R.color.c_4cd9b6);
        int grey = UiUtils.getColor(R.color.c_333333);
        return new SpanUtils()
                .append(String.valueOf(mPresenter.mCurrentSubjectPos + 1))
                .setFontSize(x36)
                .setForegroundColor(basalGreen)
                .append("/")
                .setFontSize(x36)
                .setForegroundColor(grey)
                .append(String.valueOf(mPresenter.mSubjectList == null ? 0 : mPresenter.mSubjectList.size()))
                .setFontSize(x30)
                .setForegroundColor(grey)
                .create();
    }

    /**
     * 题目标题文字的组装
     *
     * @param workType  题目类型，具体看常量
     * @param workTitle 题目标题
     */
    private SpannableStringBuilder getWorkSubject(int workType, String workTitle) {
        // The radio icon is the default, so unknown types still get an icon.
        int icon = R.drawable.my_homework_radio;
        switch (workType) {
            case WORK_TYPE_SINGLE:
                icon = R.drawable.my_homework_radio;
                break;
            case WORK_TYPE_CHOICE:
                icon = R.drawable.my_homework_multi_select;
                break;
            case WORK_TYPE_QUESTIONS:
                icon = R.drawable.my_homework_answer;
                break;
        }

        int x30 = (int) UiUtils.getDimension(R.dimen.x30);
        int grey = UiUtils.getColor(R.color.c_333333);
        return new SpanUtils()
                .appendImage(icon, 2)
                .append(" " + workTitle)
                .setFontSize(x30)
                .setForegroundColor(grey)
                .create();
    }

    /**
     * Returns without changes for a null question. The next button is greyed only when there is no
     * recorded answer and the text box is empty after trimming. A recorded answer always gives the
     * active look.
     */
    private void setBottomStatus(int status, final ChapterWork.SubjectVoListBean sub, final ChapterWork.UserSubjectAnswerVoListBean ans) {
        if (sub == null)
            return;
        String ansStr = et_answer_questions.getText().toString().trim();
        if (ans == null && TextUtils.isEmpty(ansStr)) {
            tv_next.setBackgroundColor(mUnNextColor);
        } else {
            tv_next.setBackgroundDrawable(mNextDrawable);
        }

        // UNKNOWN falls through to MIDDLE. In these states the label reads "confirm" while the
        // question is unanswered and "next question" once it has a recorded answer.
        switch (status) {
            case BOTTOM_LAYOUT_STATUS_UNKNOWN:
            case BOTTOM_LAYOUT_STATUS_MIDDLE:
                tv_previous.setVisibility(View.VISIBLE);
                tv_next.setText(ans == null ? "确定" : "下一题");
                break;
            case BOTTOM_LAYOUT_STATUS_START:
                tv_previous.setVisibility(View.GONE);
                tv_next.setText(ans == null ? "确定" : "下一题");
                break;
            case BOTTOM_LAYOUT_STATUS_END:
                tv_previous.setVisibility(View.VISIBLE);
                // On the last question a written question always reads "submit". A choice question
                // reads "view score" once answered, otherwise "confirm".
                if (sub.type == WORK_TYPE_QUESTIONS) {
                    tv_next.setText("提交");
                } else {
                    tv_next.setText(ans != null ? "查看成绩" : "确定");
                }
                break;
            case BOTTOM_LAYOUT_STATUS_START_0:
                tv_previous.setVisibility(View.GONE);
                if (sub.type == WORK_TYPE_QUESTIONS) {
                    tv_next.setText("提交");
                } else {
                    tv_next.setText(ans != null ? "查看成绩" : "确定");
                }
                break;
        }
    }

    /**
     * 处理题目选项
     *
     * @param sub 题目
     * @param ans 答案
     */
    private void setWorkChoice(ChapterWork.SubjectVoListBean sub, ChapterWork.UserSubjectAnswerVoListBean ans) {
        rl_answer_option.setVisibility(View.VISIBLE);
        ll_answer_questions.setVisibility(View.GONE);
        setWorkOptions(sub, ans);
    }

    /**
     * 设置题目选项及其点击事件
     *
     * @param sub 题目
     * @param ans 答案
     */
    private void setWorkOptions(final ChapterWork.SubjectVoListBean sub, final ChapterWork.UserSubjectAnswerVoListBean ans) {
        // The adapter and layout manager are created on the first question only; later questions
        // refresh the same adapter.
        if (mAnswerAdapter == null) {
            mAnswerAdapter = new ChapterWorkAnswerAdapter(sub, ans, sub.subjectOptionList);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rl_answer_option.setLayoutManager(layoutManager);
            rl_answer_option.setAdapter(mAnswerAdapter);
        } else {
            mAnswerAdapter.refreshData(sub, ans, sub.subjectOptionList);
        }

        // The listener is replaced on every call, so the closure holds the sub and ans of the
        // question now shown.
        mAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Options are read-only once a recorded answer exists.
                if (ans != null)
                    return;
                // Reads the presenter's current list entry, and the flag is written both there and
                // on sub, so both references show the change.
                List<ChapterWork.SubjectVoListBean.SubjectOptionListBean> listBeans = mPresenter.mSubjectList.get(mPresenter.mCurrentSubjectPos).subjectOptionList;
                boolean isChecked = listBeans.get(pos).isChecked;
                switch (sub.type) {
                    case WORK_TYPE_SINGLE:
                        // 单选
                        if (!isChecked) {
                            listBeans.get(pos).isChecked = true;
                            sub.subjectOptionList.get(pos).isChecked = true;
                            mAnswerAdapter.refreshData(sub, ans, sub.subjectOptionList);
                            mPresenter.userTask();
                        }
                        break;
                    case WORK_TYPE_CHOICE:
                        // 多选
                        listBeans.get(pos).isChecked = !isChecked;
                        sub.subjectOptionList.get(pos).isChecked = !isChecked;
                        mAnswerAdapter.refreshData(sub, ans, sub.subjectOptionList);
                        String answer = mPresenter.getChoiceAnswer(sub);
                        if (TextUtils.isEmpty(answer)) {
                            tv_next.setBackgroundColor(mUnNextColor);
                        } else {
                            tv_next.setBackgroundDrawable(mNextDrawable);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 处理问答题
     *
     * @param item 答案
     */
    @SuppressLint("SetTextI18n")
    private void setWorkQuestion(final ChapterWork.UserSubjectAnswerVoListBean item) {
        rl_answer_option.setVisibility(View.GONE);
        ll_answer_questions.setVisibility(View.VISIBLE);
        // With no recorded answer the editable box is filled from the stored draft for this
        // catalogue, and the cursor is put at its end. Otherwise the recorded answer is shown
        // read-only with its length.
        if (item == null) {
            tv_answer_questions.setVisibility(View.GONE);
            et_answer_questions.setVisibility(View.VISIBLE);

            String manuscript = StorageUtils.getChapterWorkManuscript(mPresenter.mCourseCatalogueId);
            et_answer_questions.setText(manuscript);
            et_answer_questions.setSelection(manuscript.length());
        } else {
            tv_answer_questions.setVisibility(View.VISIBLE);
            et_answer_questions.setVisibility(View.GONE);

            tv_answer_questions.setText(item.answer);
            tv_answer_length.setText(item.answer.length() + "/2000");
        }
        // Checks the edit box even when it is hidden, so for an answered question the look depends
        // on whatever text the box still holds.
        if (et_answer_questions.getText().toString().trim().length() == 0) {
            tv_next.setBackgroundColor(mUnNextColor);
        } else {
            tv_next.setBackgroundDrawable(mNextDrawable);
        }
    }

    /**
     * Both buttons store the current box text as a draft before moving, so typed text survives
     * navigation. The presenter decides what "next" does at each position.
     */
    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                saveManuscript();
                mPresenter.previousSubject();
                break;
            case R.id.tv_next:
                saveManuscript();
                mPresenter.nextSubject();
                break;
        }
    }

    /**
     * Same rule as the navigation icon: typed text opens the save dialog instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(getQuestionsAnswer())) {
            saveQuestionDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both the empty and the error state retry loading the questions.
     */
    @Override
    public void onStateEmpty() {
        mPresenter.catalogueSubject();
    }

    @Override
    public void onStateError() {
        mPresenter.catalogueSubject();
    }

    /**
     * Fills the answer panel with the question's optionAnswer and its reference answer; the
     * callers also make the panel visible.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void setErrorSubject(ChapterWork.SubjectVoListBean sub) {
        ll_reference_answer.setVisibility(View.VISIBLE);
        tv_option_answer.setText("正确答案: " + sub.optionAnswer);
        tv_reference_answer.setText(getReferenceAnswer(sub.referenceAnswer));
    }

    /**
     * 选择题作业完成
     *
     * @param eventBus eventBus
     */
    @Override
    public void setOptionsComplete(ChapterWorkEventBus eventBus) {
        // Passes the course and catalogue names, the score from the event, the catalogue id, the
        // product id and the presenter's comment to JiaYiIntentUtils.chapterWorkResult, then
        // closes this screen.
        JiaYiIntentUtils.chapterWorkResult(this, mPresenter.mCourseName,
                mPresenter.mCatalogueName, eventBus.score,
                eventBus.courseCatalogueId, mPresenter.mProductId, mPresenter.mComment);
        finish();
    }

    /**
     * 问答题作业提交完成
     *
     * @param eventBus eventBus
     */
    @Override
    public void setQuestionComplete(ChapterWorkEventBus eventBus) {
        // Empties the box before finishing.
        et_answer_questions.setText("");
        finish();
    }


    /**
     * 设置题目
     *
     * @param sub 题目
     * @param ans 答案
     */
    @Override
    public void setSubjectInfo(ChapterWork.SubjectVoListBean sub, ChapterWork.UserSubjectAnswerVoListBean ans) {
        // A null question hides the bottom bar and leaves everything else as it was.
        if (sub == null) {
            ll_bottom.setVisibility(View.GONE);
            return;
        }

        switch (sub.type) {
            case WORK_TYPE_SINGLE:
            case WORK_TYPE_CHOICE:
                setWorkChoice(sub, ans);
                break;
            case WORK_TYPE_QUESTIONS:
                setWorkQuestion(ans);
                break;
        }

        // The answer panel appears only for answered choice questions whose stored answer differs
        // from optionAnswer under exact string comparison. Example: optionAnswer "A" with answer
        // "A" hides it, and answer "B" shows it. Written questions never show it.
        if (ans == null) {
            ll_reference_answer.setVisibility(View.GONE);
        } else {
            switch (sub.type) {
                default:
                    ll_reference_answer.setVisibility(View.GONE);
                    break;
                case WORK_TYPE_SINGLE:
                case WORK_TYPE_CHOICE:
                    if (TextUtils.equals(sub.optionAnswer, ans.answer)) {
                        ll_reference_answer.setVisibility(View.GONE);
                    } else {
                        setErrorSubject(sub);
                        ll_reference_answer.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // Runs after the content is drawn, because setBottomStatus reads the text box that
        // setWorkQuestion has just filled from the draft.
        int status = mPresenter.getBottomStatus();
        setBottomStatus(status, sub, ans);
        tv_work_index.setText(getWorkIndex());
        tv_work_subject.setText(getWorkSubject(sub.type, sub.subject));
    }

    /**
     * 展示作业规则的框框
     */
    private void showWorkRule() {
        final View rootView = View.inflate(this, R.layout.dialog_chapter_work_rule, null);
        ImageView iv_dismiss = (ImageView) rootView.findViewById(R.id.iv_dismiss);
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        // Rule text comes from SharedPreferences under RULE_USER_SUBJECT, or is empty when nothing
        // is stored.
        tv_content.setText(SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_SUBJECT, ""));

        // The adapter stays empty; the dialog shows only the header view.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        final DialogPlus dialog = DialogPlus.newDialog(ChapterWorkActivity.this)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(rootView)
                .setAdapter(listAdapter)
                .create();
        dialog.show();
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Cancel stores an empty draft for this catalogue and finishes. Save stores the trimmed text
     * locally, sends it through mPresenter.userTaskDraft, and then finishes.
     */
    public void saveQuestionDialog() {
        final View rootView = View.inflate(this, R.layout.dialog_chapter_work_save_question, null);
        TextView tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) rootView.findViewById(R.id.tv_save);

        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        final DialogPlus dialog = DialogPlus.newDialog(ChapterWorkActivity.this)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(rootView)
                .setAdapter(listAdapter)
                .create();
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                StorageUtils.putChapterWorkManuscript(new WorkManuscript(mPresenter.mCourseCatalogueId, ""));
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String manuscript = getQuestionsAnswer();
                StorageUtils.putChapterWorkManuscript(new WorkManuscript(mPresenter.mCourseCatalogueId, manuscript));
                mPresenter.userTaskDraft(manuscript);
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Runs on every previous and next click, including on choice questions, where it stores
     * whatever text the hidden box holds.
     */
    private void saveManuscript() {
        StorageUtils.putChapterWorkManuscript(new WorkManuscript(mPresenter.mCourseCatalogueId, getQuestionsAnswer()));
    }
}
