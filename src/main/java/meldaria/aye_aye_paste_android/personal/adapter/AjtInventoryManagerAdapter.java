/*
 * Lists child dealers with their stock counts in BaseQuickAdapter's item layout. For each row,
 * convert sets the name and dealer number, then rebuilds a horizontal strip of equal-width cells,
 * one per product kind. setType chooses which set of kinds later bindings show.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.VirtualInventoryChildrenResDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AjtInventoryManagerAdapter extends BaseQuickAdapter<VirtualInventoryChildrenResDTO, BaseViewHolder> {

    /**
     * 0 selects the three-kind strip; any other value selects the two-kind strip.
     */
    private int type = 0;

    public AjtInventoryManagerAdapter() {
        super(R.layout.item_child_inventory);
    }

    @Override
    protected void convert(BaseViewHolder helper, VirtualInventoryChildrenResDTO item) {
        helper.setText(R.id.tv_name, item.realName).setText(R.id.tv_number, "经销商编号：" + item.agentNumber);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.lay_content);
        // Rows are recycled, so the strip is emptied first; otherwise cells from earlier bindings
        // would pile up.
        layout.removeAllViews();
        if (type == 0) {
            String[] titles = new String[]{"标准装", "家庭装", "凝胶款"};
            int[] numbers = new int[]{item.standardNumber, item.familyNumber, item.gelNumber};
            for (int i = 0; i < titles.length; i++) {
                View subView = createTypeView(layout.getContext(), titles[i], numbers[i]);
                layout.addView(subView);
            }
        } else {
            String[] titles = new String[]{"成人款", "儿童款"};
            int[] numbers = new int[]{item.adultNumber, item.childNumber};
            for (int i = 0; i < titles.length; i++) {
                View subView = createTypeView(layout.getContext(), titles[i], numbers[i]);
                layout.addView(subView);
            }
        }
    }

    private View createTypeView(Context context, String name, int number) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_child_inventory_type, null);
        // Zero width with weight 1 gives every cell an equal share: three cells each take a third
        // of the row, and two cells each take a half.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        view.setLayoutParams(params);
        TextView nameText = view.findViewById(R.id.tv_name);
        TextView numberText = view.findViewById(R.id.tv_number);
        nameText.setText(name);
        // Appending an empty string passes a String. The int overload of setText would treat the
        // number as a resource id.
        numberText.setText(number + "");
        return view;
    }

    /**
     * Only convert reads this value, so the change applies to rows bound after the call.
     */
    public void setType(int type) {
        this.type = type;
    }
}
