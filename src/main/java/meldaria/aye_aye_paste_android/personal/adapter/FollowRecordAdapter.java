/*
 * Shows follow-up records as rows of time and remark, where a remark longer than four lines
 * collapses behind a toggle. The expanded state is kept per record id in multiSelect rather than
 * in the views, so it survives recycling. convert reapplies the line limit and toggle text from
 * that state, and the click handler flips the entry and updates the tapped row directly. A check
 * posted to run after layout hides the toggle when the remark fits in four lines.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.retail.bean.FollowRecordListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;

public class FollowRecordAdapter extends BaseQuickAdapter<FollowRecordListBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    /**
     * Extra bottom padding in pixels for the final row, read once from the x130 dimension at
     * construction.
     */
    private int lastItemPaddingBottom;

    public FollowRecordAdapter(Context context) {
        super(R.layout.item_follow_record);
        this.context = context;
        lastItemPaddingBottom = (int) context.getResources().getDimension(R.dimen.x130);
    }

    /**
     * 多选辅助器
     */
    MultiSelectMapAssist<Integer, FollowRecordListBean.DataBean.ListBean> multiSelect = new MultiSelectMapAssist<Integer, FollowRecordListBean.DataBean.ListBean>();

    @Override
    protected void convert(BaseViewHolder helper, final FollowRecordListBean.DataBean.ListBean bean) {
        if (null != bean) {
            // The row whose layout position equals the list size loses its divider and gets the
            // extra bottom padding. All other rows reset both, because a recycled view may still
            // carry them.
            if (helper.getLayoutPosition() == getData().size()) {
                helper.setGone(R.id.ifr_line_view, false);
                helper.getView(R.id.ifr_ll).setPadding(0, 0, 0, lastItemPaddingBottom);
            } else {
                helper.setGone(R.id.ifr_line_view, true);
                helper.getView(R.id.ifr_ll).setPadding(0, 0, 0, 0);
            }
            final TextView expansionTv = helper.getView(R.id.ifr_expansion_tv);
            final TextView contentTv = helper.getView(R.id.ifr_content_tv);
            helper.setText(R.id.ifr_time_tv, bean.gmtCreate);
            helper.setText(R.id.ifr_content_tv, bean.remark);

            // The line count is known only after the text is laid out, so the toggle's visibility
            // is decided in a posted runnable. For example, a 6-line remark shows the toggle and a
            // 3-line remark hides it.
            contentTv.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = contentTv.getLineCount();
                    if (lineCount <= 4) {
                        helper.setGone(R.id.ifr_expansion_tv, false);
                    } else {
                        helper.setGone(R.id.ifr_expansion_tv, true);
                    }
                }
            });

            //展开收起设置
            if (multiSelect.isSelect(bean.id)) {//选中设置展开，未选中设置收起
                contentTv.setMaxLines(Integer.MAX_VALUE);
                expansionTv.setText("收起");
            } else {
                contentTv.setMaxLines(4);
                expansionTv.setText("显示全部");
            }

            expansionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the record if it is absent and removes it if present, so the first tap
                    // expands the remark and the second collapses it.
                    multiSelect.toggle(bean.id, bean);
                    try {
                        // Reaches the content view through the toggle's parent LinearLayout and
                        // updates it only if that child is a TextView.
                        View view = ViewUtils.getChildAt((LinearLayout)v.getParent());
                        if (view instanceof TextView){
                            TextView contentTv = (TextView)view;

                            if (multiSelect.isSelect(bean.id)) {//选中设置展开，未选中设置收起
                                contentTv.setMaxLines(Integer.MAX_VALUE);
                                TextViewUtils.setText(v,"收起");
                            } else {
                                contentTv.setMaxLines(4);
                                TextViewUtils.setText(v,"显示全部");
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });
        }
    }
}
