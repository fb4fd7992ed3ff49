package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.ShopCart;
import meldaria.aye_aye_paste_android.store.dialog.EditShoppingCarDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;

/**
 * 购物车列表适配器
 * \n \n
 * 功能模块拆分: \n
 * 1. 商品信息展示 \n
 * 2. 商品数量调整 \n
 * 3. 商品选择功能 \n
 * 4. 编辑模式支持 \n
 */
public class CommonShopCartAdapter extends BaseQuickAdapter<ShopCart.DataBean.DsBean, BaseViewHolder> {

    /** 费曼解释: 记录上下文, 用于显示Toast、图片加载和弹窗 */
    private Context mContext;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_DELETE = 1;

    /** 费曼解释: 最大购买数量限制 */
    public static final int MAX_BUY_COUNT = 999;

    /** 费曼解释: 是否处于编辑模式 */
    private boolean isEditMode;

    /** 费曼解释: 事件监听器 */
    private OnCartChangeListener listener;

    /**
     * 费曼解释: 构造函数 \n
     * 初始化适配器并设置上下文 \n
     *
     * @param context Activity/Fragment 上下文
     * @example \n
     * CommonShopCartAdapter adapter = new CommonShopCartAdapter(this);
     */
    public CommonShopCartAdapter(Context context) {
        super(R.layout.item_shop_cart);
        this.mContext = context;
    }

    /**
     * 费曼解释: 检查并更新商品数量 \n
     * 该方法会检查商品的各种限制条件，并通知上层更新数量 \n
     *
     * @param position 商品项位置
     * @param count 要更新的数量
     * @example \n
     * // 更新第一个商品的数量为2
     * validateAndSetQuantity(0, 2);
     */
    private void validateAndSetQuantity(int position, int count) {
        // The checks run in a fixed order: closed or off, then sold out, then over the stock or
        // the cap, then over MAX_BUY_COUNT. The stock and cap checks also push a clamped value.
        // The listener is called without a null check, so callers must set it first.
        ShopCart.DataBean.DsBean item = getItem(position);
        int allowNum = item.AllowNum;          // 限购数量
        int inventory = item.inventory;        // 商品库存
        int isSellOut = item.IsOff;            // 商品下架
        int isUp = item.IsClose;               // 商品下架
        int isSaleOutMP = item.InvIsClose;     // 商品售罄

        // 检查限制条件
        if (allowNum == 0) {
            // IsClose or IsOff take priority over every stock message.
            if (isUp == 1 || isSellOut == 1) {
                ToastUtils.showShort(mContext, "\u8be5\u5546\u54c1\u5df2\u4e0b\u67b6");
            } else if (inventory == 0 || isSaleOutMP == 1) {
                ToastUtils.showShort(mContext, "\u8be5\u5546\u54c1\u5df2\u552e\u7f44");
            } else if (count > inventory) {
                ToastUtils.showShort(mContext, "\u5e93\u5b58\u4e0d\u8db3");
                listener.onQuantityChanged(position, inventory);
            } else if (count > MAX_BUY_COUNT) {
                ToastUtils.showShort(mContext, "\u8d85\u8fc7\u6700\u5927\u8d2d\u4e70\u6570\u91cf");
            } else {
                listener.onQuantityChanged(position, count);
            }
        } else {
            if (isUp == 1 || isSellOut == 1) {
                ToastUtils.showShort(mContext, "\u8be5\u5546\u54c1\u5df2\u4e0b\u67b6");
            } else if (inventory == 0 || isSaleOutMP == 1) {
                ToastUtils.showShort(mContext, "\u8be5\u5546\u54c1\u5df2\u552e\u7f44");
            } else if (count > inventory && inventory < allowNum) {
                ToastUtils.showShort(mContext, "\u5e93\u5b58\u4e0d\u8db3");
                listener.onQuantityChanged(position, inventory);
            } else if (count > allowNum) {
                ToastUtils.showShort(mContext, "\u4e0d\u80fd\u8d85\u8fc7\u9650\u8d2d\u6570\u91cf" + allowNum);
                listener.onQuantityChanged(position, allowNum);
            } else if (count > MAX_BUY_COUNT) {
                ToastUtils.showShort(mContext, "\u8d85\u8fc7\u6700\u5927\u8d2d\u4e70\u6570\u91cf");
            } else {
                listener.onQuantityChanged(position, count);
            }
        }
    }

