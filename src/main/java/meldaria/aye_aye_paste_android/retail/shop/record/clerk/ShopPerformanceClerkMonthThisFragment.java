/*
 * Shows performance totals and a clerk ranking for one period, with the panel mode chosen by type:
 * 0 gives mode 1 to both panels and any other value gives mode 3. type is saved and restored with
 * the instance state, so it survives when the framework recreates the fragment through the
 * no-argument constructor. The parent calls updateData with the loaded record, or null, and the
 * period string. A click on a data item opens a details screen chosen by the item's position.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ValidFragment")
public class ShopPerformanceClerkMonthThisFragment extends BaseFragment {
    @BindView(R.id.lay_rank) ShopClerkRankLayout        layRank;
    @BindView(R.id.lay_per_data)    ShopPerformanceClerkDataLayout layPreData;
    private int type;
    private int shopId;
    private int userShopRole;
    private String date;

    /**
     * Used when the framework recreates the fragment; type starts at 0 and onCreate then restores
     * the saved value.
     */
    public ShopPerformanceClerkMonthThisFragment() {
        this(0);
    }

    public ShopPerformanceClerkMonthThisFragment(int type) {
        this.type = type;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved type overrides the constructor's value; with no saved state, the constructor's
        // value stays.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("clerkMonthThisType", type);
        }
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clerkMonthThisType", type);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop_performance_clerk_month_this, container, false);
        rView = inflate;
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);

        // Both panels get mode 1 for type 0 and mode 3 for any other type.
        layPreData.setType(type == 0 ? 1 : 3);
        layRank.setType(type != 0 ? 3 : 1);
        // Position 0 opens ShopPerformanceDetailsActivity and other positions open
        // ShopHandDetailsActivity, passing the shop id, the role and the clicked date string.
        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String s, int position) {
                super.callback(s);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", s);
                Class cls = ShopPerformanceDetailsActivity.class;
                if (position != 0) {
                    cls = ShopHandDetailsActivity.class;
                }
                Intent intent = new Intent(requireActivity(), cls);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Needs the view to be bound, since it writes to both panels. A null record is passed on to
     * the data panel as is, while the ranking is still queried by shop id and the period string.
     */
    public void updateData(EmployeePerformanceDTO employeePerformanceDTO, String format) {
        date = format;
        layPreData.setEmployeePerformance(employeePerformanceDTO, format);
        layRank.setQuery(shopId, format);
    }
}
