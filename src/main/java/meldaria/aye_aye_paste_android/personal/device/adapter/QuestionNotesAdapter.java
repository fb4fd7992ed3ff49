/*
 * Lists question-and-answer pairs from a report, one row per entry. onCreateViewHolder inflates a
 * row whose views are bound through ButterKnife, and onBindViewHolder copies that entry's question
 * and answer into it.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class QuestionNotesAdapter extends RecyclerView.Adapter<QuestionNotesAdapter.QuestionNotesViewHolder> {

    private Context context;
    private List<TotalReportBean.CorporeityReportResDTO.QuestionStagesDTO>
            questionStages;

    public QuestionNotesAdapter(Context context,
                                List<TotalReportBean.CorporeityReportResDTO.QuestionStagesDTO> questionStages) {
        this.context = context;
        // The list is held by reference, not copied, so getItemCount reports its size at the
        // moment it is called.
        this.questionStages = questionStages;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionNotesViewHolder holder, int position) {
        // Positions run from 0 to size - 1, so each one maps straight to a list index.
        TotalReportBean.CorporeityReportResDTO.QuestionStagesDTO dto = questionStages.get(position);
        holder.mVidQuestionTv.setText(dto.question);
        holder.mVidAnswerTv.setText(dto.answer);
    }

    @NonNull
    @Override
    public QuestionNotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question_note, parent, false);
        return new QuestionNotesViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return questionStages == null ? 0 : questionStages.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and they are null until then.
     */
    protected class QuestionNotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_question_tv)
        TextView mVidQuestionTv;
        @BindView(R.id.vid_answer_tv)
        TextView mVidAnswerTv;

        public QuestionNotesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
