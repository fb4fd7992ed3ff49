package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkResult;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

/**
 * Groups the model, presenter and view contracts for a chapter test, where subjects are answered
 * one at a time in list order.
 */
public class ChapterWorkContract {
    /**
     * Each call returns an Flowable of BaseEntity; the presenter subscribes with l6 and hands the
     * subscriber to the view's addDisposable.
     */
    public interface Model extends BaseIModel {
        /**
         * 章节测试题目
         *
         * @param courseCatalogueId
         * @return
         */
        Flowable<BaseEntity<ChapterWork>> catalogueSubject(int courseCatalogueId);

        /**
         * 提交回答
         *
         * @param courseCatalogueId
         * @param isHandIn
         * @param answer
         * @param subjectId
         * @param score
         * @param productType
         * @return
         */
        Flowable<BaseEntity<ChapterWorkResult>> userTask(int courseCatalogueId, int isHandIn, String answer, int subjectId, int score, int productType);

        /**
         * 保存草稿
         *
         * @param courseCatalogueId
         * @return
         */
        Flowable<BaseEntity> userTaskDraft(int courseCatalogueId);
    }

    /**
     * getIntentExtras must run before catalogueSubject, since the catalogue id it loads is read
     * from the intent.
     */
    interface Presenter extends BaseIPresenter<View> {

        /**
         * 开始测试
         */
        void catalogueSubject();

        /**
         * 下一题
         */
        void nextSubject();

        /**
         * 上一题
         */
        void previousSubject();

        /**
         * 提交回答结果
         */
        void userTask();

        /**
         * 保存草稿
         *
         * @param answer
         */
        void userTaskDraft(String answer);

        /**
         * Reads the catalogue, product and name extras from the activity's intent; a missing int
         * extra becomes -1.
         */
        void getIntentExtras(Activity context);
    }

    /**
     * Subject types 1 and 2 are choice questions and type 3 is a written question; the presenter
     * picks setOptionsComplete or setQuestionComplete by that type.
     */
    public interface View extends BaseIView {
        /**
         * 显示题目
         */
        void setSubjectInfo(ChapterWork.SubjectVoListBean subject, ChapterWork.UserSubjectAnswerVoListBean answer);

        /**
         * 设置题目回答错误
         */
        void setErrorSubject(ChapterWork.SubjectVoListBean subject);

        /**
         * 获取问答题答案
         */
        String getQuestionsAnswer();

        /**
         * 设置问答题做题完成
         */
        void setQuestionComplete(ChapterWorkEventBus chapterWorkEventBus);

        /**
         * 设置选择题做题完成
         */
        void setOptionsComplete(ChapterWorkEventBus subject);
    }
}
