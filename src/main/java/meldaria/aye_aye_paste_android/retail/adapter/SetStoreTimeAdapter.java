/*
 * Binds weekday rows, each with a name and a selectable icon. Selection lives in selectMap, keyed
 * by the row bean's id, rather than in the views, so recycled rows redraw correctly. A caller can
 * pass in its own map through setSelectMap to share that state. Each icon tap toggles the map,
 * tells the optional OnSelectListener, and copies the new state into the bean's select flag.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.retail.bean.SetTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SetStoreTimeAdapter extends BaseQuickAdapter<SetTimeBean, BaseViewHolder> {

    private final Context context;
    private OnSelectListener selectListener;
    /**
     * Shared selection state; replacing it after rows are drawn leaves their icons as they are
     * until those rows bind again.
     */
    MultiSelectMapAssist<Integer, Integer> selectMap = new MultiSelectMapAssist<>();

    public SetStoreTimeAdapter(Context context) {
        super(R.layout.item_set_time);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SetTimeBean bean) {
        if (bean != null) {
            holder.setText(R.id.ist_week_tv,bean.getWeekName());
            final ImageView imageView = holder.getView(R.id.ist_iv);
            imageView.setSelected(selectMap.isSelect(Integer.valueOf(bean.getId())));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header rows from the layout position gives the index into
                    // getData(); with one header, layout position 3 maps to data index 2.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    selectMap.toggle(bean.getId(), bean.getId());
                    if (selectListener != null) {
                        selectListener.onClickSelect(position, selectMap.isSelect(Integer.valueOf(bean.getId())));
                    }
                    imageView.setSelected(selectMap.isSelect(Integer.valueOf(bean.getId())));
                    // Stores 0 in the bean when the map reports the id selected and 1 otherwise.
                    getData().get(position).setIsSelect(selectMap.isSelect(Integer.valueOf(bean.getId()))?0:1);
                }
            });
        }
    }

    public SetStoreTimeAdapter setSelectMap(MultiSelectMapAssist<Integer, Integer> selectMap) {
        this.selectMap = selectMap;
        return this;
    }

    public SetStoreTimeAdapter setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

}
