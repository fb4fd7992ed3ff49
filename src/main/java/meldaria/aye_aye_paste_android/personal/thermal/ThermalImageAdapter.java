/*
 * Shows thermal scans as rows, each with a rounded image, a scan time and a checkbox, and keeps
 * the user's multi-selection in selectedItems. Each time a row is bound, convert points the view
 * fields at that row and reports the current selection size through selectedCountCallback. It then
 * wires two clicks: tapping the row toggles selection and redraws every row, and tapping the "see"
 * text hands the item to itemCallback. setSelectedCountCallback has to be called before the first
 * row is bound, because convert calls that callback directly.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.view.View;
import android.widget.CheckBox;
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

public class ThermalImageAdapter extends BaseQuickAdapter<ThermalScanListVO, BaseViewHolder> {
    @BindView(R.id.lay_root)
    View layRoot;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_see)
    TextView tvSee;
    /**
     * A HashSet keyed by ThermalScanListVO's equals and hashCode; it is public because the owning
     * activity clears it on refresh and reads it on submit.
     */
    public Set<ThermalScanListVO> selectedItems = new HashSet<>();
    private DevCallback<ThermalScanListVO> itemCallback;
    private DevCallback<Integer> selectedCountCallback;

    public ThermalImageAdapter(DevCallback<ThermalScanListVO> itemCallback) {
        super(R.layout.item_thermal_image);
        this.itemCallback = itemCallback;
    }

    /**
     * Adds the item if absent and removes it if present; the full redraw then updates every
     * checkbox and, through convert, reports the new count.
     */
    private void toggleSelect(ThermalScanListVO data, View view) {
        if (selectedItems.contains(data)) {
            selectedItems.remove(data);
        } else {
            selectedItems.add(data);
        }
        notifyDataSetChanged();
    }

    private void dispatchItemClick(ThermalScanListVO data, View view) {
        if (itemCallback != null) {
            itemCallback.callback(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ThermalScanListVO item) {
        // The view fields are shared by all rows, so this bind re-targets them at the current row;
        // they are valid only for the rest of this call.
        ButterKnife.bind(this, helper.itemView);
        ImageLoader2.getInstance().loadRoundImage(mContext, item.thermalImage, ivImage, 0, 0, 12);
        tvDate.setText(item.scanTime);
        // The count goes out on every row bind, so after a toggle the redraw delivers the new
        // size, e.g. selecting a second item reports 2.
        selectedCountCallback.callback(selectedItems.size());
        cbSelect.setChecked(selectedItems.contains(item));
        // Each lambda captures this row's item, so a click acts on the data the row was drawn
        // from, not on whatever the shared fields last pointed at.
        layRoot.setOnClickListener(v -> toggleSelect(item, v));
        tvSee.setOnClickListener(v -> dispatchItemClick(item, v));
    }

    public void setSelectedCountCallback(DevCallback<Integer> selectedCountCallback) {
        this.selectedCountCallback = selectedCountCallback;
    }
}
