/*
 * Shows one product's inventory: an icon picked by commodity code, one equal-width row per spec
 * with its name and count, and buy and take-delivery buttons. The constructors inflate the layout
 * into this view and bind its children. setData then fills them, and it can be called again with
 * new data.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.BuyAjtRepertoryActivity;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.UserInventoryListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.Nullable;

public class InventoryManagerLayout extends LinearLayout {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.vid_buy_tv)
    TextView vidBuyTv;
    @BindView(R.id.vid_tihuo_tv)
    TextView vidTihuoTv;

    private Context context;

    public InventoryManagerLayout(Context context) {
        this(context, null);
    }

    public InventoryManagerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventoryManagerLayout(Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // With attachToRoot set to true, the inflated children become part of this layout, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_inventory_manager, this, true);

        ButterKnife.bind(this, view);
    }

    private View createInventoryItemView(String splecName, int number) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.view_inventory_type, null);
        // Zero width with weight 1 splits layContent's width evenly, so with three specs each row
        // gets a third.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        itemView.setLayoutParams(param);
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        tvName.setText(splecName);
        // Concatenating with an empty string turns the int into text, so 12 becomes "12" instead
        // of being taken as a resource id.
        tvNumber.setText("" + number);
        return itemView;
    }

    private static void handleTakeDelivery(UserInventoryListBean data, View v) {
        // With zero stock, only a toast shows and nothing opens.
        if (data.number == 0) {
            ToastUtils.showShort("库存不足");

            return;
        }
        int type;

        // AI_JIU_TIE selects type 1, and every other code, including PAO_YU_YE, selects 3.
        if (data.commodityCode.equals("AI_JIU_TIE")) {
            type = 1;
        } else {
            type = 3;
        }

        // The screen opens on the current top activity rather than on the view's context.
        ActivityNavigator.openSelectCommodityWithType(ActivityUtils.getTopActivity(), type, 3);
    }

    private static void startRepertoryActivity(UserInventoryListBean data, View v) {
        Intent intent = new Intent(v.getContext(), BuyAjtRepertoryActivity.class);
        intent.putExtra("data", JsonUtils.toJson(data));
        v.getContext().startActivity(intent);
    }

    public void setData(UserInventoryListBean data) {
        // Codes other than these two leave the icon as it was, possibly from an earlier setData
        // call. commodityCode must not be null.
        if (data.commodityCode.equals("AI_JIU_TIE")) {
            ivType.setImageResource(R.mipmap.ic_kc_ajt);
        } else if (data.commodityCode.equals("PAO_YU_YE")) {
            ivType.setImageResource(R.mipmap.ic_kc_pyy);
        }

        // Clearing first keeps repeated calls from stacking rows.
        layContent.removeAllViews();
        for (UserInventoryListBean.VirtualInventorySpecDTO dto : data.specList) {
            View view = createInventoryItemView(dto.specName, dto.number);

            layContent.addView(view);
        }

        // Both listeners are replaced on every call, so clicks act on the latest data.
        vidBuyTv.setOnClickListener(v -> startRepertoryActivity(data, v));
        vidTihuoTv.setOnClickListener(v -> handleTakeDelivery(data, v));
    }
}
