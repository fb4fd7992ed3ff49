/*
 * Renders one package-content row for both the once-card and project sections of the package card
 * adapter. It loads the item picture with rounded corners, then chooses the text by contentType.
 * Type 1 shows the once-card name, validity days and remaining uses; other types show commodity
 * and spec names.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class OpenThirdPackageProjectAdapter extends BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> {

    public OpenThirdPackageProjectAdapter() {
        super(R.layout.item_open_card_package_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeCardAndValueCardBean.PackageOrderDetailViewVO item) {
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(10)));
        config.setScaleType(1);
        SSImage.getEngine().display((ImageView) helper.getView(R.id.iv_image),
                DevSource.create(DevStringUtils.toCheckValue(item.picUrl)),
                config);
        // 未指定类型时按次卡处理
        if (item.contentType == null) item.contentType = 1;
        // The null default above is written into the item, so later binds also pick type 1. With
        // onceExpireDay 30 the second line reads "有效期: 购买后30天". tv_count text is always set, but
        // setVisible makes it invisible, keeping its space, unless the row is type 1 with a
        // useCount.
        helper.setText(R.id.tv_title, item.contentType == 1 ? item.onceCardName : item.commodityName)
                .setText(R.id.tv_name, item.contentType == 1 ? "有效期: 购买后" + item.onceExpireDay + "天" : item.specName)
                .setText(R.id.tv_number, "x" + item.quantity)
                .setVisible(R.id.tv_count, item.contentType == 1 && item.useCount != null)
                .setText(R.id.tv_count, item.useCount + " 次可用");
    }
}
