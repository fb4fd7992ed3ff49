/*
 * Shows ShopCustomerCardImplLayout under a header whose link opens the card detail screen.
 * setShopId stores the shop and makes the inner view load its data, and the link passes the same
 * stored id on.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.ShopCustomerCardDetailActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShopCustomerCardLayout extends FrameLayout {

    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_impl)
    ShopCustomerCardImplLayout layImpl;

    /**
     * Stays 0 until setShopId is called, and openDetail sends whatever value is stored.
     */
    private int shopId;

    public ShopCustomerCardLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopCustomerCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCustomerCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_customer_card, this, true);
        ButterKnife.bind(this, view);

        bindClicks(view);
    }

    private void bindClicks(View view) {
        tvMore.setOnClickListener(this::openDetail);
    }

    private void openDetail(View v) {
        Intent intent = new Intent(v.getContext(), ShopCustomerCardDetailActivity.class);
        // Sent under the key shopId; before any setShopId call the value is 0.
        intent.putExtra("shopId", shopId);
        v.getContext().startActivity(intent);
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
        // Every call makes the inner layout send a new request.
        layImpl.loadCardData(shopId);
    }
}
