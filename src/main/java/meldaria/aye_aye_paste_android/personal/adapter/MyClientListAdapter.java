/*
 * Holds client list items for the item_my_client layout; convert binds nothing, so each row shows
 * only the layout's default content.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.MyClientListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyClientListAdapter extends BaseQuickAdapter<MyClientListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Stored at construction but not read by convert.
     */
    private Context context;

    public MyClientListAdapter(Context context) {
        super(R.layout.item_my_client);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, MyClientListBean.DataBean.ListBean item) {
    }

}
