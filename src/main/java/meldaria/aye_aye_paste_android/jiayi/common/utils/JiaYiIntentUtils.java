/*
 * Moves the user between the app's screens. Each public method creates an Intent for one target
 * Activity, stores its arguments as extras under fixed string keys, and passes the Intent to a
 * shared launcher. Most launches go through startActivity, which pairs the start with the
 * left_in/left_out slide. previewLarge uses the fade pair instead, and jiayi starts with the
 * platform's default transition. The class keeps no state and every method is static, so callers
 * only need an Activity that can start others, and the receiving screens must read back the same
 * key names.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.ActivityDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MoreActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.AllPraiseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterWorkActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterWorkResultActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChoicenessWorkActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChoicenessWorkDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDownloadActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseIntroduceActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.JiaYiSearchActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LastUpdateCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LeaveMessageDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.PreviewLargeActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.RecommendCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.SemesterCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.TeachersStudentLeaveMessageActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyChargeOffEtActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyClassInfoActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCommonToolsActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseDownloadTaskActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseHistoryActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyEntranceTicketActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyExchangeCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyFAQActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyHomeWorkDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyInformActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyIntegralDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyLcDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyLearningCardDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyAssociationActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyCouponActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyCreditActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyHomeWorkActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyIntegralActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyInvitationActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyInvitationDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyLearningCardActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyPayStatusActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyPlaceOrderActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyScanQrActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JySearchEntranceTicketActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JySelectCouponActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JySelectCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JySetNickNameActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyTcCommentListActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyTcCommentReplyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyTcPraiseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyUnclaimedCardActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyUserInfoActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyWebActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyWriteApplyInfoActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.MyCourseDownloadActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.RankingActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.TodaystudyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.WeeklystudyActivity;

import cn.jzvd.Jzvd;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：页面之间的跳转
 */