    /**
     * 费曼解释: 更改商品数量 \n
     * 根据需要增加/减少商品数量 \n
     *
     * @param position 商品项位置
     * @param isSubtract 是否减少数量
     * @example \n
     * // 减少第一个商品的数量
     * changeQuantity(0, true);
     */
    public void changeQuantity(int position, boolean isSubtract) {
        // Nothing happens unless a listener is set. The adapter never writes Quantity itself; a
        // new value reaches the item only through onQuantityChanged.
        int count = getItem(position).Quantity;

        if (listener != null) {
            if (isSubtract) {
                // Subtracting never goes below 1. For example, a count of 2 sends 1, while 1 or 0
                // sends nothing.
                if (count != 0 && count != 1) {
                    validateAndSetQuantity(position, --count);
                }
            } else {
                validateAndSetQuantity(position, ++count);
            }
        }
    }

    /**
     * 费曼解释: 适配器转化方法 \n
     * 将商品数据转为界面显示 \n
     *
     * @param helper ViewHolder助手
     * @param item 商品数据
     * @example \n
     * // 该方法由BaseQuickAdapter自动调用
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCart.DataBean.DsBean item) {
        // 1. 检查数据有效性
        if (item == null) return;

        // 2. 设置基本信息
        helper.setText(R.id.tv_price_size, "\u89c4\u683c\uff1a" + item.spec);
        helper.setText(R.id.tv_product_price, "\u00a5" + PriceFormatUtils.formatDouble(item.Price));

        // 3. 加载商品图片
        ImageView iv = (ImageView) helper.getView(R.id.iv_product);
        ImageLoader2.getInstance().displayImage(mContext, "http://img.shop-images.example" + item.SmallPic, iv,
                R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);

        // 4. 设置商品名称和数量
        helper.setText(R.id.tv_product_name, item.ProductName);
        helper.setText(R.id.tv_product_count, String.valueOf(item.Quantity));

        // 5. 处理选中状态
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_is_checked);
        // The checkbox reports through an OnClickListener, so this programmatic setChecked
        // triggers no callback.
        checkBox.setChecked(item.isChecked);

        // 6. 处理售罄状态
        if (item.isSellOut()) {
            // Sold-out rows can be ticked only in edit mode. INVISIBLE keeps the row layout from
            // shifting.
            if (isEditMode) {
                checkBox.setEnabled(true);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setEnabled(false);
                checkBox.setVisibility(View.INVISIBLE);
            }
            helper.setVisible(R.id.iv_is_sell_out, true);
            if (item.IsClose == 1 || item.IsOff == 1) {
                helper.setImageResource(R.id.iv_is_sell_out, R.drawable.shopcart_sell_out_xia);
            } else {
                helper.setImageResource(R.id.iv_is_sell_out, R.drawable.shopcart_sell_out);
            }
        } else {
            checkBox.setEnabled(true);
            checkBox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_is_sell_out, false);
        }

        // 7. 获取当前位置用于事件处理
        final int currentPosition = helper.getAdapterPosition();

        // 8. 设置选中状态监听
        checkBox.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onItemChecked(currentPosition);
            }
        });

        // 9. 设置数量调整按钮
        helper.setOnClickListener(R.id.iv_sub_count, v -> {
            if (item.Quantity > 1) {
                changeQuantity(currentPosition, true);
            }
        });

        helper.setOnClickListener(R.id.iv_add_count, v -> {
            // With no per-item limit the press always goes through, and validateAndSetQuantity
            // applies stock and MAX_BUY_COUNT.
            if (item.AllowNum == 0) {
                changeQuantity(currentPosition, false);
            } else {
                if (item.Quantity < item.AllowNum) {
                    if (item.Quantity <= 999) {
                        changeQuantity(currentPosition, false);
                    }
                }
            }
        });

        // 10. 设置按钮状态
        if (item.Quantity <= 1) {
            helper.setImageResource(R.id.iv_sub_count, R.drawable.me_inventory_reduce_disable);
        } else {
            helper.setImageResource(R.id.iv_sub_count, R.drawable.me_inventory_reduce);
        }

        // AllowNum 0 always shows the enabled add icon, whatever the quantity.
        if (item.AllowNum == 0) {
            helper.setImageResource(R.id.iv_add_count, R.drawable.me_inventory_increase);
        } else if (item.Quantity >= item.AllowNum) {
            helper.setImageResource(R.id.iv_add_count, R.drawable.me_inventory_increase_disable);
        } else if (item.Quantity >= 999) {
            helper.setImageResource(R.id.iv_add_count, R.drawable.me_inventory_increase_disable);
        } else {
            helper.setImageResource(R.id.iv_add_count, R.drawable.me_inventory_increase);
        }

        // 11. 设置数量编辑点击事件
        helper.setOnClickListener(R.id.tv_product_count, new QuantityClickListener(this, currentPosition, item));
    }

    /**
     * 数量变化回调，连接点击监听器与适配器
     */
    private static class EditQuantityCallback implements EditShoppingCarDialog.CountConfirmListener {
        private final QuantityClickListener clickListener;

