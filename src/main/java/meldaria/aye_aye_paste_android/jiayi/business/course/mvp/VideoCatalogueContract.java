/*
 * Declares the contract for the video catalogue fragment. The Presenter reads product and course
 * ids from the fragment arguments, loads the top-level catalogue, and then loads the child entries
 * of one parent. The View receives a titled multi-layout list and the children for each parent.
 * getArguments must come first, because the catalogue load returns early without a fragment.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Flowable;

import java.util.List;

public class VideoCatalogueContract {

    interface Presenter extends BaseIPresenter<View> {


        /**
         * 获取传过来的数据
         */
        void getArguments(JiaYiBaseFragment fragment);

        /**
         * 查询目录数据
         */
        void productDetailCatalogueItem();

        /**
         * 查询目录数据
         */
        void productDetailCatalogueItemByParentId(int position);
    }

    /**
     * productId and courseId go with every query, and the child query also takes the parent id,
     * which is named position here.
     */
    public interface Model extends BaseIModel {
        /**
         * 查询目录数据
         */
        Flowable<BaseEntity<VideoCatalogue>>
        productDetailCatalogueItem(int productId, int courseId);

        /**
         * 查询某个一级目录下的所有二级目录
         */
        Flowable<BaseEntity<VideoCatalogueChild>>
        productDetailCatalogueItemByParentId(int productId, int courseId, int position);
    }

    /**
     * setVideoCatalogueList gets a title built from the updated and total counts, e.g. "12/30节".
     * setVideoCatalogueChilds gets the parent id the reply answers, which identifies the parent
     * the children belong to.
     */
    public interface View extends BaseIView {

        /**
         * 设置目录列表
         *
         * @param title      title
         * @param returnList 完成多布局数据处理后的数据
         */
        void setVideoCatalogueList(String title, List<MultiItemEntity> returnList);

        /**
         * 设置某个一级目录下的所有二级目录
         */
        void setVideoCatalogueChilds(int parentId, List<VideoCatalogueChild.CourseCatalogueChildrenListBean>
                courseCatalogueChildrenList);
    }
}
