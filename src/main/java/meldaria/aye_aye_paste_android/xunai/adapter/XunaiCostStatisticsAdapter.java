/*
 * Lists cost statistics sheets with title, date and submitted state, and opens the sheet's detail
 * screen on tap. convert binds the adapter's own view fields to each row before using them.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiCostStatisticsActivity;
import meldaria.aye_aye_paste_android.xunai.bean.CostStatisticsResDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiCostStatisticsAdapter extends BaseQuickAdapter<CostStatisticsResDTO, BaseViewHolder> {
    public XunaiCostStatisticsAdapter() {
        super(R.layout.item_cost_statistics_list);
    }

    /**
     * These fields hold the last bound row's views and are meaningful only during convert.
     */
    @BindView(R.id.lay_root)
    View layRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected void convert(BaseViewHolder helper, CostStatisticsResDTO item) {
        // Must come first so the fields below refer to this row and not the previously bound one.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.title);
        tvDate.setText(item.createDate);

        // A costStatus of 0 picks the first label and the red colour, and any other value picks
        // the second label and the green colour.
        tvState.setText(item.costStatus == 0 ? "未提交" : "已提交");
        tvState.setTextColor(Color.parseColor(item.costStatus == 0 ? "#E93E3E" : "#95B672"));


        // The lambda captures this item, so the tap opens the sheet the row currently shows.
        layRoot.setOnClickListener(v -> openDetail(item, v));
    }


    /**
     * Static, because it needs only the item and the clicked view, whose context starts the
     * activity with the sheet's id and title.
     */
    private static void openDetail(CostStatisticsResDTO item, View v) {
        Intent intent = new Intent(v.getContext(), XunaiCostStatisticsActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        v.getContext().startActivity(intent);

    }
}
