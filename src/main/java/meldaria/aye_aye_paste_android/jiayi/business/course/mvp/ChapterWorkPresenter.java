/*
 * Runs a chapter test one subject at a time: catalogueSubject loads the subjects and the answers
 * already given, then nextSubject and previousSubject move through them while the presenter tells
 * the view what to show. The two lists line up by index, so the answer count is the number of
 * answered subjects and the position points into both. userTask posts one answer, appends it
 * locally, then either moves on or reports completion to the view, PlayerManager and the event
 * bus. getIntentExtras has to run before loading, because it sets the catalogue id that every
 * request sends.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterWorkActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkResult;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.WorkManuscript;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ChapterWorkPresenter extends BasePresenter<ChapterWorkContract.View, ChapterWorkContract.Model> implements ChapterWorkContract.Presenter {
    /**
     * Index of the shown subject, and of its answer once given; -1 means no subject can be shown.
     */
    public int mCurrentSubjectPos;
    public List<ChapterWork.SubjectVoListBean> mSubjectList;
    /**
     * Answers in subject order; nextSubject and userTask compare its size with the position to
     * tell a review from a fresh answer.
     */
    public List<ChapterWork.UserSubjectAnswerVoListBean> mAnswerList;
    public String mCourseName;
    public String mCatalogueName;
    public int mProductId;
    private int mProductType;
    public int mCourseCatalogueId;
    /*评语*/
    public String mComment;

    public ChapterWorkPresenter(ChapterWorkActivity mView) {
        this.mView = mView;
        mModel = new ChapterWorkModel();
    }

    @Override
    public void catalogueSubject() {
        // On success both lists are replaced by the server's and the view jumps to the first
        // unanswered subject; on failure the state layout gets whatever list was held before, null
        // if nothing loaded yet.
        BaseSubscriber baseSubscriber = mModel.catalogueSubject(mCourseCatalogueId).subscribeWith(new BaseSubscriber<ChapterWork>() {
            @Override
            public void onFailure(Throwable throwable, String errorMsg, String errorCode) {
                mView.setStateLayout(throwable, mSubjectList);
            }

            @Override
            public void onSuccess(ChapterWork chapterWork, String message) {
                mSubjectList = chapterWork.subjectVoList;
                mAnswerList = chapterWork.userSubjectAnswerVoList;
                mCurrentSubjectPos = getFirstSubjectPos();
                mView.setSubjectInfo(getSubjectByList(), getAnswerBySubject());
                mView.setStateLayout(null, mSubjectList);
            }
        });
        mView.addDisposable(baseSubscriber);
    }

    /**
     * Uses the answer count as the index of the first unanswered subject: 5 subjects with 2
     * answers give 2, the third subject. It gives -1 when a list is missing, there are no subjects
     * or there are more answers than subjects; with all 5 answered it gives 5, for which
     * getSubjectByList returns null.
     */
    private int getFirstSubjectPos() {
        if (mSubjectList != null && !mSubjectList.isEmpty() && mAnswerList != null) {
            int subjectCount = mSubjectList.size(); // 共多少题
            int answerCount = mAnswerList.size(); // 已经做完
            if (answerCount <= subjectCount) {
                return answerCount;
            }
        }
        return -1;
    }

    /**
     * Asks for a draft save only when text was typed and no answer has been submitted yet; the
     * result is ignored either way.
     */
    @Override
    public void userTaskDraft(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return;
        }
        if (mAnswerList == null) {
            return;
        }
        if (mAnswerList.size() == 0) {
            mModel.userTaskDraft(mCourseCatalogueId).subscribeWith(new BaseEmptySubscriber() {
                @Override
                public void onSuccess(String message) {
                }

                @Override
                public void onFailure(Throwable throwable, String errorMsg, String errorCode) {
                }
            });
        }
    }

    /**
     * Position equal to the answer count means the shown subject is unanswered, so the tap submits
     * it through userTask. A lower position is a review: on the last subject it reports
     * completion, with the choice score for types 1 and 2 and 0 for type 3, and otherwise it steps
     * forward. E.g. 3 subjects all answered: position 1 moves to 2, position 2 reports completion.
     */
    @Override
    public void nextSubject() {
        if (mSubjectList == null || mAnswerList == null) {
            return;
        }
        int answerCount = mAnswerList.size();
        if (mCurrentSubjectPos == answerCount) {
            userTask();
        } else {
            if (mCurrentSubjectPos == mSubjectList.size() - 1) {
                ChapterWork.SubjectVoListBean subject = getSubjectByList();
                if (subject == null) {
                    return;
                }
                int type = subject.type;
                if (type == 1 || type == 2) {
                    mView.setOptionsComplete(new ChapterWorkEventBus(mCourseCatalogueId, type, getOptionsScore()));
                } else if (type == 3) {
                    mView.setQuestionComplete(new ChapterWorkEventBus(mCourseCatalogueId, type, 0));
                }
            } else if (mCurrentSubjectPos + 1 < mSubjectList.size()) {
                mCurrentSubjectPos++;
                mView.setSubjectInfo(getSubjectByList(), getAnswerBySubject());
            }
        }
    }


    /**
     * At position 0 or -1 nothing changes.
     */
    @Override
    public void previousSubject() {
        if (mCurrentSubjectPos - 1 >= 0) {
            mCurrentSubjectPos--;
            mView.setSubjectInfo(getSubjectByList(), getAnswerBySubject());
        }
    }


    /**
     * Scores only a fully answered test, else 0; answer i is compared as text with subject i's
     * optionAnswer, so both lists must keep subject order. E.g. subject scores 10, 10 and 20 with
     * the first and third right give 30.
     */
    private int getOptionsScore() {
        int subjectCount = mSubjectList.size(); // 共多少题
        int answerCount = mAnswerList.size(); // 已经做完
        if (subjectCount != answerCount) {
            return 0;
        }
        int score = 0;
        for (int i = 0; i < mSubjectList.size(); i++) {
            ChapterWork.SubjectVoListBean subject = mSubjectList.get(i);
            ChapterWork.UserSubjectAnswerVoListBean answer = mAnswerList.get(i);
            if (TextUtils.equals(subject.optionAnswer, answer.answer)) {
                score += subject.subjectScore;
            }
        }
        return score;
    }

    /**
     * An empty answer, including one from an unknown type, only raises a toast and nothing is
     * sent.
     */
    @Override
    public void userTask() {
        ChapterWork.SubjectVoListBean subject = getSubjectByList();
        if (subject == null) {
            return;
        }
        String answer = getAnswer(subject);
        if (StringUtils.isEmpty(answer)) {
            mView.showToast("请先输入答案");
            return;
        }

        mView.showProgress();
        // isHandIn is 1 on the last subject, else 0; the score sent is the full subjectScore on an
        // exact match with optionAnswer, else 0, e.g. a 5-point subject answered "B" against "B"
        // sends 5.
        BaseSubscriber baseSubscriber = mModel.userTask(mCourseCatalogueId, mCurrentSubjectPos == mSubjectList.size() - 1 ? 1 : 0, answer, subject.subjectId, TextUtils.equals(subject.optionAnswer, answer) ? subject.subjectScore : 0, mProductType)
                .subscribeWith(new BaseSubscriber<ChapterWorkResult>() {
                    @Override
                    public void onSuccess(ChapterWorkResult chapterWorkResult, String message) {
                        mComment = chapterWorkResult.comment;
                        mView.dismissProgress();
                        // Appending locally pushes the answer count past the position, so later
                        // calls treat this subject as answered without reloading.
                        ChapterWork.UserSubjectAnswerVoListBean answerBean = new ChapterWork.UserSubjectAnswerVoListBean();
                        answerBean.answer = answer;
                        answerBean.subjectId = subject.subjectId;
                        mAnswerList.add(answerBean);

                        int type = subject.type;
                        if (type == 1 || type == 2) {
                            if (!TextUtils.equals(answer, subject.optionAnswer)) {
                                // A wrong choice stays on screen, marked as an error and redrawn
                                // with the stored answer; the next nextSubject call moves on
                                // because the subject now counts as answered.
                                mView.setErrorSubject(getSubjectByList());
                                mView.setSubjectInfo(getSubjectByList(), getAnswerBySubject());
                            }

                            // Every subject answered: update the player's work status and post
                            // CHAPTER_WORK_FINISH so the course unit list refreshes.
                            if (mSubjectList.size() == mAnswerList.size()) {
                                ChapterWorkEventBus chapterWorkEventBus = new ChapterWorkEventBus(mCourseCatalogueId, subject.type, getOptionsScore());
                                PlayerManager.getInstance().updateWorkStatus(chapterWorkEventBus);
                                /* 去通知 课程单元列表 更新 完成状态*/
                                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.CHAPTER_WORK_FINISH, chapterWorkEventBus));
                                mView.setSubjectInfo(getSubjectByList(), getAnswerBySubject());
                            } else {
                                // 继续下一道题
                                if (TextUtils.equals(answer, subject.optionAnswer) && mSubjectList.size() != mAnswerList.size()) {
                                    // The position is now one below the answer count and not the
                                    // last index, so nextSubject advances instead of submitting
                                    // again.
                                    nextSubject();
                                }
                            }
                        } else if (type == 3) {

                            mView.showToast("答案提交成功，再也修改不了啦~");
                            // Once the written answer is accepted, the stored manuscript for this
                            // catalogue is overwritten with empty text.
                            StorageUtils.putChapterWorkManuscript(new WorkManuscript(mCourseCatalogueId, ""));

                            if (mSubjectList.size() == mAnswerList.size()) {
                                ChapterWorkEventBus chapterWorkEventBus = new ChapterWorkEventBus(mCourseCatalogueId, subject.type, 0);
                                PlayerManager.getInstance().updateWorkStatus(chapterWorkEventBus);
                                /* 去通知 课程单元列表 更新 完成状态*/
                                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.CHAPTER_WORK_FINISH, chapterWorkEventBus));
                                mView.setQuestionComplete(chapterWorkEventBus);
                            } else {
                                nextSubject();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg, String errorCode) {
                        // No answer is stored on failure, so the position still equals the answer
                        // count and the next tap submits again.
                        mView.dismissProgress();
                    }
                });
        mView.addDisposable(baseSubscriber);
    }

    /* 获取答案：问答题取输入内容，选择题取选中项 */
    private String getAnswer(ChapterWork.SubjectVoListBean subject) {
        if (subject == null) {
            return "";
        }
        int type = subject.type;
        if (type == 3) {
            return mView.getQuestionsAnswer();
        } else if (type == 1 || type == 2) {
            return getChoiceAnswer(subject);
        }
        return "";
    }

    @Override
    public void getIntentExtras(Activity context) {
        Intent intent = context.getIntent();
        mCourseName = intent.getStringExtra("courseName");
        mCatalogueName = intent.getStringExtra("catalogueName");
        mCourseCatalogueId = intent.getIntExtra("courseCatalogueId", -1);
        mProductType = intent.getIntExtra("productType", -1);
        mProductId = intent.getIntExtra("productId", -1);
    }

    /**
     * Returns 0 when no subject can be shown, 4 for a one-subject test, 1 for the first of
     * several, 3 for the last and 2 for any in between; e.g. with 4 subjects, position 3 gives 3.
     */
    public int getBottomStatus() {
        if (mCurrentSubjectPos != -1 && mSubjectList != null && !mSubjectList.isEmpty()) {
            int size = mSubjectList.size();
            if (mCurrentSubjectPos == 0) {
                if (size == 1) {
                    return 4; // 完成
                } else {
                    return 1; // 第一题
                }
            } else if (mCurrentSubjectPos == mSubjectList.size() - 1) {
                return 3;
            } else {
                return 2;
            }
        }
        return 0;
    }

    private ChapterWork.SubjectVoListBean getSubjectByList() {
        if (mCurrentSubjectPos == -1 || mSubjectList == null || mSubjectList.isEmpty() || mCurrentSubjectPos >= mSubjectList.size()) {
            return null;
        }
        return mSubjectList.get(mCurrentSubjectPos);
    }


    /**
     * Reads the answer at the subject's index; null means the shown subject has no answer yet.
     */
    private ChapterWork.UserSubjectAnswerVoListBean getAnswerBySubject() {
        if (mCurrentSubjectPos == -1 || mAnswerList == null || mAnswerList.isEmpty() || mCurrentSubjectPos >= mAnswerList.size()) {
            return null;
        }
        return mAnswerList.get(mCurrentSubjectPos);
    }


    /**
     * Type 1 takes the first checked optionName; type 2 joins every checked name in list order
     * with commas, e.g. A and C checked give "A,C"; other types or no checked option give an empty
     * string.
     */
    public String getChoiceAnswer(ChapterWork.SubjectVoListBean subjectBean) {
        if (subjectBean == null) {
            return "";
        }
        String selectOption = "";
        List<ChapterWork.SubjectVoListBean.SubjectOptionListBean> subjectOptionList = subjectBean.subjectOptionList;
        if (subjectBean.type == 1) {
            for (int i = 0; i < subjectOptionList.size(); i++) {
                ChapterWork.SubjectVoListBean.SubjectOptionListBean optionListBean = subjectOptionList.get(i);
                if (optionListBean.isChecked) {
                    selectOption = optionListBean.optionName;
                    break;
                }
            }
        } else if (subjectBean.type == 2) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < subjectOptionList.size(); i++) {
                ChapterWork.SubjectVoListBean.SubjectOptionListBean optionListBean = subjectOptionList.get(i);
                if (optionListBean.isChecked) {
                    stringBuilder.append(TextUtils.isEmpty(stringBuilder.toString()) ? optionListBean.optionName : "," + optionListBean.optionName);
                }
            }
            selectOption = stringBuilder.toString();
        }
        return selectOption;
    }
}
