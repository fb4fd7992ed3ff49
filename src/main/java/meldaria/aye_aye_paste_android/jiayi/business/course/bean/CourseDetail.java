/*
 * Models a course detail response: price and product fields, the last listening record, a top
 * featured homework preview and a catalogue tree. getCourseList flattens the tree's parents into
 * expandable rows, type 0 at level 0, each holding its children, type 1, as sub items. Children
 * implement Parcelable by hand, writing and reading fields in one fixed order, and compare equal
 * by courseCatalogueId alone. Their nested quality entries are parceled in the same way.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

// 课程详情
public class CourseDetail {

    /**
     * The only top-level field; all detail data sits under this bean.
     */
    public CourseDetailBean courseDetail;

    /**
     * Course detail fields. isPayProduct and isShowExcellent are real booleans, while isFree,
     * learnCardStatus and courseStatus are int codes.
     */
    public static class CourseDetailBean {

        public double costPrice;
        public int courseId;
        public String courseIntroduction;
        public String coursePic;
        public String headPortrait;
        public String lecturerName;
        public String lecturerIntroduction;
        public String shareCoursePic;
        public String courseName;
        public String shareDescription;
        public int isFree;
        public double price;
        public int learnCardStatus;
        public int productId;
        public int productType;
        public String productPic;
        public int courseStatus;
        public String productName;
        public String productShareUrl;
        public int totalCatalogue;
        public String updateCatalogue;
        public boolean isPayProduct;
        public boolean isShowExcellent;

        /**
         * The user's last listening position in this course: which catalogue item, its play
         * address and time, and whether the listen was a trial.
         */
        public CourseLastListenRecordVo courseLastListenRecordVo;
        /**
         * Preview of the top featured homework: the author pictures as a list of strings and an
         * answer text.
         */
        public TopExcellentUserTaskVo topExcellentUserTaskVo;


        public static class TopExcellentUserTaskVo {
            public List<String> userPicList;
            public String answer;
        }

        public static class CourseLastListenRecordVo {
            public boolean isListen;
            public boolean isTryListen;
            public int userId;
            public int courseId;
            public int courseCatalogueId;
            public int lastListenTime;
            public String catalogueName;
            public String playAddress;
            public int playTime;
        }

        /**
         * Parent catalogue sections. This can be null, which getCourseList handles.
         */
        public List<CourseCatalogueParentListBean> courseCatalogueParentList;

        /**
         * Returns an empty list when courseCatalogueParentList is null instead of throwing.
         * Otherwise each parent gets its position in index and its own children list through
         * setSubItems, and only parents are added. For example, three parents give three rows with
         * index 0, 1 and 2, and their children show only once the adapter expands them.
         */
        public List<MultiItemEntity> getCourseList() {
            List<MultiItemEntity> list = new ArrayList<>();
            if (courseCatalogueParentList != null) {
                for (int i = 0; i < courseCatalogueParentList.size(); i++) {
                    CourseCatalogueParentListBean bean = courseCatalogueParentList.get(i);
                    List<CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> subItems = bean.courseCatalogueChildrenList;
                    bean.index = i;
                    bean.setSubItems(subItems);
                    list.add(bean);
                }
            }
            return list;
        }

        /**
         * One catalogue section as an expandable row. Its sub items are the same list object as
         * courseCatalogueChildrenList, once getCourseList has run.
         */
        public static class CourseCatalogueParentListBean extends AbstractExpandableItem<CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> implements MultiItemEntity {
            /**
             * Position in the parent list, set by getCourseList; it stays 0 until that method
             * runs.
             */
            public int index;

            /**
             * A separate field from the expanded state kept by AbstractExpandableItem; setting it
             * does not expand or collapse the row.
             */
            public boolean isExpandable;
            public String parentCatalogueName;
            public int parentCatalogueId;

            public List<CourseCatalogueChildrenListBean> courseCatalogueChildrenList;

            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Level 0 puts sections at the top of the expand and collapse tree.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            /**
             * One lesson in a section. It is written into a Parcel so it can travel between
             * Android components, and it is matched by id through equals.
             */
            public static class CourseCatalogueChildrenListBean implements MultiItemEntity, Parcelable {

                public int courseCatalogueId;
                public int catalogueStatus;
                public int isTry;
                public int lecturerId;
                public int listId;
                public String score;
                public int isFree;
                public String lecturerName;
                public String playAddress;
                public String catalogueListenProgress;
                public String catalogueName;
                public String tryAddress;

                public int playTime;
                public int courseType;
                public int productType;
                public String courseName;
                public String coursePic;
                public int productId;

                public int courseId;
                public int taskStatus;
                public int isHearOut;
                public boolean isEvaluate;
                public int lastListenTime;

                /**
                 * isChecked and size are included in the Parcel, so a selection flag and a size
                 * survive a round trip through it.
                 */
                public boolean isChecked;
                public double size;
                /**
                 * Starts as an empty list, but the Parcel constructor replaces it. If it was null
                 * when written, writeTypedList writes a null marker and it comes back as null, not
                 * as an empty list.
                 */
                public List<PlayAddressVoListBean> playAddressVoList = new ArrayList<>();   // 视频清晰度


                /**
                 * Two lessons are equal when their courseCatalogueId values match, whatever their
                 * other fields; for example, two beans with id 12 but different names are equal.
                 * List lookups such as contains, indexOf and remove rely on this. Other types fall
                 * back to reference equality, and null gives false. hashCode is inherited from
                 * Object.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (obj == null) {
                        return false;
                    } else if (obj instanceof CourseCatalogueChildrenListBean) {
                        CourseCatalogueChildrenListBean newObject = (CourseCatalogueChildrenListBean) obj;
                        return this.courseCatalogueId == newObject.courseCatalogueId;
                    }
                    return super.equals(obj);
                }

                @Override
                public int getItemType() {
                    return 1;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The write order is a contract with the Parcel constructor: both go
                 * catalogueStatus, isTry, lecturerId, listId, score, courseCatalogueId and so on,
                 * which is not declaration order. A new field has to go in at the same position in
                 * both, or every later read gets the wrong value.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.catalogueStatus);
                    dest.writeInt(this.isTry);
                    dest.writeInt(this.lecturerId);
                    dest.writeInt(this.listId);
                    dest.writeString(this.score);
                    dest.writeInt(this.courseCatalogueId);
                    dest.writeInt(this.isFree);
                    dest.writeString(this.lecturerName);
                    dest.writeString(this.playAddress);
                    dest.writeString(this.catalogueListenProgress);
                    dest.writeString(this.catalogueName);
                    dest.writeString(this.tryAddress);
                    dest.writeInt(this.playTime);
                    dest.writeInt(this.courseId);
                    dest.writeInt(this.taskStatus);
                    dest.writeInt(this.isHearOut);
                    // Booleans go in as one byte, 1 or 0, and are read back as "not 0".
                    dest.writeByte(this.isEvaluate ? (byte) 1 : (byte) 0);
                    dest.writeInt(this.lastListenTime);
                    dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
                    dest.writeDouble(this.size);
                    dest.writeInt(this.courseType);
                    dest.writeInt(this.productType);
                    dest.writeString(this.courseName);
                    dest.writeString(this.coursePic);
                    dest.writeInt(this.productId);
                    // Each quality entry is written through its own writeToParcel, after a count
                    // or null marker.
                    dest.writeTypedList(this.playAddressVoList);
                }

                /**
                 * No-argument constructor, needed because a Parcel constructor is also declared.
                 */
                public CourseCatalogueChildrenListBean() {
                }

                /**
                 * Reads the fields in exactly the order that writeToParcel wrote them.
                 */
                protected CourseCatalogueChildrenListBean(Parcel in) {
                    this.catalogueStatus = in.readInt();
                    this.isTry = in.readInt();
                    this.lecturerId = in.readInt();
                    this.listId = in.readInt();
                    this.score = in.readString();
                    this.courseCatalogueId = in.readInt();
                    this.isFree = in.readInt();
                    this.lecturerName = in.readString();
                    this.playAddress = in.readString();
                    this.catalogueListenProgress = in.readString();
                    this.catalogueName = in.readString();
                    this.tryAddress = in.readString();
                    this.playTime = in.readInt();
                    this.courseId = in.readInt();
                    this.taskStatus = in.readInt();
                    this.isHearOut = in.readInt();
                    this.isEvaluate = in.readByte() != 0;
                    this.lastListenTime = in.readInt();
                    this.isChecked = in.readByte() != 0;
                    this.size = in.readDouble();
                    this.courseType = in.readInt();
                    this.productType = in.readInt();
                    this.courseName = in.readString();
                    this.coursePic = in.readString();
                    this.productId = in.readInt();
                    this.playAddressVoList = in.createTypedArrayList(PlayAddressVoListBean.CREATOR);
                }

                /**
                 * The static CREATOR that Android requires to rebuild Parcelable objects; newArray
                 * only allocates an array, and createFromParcel uses the Parcel constructor.
                 */
                public static final Creator<CourseCatalogueChildrenListBean> CREATOR = new Creator<CourseCatalogueChildrenListBean>() {
                    @Override
                    public CourseCatalogueChildrenListBean createFromParcel(Parcel source) {
                        return new CourseCatalogueChildrenListBean(source);
                    }

                    @Override
                    public CourseCatalogueChildrenListBean[] newArray(int size) {
                        return new CourseCatalogueChildrenListBean[size];
                    }
                };

                /**
                 * One video quality option: its URL, its size and a type name. Its Parcel order is
                 * videoUrl, typeName, videoSize, which differs from declaration order; writer and
                 * reader must stay in step.
                 */
                public static class PlayAddressVoListBean implements Parcelable {

                    public String videoUrl;
                    public double videoSize;
                    public String typeName;

                    public PlayAddressVoListBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.videoUrl);
                        dest.writeString(this.typeName);
                        dest.writeDouble(this.videoSize);
                    }

                    protected PlayAddressVoListBean(Parcel in) {
                        this.videoUrl = in.readString();
                        this.typeName = in.readString();
                        this.videoSize = in.readDouble();
                    }

                    public static final Creator<PlayAddressVoListBean> CREATOR = new Creator<PlayAddressVoListBean>() {
                        @Override
                        public PlayAddressVoListBean createFromParcel(Parcel source) {
                            return new PlayAddressVoListBean(source);
                        }

                        @Override
                        public PlayAddressVoListBean[] newArray(int size) {
                            return new PlayAddressVoListBean[size];
                        }
                    };
                }
            }
        }
    }
}
