/*
 * Binds each red-packet receipt record to a row that shows its title, its receive time and its
 * amount; the caller supplies the row layout.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.RedPacketInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import dev.utils.common.DevCommonUtils;

import java.util.List;

public class ReceiveRedPacketAdapter extends BaseQuickAdapter<RedPacketInfoBean.RedPacketRecordDataBean, BaseViewHolder> {
    /**
     * The data list may be null at construction, as the annotation allows.
     */
    public ReceiveRedPacketAdapter(int layoutResId, @Nullable List<RedPacketInfoBean.RedPacketRecordDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketInfoBean.RedPacketRecordDataBean item) {
        // The title and time are passed through toCheckValue. The amount is formatted by
        // PriceFormatUtils.subZeroAndDot and prefixed with ¥.
        helper
                .setText(R.id.tv_describe,
                DevCommonUtils.toCheckValue(item.RedPacketTitle))
                .setText(R.id.tv_receive_time,
                        DevCommonUtils.toCheckValue(item.CreateTime))
                .setText(R.id.tv_red_packet_money,
                        "¥" + PriceFormatUtils.subZeroAndDot(item.Amount));

    }
}
