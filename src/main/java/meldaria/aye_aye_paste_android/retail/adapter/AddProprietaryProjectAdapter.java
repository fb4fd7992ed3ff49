/*
 * Renders one editable row per spec, with price, name and duration fields, and writes every edit
 * straight back into the matching item of getData(). Each field goes through its own
 * EditTextWatcherAssist, which gets the starting text, the row's layout position and a listener.
 * The listener updates the item at that position and then calls onSpecChanged on the
 * SpecActionListener. setPriceRange supplies the text used in the price hint, which is read each
 * time a row is bound. The delete icon reports the item object itself through onDeleteSpec.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AddProprietaryProjectBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.assist.EditTextWatcherAssist;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.ChineseUtils;

public class AddProprietaryProjectAdapter extends BaseQuickAdapter<AddProprietaryProjectBean.ItemsSpecListBean, BaseViewHolder> {
    private Context context;
    /**
     * Left padding of the spec title, read from dimension resources in the constructor:
     * firstRowPadding for row 0 and otherRowPadding for every other row.
     */
    private int otherRowPadding;
    private int firstRowPadding;
    private EditTextWatcherAssist<AddProprietaryProjectBean.ItemsSpecListBean> priceWatcher = new EditTextWatcherAssist<>();
    private EditTextWatcherAssist<AddProprietaryProjectBean.ItemsSpecListBean> nameWatcher = new EditTextWatcherAssist<>();
    private EditTextWatcherAssist<AddProprietaryProjectBean.ItemsSpecListBean> timeWatcher = new EditTextWatcherAssist<>();

        private double minPrice;
        private double maxPrice;

    public void setListener(SpecActionListener listener) {
        this.listener = listener;
    }

    private SpecActionListener listener;
    private String priceRangeText;

    public AddProprietaryProjectAdapter(Context context){
        super(R.layout.item_add_proprietary_project);
        this.context=context;
        otherRowPadding=(int)context.getResources().getDimension(R.dimen.x20);
        firstRowPadding=(int)context.getResources().getDimension(R.dimen.x30);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddProprietaryProjectBean.ItemsSpecListBean item) {
        if (item != null) {
            int adapterPosition = helper.getLayoutPosition();
            TextView specNumberTv = (TextView)helper.getView(R.id.iapp_spec_number_tv);
            // The title is "规格" followed by the Chinese numeral for the position plus one, so row
            // 0 is labelled as spec one.
            specNumberTv.setText("规格" + ChineseUtils.numberToCHN(helper.getAdapterPosition() + 1, false));
            // Row 0 hides the delete icon, so the first spec cannot be removed through its row;
            // later rows show the icon.
            if (helper.getAdapterPosition()==0){
                helper.setGone(R.id.iapp_delete_spec_iv, false);
                specNumberTv.setPadding(firstRowPadding,0,0,0);
            }else {
                helper.setGone(R.id.iapp_delete_spec_iv, true);
                specNumberTv.setPadding(otherRowPadding,0,0,0);
            }
            EditText priceEt = (EditText)helper.getView(R.id.iapp_price_et);
            // A zero price is shown as empty text so the hint is visible; any other price is
            // formatted with subZeroAndDot.
            priceWatcher.bindListener(
                    item.specPrice == 0 ? "" : PriceFormatUtils.subZeroAndDot(item.specPrice), adapterPosition, priceEt, new EditTextWatcherAssist.InputListener<AddProprietaryProjectBean.ItemsSpecListBean>() {
                        @Override
                        public void onTextChanged(CharSequence s, EditText editText, int position, AddProprietaryProjectBean.ItemsSpecListBean value) {
                            String text = s.toString();
                            // Updates the item found at the callback's position in getData(), then
                            // tells the listener.
                            getData().get(position).specPrice = DevConvertUtils.toDouble(text);
                            if (listener != null) {
                                listener.onSpecChanged();
                            }
                        }
                    });
            // priceRangeText is empty until setPriceRange is called with isFixedSpec true;
            // toCheckValue chooses between it and the default prompt.
            priceEt.setHint(DevCommonUtils.toCheckValue("请设置价格",priceRangeText));
            EditText specEt = (EditText)helper.getView(R.id.iapp_spec_et);
            nameWatcher.bindListener(String.valueOf(item.specName), adapterPosition, specEt, new EditTextWatcherAssist.InputListener<AddProprietaryProjectBean.ItemsSpecListBean>() {
                @Override
                public void onTextChanged(CharSequence s, EditText editText, int position, AddProprietaryProjectBean.ItemsSpecListBean value) {
                    String text = s.toString();
                    getData().get(position).specName = text;
                    if (listener != null) {
                        listener.onSpecChanged();
                    }
                }
            });
            EditText timeEt = (EditText)helper.getView(R.id.iapp_time_et);
            // A zero duration is shown as empty text, like the price, and edited text is stored
            // back as an int.
            timeWatcher.bindListener(item.duration == 0 ? "" : String.valueOf(item.duration), adapterPosition, timeEt, new EditTextWatcherAssist.InputListener<AddProprietaryProjectBean.ItemsSpecListBean>() {
                @Override
                public void onTextChanged(CharSequence s, EditText editText, int position, AddProprietaryProjectBean.ItemsSpecListBean value) {
                    String text = s.toString();
                    getData().get(position).duration = DevConvertUtils.toInt(text);
                    if (listener != null) {
                        listener.onSpecChanged();
                    }
                }
            });
            helper.setOnClickListener(R.id.iapp_delete_spec_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteSpec(item);
                    }
                }
            });
        }
    }

    public    void setPriceRange(boolean isFixedSpec, double minPrice, double maxPrice) {
        // For example, a fixed spec with 10 and 20 gives the two formatted prices joined by "~"
        // and followed by "元"; a non-fixed spec clears the text.
        priceRangeText = isFixedSpec ? (PriceFormatUtils.retailFormatPrice(minPrice) + "~" + PriceFormatUtils.retailFormatPrice(maxPrice) + "元") : "";
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public interface SpecActionListener {
        void onDeleteSpec(AddProprietaryProjectBean.ItemsSpecListBean spec);
        void onSpecChanged();
    }
}
