/*
 * Holds three catalogue items together: the current one plus the next and the previous one, each
 * of type VideoCatalogueChild.CourseCatalogueChildrenListBean.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class FindSomeCatalogue {

    public VideoCatalogueChild.CourseCatalogueChildrenListBean currentCourseCatalogueChildrenVo;
    public VideoCatalogueChild.CourseCatalogueChildrenListBean nextCourseCatalogueChildrenVo;
    public VideoCatalogueChild.CourseCatalogueChildrenListBean preCourseCatalogueChildrenVo;


}
