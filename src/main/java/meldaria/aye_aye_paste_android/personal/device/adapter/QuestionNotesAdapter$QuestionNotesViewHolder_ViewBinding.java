/*
 * Connects a QuestionNotesAdapter holder to its question and answer text views by id, and nulls
 * both on unbind, which may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionNotesAdapter$QuestionNotesViewHolder_ViewBinding implements Unbinder {
    private QuestionNotesAdapter.QuestionNotesViewHolder target;

    @UiThread
    public QuestionNotesAdapter$QuestionNotesViewHolder_ViewBinding(QuestionNotesAdapter.QuestionNotesViewHolder target, View source) {
        this.target = target;

        // A missing id or a non-TextView throws here, with the field name in the message.
        target.mVidQuestionTv = Utils.findRequiredViewAsType(source, R.id.vid_question_tv, "field 'mVidQuestionTv'", TextView.class);
        target.mVidAnswerTv = Utils.findRequiredViewAsType(source, R.id.vid_answer_tv, "field 'mVidAnswerTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionNotesAdapter.QuestionNotesViewHolder target = this.target;
        // target is null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVidQuestionTv = null;
        target.mVidAnswerTv = null;
    }
}
