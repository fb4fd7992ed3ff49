/*
 * Shows the scans in a comparison report as rows with a rounded image and a scan time. Binding
 * works as in ThermalImageAdapter: convert points the shared view fields at the current row. The
 * "see" text passes that row's item to itemCallback. Rows have no checkbox and no selection
 * toggling.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanListVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class ThermalReportImageAdapter extends BaseQuickAdapter<ThermalScanListVO, BaseViewHolder> {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_see)
    TextView tvSee;
    public Set<ThermalScanListVO> selectedItems = new HashSet<>();
    private DevCallback<ThermalScanListVO> itemCallback;

    public ThermalReportImageAdapter(DevCallback<ThermalScanListVO> itemCallback) {
        super(R.layout.item_thermal_report_image);
        this.itemCallback = itemCallback;
    }
    /**
     * Forwards the row's item only when a callback was given, so a null callback makes the tap do
     * nothing.
     */
    private void dispatchItemClick(ThermalScanListVO data, View view) {
        if (itemCallback != null) {
            itemCallback.callback(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ThermalScanListVO item) {
        // The view fields are shared by all rows, so this bind re-targets them at the row being
        // drawn before they are used.
        ButterKnife.bind(this, helper.itemView);
        ImageLoader2.getInstance().loadRoundImage(mContext, item.thermalImage, ivImage, 0, 0, 12);
        tvDate.setText(item.scanTime);
        // The lambda captures this row's item, so the tap reports the data the row was drawn from.
        tvSee.setOnClickListener(v -> dispatchItemClick(item, v));
    }

}
