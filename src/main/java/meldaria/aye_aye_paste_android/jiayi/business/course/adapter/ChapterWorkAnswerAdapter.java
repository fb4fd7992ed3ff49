/*
 * Draws the options of one chapter-work question as a list and marks each option with an icon.
 * Every row is bound by convert, which reads the question and the user's answer record from two
 * fields, so those fields decide the marking mode. With no answer record, the icon follows each
 * option's own checked flag. With a record, the option name is compared against both the correct
 * answer and the given answer.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class ChapterWorkAnswerAdapter extends BaseQuickAdapter<ChapterWork.SubjectVoListBean.SubjectOptionListBean,BaseViewHolder> {


    private ChapterWork.SubjectVoListBean mSubjectVoListBean;
    private ChapterWork.UserSubjectAnswerVoListBean mAnswerVoListBean;

    public ChapterWorkAnswerAdapter(ChapterWork.SubjectVoListBean subjectVoListBean,ChapterWork.UserSubjectAnswerVoListBean answerVoListBean, @Nullable List<ChapterWork.SubjectVoListBean.SubjectOptionListBean> data) {
        super(R.layout.item_chapter_work_answer,data);
        mSubjectVoListBean = subjectVoListBean;
        mAnswerVoListBean = answerVoListBean;
    }

    /**
     * Both fields are assigned before setNewData because setNewData rebinds the rows, and convert
     * reads the fields during that rebind. In the other order, rows would be marked against the
     * previous question and answer.
     */
    public void refreshData(ChapterWork.SubjectVoListBean subjectVoListBean,ChapterWork.UserSubjectAnswerVoListBean answerVoListBean, @Nullable List<ChapterWork.SubjectVoListBean.SubjectOptionListBean> data) {
        mSubjectVoListBean = subjectVoListBean;
        mAnswerVoListBean = answerVoListBean;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterWork.SubjectVoListBean.SubjectOptionListBean item) {
        helper.setText(R.id.tv_option_text,item.optionName + " " + item.optionContent);
        if (mAnswerVoListBean == null){
            if (item.isChecked) helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_right);
            else helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_empty);
        }else {
            boolean isRight =
                    mSubjectVoListBean.optionAnswer.contains(item.optionName);
            boolean isCheck =
                    mAnswerVoListBean.answer.contains(item.optionName);
            // The first matching case wins. For example, with correct answer "AC", given answer
            // "AB" and type 2, option A gets the right icon, B the wrong icon, C the leak icon and
            // D stays empty. With type 1, C would show the right icon instead of the leak icon.
            if (isRight && isCheck) helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_right);
            else if (isRight && mSubjectVoListBean.type == 1) helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_right);
            else if (isRight && mSubjectVoListBean.type == 2) helper.setImageResource(R.id.iv_answer_option,R.drawable.choice_question_leak);
            else if (isCheck) helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_wrong);
            else helper.setImageResource(R.id.iv_answer_option,R.drawable.my_homework_empty);
        }
    }
}
