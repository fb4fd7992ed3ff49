/*
 * Holds a downloadable course header plus one page of its lessons. The lessons reuse
 * CourseDetail's child type, so they parcel the same way and compare equal by courseCatalogueId.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 获取可下载的课程列表
 */
public class CourseDownload {

    public DownloadCourseVoBean downloadCourseVo;

    public CourseCatalogueChildrenPageInfoBean courseCatalogueChildrenPageInfo;

    public static class DownloadCourseVoBean {
        public int courseId;
        public int productId;
        public int productType;
        public int courseType;
        public String courseName;
        public String coursePic;
        public String lecturerName;
        /**
         * Quality names as plain strings; there is no link to a lesson's playAddressVoList
         * entries.
         */
        public List<String> sharpness;
    }

    public static class CourseCatalogueChildrenPageInfoBean {
        public int total;
        /**
         * The lessons on this page, with total giving the overall count.
         */
        public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> list;

    }
}
