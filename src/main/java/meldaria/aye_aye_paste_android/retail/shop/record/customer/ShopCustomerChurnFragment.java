/*
 * Shows a shop's customer churn screen. It reads the shop id from its arguments when the view is
 * created, then hands that id to two bound layouts: the churn layout, which loads its data and
 * reports back through a callback, and the card layout. A progress dialog covers the load until
 * that callback returns. Data loads once in onViewCreated and again on every onRefresh.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerChurnVO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopCustomerCardLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopCustomerChurnLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShopCustomerChurnFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so loadData must not run
     * any earlier.
     */
    @BindView(R.id.lay_churn)
    ShopCustomerChurnLayout layChurn;

    @BindView(R.id.lay_card)
    ShopCustomerCardLayout layCard;

    /**
     * Stays 0 when the fragment has no arguments or no shopId entry.
     */
    private int shopId;

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        shopId = getArguments().getInt("shopId", 0);
    }


    private void loadData() {
        showProgressDialog("正在加载数据");
        // The dialog shown above is dismissed only inside this callback, so it stays up until the
        // churn layout delivers its result.
        layChurn.loadData(shopId, new DevCallback<ShopCustomerChurnVO>() {
            @Override
            public void callback(ShopCustomerChurnVO shopCustomerChurnVO) {
                super.callback(shopCustomerChurnVO);
                dismissProgressDialog();
            }
        });
        layCard.setShopId(shopId);
    }

    /**
     * Left empty, so a parent forwarding reload here triggers nothing.
     */
    @Override
    public void reload() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_customer_churn, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        readArguments();

        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }
}
