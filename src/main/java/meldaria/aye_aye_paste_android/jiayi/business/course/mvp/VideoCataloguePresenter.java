/*
 * Loads a course's video catalogue for a fragment. getArguments stores the fragment along with its
 * product and course ids. productDetailCatalogueItem fetches the top-level list and, on success,
 * at once fetches the children of the parent named in the last-listened record. Both kinds of
 * failure report the last kept top-level list to the View's state layout, and every subscription
 * goes to the View through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.os.BaseBundle;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class VideoCataloguePresenter
        extends BasePresenter<VideoCatalogueContract.View, VideoCatalogueContract.Model>
        implements VideoCatalogueContract.Presenter {
    private int mProductId, mCourseId;
    private List<VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean>
            mCatalogueParentItemVoList;
    /**
     * Only checked for null: a non-null value shows that getArguments has run.
     */
    private JiaYiBaseFragment mJiaYiBaseFragment;

    public VideoCataloguePresenter(VideoCatalogueContract.View view) {
        mView = view;
        mModel = new VideoCatalogueModel();
    }

    /**
     * 获取传过来的数据
     */
    @Override
    public void getArguments(JiaYiBaseFragment JiaYiBaseFragment) {
        mJiaYiBaseFragment = JiaYiBaseFragment;
        BaseBundle bundle = JiaYiBaseFragment.getArguments();
        // Missing keys read as 0 through Bundle.getInt.
        mProductId = bundle.getInt("productId");
        mCourseId = bundle.getInt("courseId");
    }

    /**
     * 查询目录数据
     */
    @Override
    public void productDetailCatalogueItem() {
        // Without a prior getArguments call, no request is made and the View is not told.
        if (mJiaYiBaseFragment == null) {
            return;
        }

        BaseSubscriber<VideoCatalogue> subscriber = mModel
                .productDetailCatalogueItem(mProductId, mCourseId)
                .subscribeWith(new BaseSubscriber<VideoCatalogue>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        mView.setStateLayout(e, mCatalogueParentItemVoList);
                    }

                    @Override
                    public void onSuccess(VideoCatalogue videoCatalogue, String msg) {
                        VideoCatalogue.CatalogueItemVoBean catalogueItemVoBean = videoCatalogue
                                .catalogueItemVo;
                        mCatalogueParentItemVoList = catalogueItemVoBean
                                .catalogueParentItemVoList;
                        // The title joins the updated and total counts, e.g. 12 and 30 give
                        // "12/30节".
                        mView.setVideoCatalogueList(catalogueItemVoBean.updateCatalogue + "/" +
                                catalogueItemVoBean.totalCatalogue + "节", catalogueItemVoBean
                                .getMultiItemEntity());
                        // Starts the child request for the last-listened parent before the state
                        // layout is updated; the child reply arrives later and is handled on its
                        // own.
                        productDetailCatalogueItemByParentId(catalogueItemVoBean
                                .courseLastListenRecordVo.parentId);
                        // Uses the new parent list, so the state layout reflects fresh data even
                        // if the child request then fails.
                        mView.setStateLayout(null, mCatalogueParentItemVoList);
                    }
                });

        mView.addDisposable(subscriber);
    }

    /**
     * 查询目录数据
     */
    @Override
    public void productDetailCatalogueItemByParentId(int position) {

        // Has no fragment check, so it runs with whatever ids are stored, including 0 before
        // getArguments.
        BaseSubscriber<VideoCatalogueChild> subscriber = mModel
                .productDetailCatalogueItemByParentId(mProductId, mCourseId, position)
                .subscribeWith(new BaseSubscriber<VideoCatalogueChild>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // A child failure reports to the same state layout as the top-level load,
                        // passing the parent list rather than any children.
                        mView.setStateLayout(e, mCatalogueParentItemVoList);
                    }

                    @Override
                    public void onSuccess(VideoCatalogueChild videoCatalogueChild, String msg) {
                        // position is echoed back so the View can tell which parent these children
                        // belong to.
                        mView.setVideoCatalogueChilds(position, videoCatalogueChild.courseCatalogueChildrenList);
                    }
                });

        mView.addDisposable(subscriber);
    }

}
