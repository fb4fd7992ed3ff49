/*
 * Lists the accounts on a new-retail stock whitelist. convert fills each row with name, number,
 * avatar, dealer code and phone, and wires the remove button to an OnRemoveListener that the host
 * registers through setListener. The adapter removes nothing itself. It only reports the row
 * position and user id, and leaves the data change to the listener.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.bean.RetailWhiteListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 说明：零售新库存白名单适配器
 */
public class RetailWhiteListAdapter extends BaseQuickAdapter<RetailWhiteListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Optional; while it is null, remove taps do nothing.
     */
    private OnRemoveListener listener;

    public RetailWhiteListAdapter(Context context) {
        super(R.layout.item_retail_white_list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RetailWhiteListBean.DataBean.ListBean item) {
        if (item != null) {
            // The span boundary is the name's length. For a 3-character name, the first 3
            // characters are the name and the rest is the bracketed number.
            helper.setText(R.id.irwl_agency_name_tv, AppHelper.highlightSpan(context, item.realName + "(来艾号:" + item.laiaiNumber + ")", item.realName.length(), R.color.c_282828));
            CircularImageView mCivTv = helper.getView(R.id.irwl_civ);
            ImageLoader2.getInstance().displayImage(context, item.headUrl, mCivTv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            helper.setText(R.id.irwl_agency_number_tv, "经销商编号:" + item.userCode);
            helper.setText(R.id.irwl_mobile_tv, "手机号:" + item.phone);
            helper.setOnClickListener(R.id.irwl_remove_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects where the row is now.
                    if (listener != null) {
                        listener.onRemove(helper.getAdapterPosition(), item.userId);
                    }
                }
            });
        }
    }

    public void setListener(OnRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnRemoveListener {
        void onRemove(int position, int userId);
    }
}
