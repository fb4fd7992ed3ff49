/*
 * Shows one card per ShopServiceBean with its picture, name, description, a select toggle, a
 * set-price button and a nested list of its specs. Selection is kept in a MultiSelectMapAssist
 * keyed by itemsId, and a caller can replace it through setSelectMap to share the state with its
 * screen. Each toggle is reported to the OnSelectListener with the item's data position and its
 * new state. Tapping the card opens the detail page, and the set-price button opens a
 * SetPriceDialog for that bean, both carrying the same type. The setters return the adapter so
 * calls can be chained.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceBean;
import meldaria.aye_aye_paste_android.retail.dialogs.SetPriceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;

public class SetServiceProjectAdapter extends BaseQuickAdapter<ShopServiceBean, BaseViewHolder> {
    /**
     * Used until setSelectMap replaces it. Both key and value are the bean's itemsId.
     */
    MultiSelectMapAssist<Integer, Integer> selectMap = new MultiSelectMapAssist<>();
    private OnSelectListener selectListener;
    private Activity activity;
    private int type;

    public SetServiceProjectAdapter(Activity activity, int type) {
        super(R.layout.item_set_service_project);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopServiceBean bean) {
        if (bean != null) {
            ImageView iv = holder.getView(R.id.issp_iv);
            ImageLoader2.getInstance().loadImage(activity, bean.itemsPic, iv, 10);
            holder.setText(R.id.issp_project_name_tv, bean.itemsName);
            holder.setText(R.id.issp_describe_tv, bean.itemsDesc);
            ImageView selectIv = holder.getView(R.id.issp_select_iv);
            // The state is read from the map on every bind, so a recycled card shows its own
            // bean's selection, not the previous one's.
            selectIv.setSelected(selectMap.isSelect(bean.itemsId));
            LinearLayout selectLl = holder.getView(R.id.issp_select_ll);
            selectLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position includes header rows, so subtracting the header count gives
                    // the data index. Example: one header and a card at layout position 3 gives 2.
                    int position = holder.getLayoutPosition() - SetServiceProjectAdapter.this.getHeaderLayoutCount();
                    selectMap.toggle(bean.itemsId, bean.itemsId);
                    if (selectListener != null) {
                        // The listener receives the state read after the toggle, that is, the new
                        // selection.
                        selectListener.onClickSelect(position, selectMap.isSelect(bean.itemsId));
                    }
                    try {
                        // The icon is updated in place instead of rebinding the card. This expects
                        // the icon to be the first child of the LinearLayout, and any exception
                        // from that cast or call is swallowed, leaving the icon unchanged.
                        ImageView imageView = (ImageView) ((LinearLayout) v).getChildAt(0);
                        imageView.setSelected(selectMap.isSelect(bean.itemsId));
                    } catch (Exception e) {
                    }
                }
            });
            holder.setOnClickListener(R.id.issp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true result from ClickUtils.isFastDoubleClick for this id makes the click do nothing.
                    if (ClickUtils.isFastDoubleClick(R.id.issp_rl)) {

                    } else {
                        RetailNavigator.openProjectDetail(activity, type, bean.itemsId);
                    }
                }
            });
            holder.setOnClickListener(R.id.issp_set_price_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true result from ClickUtils.isFastDoubleClick for this id makes the click do nothing; otherwise a
                    // new dialog opens for this row's bean.
                    if (ClickUtils.isFastDoubleClick(R.id.issp_set_price_tv)) {

                    } else {
                        // Each accepted click builds a new dialog over the row's bean and type.
                        new SetPriceDialog(activity, bean, type).show();
                    }
                }
            });

            RecyclerView recyclerView = holder.getView(R.id.issp_rv);
            // Every bind creates a new nested adapter and feeds it this bean's itemsSpecList, so a
            // recycled card never keeps the specs of another bean. The same type is passed so spec
            // taps open the detail page with it.
            ServiceProjectAdapter serviceProjectAdapter = new ServiceProjectAdapter(activity, type);
            recyclerView.setAdapter(serviceProjectAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            serviceProjectAdapter.setNewData(bean.itemsSpecList);

        }
    }

    /**
     * Lets the screen share its own selection map, and returns this for chaining.
     */
    public SetServiceProjectAdapter setSelectMap(MultiSelectMapAssist<Integer, Integer> selectMap) {
        this.selectMap = selectMap;
        return this;
    }

    /**
     * The listener is optional, and while it is null toggles only change the map and the icon.
     */
    public SetServiceProjectAdapter setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

}