public class JiaYiIntentUtils {
    /**
     * Launches an already filled Intent with the app's standard slide. The helpers below funnel
     * through here, so changing the animation here changes it for all of them at once.
     */
    public static void startActivity(Activity act, Intent intent) {
        act.startActivity(intent);
        // overridePendingTransition only affects the transition when it runs right after
        // startActivity. Moving it elsewhere or inserting other work between the two calls would
        // fall back to the system animation.
        act.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Shortcut for screens that need no extras: builds an explicit Intent to clazz and applies the
     * same slide as the Intent overload.
     */
    public static void startActivity(Activity act, Class<?> clazz) {
        Intent intent = new Intent(act, clazz);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Same as startActivity but asks for a result. The caller's onActivityResult later receives
     * requestCode, and the slide pair still follows the start call immediately.
     */
    private static void startActivityForResult(Activity act, Intent intent,
                                               int requestCode) {
        act.startActivityForResult(intent, requestCode);
        act.overridePendingTransition(R.anim.left_in,
                R.anim.left_out);
    }

    /**
     * Public variant that builds the explicit Intent itself. Use it when the target needs no
     * extras but the caller wants a result back under requestCode.
     */
    public static void startActivityForResult(Activity act, Class<?> clazz, int requestCode) {
        Intent intent = new Intent(act, clazz);
        act.startActivityForResult(intent, requestCode);
        act.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Sets RESULT_OK with no data and then finishes. The result has to be set before finish so the
     * waiting caller sees RESULT_OK rather than a cancellation.
     */
    private static void setResult(Activity act) {
        act.setResult(Activity.RESULT_OK);
        act.finish();
    }

    /**
     * Like setResult(Activity), but the data Intent travels back to the caller's onActivityResult
     * together with RESULT_OK.
     */
    private static void setResult(Activity act, Intent data) {
        act.setResult(Activity.RESULT_OK, data);
        act.finish();
    }

    /**
     * Same launch as startActivity but with the fade_in/fade_out pair. previewLarge uses it so the
     * full-screen image viewer fades in instead of sliding.
     */
    public static void fadeStartActivity(Activity act, Intent intent) {
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The receiving screen reads both ints back under the keys "position" and "courseMessageId".
     * Renaming a key here without changing the reader leaves it with its default value.
     */
    public static void leaveMessageDetail(Activity act, int position, int courseMessageId) {//留言板 详情
        Intent intent = new Intent(act, LeaveMessageDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("courseMessageId", courseMessageId);
        startActivity(act, intent);
    }

    public static void teachersStudentLeaveMessage(Activity act, int courseId) {//留言板
        Intent intent = new Intent(act, TeachersStudentLeaveMessageActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(act, intent);
    }

    public static void allPraise(Activity act, int courseMessageId) {//点赞列表
        Intent intent = new Intent(act, AllPraiseActivity.class);
        intent.putExtra("courseMessageId", courseMessageId);
        startActivity(act, intent);
    }

    /**
     * All three ids are passed as int extras, so the target must read them with getIntExtra using
     * exactly these keys.
     */
    public static void choicenessWork(Activity act, int productId, int courseId, int productType) {//优秀作业列表
        Intent intent = new Intent(act, ChoicenessWorkActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("productType", productType);
        startActivity(act, intent);
    }

    public static void choicenessWorkDetail(Activity act, int courseId, int userTaskId) {//作业详情
        Intent intent = new Intent(act, ChoicenessWorkDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("userTaskId", userTaskId);
        startActivity(act, intent);
    }

    public static void chapterDetail(Activity act, int courseCatalogueId) {
        Intent intent = new Intent(act, ChapterDetailActivity.class);
        intent.putExtra("courseCatalogueId", courseCatalogueId);
        startActivity(act, intent);
    }

    public static void courseDownload(Activity act, int productId, int courseId) {
        Intent intent = new Intent(act, CourseDownloadActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        startActivity(act, intent);
    }

    /**
     * Opens the video course page directly, without the Jzvd release that the courseDetail
     * overloads perform before going to the same screen.
     */
    public static void videoCourseDetail(Activity act, int productId,
                                         int courseId, int courseCatalogueId, int type) {
        Intent intent = new Intent(act, VideoCourseDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseCatalogueId", courseCatalogueId);
        intent.putExtra("type", type);
        startActivity(act, intent);
    }

    //课程详情
    public static void courseDetail(Activity act, int productId, int courseId, int courseType, int courseCatalogueId, int type) {
        // Starts with an Intent that has no target class. The extras common to every branch are
        // added first, and setClass then picks the screen from courseType. Example: courseType 2
        // opens VideoCourseDetailActivity and also gets "courseCatalogueId" and "type". Types 1, 3
        // and any other value get only productId and courseId.
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        // Values other than 2 and 3, including 0 and negative numbers, end on
        // CourseDetailActivity, so an unknown course type still opens a page.
        if (courseType == 1) {
            intent.setClass(act, CourseDetailActivity.class);
        } else if (courseType == 2) {
            // Calls Jzvd.releaseAllVideos on the video player library before the video screen
            // opens, so the player views from the current screen are released first.
            Jzvd.releaseAllVideos();
            intent.putExtra("courseCatalogueId", courseCatalogueId);
            intent.putExtra("type", type);
            intent.setClass(act, VideoCourseDetailActivity.class);
        } else if (courseType == 3) {
            intent.setClass(act, JyCourseDetailActivity.class);
        } else {
            intent.setClass(act, CourseDetailActivity.class);
        }
        startActivity(act, intent);
    }

    /**
     * Four-argument form of the same routing, with productId first and courseType last. The video
     * branch here adds no catalogue or type extras.
     */
    public static void courseDetail(Activity act, int productId, int courseId, int courseType) {
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        if (courseType == 1) {
            intent.setClass(act, CourseDetailActivity.class);
        } else if (courseType == 2) {
            Jzvd.releaseAllVideos();
            intent.setClass(act, VideoCourseDetailActivity.class);
        } else if (courseType == 3) {
            intent.setClass(act, JyCourseDetailActivity.class);
        } else {
            intent.setClass(act, CourseDetailActivity.class);
        }
        startActivity(act, intent);
    }

    //我的课程去课程详情用
    public static void courseDetail(Activity act, int productId, int courseId) {
        // Always opens CourseDetailActivity, whatever the course type. Only productId and courseId
        // are sent.
        Intent intent = new Intent(act, CourseDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        startActivity(act, intent);
    }

    /**
     * The keys "type" and "courseId" are shared with other screens here, but each target reads its
     * own copy of the Intent, so the values never mix.
     */
    public static void courseDownloadTask(Activity act, int type, int courseId) {
        Intent intent = new Intent(act, JyCourseDownloadTaskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseId", courseId);
        startActivity(act, intent);
    }

    public static void myCourseDownload(Activity act) {
        startActivity(act, MyCourseDownloadActivity.class);
    }

    public static void activityDetail(Activity act, int activityId, int status) {
        Intent intent = new Intent(act, ActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("status", status);
        startActivity(act, intent);
    }

    /**
     * The URL array goes in as a String[] extra, and currentUrl should be one of its entries so
     * the viewer can start there. Unlike most methods in this class, this one uses the fade
     * launcher.
     */
    public static void previewLarge(Activity act, String[] imageUrls, String currentUrl, String courseName, String catalogueName) {
        Intent intent = new Intent(act, PreviewLargeActivity.class);
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("currentUrl", currentUrl);
        intent.putExtra("courseName", courseName);
        intent.putExtra("catalogueName", catalogueName);
        fadeStartActivity(act, intent);
    }

    /**
     * Strings and ints travel side by side. A null courseName or catalogueName is stored as a null
     * extra, and the target reads it back as null.
     */
    public static void chapterWork(Activity act, String courseName, String catalogueName, int courseCatalogueId, int productType, int productId) {
        Intent intent = new Intent(act, ChapterWorkActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("catalogueName", catalogueName);
        intent.putExtra("courseCatalogueId", courseCatalogueId);
        intent.putExtra("productType", productType);
        intent.putExtra("productId", productId);
        startActivity(act, intent);
    }


    //recommendCourse
    public static void recommendCourse(Activity act, int type) {
        // Sends only "type". The overloads below add "shopId" and then "xunaiHeader", so the
        // target sees those keys only when the longer forms are used.
        Intent intent = new Intent(act, RecommendCourseActivity.class);
        intent.putExtra("type", type);
        startActivity(act, intent);
    }

    /**
     * Adds "shopId" alongside "type". Without this overload the target finds no "shopId" extra and
     * uses whatever default it reads with.
     */
    public static void recommendCourse(Activity act, int type, int shopId) {
        Intent intent = new Intent(act, RecommendCourseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shopId", shopId);
        startActivity(act, intent);
    }

    /**
     * The fullest form: the header string is added under "xunaiHeader" in addition to type and
     * shopId.
     */
    public static void recommendCourse(Activity act, int type, int shopId, String xunaiHeader) {
        Intent intent = new Intent(act, RecommendCourseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shopId", shopId);
        intent.putExtra("xunaiHeader", xunaiHeader);
        startActivity(act, intent);
    }

    //优采课程详情
    public static void courseDetail(Activity act, int productType, int productId, int courseType, int courseId) {
        // Argument order here is productType, productId, courseType, courseId, unlike the four-
        // and six-argument overloads. Passing 0 for mapId and dayId means neither extra is added
        // downstream.
        courseDetail(act, productType, productId, courseType, courseId, 0, 0);
    }

    // productType: 1 学期课程, 2 按 courseType 选择页面, 3 加意课程详情
    public static void courseDetail(Activity act, int productType, int productId, int courseType, int courseId, int mapId, int dayId) {
        // Two-level routing. productType picks the family, and courseType is consulted only when
        // productType is 2. productId and courseId are always attached.
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("courseId", courseId);
        // Only positive ids are stored, so a receiver can treat a missing key as no map or no day.
        // A 0 from the five-argument overload, or a negative value, never reaches it.
        if (mapId > 0) {
            intent.putExtra("mapId", mapId);
        }
        if (dayId > 0) {
            intent.putExtra("dayId", dayId);
        }
        // Worked cases: productType 1 opens SemesterCourseActivity and ignores courseType.
        // productType 2 with courseType 3 opens JyCourseDetailActivity. productType 7 falls
        // through to CourseDetailActivity.
        if (productType == 1) {
            intent.setClass(act, SemesterCourseActivity.class);
        } else if (productType == 2) {
            if (courseType == 1) {
                intent.setClass(act, CourseDetailActivity.class);
            } else if (courseType == 2) {
                // Same player release as the other overloads, done here only for the video branch
                // of productType 2.
                Jzvd.releaseAllVideos();
                intent.setClass(act, VideoCourseDetailActivity.class);
            } else if (courseType == 3) {
                intent.setClass(act, JyCourseDetailActivity.class);
            } else {
                intent.setClass(act, CourseDetailActivity.class);
            }
        } else if (productType == 3) {
            intent.setClass(act, JyCourseDetailActivity.class);
        } else {
            intent.setClass(act, CourseDetailActivity.class);
        }
        startActivity(act, intent);
    }


    public static void lastUpdateCourse(Activity activity) {//最近更新
        startActivity(activity, LastUpdateCourseActivity.class);
    }


    public static void semesterCourse(Activity act, int productId) {
        Intent intent = new Intent(act, SemesterCourseActivity.class);
        intent.putExtra("productId", productId);
        startActivity(act, intent);
    }

    public static void moreActivity(Activity act) {
        startActivity(act, MoreActivity.class);
    }

    /**
     * The score travels as an int and the free-text comment as a String, which the result page
     * reads back under "score" and "comment".
     */
    public static void chapterWorkResult(Activity act, String courseName, String catalogueName, int score, int courseCatalogueId, int productId, String comment) {
        Intent intent = new Intent(act, ChapterWorkResultActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("catalogueName", catalogueName);
        intent.putExtra("score", score);
        intent.putExtra("courseCatalogueId", courseCatalogueId);
        intent.putExtra("productId", productId);
        intent.putExtra("comment", comment);
        startActivity(act, intent);
    }

    /**
     * Everything the introduction page shows comes from these five strings, so the caller must
     * already hold the course and lecturer details.
     */
    public static void courseIntroduce(Activity act, String courseName, String headPortrait, String lecturerName, String lecturerIntroduction, String courseIntroduction) {
        Intent intent = new Intent(act, CourseIntroduceActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("headPortrait", headPortrait);
        intent.putExtra("lecturerName", lecturerName);
        intent.putExtra("lecturerIntroduction", lecturerIntroduction);
        intent.putExtra("courseIntroduction", courseIntroduction);
        startActivity(act, intent);
    }

    public static void jiaYiSearch(Activity act) {//加意搜索
        startActivity(act, JiaYiSearchActivity.class);
    }


    public static void enterIntoUserInfo(Activity activity) {//用户信息
        startActivity(activity, JyUserInfoActivity.class);
    }

    public static void enterIntoAvatar(Activity activity) {//修改头像
        startActivity(activity, JyUserInfoActivity.class);
    }

    /**
     * The extra "type" is always 1 here. The nickname screen reads it to know which field it is
     * editing, and the current nickname is passed so the screen can start with it filled in.
     */
    public static void enterIntoNickName(Activity activity, String nickname) {//修改昵称
        Intent intent = new Intent(activity, JySetNickNameActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("nickname", nickname);
        startActivity(activity, intent);
    }

    public static void enterIntoMyInvitation(Activity activity) {
        startActivity(activity, JyMyInvitationActivity.class);
    }


    public static void enterIntoMyIntegral(Activity activity) {
        startActivity(activity, JyMyIntegralActivity.class);
    }

    public static void enterIntoIntegralDetail(Activity activity) {//我的积分
        startActivity(activity, JyIntegralDetailActivity.class);
    }

    //Learning Card
    public static void enterIntoMyLearningCard(Activity activity) {
        startActivity(activity, JyMyLearningCardActivity.class);
    }

    public static void enterIntoJyLearningCardDetail(Activity activity) {//学习卡开通详情
        startActivity(activity, JyLearningCardDetailActivity.class);
    }

    public static void enterIntoJyUnclaimedCard(Activity activity) {//完善个人信息
        startActivity(activity, JyUnclaimedCardActivity.class);
    }


    public static void enterIntoJyMyAssociation(Activity activity) {//我的特训营
        startActivity(activity, JyMyAssociationActivity.class);
    }

    /**
     * A generic web page screen: the caller supplies both the title text and the URL to load, and
     * nothing else is attached.
     */
    public static void enterIntoJyWebActivity(Activity activity, String title, String url) {//产品报名 - 日程表 -地图介绍
        Intent intent = new Intent(activity, JyWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(activity, intent);
    }

    public static void enterIntoJySelectCourse(Activity activity, List<MarketingList.ProductListBean> data, int productId, boolean intentType) {//产品报名 - 课程选择
        Intent intent = new Intent(activity, JySelectCourseActivity.class);
        // putExtra needs a Serializable, so the List is cast. The list passed in must be a
        // Serializable implementation, such as ArrayList, or the cast throws ClassCastException
        // before anything launches.
        intent.putExtra("select_course_data", (Serializable) data);
        intent.putExtra("productId", productId);
        // Stored as a boolean extra under "intent_type", so the target must read it with
        // getBooleanExtra.
        intent.putExtra("intent_type", intentType);
        startActivity(activity, intent);
    }

    public static void enterIntoJyWriteApplyInfo(Activity activity, int id, String course_name, String costPrice, String price, String coursePic
            , int productId, String address, String start_time, String end_time, int marketingCampaignId) {//产品报名 - 填写报名信息
        Intent intent = new Intent(activity, JyWriteApplyInfoActivity.class);
        // The parameter named id is stored under the key "trainingCampId". Readers must use that
        // key, not "id".
        intent.putExtra("trainingCampId", id);
        intent.putExtra("course_name", course_name);
        intent.putExtra("costPrice", costPrice);
        intent.putExtra("price", price);
        intent.putExtra("coursePic", coursePic);
        intent.putExtra("productId", productId);
        intent.putExtra("address", address);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("marketingCampaignId", marketingCampaignId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyTcCommentReply(Activity activity, int trainingCampId, int commentId) {//营地点评 - 提问（回复）
        Intent intent = new Intent(activity, JyTcCommentReplyActivity.class);
        intent.putExtra("trainingCampId", trainingCampId);
        intent.putExtra("commentId", commentId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyTcCommentList(Activity activity, int trainingCampId) {//营地点评 - 评论列表
        Intent intent = new Intent(activity, JyTcCommentListActivity.class);
        intent.putExtra("trainingCampId", trainingCampId);
        startActivity(activity, intent);
    }

    /**
     * payment_amount is a double extra and pay_status an int, so the result screen has to read
     * them with getDoubleExtra and getIntExtra.
     */
    public static void enterIntoJyPayStatus(Activity activity, int pay_status, double payment_amount, int intent_type, String course_name) {//支付结果提示
        Intent intent = new Intent(activity, JyPayStatusActivity.class);
        intent.putExtra("pay_status", pay_status);
        intent.putExtra("payment_amount", payment_amount);
        intent.putExtra("intent_type", intent_type);
        intent.putExtra("course_name", course_name);
        startActivity(activity, intent);
    }

    public static void enterIntoJyTcPraise(Activity activity, int commentId) {//营地评论点赞
        Intent intent = new Intent(activity, JyTcPraiseActivity.class);
        intent.putExtra("commentId", commentId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyCourseHistory(Activity activity) {//课程表
        startActivity(activity, JyCourseHistoryActivity.class);
    }

    public static void enterIntoMyCredit(Activity activity) {//我的学分
        startActivity(activity, JyMyCreditActivity.class);
    }

    public static void enterIntoMyCoupon(Activity activity) {//我的优惠券
        startActivity(activity, JyMyCouponActivity.class);
    }

    public static void enterIntoJySelectCoupon(Activity activity, List<JyOrderInfoBean.UserCouponVoListBean> data, String couponId) {//选择优惠券
        Intent intent = new Intent(activity, JySelectCouponActivity.class);
        // Same cast rule as the course list: the coupon list must be Serializable. couponId is a
        // String, so a null is passed through as-is.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("couponId", couponId);
        startActivity(activity, intent);
    }

    /**
     * Unlike the other launchers, this one reports to the next screen where the tapped view sits,
     * so it can animate out from that point.
     */
    public static void jiayi(Activity activity, View view) {//加意课程表
        Intent intent = new Intent(activity, JiaYiActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // getLocationOnScreen fills the view's top-left corner in screen pixels, and half the size
        // is added to reach the centre. Example: a view at (100, 200) that is 51 by 40 gives
        // translationX 125 (51 / 2 is 25 in integer division) and translationY 220.
        intent.putExtra("translationX", location[0] + view.getWidth() / 2);
        intent.putExtra("translationY", location[1] + view.getHeight() / 2);
        // Calls activity.startActivity directly, with no overridePendingTransition, so the
        // system's default transition plays, leaving the visible effect to the target's own
        // animation from the passed point.
        activity.startActivity(intent);
    }

    public static void enterIntoJyCommonTools(Activity activity, List<String> listPrivilege) {//常用工具列表
        Intent intent = new Intent(activity, JyCommonToolsActivity.class);
        // The privilege list is cast to Serializable under "user_privilege_list". As with the
        // other list casts, a non-Serializable List fails at the cast.
        intent.putExtra("user_privilege_list", (Serializable) listPrivilege);
        startActivity(activity, intent);
    }

    public static void enterIntoJyHomeWorkDetail(Activity activity, int courseCatalogueId) {//我的作业 - 作业题
        Intent intent = new Intent(activity, JyHomeWorkDetailActivity.class);
        intent.putExtra("courseCatalogueId", courseCatalogueId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyExchangeCourse(Activity activity) {//兑换产品
        startActivity(activity, JyExchangeCourseActivity.class);
    }

    public static void enterIntoMyInvitationActivity(Activity activity) {//我的邀请码
        startActivity(activity, new Intent(activity, JyMyInvitationActivity.class));
    }


    public static void enterIntoMyInvitationDetail(Activity activity, String course_name, String qcode_path) {//我的邀请码
        Intent intent = new Intent(activity, JyMyInvitationDetailActivity.class);
        intent.putExtra("course_name", course_name);
        intent.putExtra("qcode_path", qcode_path);
        startActivity(activity, intent);
    }

    /**
     * Builds the order request as a JSON string, so the order screen gets a single "orderInfo"
     * extra instead of separate fields.
     */
    public static void enterIntoPlaceOrder(Activity activity, int type, int productId, int orderType) {//下订单
        Intent intent = new Intent(activity, JyPlaceOrderActivity.class);
        intent.putExtra("type", type);//1单品下订单，2购物车下订单
        try {
            // For productId 12 and orderType 1 the string carries buyProductVoList [{productId:
            // 12, quantity: 1, isMainCourse: true}] and orderType 1. A single-product order always
            // has quantity 1.
            JSONObject obj = new JSONObject();
            JSONArray buyProductVoList = new JSONArray();

            JSONObject data = new JSONObject();
            data.put("productId", productId);//产品ID
            data.put("quantity", 1);//数量
            data.put("isMainCourse", true);

            buyProductVoList.put(data);
            obj.put("buyProductVoList", buyProductVoList);
            obj.put("orderType", orderType);//1课程,2特训营
            intent.putExtra("orderInfo", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(activity, intent);
    }

    /**
     * Reorder path. Instead of JSON it passes the existing order number, the isOldOrder flag and
     * the order detail bean. The bean goes through the Serializable or Parcelable overload of
     * putExtra.
     */
    public static void enterIntoPlaceOrder(Activity activity, String orderNo, int type, boolean isOldOrder, JyOrderDetailBean data) {//已有订单再下单
        Intent intent = new Intent(activity, JyPlaceOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isOldOrder", isOldOrder);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("data", data);
        startActivity(activity, intent);
    }

    public static void enterIntoMarketingPlaceOrder(Activity activity, int type, List<RequestUpdateShoppingCart> orderList, int orderType, int marketingCampaignId) {//下订单
        Intent intent = new Intent(activity, JyPlaceOrderActivity.class);
        intent.putExtra("type", type);//1单品下订单，2购物车下订单
        try {
            JSONObject obj = new JSONObject();
            JSONArray buyProductVoList = new JSONArray();
            // A null or empty orderList skips the whole block, so no "orderInfo" extra is set, yet
            // the order screen is still started below.
            if (orderList != null && orderList.size() > 0) {
                for (int i = 0; i < orderList.size(); i++) {
                    JSONObject data = new JSONObject();
                    // Here productId is written as a String, for example "12", while
                    // enterIntoPlaceOrder writes it as a number. The receiving JSON parser sees
                    // different value types for the same key depending on which method was used.
                    data.put("productId", String.valueOf(orderList.get(i).productId));//产品ID
                    data.put("quantity", orderList.get(i).quantity);//数量
                    data.put("isMainCourse", true);//是否为主修课程

                    buyProductVoList.put(data);
                }
                obj.put("buyProductVoList", buyProductVoList);
                // Besides the fields of the single-product form, the marketing campaign id is
                // added so the order is tied to that campaign.
                obj.put("marketingCampaignId", marketingCampaignId);//营销对象
                obj.put("orderType", orderType);//订单类型1课程,2特训营
                intent.putExtra("orderInfo", obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(activity, intent);
    }

    public static void enterIntoJySearchEntranceTicket(Activity act) {//查询入营票
        startActivity(act, new Intent(act, JySearchEntranceTicketActivity.class));
    }

    /**
     * Both ids are ints under fixed keys. The ticket screen needs the camp and the product
     * together to pick one ticket.
     */
    public static void enterIntoJyEntranceTicket(Activity activity, int trainingCampId, int productId) {//入营票
        Intent intent = new Intent(activity, JyEntranceTicketActivity.class);
        intent.putExtra("trainingCampId", trainingCampId);
        intent.putExtra("productId", productId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyMyHomeWork(Activity activity) {//我的作业
        startActivity(activity, JyMyHomeWorkActivity.class);
    }

    public static void enterIntoJyInform(Activity activity) {
        startActivity(activity, JyInformActivity.class);
    }

    /**
     * All five class details are passed as Strings, including the student count, so the screen
     * shows them as given without parsing.
     */
    public static void enterIntoJyClassInfoActivity(Activity activity, String classesName, String studentNumber, String qrCode, String weixinMobile, String description) {//班级信息
        Intent intent = new Intent(activity, JyClassInfoActivity.class);
        intent.putExtra("classesName", classesName);
        intent.putExtra("studentNumber", studentNumber);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("weixinMobile", weixinMobile);
        intent.putExtra("description", description);
        startActivity(activity, intent);
    }

    public static void enterIntoRankingActivity(Activity activity) {
        startActivity(activity, new Intent(activity, RankingActivity.class));
    }

    public static void enterIntoCourseActivity(Activity activity) {
        startActivity(activity, new Intent(activity, RankingActivity.class));
    }

    public static void enterIntoJyScanQr(Activity activity) {
        startActivity(activity, new Intent(activity, JyScanQrActivity.class));
    }

    /**
     * The only extra is the record id. The detail screen must load the rest of the record itself.
     */
    public static void enterIntoJyLcDetail(Activity activity, int learnGiveRecordId) {//优采积分流水
        Intent intent = new Intent(activity, JyLcDetailActivity.class);
        intent.putExtra("learnGiveRecordId", learnGiveRecordId);
        startActivity(activity, intent);
    }

    public static void enterIntoJyCourseDetailActivity(Activity activity, int id) {//加意课程表
        Intent intent = new Intent(activity, JyCourseDetailActivity.class);
        // The int is stored under "productId", not "id", which matches the key the course routing
        // methods use for JyCourseDetailActivity.
        intent.putExtra("productId", id);
        startActivity(activity, intent);
    }

    public static void enterIntoFAQ(Activity activity) {//常见问题
        startActivity(activity, JyFAQActivity.class);
    }

    public static void enterIntoTodayStudyActivity(Activity activity) {
        startActivity(activity, new Intent(activity, TodaystudyActivity.class));
    }

    /**
     * "time" is an int extra. The weekly study screen reads it back with getIntExtra under the
     * same key.
     */
    public static void enterIntoWeeklyActivity(Activity activity, int time) {
        Intent intent = new Intent(activity, WeeklystudyActivity.class);
        intent.putExtra("time", time);
        startActivity(activity, intent);
    }

    public static void enterIntoJyChargeOffEt(Activity activity, String ticketNo, TicketInfo ticket_data) {//核销入营票
        Intent intent = new Intent(activity, JyChargeOffEtActivity.class);
        intent.putExtra("ticketNo", ticketNo);
        // ticket_data goes through the Serializable or Parcelable putExtra overload, so TicketInfo
        // must be one of those types for this line to compile. The ticket number travels
        // separately as a String.
        intent.putExtra("ticket_data", ticket_data);
        startActivity(activity, intent);
    }
}