        EditQuantityCallback(QuantityClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onConfirm(String count, int position) {
            // The position stored at bind time is used, and the dialog's position argument is
            // ignored. Non-numeric text and values below 1 are ignored. Typed
            // values pass the same checks as the buttons.
            int value;
            try {
                value = Integer.parseInt(count);
            } catch (NumberFormatException e) {
                return;
            }
            if (value < 1) {
                return;
            }
            clickListener.adapter.validateAndSetQuantity(clickListener.position, value);
        }
    }

    private static class QuantityClickListener implements View.OnClickListener {
        private final CommonShopCartAdapter adapter;
        private final int position;
        private final ShopCart.DataBean.DsBean bean;

        QuantityClickListener(CommonShopCartAdapter adapter, int position, ShopCart.DataBean.DsBean bean) {
            this.adapter = adapter;
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            EditShoppingCarDialog dialog = new EditShoppingCarDialog(adapter.mContext, position, String.valueOf(bean.Quantity), new EditQuantityCallback(this), 0);
            dialog.show();
        }
    }

    /**
     * 设置编辑模式 \n
     *
     * @param isEditMode 是否处于编辑模式
     * @example \n
     * // 设置为编辑模式
     * setEditMode(true);
     */
    public void setEditMode(boolean isEditMode) {
        // Only rows bound after this call reflect the new mode, so the caller has to refresh the
        // list.
        this.isEditMode = isEditMode;
    }

    /**
     * 费曼解释: 事件监听器接口 \n
     * 定义事件处理方法 \n
     */
    public interface OnCartChangeListener {
        /**
         * 商品选中状态改变
         *
         * @param position 商品位置
         */
        void onItemChecked(int position);

        /**
         * 商品数量改变
         *
         * @param position 商品位置
         * @param newCount 新的数量
         */
        void onQuantityChanged(int position, int newCount);
    }

    /**
     * 设置事件监听器
     *
     * @param listener 事件监听器
     * @example \n
     * // 设置事件监听器
     * setListener(new OnCartChangeListener() {
     *     @Override
     *     public void onItemChecked(int position) {
     *         // 处理商品选中
     *     }
     *
     *     @Override
     *     public void onQuantityChanged(int position, int newCount) {
     *         // 处理商品数量改变
     *     }
     * });
     */
    public void setListener(OnCartChangeListener listener) {
        this.listener = listener;
    }
}
