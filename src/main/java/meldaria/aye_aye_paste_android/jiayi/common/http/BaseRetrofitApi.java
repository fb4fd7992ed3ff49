/*
 * Declares the jiayi backend endpoints as a Retrofit service interface: Retrofit turns each method
 * into an HTTP request, and models such as WeeklyModel call it through BaseRetrofit.jiayi() before
 * adding their own scheduling. Each method returns a Flowable of BaseEntity, the common response
 * envelope, typed with the bean its data parses into or left raw. A request is sent only when its
 * Flowable is subscribed. Parameters travel as query strings on GETs, as form fields, as a
 * converter-written @Body map, or as a multipart part.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.AllPraise;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.BaseJYPage;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterLecturePpt;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkResult;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWorkDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseSearch;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.FindSomeCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.JiaYiToken;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.PushList;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapDayListVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapListVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapNoteExamVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapProductPageVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoIntroduction;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.ClassInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DonationStudyCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EntranceTicketInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyUploadPic;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LcDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PlaceOrderBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.RuleBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.SelectCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserPrivilegeListBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserSignList;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.Study;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TimeBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.WeeklyBean;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * detail: 家翼后台接口
 */
public interface BaseRetrofitApi {

    /**
     * Builds a GET with activityId in the query string, so activityId 12 becomes ?activityId=12.
     * No path in this interface has a leading slash, so each resolves beneath the base URL's path
     * instead of at the host root.
     */
    @GET("getANList")
    Flowable<BaseEntity<ActivityDetail>> getANList(@Query("activityId") int activityId);

    @FormUrlEncoded
    @POST("getActivityZan")
    Flowable<BaseEntity> getActivityZan(@FieldMap Map<String, String> params);

    /**
     * Returns a raw BaseEntity, as many write endpoints here do, so data gets no bean type and
     * callers work with the envelope itself.
     */
    @FormUrlEncoded
    @POST("getJoin")
    Flowable<BaseEntity> getJoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getActivityPraise")
    Flowable<BaseEntity> getActivityPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getListReply")
    Flowable<BaseEntity> getListReply(@FieldMap Map<String, String> params);

