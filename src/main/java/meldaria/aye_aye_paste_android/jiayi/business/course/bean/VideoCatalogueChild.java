package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogueChild {

    public List<CourseCatalogueChildrenListBean> courseCatalogueChildrenList = new ArrayList<>();

    /**
     * Child catalogue entry. getItemType returns 1 to pair with the parents' 0.
     */
    public static class CourseCatalogueChildrenListBean implements MultiItemEntity {
        public int catalogueStatus;//目录状态   1:未发布   2:直推中  3:直播结束  4:点播已发布
        public int courseCatalogueId;//目录id
        public String catalogueName;//目录名称
        public int listId;//听课记录id
        public int parentId;//父级目录id
        public double highSize;//高清大小
        public String highDefinitionUrl;//高清链接
        public String playAddress;//标清的播放地址
        public String tryAddress;//破万卷的试听地址
        public double size;//标清大小
        public double trySize;//试听文件大小
        public int playTime;//视频时长(听课播放总时长)
        public int isHearOut;//是否有过听课   0:没有   1:有过
        public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean
                .PlayAddressVoListBean> playAddressVoList;
        public String lecturerName;//讲师
        public boolean isEvaluate;//是否评价  true:已评价
        public String catalogueListenProgress;//目录听课进度条 暂时没用
        public int isTry;//是否试听  2:可以试听
        /**
         * The codes are not in workflow order: 1 homework not done, 3 under review, 2 approved, 4
         * may listen. Match on exact values.
         */
        public int taskStatus;//任务状态  1: 1.未做作业跳转到做作业页面   4. 可以听课  3.作业正在审核中,可以听点播  2.作业审核通过 可以听点播
        public int lastListenTime;//上次听课时间点（秒）
        public int tryTime;//试听时间(单位: 秒)
        public int lecturerId;//讲师id
        public int userTaskId;//作业id，点进入作业时使用
        public String score;//作业分数
        public int productId;
        public int productType;//产品类型  1:直播  2:精品课
        /**
         * courseType, courseName and courseId are only meaningful when productType is 2. Otherwise
         * they read 0 or null.
         */
        public int courseType; // 只有productType = 2时才存在  1:直播,2录播
        public String courseName;//只有productType == 2时才存在
        public int courseId;//只有productType == 2时才存在

        /**
         * Entries are equal when courseCatalogueId matches, whatever the other fields hold. So
         * contains or indexOf finds an entry by id. Null yields false, and other types fall back
         * to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof CourseCatalogueChildrenListBean) {
                CourseCatalogueChildrenListBean temp = (CourseCatalogueChildrenListBean) obj;
                return this.courseCatalogueId == temp.courseCatalogueId;
            }
            return super.equals(obj);
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
