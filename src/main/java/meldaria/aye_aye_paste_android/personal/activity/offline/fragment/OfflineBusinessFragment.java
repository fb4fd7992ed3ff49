/*
 * Shows a shop's business figures. A sticky ShopDetailDTO event reaches setData, and fillShopStats
 * writes four money amounts and four plain counts into the bound TextViews, with each amount
 * prefixed by formatYuanSpan. The root view is inflated once, kept in rView and reused. Views are
 * bound before registering through EventBusUtils2, and onDestroy unregisters.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ShopDetailDTO;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

public class OfflineBusinessFragment extends BaseFragment {
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_yyds)
    TextView tvYyds;
    @BindView(R.id.tv_yydsr)
    TextView tvYydsr;
    @BindView(R.id.tv_lsds)
    TextView tvLsds;
    @BindView(R.id.tv_lsdsr)
    TextView tvLsdsr;
    @BindView(R.id.tv_ckds)
    TextView tvCkds;
    @BindView(R.id.tv_cksr)
    TextView tvCksr;
    @BindView(R.id.tv_ddrs)
    TextView tvDdrs;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root is detached from its old parent first, because a View that still has a
        // parent cannot be added to another container; the early return also skips binding and
        // registering a second time.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null)
                parent.removeView(rView);

            return rView;
        }

        rView = inflater.inflate(R.layout.fragment_offline_business, container, false);
        context = rView.getContext();
        ButterKnife.bind(this, rView);
        // Registration comes only after ButterKnife.bind, since a sticky event can arrive at once
        // and setData writes into the bound views.
        EventBusUtils2.register(this);
        return rView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(sticky = true)
    public void setData(ShopDetailDTO mShopDetail) {
        fillShopStats(mShopDetail);
    }

    private void fillShopStats(ShopDetailDTO shopDetail) {
        tvAllMoney.setText(formatYuanSpan(PriceFormatUtils.retailFormatPrice(shopDetail.turnover.doubleValue())));
        // Appending "" makes a String, so setText shows the number instead of treating it as a
        // string resource id.
        tvYyds.setText(shopDetail.reservationOrderCount + "");
        tvYydsr.setText(formatYuanSpan(PriceFormatUtils.retailFormatPrice(shopDetail.reservationOrderIncome.doubleValue())));
        tvLsds.setText(shopDetail.retailOrderCount + "");
        tvLsdsr.setText(formatYuanSpan(PriceFormatUtils.retailFormatPrice(shopDetail.retailOrderIncome.doubleValue())));
        tvCkds.setText(shopDetail.onceCardCount + "");
        tvCksr.setText(formatYuanSpan(PriceFormatUtils.retailFormatPrice(shopDetail.onceCardOrderIncome.doubleValue())));
        tvDdrs.setText(shopDetail.arrivalsShopCount + "");
    }

    /**
     * For "12.50" this gives "¥12.50" with a 0.7 RelativeSizeSpan over index 0 to 1, so only the ¥
     * sign is drawn at 70% size.
     */
    private SpannableString formatYuanSpan(String number) {
        SpannableString spanPre = new SpannableString("¥" + number);
        spanPre.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanPre;
    }
}
