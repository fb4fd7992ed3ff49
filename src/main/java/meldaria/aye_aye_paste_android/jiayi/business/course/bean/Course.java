/*
 * Holds a study map picture and a list of course categories, each with its products. getCourseList
 * turns the categories into top-level expandable rows that carry their products as sub items.
 * Categories report item type 0 and products item type 1, so a multi-type adapter can pick a
 * layout for each row.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class Course {

    public String studyMapPic;
    public List<ProductCategoryVoList> productCategoryVoList;

    /**
     * Adds only category rows and gives each one its product list through setSubItems; products
     * appear only when the adapter expands a category. A null productCategoryVoList throws
     * NullPointerException, and an empty one yields an empty list.
     */
    public List<MultiItemEntity> getCourseList() {
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < productCategoryVoList.size(); i++) {
            ProductCategoryVoList bean = productCategoryVoList.get(i);
            List<ProductCategoryVoList.ListBean> subItems = bean.list;
            bean.setSubItems(subItems);
            list.add(bean);
        }
        return list;
    }

    public static class ProductCategoryVoList extends AbstractExpandableItem<ProductCategoryVoList.ListBean> implements MultiItemEntity {

        public String categoryName;
        public List<ListBean> list;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 marks categories as the top of the expand and collapse tree.
            return 0;
        }

        /**
         * Product row; only an item type is defined here, with no level or sub items.
         */
        public static class ListBean implements MultiItemEntity {

            public int productId;
            public String productName;
            public int showLevel;
            public String levelName;
            public String updateCatalogue;
            public int paySatus;
            public int tryStatus;
            public String courseTagName;
            public String lecturerName;
            public int courseType;
            public int productType;
            public String productPic;
            public double price;
            public int isFree;

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
