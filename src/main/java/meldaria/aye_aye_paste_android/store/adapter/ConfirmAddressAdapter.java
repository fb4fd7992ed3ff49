/*
 * Binds each confirm-order row to its layout: quantity, spec text, price, freight, and either an
 * address block or a no-address prompt. The add and reduce buttons and the edit dialog write the
 * new quantity straight into the adapter's data list. They then call the listener's argument-free
 * onQuantityChanged, so the listener must read the data again to learn the new value. Spec and
 * address taps pass the row position to the listener, and delete taps pass the bean itself. Every
 * listener call is guarded by a null check, so taps do nothing until setListener is called.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.bean.AATConfirmAddressBean;
import meldaria.aye_aye_paste_android.store.dialog.NewEditShoppingCarDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

/**
 * 确认订单地址适配器
 * \n \n
 * 功能模块拆分: \n
 * 1. 商品信息展示 \n
 * 2. 地址选择功能 \n
 * 3. 数量选择功能 \n
 * 4. 规格选择功能 \n
 */
public class ConfirmAddressAdapter extends BaseQuickAdapter<AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean, BaseViewHolder> {
    private OnAddressActionListener listener; // 地址操作监听器


    /**
     * 构造函数 \n
     *
     * @param context 上下文对象
     * @example \n
     * ConfirmAddressAdapter adapter = new ConfirmAddressAdapter(this);
     */
    public ConfirmAddressAdapter(Context context) {
        super(R.layout.item_aat_confirm_address);
        this.mContext = context;
    }

    /**
     * 费曼解释: 设置按钮状态和样式 \n
     * 统一处理按钮的状态和样式变化 \n
     *
     * @param iv      图标视图
     * @param ll      按钮容器
     * @param drawable 按钮图标
     * @param enabled 是否可用
     * @example \n
     * // 设置加减号按钮状态
     * setButtonState(ivAdd, llAdd, drawableAdd, true);
     */
    private void setButtonState(ImageView iv, FrameLayout ll, Drawable drawable, boolean enabled) {
        // The click listener sits on the container, so disabling the container stops taps from
        // reaching it, and disabling the icon keeps the two in step.
        iv.setImageDrawable(drawable);
        ll.setEnabled(enabled);
        iv.setEnabled(enabled);
    }

    /**
     * 费曼解释: 适配器转化方法 \n
     * 将确认地址数据转为界面显示，处理各种交互事件 \n
     *
     * @param helper ViewHolder助手
     * @param bean 确认地址数据
     * @example \n
     * // 该方法由BaseQuickAdapter自动调用
     */
    @Override
    protected void convert(BaseViewHolder helper, AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean) {
        // A null bean returns early and leaves the row's views as they were.
        if (bean == null) return;
        // 1. 设置数量和价格信息
        helper.setText(R.id.iaca_count_tv, DevConvertUtils.toString(bean.quantity));
        helper.setText(R.id.iaca_select_spec_tv, DevCommonUtils.toCheckValue("\u9009\u62e9\u89c4\u683c", bean.specName));
        helper.setText(R.id.iaca_commodity_tv, "\u00a5" + PriceFormatUtils.retailFormatPrice(bean.productAmount));

        // 2. 处理地址显示状态
        if (bean.userAddrId == 0) {
            helper.setGone(R.id.iaca_no_address_rl, true);
            helper.setGone(R.id.iaca_address_ll, false);
        } else {
            helper.setGone(R.id.iaca_no_address_rl, false);
            helper.setGone(R.id.iaca_address_ll, true);
            helper.setText(R.id.iaca_name_mobile_tv, bean.realName + " " + bean.tel);

            // 3. 根据区域类型显示不同格式的地址
            if (bean.areaType == 0) {
                // 国内地址
                helper.setText(R.id.iaca_address_tv, bean.provinceName + bean.cityName + bean.areaName + bean.address);
            } else {
                // 国外地址
                helper.setText(R.id.iaca_address_tv, SelectCountryCodeActivity.stripDialSuffix( bean.countryName) + bean.address);
            }
        }

        // 4. 设置运费信息
        helper.setText(R.id.iaca_freight_tv, "\u00a5" + PriceFormatUtils.retailFormatPrice(bean.freightAmount));

        // 5. 设置规格选择点击事件
        helper.setOnClickListener(R.id.iaca_select_spec_tv, v -> {
            if (listener != null) {
                // The position is read when the click happens rather than at bind time, so it
                // follows the row if items shift.
                listener.onSelectSpec(helper.getAdapterPosition());
            }
        });

        // 6. 设置地址选择点击事件
        helper.setOnClickListener(R.id.iaca_address_rl, v -> {
            // The fast-double-click guard is keyed by view id, so a quick second tap on the same
            // control is dropped.
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            if (listener != null) {
                listener.onAddressClick(helper.getAdapterPosition());
            }
        });

        // 7. 设置无地址状态点击事件
        helper.setOnClickListener(R.id.iaca_no_address_rl, v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            if (listener != null) {
                listener.onAddressClick(helper.getAdapterPosition());
            }
        });

