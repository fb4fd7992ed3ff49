/*
 * Renders a course list with two kinds of rows, category headers and course entries, from one
 * MultiItemEntity list. The constructor registers a layout for each item type, and picks the
 * course-row layout from XunaiActivity.isShown() at that moment. convert casts each item to the
 * bean that matches its type. Course rows derive the type label, trial badge, tag badge and price
 * text from the bean's status codes. A tap on a row either shows a level dialog or opens course
 * detail through the stored Activity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RvCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 首页-头
     */
    public static final int TYPE_COURSE = 0;
    /**
     * 课程列表项
     */
    public static final int TYPE_COURSE_LIST = 1;
    /**
     * 音频
     */
    public static final int COURSE_TYPE_VOICE = 1;
    /**
     * 视频
     */
    public static final int COURSE_TYPE_VIDEO = 2;

    /**
     * 上架
     */
    public static final int COURSE_STATUS_PUTAWAY = 0;
    /**
     * 下架
     */
    public static final int COURSE_STATUS_SOLD_OUT = 1;

    /**
     * 免费
     */
    public static final int COURSE_FREE = 0;

    /**
     * 付费
     */
    public static final int COURSE_CHARGE = 1;

    /**
     * 未支付
     */
    private static final int PAY_SATUS_NON_PAYMENT = 0;
    /**
     * 已支付
     */
    private static final int PAY_SATUS_PAID = 1;

    /**
     * 推荐套装、普通单品课程
     */
    public static final int PRODUCT_TYPE_SIMPLE = 2;
    /**
     * 期训课程
     */
    public static final int PRODUCT_TYPE_SEMESTER = 1;
    /**
     * Offline uses the value 3 for both courseType and productType; only COURSE_TYPE_OFFLINE is
     * checked in convert.
     */
    public static final int COURSE_TYPE_OFFLINE = 3;
    public static final int PRODUCT_TYPE_OFFLINE = 3;

    /**
     * The Activity that hosts the click handlers' dialogs and course-detail navigation, held for
     * the adapter's lifetime.
     */
    private Activity mActivity;


    public RvCourseAdapter(Activity activity, List<MultiItemEntity> data) {
        super(data);
        this.mActivity = activity;
        addItemType(TYPE_COURSE, R.layout.rv_item_course_header);
        // The course-row layout is fixed when the adapter is built, so a later change of isShown()
        // does not switch it, while the header views are toggled on every bind.
        addItemType(TYPE_COURSE_LIST, XunaiActivity.isShown() ? R.layout.jy_rv_course_item_course_xunai : R.layout.jy_rv_course_item_course);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_COURSE:
                // The cast only holds if every TYPE_COURSE item is a ProductCategoryVoList; any
                // other class throws ClassCastException here.
                Course.ProductCategoryVoList productCategoryVoList = (Course.ProductCategoryVoList) item;
                helper.setText(R.id.tv_course_type, productCategoryVoList.categoryName);
                // setGone(id, true) makes a view visible. When isShown() is true, v_xunai shows
                // and v_jiayi and v_line hide; otherwise it is the reverse.
                helper.setGone(R.id.v_jiayi, XunaiActivity.isShown() == false);
                helper.setGone(R.id.v_xunai, XunaiActivity.isShown() == true);
                helper.setGone(R.id.v_line, XunaiActivity.isShown() == false);
                break;
            case TYPE_COURSE_LIST:
                final Course.ProductCategoryVoList.ListBean listBean = (Course.ProductCategoryVoList.ListBean) item;
                helper.setText(R.id.tv_course_name, listBean.productName);
                helper.setText(R.id.tv_lecturer, listBean.lecturerName);
                helper.setText(R.id.tv_section, listBean.updateCatalogue);

                // 课程类型处理
                if (COURSE_TYPE_VOICE == listBean.courseType) {
                    helper.setText(R.id.tv_course_type, "音频课程");
                    // The trial badge shows only when the course is unpaid, not free and tryStatus
                    // is non-zero. For example, paySatus 0, isFree 1 and tryStatus 1 show the
                    // badge, while tryStatus 0 hides it.
                    if (!(listBean.paySatus == PAY_SATUS_PAID || listBean.isFree == COURSE_FREE || listBean.tryStatus == 0)) {
                        helper.setGone(R.id.tv_audition, true);
                        helper.setText(R.id.tv_audition, "试听");
                    } else {
                        helper.setGone(R.id.tv_audition, false);
                    }
                } else if (COURSE_TYPE_VIDEO == listBean.courseType) {
                    helper.setText(R.id.tv_course_type, "视频课程");
                    // Same rule as audio, but with the video trial label.
                    if (!(listBean.paySatus == PAY_SATUS_PAID || listBean.isFree == COURSE_FREE || listBean.tryStatus == 0)) {
                        helper.setGone(R.id.tv_audition, true);
                        helper.setText(R.id.tv_audition, "试看");
                    } else {
                        helper.setGone(R.id.tv_audition, false);
                    }
                } else if (COURSE_TYPE_OFFLINE == listBean.courseType) {
                    helper.setText(R.id.tv_course_type, "线下课程");
                    // Offline courses never show a trial badge.
                    helper.setGone(R.id.tv_audition, false);
                } else {
                    // This branch does not set the badge's visibility, so a recycled row keeps
                    // whatever state it had from its last bind.
                    helper.setText(R.id.tv_course_type, "");
                }

                // The tag badge appears only when courseTagName is non-empty.
                helper.setGone(R.id.tv_discount, !TextUtils.isEmpty(listBean.courseTagName));
                helper.setText(R.id.tv_discount, listBean.courseTagName);

                // A paySatus of 1 (PAY_SATUS_PAID) shows the study label whatever the price.
                // Otherwise free courses show the free label, and others show a yuan sign plus the
                // price formatted by PriceFormatUtils.
                if(listBean.paySatus == 1){
                    helper.setText(R.id.tv_course_price, "学习");
                }else{
                    helper.setText(R.id.tv_course_price, listBean.isFree == COURSE_FREE ? "免费" : "¥" + PriceFormatUtils.formatDoubleData(listBean.price));
                }

                // The same drawable serves as both the loading and the failure placeholder; the
                // extra dimension resource is passed on to ImageLoader.
                ImageLoader.with(mContext, listBean.productPic, R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.iv_course_cover), R.dimen.x5);

                helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The level gate matches the one in the map adapter: a positive showLevel
                        // above the static role's clerkLevel shows the dialog and stops the tap.
                        if (listBean.showLevel > 0 && XunaiActivity.roleStatic.clerkLevel < listBean.showLevel) {
                            new TipDialog(mActivity,"提示","当前课程的最低学习等级为" + listBean.levelName + "，您当前等级不足，赶紧去升级吧~", v1 -> {
                            }).show();
                            return;
                        }
                        // Unlike the map adapter, this passes no map or day ids and fires no
                        // callback.
                        JiaYiIntentUtils.courseDetail(mActivity, listBean.productType, listBean.productId, listBean.courseType, -1);
                    }
                });
                break;
        }
    }
}