    /**
     * Paged read: current and pageSize are primitive ints, so both are always sent, 0 included,
     * and nothing on this side checks their range. For example, (1, 20, 7) produces
     * ?current=1&pageSize=20&commentId=7.
     */
    @GET("getMorePariseList")
    Flowable<BaseEntity<MorePraiseBean>> getMorePariseList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("commentId") int commentId);

    /**
     * Query parameters are appended in declaration order, so (2, 10, 5, 9) gives
     * ?current=2&pageSize=10&activityId=5&commentId=9.
     */
    @GET("messageeditorReply")
    Flowable<BaseEntity<MessageeditorReplyBean>> messageeditorReply(@Query("current") int current, @Query("pageSize") int pageSize, @Query("activityId") int activityId, @Query("commentId") int commentId);

    @GET("getHeaderComment")
    Flowable<BaseEntity<HeaderCommentBean>> getHeaderComment(@Query("commentId") int commentId);

    @GET("getMoreMessage")
    Flowable<BaseEntity<MoreMessageBean>> getMoreMessage(@Query("current") int current, @Query("pageSize") int pageSize, @Query("activityId") int activityId);

    @GET("getActivityFragmentList")
    Flowable<BaseEntity<ActivityFragmentBean>> getActivityFragmentList(@Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters, so the request is a bare GET of the path, and the response data parses
     * into TastBean.
     */
    @GET("getTastList")
    Flowable<BaseEntity<TastBean>> getTastList();

    @FormUrlEncoded
    @POST("getAward")
    Flowable<BaseEntity> getAward(@Field("taskTemplateId") int taskTemplateId);

    @POST("doApply")
    Flowable<BaseEntity> doApply(@Body Map<String, Object> params);

    @GET("getMarkeingInfo")
    Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(@Query("productId") int productId);

    @GET("getDiscountsInfo")
    Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(@Query("productId") int productId);

    /**
     * Retrofit form-encodes the value, so spaces and non-ASCII characters in nickName need no
     * escaping by the caller; a null nickName leaves the field out.
     */
    @FormUrlEncoded
    @POST("setNickName")
    Flowable<BaseEntity> setNickName(@Field("nickName") String nickName);

    @GET("getTicketInfo")
    Flowable<BaseEntity<TicketInfo>> getTicketInfo(@Query("ticketNo") String ticketNo);

    @FormUrlEncoded
    @POST("exchangeCourse")
    Flowable<BaseEntity> exchangeCourse(@Field("code") String code);

    @Multipart
    @POST("uploadPic")
    Flowable<BaseEntity<JyUploadPic>> uploadPic(@Part MultipartBody.Part file);

    /**
     * As with doApply, the map goes through the converter rather than form encoding, so the shape
     * of the body follows whatever values the caller puts in the map.
     */
    @POST("operateInform")
    Flowable<BaseEntity> operateInform(@Body Map<String, Object> params);

    @GET("getSelectCouponList")
    Flowable<BaseEntity<SelectCouponList>> getSelectCouponList(@Query("orderNo") String orderNo);

    @GET("getEntranceTicketInfo")
    Flowable<BaseEntity<EntranceTicketInfo>> getEntranceTicketInfo(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getTrainingCampCommentReplyList")
    Flowable<BaseEntity<TrainingCampCommentReplyList>> getTrainingCampCommentReplyList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("trainingCampId") int trainingCampId, @Query("commentId") int commentId);

    @POST("courseDetailAddMessage")
    Flowable<BaseEntity> courseDetailAddMessage(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("courseDetailMessagePraise")
    Flowable<BaseEntity> courseDetailMessagePraise(@FieldMap Map<String, Integer> params);

    @GET("getCourseHeaderComment")
    Flowable<BaseEntity<HeaderCommentBean>> getCourseHeaderComment(@Query("commentId") int commentId);

    @GET("getTrainingCampCommentList")
    Flowable<BaseEntity<TrainingCampCommentList>> getTrainingCampCommentList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("userId") int userId, @Query("trainingCampId") int trainingCampId);

    /**
     * status comes before the paging parameters, and as with the other int queries, every value is
     * sent, 0 included.
     */
    @GET("getCouponList")
    Flowable<BaseEntity<MyCouponList>> getCouponList(@Query("status") int status, @Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * Course orders and learn-card orders (learnCardPlaceOrder) both return PlaceOrderBean, so one
     * bean type carries the placed order for either flow.
     */
    @POST("coursePlaceOrder")
    Flowable<BaseEntity<PlaceOrderBean>> coursePlaceOrder(@Body Map<String, Object> params);

    /**
     * Sends three separate form fields; any String passed as null is left out of the body rather
     * than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("doPay")
    Flowable<BaseEntity<PaySuccessBean>> doPay(@Field("orderNo") String orderNo, @Field("payWay") String payWay, @Field("payType") String payType);

    @POST("getOrderInfo")
    Flowable<BaseEntity<JyOrderInfoBean>> getOrderInfo(@Body Map<String, Object> params);

    @POST("learnCardPlaceOrder")
    Flowable<BaseEntity<PlaceOrderBean>> learnCardPlaceOrder(@Body Map<String, Object> params);

    @GET("getUserInfo")
    Flowable<BaseEntity<UserInfo>> getUserInfo();

    @GET("getUserPrivilegeList")
    Flowable<BaseEntity<UserPrivilegeListBean>> getUserPrivilegeList();

    @GET("getUserOrderList")
    Flowable<BaseEntity<UserOrderListBean>> getUserOrderList(@QueryMap Map<String, String> params, @Query("current") int current, @Query("size") int size);

    @GET("getOrderDetail")
    Flowable<BaseEntity<JyOrderDetailBean>> getOrderDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cancelOrder")
    Flowable<BaseEntity> cancelOrder(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("deleteOrder")
    Flowable<BaseEntity> deleteOrder(@Field("orderNo") String orderNo);

    @GET("getPurchasedStudyCardList")
    Flowable<BaseEntity<MyPurchasedStudyCardList>> getPurchasedStudyCardList(@Query("current") int current, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("getUserLearnCard")
    Flowable<BaseEntity> getUserLearnCard(@Field("learnCardId") int learnCardId);

    @FormUrlEncoded
    @POST("userDonationStudyCard")
    Flowable<BaseEntity<DonationStudyCardBean>> userDonationStudyCard(@FieldMap Map<String, Integer> params);

    @GET("getAssociationList")
    Flowable<BaseEntity<AssociationListInfoBean>> getAssociationList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getHomeWorkDetail")
    Flowable<BaseEntity<HomeWorkDetailBean>> getHomeWorkDetail(@Query("id") int id);

    @GET("getInvitationList")
    Flowable<BaseEntity<InvitationList>> getInvitationList(@Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * type comes before the paging parameters; since all three are primitive ints, a 0 is still
     * sent rather than dropped.
     */
    @GET("getLearningCardDetailList")
    Flowable<BaseEntity<LearningCardDetailBean>> getLearningCardDetailList(@Query("type") int type, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getIntegralDetail")
    Flowable<BaseEntity<IntegralDetail>> getIntegralDetail(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getHomeWorkList")
    Flowable<BaseEntity<HomeWorkList>> getHomeWorkList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getTrainingCampPraiseList")
    Flowable<BaseEntity<TrainingCampPraiseList>> getTrainingCampPraiseList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("trainingCampId") int trainingCampId);

    @GET("getMyCreditDetailList")
    Flowable<BaseEntity<MyCreditDetailList>> getMyCreditDetailList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getMyDegreeList")
    Flowable<BaseEntity<MyDegreeList>> getMyDegreeList();

    @FormUrlEncoded
    @POST("userReceiveDegree")
    Flowable<BaseEntity> userReceiveDegree(@Field("diplomaId") int diplomaId);

    /**
     * A null userId drops the parameter, leaving a bare GET of getMarketingList.
     */
    @GET("getMarketingList")
    Flowable<BaseEntity<MarketingList>> getMarketingList(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("chargeOffEt")
    Flowable<BaseEntity> chargeOffEt(@Field("ticketNo") String ticketNo);

    @GET("getUserIntegralInfo")
    Flowable<BaseEntity<UserIntegralInfo>> getUserIntegralInfo();

    /**
     * This POST has no parameters, so Retrofit sends an empty request body and the outcome is read
     * from the raw envelope.
     */
    @POST("userSign")
    Flowable<BaseEntity> userSign();

    @GET("getUnclaimedCardList")
    Flowable<BaseEntity<UnclaimedCardBean>> getUnclaimedCardList(@Query("current") int current, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("rollbackLearnCard")
    Flowable<BaseEntity> rollbackLearnCard(@Field("id") int id);

    /**
     * With a raw Map body, the key and value types are unchecked, so whatever the caller stores
     * reaches the converter as is.
     */
    @POST("deleteCourseHistory")
    Flowable<BaseEntity> deleteCourseHistory(@Body Map params);

    @GET("getEarlierCourseHistoryList")
    Flowable<BaseEntity<EarlierCourseHistoryList>> getEarlierCourseHistoryList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getTodayCourseHistoryList")
    Flowable<BaseEntity<TodayCourseHistoryList>> getTodayCourseHistoryList();

    @GET("getLcDetailInfo")
    Flowable<BaseEntity<LcDetailBean>> getLcDetailInfo(@Query("id") int id);

    @GET("getInformList")
    Flowable<BaseEntity<InformList>> getInformList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getCourseDetailInfo")
    Flowable<BaseEntity<CourseDetailBean>> getCourseDetailInfo(@Query("courseId") int courseId);

    /**
     * queryTime goes out exactly as the caller formats it; nothing here parses or validates the
     * string.
     */
    @GET("getUserSignList")
    Flowable<BaseEntity<UserSignList>> getUserSignList(@Query("queryTime") String queryTime);

    /**
     * Map<String, Object> values are turned into strings with toString before form encoding, so an
     * Integer 5 becomes the field text 5.
     */
    @FormUrlEncoded
    @POST("getVerifyCode")
    Flowable<BaseEntity> getVerifyCode(@FieldMap Map<String, Object> params);

    @GET("getClassInfo")
    Flowable<BaseEntity<ClassInfoBean>> getClassInfo(@Query("classId") int classId);

    /**
     * The page wrapper is nested inside the envelope. Retrofit reads the full generic return type
     * from this signature, so the converter can parse the items as StudyMapDayListVO.
     */
    @GET("studyMapDayList")
    Flowable<BaseEntity<BaseJYPage<StudyMapDayListVO>>> studyMapDayList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("mapId") int mapId);

    /**
     * Shares its Java name with the POST courseMessagePraise further down but targets
     * courseMessagePraiseList. The two overloads differ only in parameter count, so three ints
     * select this paged GET and a single int selects the praise POST.
     */
    @GET("courseMessagePraiseList")
    Flowable<BaseEntity<AllPraise>> courseMessagePraise(@Query("current") int current, @Query("pageSize") int pageSize, @Query("courseMessageId") int courseMessageId);

    @POST("catalogueShare")
    Flowable<BaseEntity<CatalogueShare>> catalogueShare(@Body Map<String, Object> params);

    @GET("studyMapList")
    Flowable<BaseEntity<BaseJYPage<StudyMapListVO>>> studyMapList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("studyMapProductList")
    Flowable<BaseEntity<StudyMapProductPageVO>> studyMapProductList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("dayId") int dayId);

    @GET("excellentTaskDetail")
    Flowable<BaseEntity<ChoicenessWorkDetail>> excellentTaskDetail(@Query("courseId") int courseId, @Query("userTaskId") int userTaskId);

    @GET("getNoteExamInfo")
    Flowable<BaseEntity<StudyMapNoteExamVO>> getNoteExamInfo(@Query("dayId") int dayId);

    /**
     * Typed as BaseEntity<Object>, so data parses into whatever untyped value the converter
     * produces rather than into a bean.
     */
    @FormUrlEncoded
    @POST("submitStatus")
    Flowable<BaseEntity<Object>> submitStatus(@Field("dayId") int dayId);

    @FormUrlEncoded
    @POST("catalogueListenSave")
    Flowable<BaseEntity> catalogueListenSave(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("productDetailCatalogueItemByParentId")
    Flowable<BaseEntity<VideoCatalogueChild>> productDetailCatalogueItemByParentId(@FieldMap Map<String, String> params);

    @GET("catalogueInfo")
    Flowable<BaseEntity<ChapterLecturePpt>> catalogueInfo(@Query("courseCatalogueId") int courseCatalogueId, @Query("type") int type);

    @GET("courseDownload")
    Flowable<BaseEntity<CourseDownload>> courseDownload(@Query("productId") int productId, @Query("courseId") int courseId, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("courseMessageDetail")
    Flowable<BaseEntity<CourseMessageDetail>> courseMessageDetail(@Query("courseMessageId") int courseMessageId, @Query("current") int current, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("courseMessagePraise")
    Flowable<BaseEntity> courseMessagePraise(@Field("courseMessageId") int courseMessageId);

    @FormUrlEncoded
    @POST("courseMessageReply")
    Flowable<BaseEntity> courseMessageReply(@FieldMap Map<String, String> params);

    /**
     * productId is a boxed Integer: null removes it from the query and gives a bare GET of
     * productCategoryList, while any number is sent as given.
     */
    @GET("productCategoryList")
    Flowable<BaseEntity<Course>> productCategoryList(@Query("productId") Integer productId);

    /**
     * Either parameter may be null and is then omitted; for example, ("home", null) sends only
     * ?pageSource=home.
     */
    @GET("getCoureseBanner")
    Flowable<BaseEntity<CourseBanner>> getCoureseBanner(@Query("pageSource") String pageSource, @Query("customerId") Integer customerId);

    /**
     * data is declared as a List of a retail-package bean, so the converter expects a collection
     * there rather than a single object.
     */
    @GET("getCourseHeader")
    Flowable<BaseEntity<List<XunaiCourseHeaderRspBean>>> getCourseHeader();

    @GET("pushList")
    Flowable<BaseEntity<PushList>> pushList();

    @FormUrlEncoded
    @POST("closePush")
    Flowable<BaseEntity> closePush(@Field("type") int type, @Field("contentId") int contentId);

    /**
     * All coupon type ids travel inside the one typeIds field, in whatever format the caller
     * builds the string.
     */
    @FormUrlEncoded
    @POST("receiveCoupon")
    Flowable<BaseEntity> receiveCoupon(@Field("typeIds") String typeIds);

    @GET("getRuleList")
    Flowable<BaseEntity<RuleBean>> getRuleList();

    @FormUrlEncoded
    @POST("laiaiapplogin")
    Flowable<BaseEntity<JiaYiToken>> laiaiapplogin(@FieldMap Map<String, String> params);

    @GET("catalogueSubject")
    Flowable<BaseEntity<ChapterWork>> catalogueSubject(@Query("courseCatalogueId") int courseCatalogueId);

    @FormUrlEncoded
    @POST("userTask")
    Flowable<BaseEntity<ChapterWorkResult>> userTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userTaskDraft")
    Flowable<BaseEntity> userTaskDraft(@FieldMap Map<String, String> params);

    /**
     * Pages with size instead of pageSize, as productSearch and getUserOrderList do.
     */
    @GET("recentUpdatesCourse")
    Flowable<BaseEntity<LastUpdateCourse>> recentUpdatesCourse(@Query("current") int current, @Query("size") int size);

    @FormUrlEncoded
    @POST("productDetailVideoPlayerInfo")
    Flowable<BaseEntity<VideoCourseDetail>> productDetailVideoPlayerInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("findCourseCatalogueChildrenVoNextAndPreList")
    Flowable<BaseEntity<FindSomeCatalogue>> findCourseCatalogueChildrenVoNextAndPreList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCatalogueEvaluate")
    Flowable<BaseEntity> saveCatalogueEvaluate(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("productDetailCatalogueItem")
    Flowable<BaseEntity<VideoCatalogue>> productDetailCatalogueItem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSemesterCourseDetail")
    Flowable<BaseEntity<SemesterCourse>> getSemesterCourseDetail(@FieldMap Map<String, Integer> params);

    /**
     * Retrofit query-encodes courseName, so spaces and non-ASCII search text need no escaping by
     * the caller; a null courseName drops the parameter.
     */
    @GET("productSearch")
    Flowable<BaseEntity<CourseSearch>> productSearch(@Query("current") int current, @Query("size") int size, @Query("courseName") String courseName);

    @FormUrlEncoded
    @POST("getCourseDetail")
    Flowable<BaseEntity<CourseDetail>> getCourseDetail(@FieldMap Map<String, Integer> params);

    @GET("getCatalogueDetail")
    Flowable<BaseEntity<ChapterDetail>> getCatalogueDetail(@Query("courseCatalogueId") int courseCatalogueId);

    @FormUrlEncoded
    @POST("courseMessage")
    Flowable<BaseEntity> courseMessage(@FieldMap Map<String, String> params);

    @GET("courseMessageList")
    Flowable<BaseEntity<TeachersStudentLeaveMessage>> courseMessageList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("courseId") int courseId);

    @FormUrlEncoded
    @POST("productDetailIntroduce")
    Flowable<BaseEntity<VideoIntroduction>> productDetailIntroduce(@FieldMap Map<String, String> params);

    /**
     * type, categoryId and shopId are boxed and optional, and each null is left out. For example,
     * (1, 10, null, 3, null) sends ?current=1&pageSize=10&categoryId=3.
     */
    @GET("getRecommendCourse")
    Flowable<BaseEntity<RecommendCourse>> getRecommendCourse(@Query("current") int current, @Query("pageSize") int pageSize, @Query("type") Integer type, @Query("categoryId") Integer categoryId, @Query("shopId") Integer shopId);

    @GET("excellentTast")
    Flowable<BaseEntity<ChoicenessWork>> excellentTast(@Query("courseId") int courseId, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getListenHomeInfo")
    Flowable<BaseEntity<Study>> getListenHomeInfo();

    /**
     * status is a plain int filter sent with the paging values; getSdOfflineList takes the same
     * three parameters in the same order.
     */
    @GET("getListenRecordList")
    Flowable<BaseEntity<ListenRecord>> getListenRecordList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("status") int status);

    @GET("getSdOfflineList")
    Flowable<BaseEntity<SdOfflineBean>> getSdOfflineList(@Query("current") int current, @Query("pageSize") int pageSize, @Query("status") int status);

    @GET("getRankTotalList")
    Flowable<BaseEntity<RankingTotalBean>> getRankTotalList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getRankWeekList")
    Flowable<BaseEntity<RankingWeekBean>> getRankWeekList(@Query("current") int current, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("RankingTotalPraise")
    Flowable<BaseEntity> RankingTotalPraise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("weekPraise")
    Flowable<BaseEntity> weekPraise(@FieldMap Map<String, String> params);

    /**
     * Feeds WeeklyModel: the range type described in WeeklyContract is sent unchanged, so 1
     * becomes ?type=1, and data parses into WeeklyBean.
     */
    @GET("getListenRecordDateList")
    Flowable<BaseEntity<WeeklyBean>> getListenRecordDateList(@Query("type") int type);

    @GET("getTime")
    Flowable<BaseEntity<TimeBean>> getTime();

    @GET("getToday")
    Flowable<BaseEntity<TodayStudyBean>> getToday();

    /**
     * An empty-body POST, like userSign; only the raw envelope comes back.
     */
    @POST("shareSucceed")
    Flowable<BaseEntity> shareSucceed();
}