        // 8. 设置删除按钮点击事件
        helper.setOnClickListener(R.id.iaca_delete_delete_iv, v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            if (listener != null) {
                listener.onDeleteItem(bean);
            }
        });

        // 9. 设置增加数量按钮事件
        helper.setOnClickListener(R.id.iaca_add_fl, v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            // The quantity is read from the bound bean but written to the item at the current
            // adapter position. The adapter does not call notify itself, so the row changes only
            // when the listener refreshes it. There is no cap in this handler. The 9999 limit
            // depends on step 11 disabling the button at bind time: for example 9998 becomes 9999,
            // and the button turns grey only after a rebind.
            int currentQuantity = bean.quantity;
            getData().get(helper.getAdapterPosition()).quantity = currentQuantity + 1;
            if (listener != null) {
                listener.onQuantityChanged();
            }
        });

        // 10. 设置减少数量按钮事件
        helper.setOnClickListener(R.id.iaca_delete_fl, v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            // There is no floor in this handler. The minimum of 1 depends on step 12 disabling the
            // button once the bound quantity is 1 or less.
            int currentQuantity = bean.quantity;
            getData().get(helper.getAdapterPosition()).quantity = currentQuantity - 1;
            if (listener != null) {
                listener.onQuantityChanged();
            }
        });

        // 11. 设置增加按钮可用状态
        if (bean.quantity < 9999) {
            setButtonState((ImageView) helper.getView(R.id.iaca_add_iv), (FrameLayout) helper.getView(R.id.iaca_add_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_add), true);
        } else {
            setButtonState((ImageView) helper.getView(R.id.iaca_add_iv), (FrameLayout) helper.getView(R.id.iaca_add_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_add_disable), false);
        }

        // 12. 设置减少按钮可用状态
        if (bean.quantity > 1) {
            setButtonState((ImageView) helper.getView(R.id.iaca_delete_iv), (FrameLayout) helper.getView(R.id.iaca_delete_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_reduce), true);
        } else {
            setButtonState((ImageView) helper.getView(R.id.iaca_delete_iv), (FrameLayout) helper.getView(R.id.iaca_delete_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_reduce_disable), false);
        }

        // 13. 设置数量编辑点击事件
        helper.setOnClickListener(R.id.iaca_count_tv, v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            // The dialog gets the position at open time, and the callback writes to the pos it is
            // handed back.
            NewEditShoppingCarDialog dialog = new NewEditShoppingCarDialog(mContext, helper.getAdapterPosition(), bean.quantity + "", (count, pos) -> {
                // Typed values are clamped into 1..9999. For example, 12000 becomes 9999, and 0 or
                // -3 becomes 1.
                int value = DevConvertUtils.toInt(count);
                if(value > 9999) {
                    value = 9999;
                }
                if(value <= 0) {
                    value = 1;
                }
                getData().get(pos).quantity = value;
                if (listener != null) {
                    listener.onQuantityChanged();
                }
            });
            dialog.show();
        });
    }

    /**
     * 费曼解释: 地址操作事件监听器接口 \n
     * 处理地址选择、规格选择、数量变化和删除等事件 \n
     */
    public interface OnAddressActionListener {
        /**
         * 选择规格事件
         *
         * @param position 选择位置
         */
        void onSelectSpec(int position);

        /**
         * 地址点击事件
         *
         * @param position 点击位置
         */
        void onAddressClick(int position);

        /**
         * 数量变化事件
         */
        void onQuantityChanged();

        /**
         * 删除某项事件
         *
         * @param bean 订单信息
         */
        void onDeleteItem(AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean);
    }

    /**
     * 设置事件监听器 \n
     *
     * @param listener 监听器
     * @example \n
     * // 设置监听器
     * ConfirmAddressAdapter adapter = new ConfirmAddressAdapter(this);
     * adapter.setListener(new OnAddressActionListener() {
     *     @Override
     *     public void onSelectSpec(int position) {
     *         // 处理规格选择
     *     }
     *
     *     @Override
     *     public void onAddressClick(int position) {
     *         // 处理地址点击
     *     }
     *
     *     @Override
     *     public void onQuantityChanged() {
     *         // 处理数量变化
     *     }
     *
     *     @Override
     *     public void onDeleteItem(AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean) {
     *         // 处理删除事件
     *     }
     * });
     */
    public void setListener(OnAddressActionListener listener) {
        // Replaces any earlier listener. Passing null turns all forwarded events back into no-ops.
        this.listener = listener;
    }
}
