/*
 * Shows a shop's ordering figures. A sticky ShopDetailDTO event reaches setData, which hands the
 * same commodityList to two OfflineStoreOrderAdapter lists and writes the order count and
 * formatted order amount between fixed Chinese labels. onCreateView inflates once, binds views,
 * builds both lists in initView and then registers on the default EventBus. Later calls return the
 * cached rView, and onDestroy unregisters.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.personal.activity.offline.adapter.OfflineStoreOrderAdapter;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ShopDetailDTO;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineOrderFragment extends BaseFragment {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_storage)
    RecyclerView rvStorage;
    private Context context;
    private OfflineStoreOrderAdapter orderAdapter;
    private OfflineStoreOrderAdapter storageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached rView also avoids a second EventBus.register, which the default bus
        // rejects for a subscriber that is already registered.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null)
                parent.removeView(rView);

            return rView;
        }

        rView = inflater.inflate(R.layout.fragment_offline_order, container, false);
        context = rView.getContext();
        ButterKnife.bind(this, rView);
        initView();
        // initView must run before registering, because a sticky ShopDetailDTO may be delivered
        // during register and setData uses both adapters.
        EventBus.getDefault().register(this);
        return rView;
    }

    private void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters get the same data; the constructor argument 1 or 2 is the only difference
        // between the two lists.
        orderAdapter = new OfflineStoreOrderAdapter(1);
        rvOrder.setAdapter(orderAdapter);

        rvStorage.setLayoutManager(new LinearLayoutManager(getContext()));
        storageAdapter = new OfflineStoreOrderAdapter(2);
        rvStorage.setAdapter(storageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void setData(ShopDetailDTO mShopDetail) {
        orderAdapter.setNewData(mShopDetail.commodityList);
        storageAdapter.setNewData(mShopDetail.commodityList);
        tvOrderNumber.setText("订单数：" + mShopDetail.orderCount + "单");
        // retailFormatPrice receives the amount as a double, and its result is placed between a
        // fixed label and the 元 unit.
        tvOrderMoney.setText("订货金额：" + PriceFormatUtils.retailFormatPrice(mShopDetail.orderAmount.doubleValue()) + "元");
    }
}
