/*
 * Shows a shop's basic facts. A sticky ShopDetailDTO event reaches onData, and bindShopDetail
 * fills the address, area, creation time and rent texts and builds a four-column grid of logo
 * pictures. onCreateView inflates once, binds views and then registers on the default EventBus,
 * returning the cached rView on later calls. onDestroy unregisters.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ShopDetailDTO;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineStoreFragment extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;
    private Context context;
    private PicAdapter logoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null)
                parent.removeView(rView);

            return rView;
        }

        rView = inflater.inflate(R.layout.fragment_offline_store, container, false);
        context = rView.getContext();
        ButterKnife.bind(this, rView);
        EventBus.getDefault().register(this);
        return rView;
    }

    @Subscribe(sticky = true)
    public void onData(ShopDetailDTO event) {
        bindShopDetail(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void bindShopDetail(ShopDetailDTO shopDetail) {
        // The pattern "0" prints no decimals and rounds half to even, so an area of 120.4 becomes
        // "120m²" and a rent of 84.5 becomes "84元/年".
        DecimalFormat df = new DecimalFormat("0");
        String shopAdd = shopDetail.province + shopDetail.city + shopDetail.area + shopDetail.address;
        tvAddress.setText(shopAdd);
        // A null area or rent shows an empty text rather than the unit alone.
        tvSize.setText(shopDetail.shopArea == null ? "" : df.format(shopDetail.shopArea) + "m\u00B2");
        tvTime.setText(shopDetail.gmtCreate);
        tvMoney.setText(shopDetail.shopRent == null ? "" : df.format(shopDetail.shopRent) + "元/年");

        // A new PicAdapter, sized by the logo count, replaces any previous adapter each time an
        // event arrives.
        logoAdapter = new PicAdapter(getContext(), shopDetail.shopLogoList.size());
        logoAdapter.setShowAdd(false).setPaths(shopDetail.shopLogoList);
        rvLogo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvLogo.setAdapter(logoAdapter);
    }
}
