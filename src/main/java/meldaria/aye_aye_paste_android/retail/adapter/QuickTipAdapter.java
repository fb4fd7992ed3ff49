/*
 * Shows titled groups of tags, one TagFlowLayout per QuickTipRspBean, and keeps a single selection
 * across all groups in selectedTag. A tag tap records the tag, rebinds every row so the highlight
 * moves, and hands the tag to the DevCallback.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagAdapter;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;
import meldaria.aye_aye_paste_android.retail.bean.QuickTipRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuickTipAdapter extends BaseQuickAdapter<QuickTipRspBean, BaseViewHolder> {
    private DevCallback<String> callback;

    /**
     * Shared by all rows and public, so a caller can preset or reset the selection before the list
     * is bound.
     */
    public String selectedTag = "";

    public QuickTipAdapter(DevCallback<String> callback) {
        super(R.layout.item_quick_tip);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickTipRspBean item) {
        TagFlowLayout tagLayout = helper.getView(R.id.lay_flow);
        helper.setText(R.id.tv_title, item.title);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(item.dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_preference_flow_textview, tagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        // indexOf compares strings and takes the first match, so the same tag text in several
        // groups is highlighted in each of them.
        int index = item.dataList.indexOf(selectedTag);
        // A row without the selected tag clears its selection, which removes any highlight left on
        // a recycled layout.
        if (index >= 0)
            tagAdapter.setSelectedPosition(index);
        else
            tagAdapter.clearSelected();
        tagLayout.setOnTagClickListener((view, i, parent) -> {
            selectedTag = item.dataList.get(i);
            // Rebinding every row clears the highlight in the group that held the previous
            // selection.
            notifyDataSetChanged();
            if (callback != null)
                callback.callback(selectedTag);
            return false;
        });
    }
}
