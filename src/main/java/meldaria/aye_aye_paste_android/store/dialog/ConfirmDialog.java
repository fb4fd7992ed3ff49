/*
 * Shows a non-dismissable confirmation after a store action, with the product image, name,
 * quantity and a hint picked by an integer type, plus one confirm button. The constructor only
 * stores its arguments. onCreate inflates the layout, binds the views through ButterKnife, fills
 * them, and then wires the button. Confirming opens inventory management for types 1 and 3 or
 * order info for type 2, and finishes the store screens behind it through ActivityUtils' manager.
 * It then dismisses and finishes PlaceOrderActivity for every type.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.activity.AATOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.InventoryManageActivity;
import meldaria.aye_aye_paste_android.store.activity.PlaceOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.ShopCartActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;

public class ConfirmDialog extends Dialog {

    /**
     * The confirm handler casts this to Activity for types 1 to 3, so a non-Activity context
     * throws ClassCastException on click.
     */
    private Context context;
    private String imageUrl;
    private String productName;
    private String countText;
    /**
     * Only 1, 2 and 3 are recognised. Any other value leaves the layout's hint text, and confirm
     * then only dismisses and finishes PlaceOrderActivity.
     */
    private int type;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public ConfirmDialog(Context context, String imageUrl, String productName, String countText, int type) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.productName = productName;
        this.countText = countText;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Outside taps are ignored, so the confirm button is the visible way out.
        setCanceledOnTouchOutside(false);
        // Binding must come before the next two calls, because the view fields are null until it
        // runs.
        ButterKnife.bind(this);
        showProductInfo();
        setConfirmClickListener();
    }

    /**
     * 初始化
     */
    private void showProductInfo() {
        // imageUrl is appended to a fixed host prefix, so callers pass a path. If loading fails,
        // the load-fail placeholder is shown.
        ImageLoader2.getInstance().displayImage(context, "http://img.shop.example" + imageUrl, iv, 0, R.drawable.shop_placeholder_loadfail, null);
        tvProductName.setText(productName);
        // For example, a countText of "3" displays "x3".
        tvCount.setText("x" + countText);
        if (type == 1) {
            tvHint.setText("提货成功，请您在【订单信息】查看进度");
        } else if (type == 2) {
            tvHint.setText("购货请求已提交,请您在【订单信息】中查看发货进度");
        } else if (type == 3) {
            tvHint.setText("申请库存成功，请您在【库存管理】查看进度");
        }
    }

    /**
     * 点击确认
     */
    private void setConfirmClickListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1 || type == 3) {
                    // The "type" extra is the int 2 here but the String "3" in the type-2 branch,
                    // so each receiving screen must read it with the matching getter.
                    ActivityNavigator.startActivity((Activity) context, new Intent(context, InventoryManageActivity.class).putExtra("type", 2), true);
                    ActivityUtils.getManager().finishActivity(ShopCartActivity.class);
                    ActivityUtils.getManager().finishActivity(AATStoreDetailActivity.class);
                } else if (type == 2) {
                    ActivityNavigator.startActivity((Activity) context, new Intent(context, AATOrderInfoActivity.class).putExtra("type", "3"), true);
                    ActivityUtils.getManager().finishActivity(AATStoreDetailActivity.class);
                }
                // PlaceOrderActivity is finished after the dismiss on every path, including
                // unrecognised types.
                dismiss();
                ActivityUtils.getManager().finishActivity(PlaceOrderActivity.class);
            }
        });
    }

}
