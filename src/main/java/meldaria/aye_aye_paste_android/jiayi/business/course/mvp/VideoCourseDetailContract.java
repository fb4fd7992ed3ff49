/*
 * Declares the contract for the video course detail screen. The Presenter reads product and course
 * ids from the activity. It then asks the Model for marketing and coupon data, player info,
 * evaluations, previous or next lesson lookups and download data, and hands the results to the
 * View. The View also exposes getters for ids and flags, such as the current catalogue id, the
 * product name and the evaluation and homework state. Model methods take every id as an explicit
 * argument, so each call has to be given the current values.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.FindSomeCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Groups Presenter, Model and View as nested interfaces; the outer class holds no state.
 */
public class VideoCourseDetailContract {

    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface Presenter extends BaseIPresenter<View> {

        /**
         * 获取传过来的数据 ProductId CourseId
         */
        void getIntentExtras(JiaYiBaseActivity jiaYiBaseActivity);

        /**
         * 获取市场活动数据
         */
        void getMarkeingInfo();

        /**
         * 获取优惠劵中心数据
         */
        void getDiscountsInfo();

        /**
         * 课程视频播放接口
         */
        void productDetailVideoPlayerInfo(boolean isInit);

        /**
         * 保存目录好评差评
         */
        void saveCatalogueEvaluate(int type);

        /**
         * 获取指定目录ID的上一节下一节
         *
         * @param isNext 是否查询下一节
         */
        void findCourseCatalogueChildrenVoNextAndPreList(boolean isNext);

        /**
         * 下载课程
         */
        void courseDownload();
    }

    /**
     * Every method takes productId as its first argument, and saveCatalogueEvaluate and
     * findCourseCatalogueChildrenVoNextAndPreList also need a catalogue id. The Presenter's
     * boolean isNext appears here as an int.
     */
    public interface Model extends BaseIModel {
        /**
         * 获取市场活动数据
         */
        Flowable<BaseEntity<MarketingInfoBean>>
        getMarkeingInfo(int productId);

        /**
         * 获取优惠劵中心数据
         */
        Flowable<BaseEntity<DiscountsInfoBean>>
        getDiscountsInfo(int productId);
        /**
         * 课程视频播放接口
         *
         * @return VideoCourseDetail 课程视频数据
         */
        Flowable<BaseEntity<VideoCourseDetail>>
        productDetailVideoPlayerInfo(int productId, int courseId);

        /**
         * 保存目录好评差评
         *
         * @param type        好评差评
         */
        Flowable<BaseEntity>
        saveCatalogueEvaluate(int productId, int courseId, int catalogueId, int type);

        /**
         * 获取指定目录ID的上一节下一节
         *
         * @param isNext      是否查询下一节
         */
        Flowable<BaseEntity<FindSomeCatalogue>>
        findCourseCatalogueChildrenVoNextAndPreList(int productId, int courseId, int catalogueId,
                                                    int isNext);

        /**
         * 下载课程
         */
        Flowable<BaseEntity<CourseDownload>>
        courseDownload(int productId, int courseId);
    }

    /**
     * Mixes callbacks that push data into the screen with getters that let callers read its
     * current ids and flags.
     */
    public interface View extends BaseIView {

        /**
         * 获取课程ID
         */
        int getCouseId();

        /**
         * 获取产品ID
         */
        int getProductId();

        /**
         * 隐藏状态栏和导航栏
         */
        void hideNavigationOrStatusBar();

        /**
         * 设置课程视频播放 数据
         *
         * @param videoPlayerInfoVo videoPlayerInfoVo数据
         */
        void setVideoCourseDetail(VideoCourseDetail.VideoPlayerInfoVoBean videoPlayerInfoVo);

        /**
         * 设置播放信息 数据
         *
         * @param courseLastListenRecord 视频播放信息 数据
         */
        void setVideoPlayInfo(VideoCourseDetail.VideoPlayerInfoVoBean.CourseLastListenRecordVoBean courseLastListenRecord);

        /**
         * 设置当前目录信息
         *
         * @param productCatalogueId 产品模块目录主键
         * @param isEvaluate         是否能评价
         * @param isHaveWork         是否有课后作业
         * @param name               当前目录名称
         */
        void setCurrentCatalogue(int productCatalogueId, boolean isEvaluate, int isHaveWork, String name);


        /**
         * 设置切换视频
         */
        void changUrl(VideoCatalogueChild.CourseCatalogueChildrenListBean courseCatalogueChildrenListBean);

        /**
         * 进行本地播放
         *
         * @param isChang          true:播放，false：只作为本地信息数据缓存
         */
        void playLoaclVideo(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean, boolean isChang);

        /**
         * 设置下载信息 数据
         *
         * @param name  下载课程信息
         * @param msg   目录列表
         */
        void setVideoDownloadList(CourseDownload.DownloadCourseVoBean name, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> msg);

        /**
         * 设置视频封面
         */
        void setVidoCover();

        /**
         * Returns an int catalogue id, the kind of value the Model's evaluation and previous/next
         * lookups take as catalogueId.
         */
        int getCourseCatalogueId();

        /**
         * Returns a boolean despite the Count in its name, so callers get a yes or no, not a
         * number.
         */
        boolean getCourseCatalogueChildrenCount();

        String getProductName();

        /**
         * Takes no data: the call itself is the whole signal.
         */
        void setEvaluateSuccess();

        /**
         * Returns a boolean, the same type setCurrentCatalogue receives for isEvaluate.
         */
        boolean getIsEvaluate();

        /**
         * Returns a boolean, although setCurrentCatalogue takes isHaveWork as an int, so the two
         * forms differ in type.
         */
        boolean getIsHaveWork();

        /**
         * 设置市场活动数据
         */
        void setMarkeingInfo(boolean isFail,MarketingInfoBean markeingInfoBean);

        /**
         * 设置优惠劵中心数据
         */
        void setDiscountsInfo(boolean isFail,DiscountsInfoBean discountsInfoBean);
    }
}
