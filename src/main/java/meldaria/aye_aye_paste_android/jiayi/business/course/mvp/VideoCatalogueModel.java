/*
 * Implements the catalogue Model by packing the ids into string maps for the jiayi Retrofit
 * service. The shared io_main scheduler transformer is applied to each reply Flowable, so callers
 * subscribe without choosing threads.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class VideoCatalogueModel implements VideoCatalogueContract.Model {

    /** 查询目录数据 */
    @Override
    public Flowable<BaseEntity<VideoCatalogue>> productDetailCatalogueItem(int productId, int courseId) {
        Map<String, String> map = new HashMap<>();
        // Ids travel as strings, so an id of 0 left by missing fragment arguments goes out as "0".
        map.put("productId", String.valueOf(productId));
        map.put("courseId", String.valueOf(courseId));
        return BaseRetrofit.jiayi().productDetailCatalogueItem(map)
                .compose(BaseRxSchedulers.io_main());
    }

    /** 查询某个一级目录下的所有二级目录 */
    @Override
    public Flowable<BaseEntity<VideoCatalogueChild>>
    productDetailCatalogueItemByParentId(int productId, int courseId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        map.put("courseId", String.valueOf(courseId));
        // The argument named position is sent under the key parentId. The presenter passes a
        // parent catalogue id here, such as courseLastListenRecordVo.parentId, not a list index.
        map.put("parentId", String.valueOf(position));
        return BaseRetrofit.jiayi().productDetailCatalogueItemByParentId(map)
                .compose(BaseRxSchedulers.io_main());
    }
}
