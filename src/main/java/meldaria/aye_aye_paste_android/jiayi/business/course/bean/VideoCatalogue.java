/*
 * Models a video course catalogue for an expandable list from the adapter library it imports.
 * CatalogueItemVoBean holds the parent chapters, the last-listened record and update counts, and
 * getMultiItemEntity flattens the chapters into adapter entries. Each parent chapter is an
 * expandable item whose children are VideoCatalogueChild entries.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogue {
    public CatalogueItemVoBean catalogueItemVo;

    public static class CatalogueItemVoBean {
        /**
         * Starts as an empty list, but deserialization or callers can replace it with null, which
         * is why getMultiItemEntity checks for null.
         */
        public List<CatalogueParentItemVoListBean> catalogueParentItemVoList = new ArrayList<>();
        public CourseLastListenRecordVoBean courseLastListenRecordVo;
        public int totalCatalogue;
        public String updateCatalogue;

        /**
         * Builds a new list on each call with the parents in list order. It returns an empty list
         * when the parent list is null, and it changes the beans by writing index into each one.
         */
        public List<MultiItemEntity> getMultiItemEntity() {
            List<MultiItemEntity> list = new ArrayList<>();
            if (catalogueParentItemVoList!=null){
                for (int i = 0; i < catalogueParentItemVoList.size(); i++) {
                    // Writes each parent's position into index, so that after this call parent 0
                    // has index 0, parent 1 has index 1, and so on.
                    catalogueParentItemVoList.get(i).index = i;
                    list.add(catalogueParentItemVoList.get(i));
                }
            }
            return list;
        }

        /**
         * Last-listened position for the catalogue, with play, high-definition and trial addresses
         * plus trial flags.
         */
        public static class CourseLastListenRecordVoBean {
            /**
             * userId : 61
             * courseId : 35
             * courseCatalogueId : 30
             * catalogueName : 000哒哒哒哒哒哒
             * playTime : 5116   剩余秒数
             * lastListenTime : 5
             * parentId : 13
             * tryTime : 679
             * isTryListen : true
             * isListen : false
             */

            public int userId;
            public int courseId;
            public int courseCatalogueId;
            public String catalogueName;
            public int playTime;
            public int lastListenTime;
            public int parentId;
            public String highDefinitionUrl;
            public String playAddress;
            public String tryAddress;
            public int tryTime;
            public boolean isTryListen;
            public boolean isListen;

        }

        /**
         * Parent chapter row; its children are VideoCatalogueChild.CourseCatalogueChildrenListBean
         * items held by AbstractExpandableItem.
         */
        public static class CatalogueParentItemVoListBean extends AbstractExpandableItem<VideoCatalogueChild.CourseCatalogueChildrenListBean>
                implements MultiItemEntity {
            public int parentCatalogueId;
            public String parentCatalogueName;
            public boolean isExpandable;
            public int index;

            @Override
            public int getItemType() {
                // Type 0 marks parent rows, while child entries return 1 from their own
                // getItemType, so the adapter can pick a layout for each.
                return 0;
            }

            @Override
            public int getLevel() {
                // Level 0 puts parents at the top of the expand hierarchy.
                return 0;
            }


        }
    }
}
