/*
 * Shows a shop's performance record for one calendar year, starting at the current year, with
 * arrows that move the year and two tabs that swap between two child fragments. Each load requests
 * the shown year's record, and renderBean hands the result to both children at once, so switching
 * tabs needs no new request. The explanation link from the last successful load is kept for
 * reload, and onRefresh repeats the load for the year shown.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 店铺绩效记录 -> 年度记录
 */
public class ShopPerformanceRecordYearFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {
    @BindView(R.id.iv_previous)
    ImageView iv_previous;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private int shopId;
    private int userShopRole;
    private Calendar calendar;
    /**
     * Index of the tab and child fragment shown first; both the initial tab selection and
     * FragmentUtils.add read it.
     */
    private int selectedTab = 0;
    /**
     * Null until a load succeeds with a parsed bean; reload opens whatever it holds.
     */
    private String explainUrl;

    private List<Fragment> fragments;
    /**
     * Both children are created together with this fragment so renderBean can call them directly.
     * The second gets periodType 1, which gives it year labels.
     */
    private ShopPerformanceRecordYearMonthFragment yearFragment = new ShopPerformanceRecordYearMonthFragment();
    private ShopPerformanceRecordMonthThisFragment monthFragment = new ShopPerformanceRecordMonthThisFragment(1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record_year, container, false);
        rView = view;
        ButterKnife.bind(this, rView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);

        calendar = Calendar.getInstance();
        fragments = new ArrayList<>();
        fragments.add(yearFragment);
        fragments.add(monthFragment);
        // Adds both children to lay_container and shows the one at selectedTab. The list order
        // must match the tab order, because tab positions index into this list.
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, selectedTab);
        // Both children receive this fragment's own arguments; the year-totals child reads shopId
        // and userShopRole from them in onViewCreated.
        for (Fragment fragment : fragments) {
            fragment.setArguments(getArguments());
        }

        initView();
        initData();
    }

    private void initData() {
        // The year is formatted with Locale.ENGLISH so the request carries plain ASCII digits
        // whatever the device locale.
        HttpRequest2 req = ApiRequests.getScoreRecord(shopId, userShopRole, 2, String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
        // Each callback path dismisses this dialog once.
        showProgressDialog("正在加载数据");
        HttpRequest.execute(req, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the dialog closes, the error is shown, and the children are cleared so
                // they do not show the figures of the previously loaded year.
                renderBean(new ShopPerformanceRecordBean());
                ToastUtils.showShort("加载失败");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String s) {
                ResultCode resultCode = ResultCode.getResultCode(s);
                // When the server reports failure, only its message is shown and the children keep
                // whatever they displayed before.
                if (resultCode.isSuccess()) {
                    ShopPerformanceRecordBean bean = JsonUtils.fromJson(resultCode.getData(), ShopPerformanceRecordBean.class);
                    renderBean(bean);
                    // explainUrl keeps its earlier value if the data did not parse into a bean.
                    if (null != bean) {
                        explainUrl = bean.explainUrl;
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                dismissProgressDialog();
            }
        });
    }

    private void initView() {
        tv_date.setText(calendar.get(Calendar.YEAR) + "年");
        iv_previous.setOnClickListener(this::shiftYearBack);
        iv_next.setOnClickListener(this::shiftYearForward);

        // When isShopkeeperOrExternal() returns false, each tab title gains a (个人) suffix. The
        // second argument selects the tab that matches selectedTab.
        tabLayout.addTab(tabLayout.newTab().setText("每月营收" + (XunaiActivity.roleStatic.isShopkeeperOrExternal() ? "" : "(个人)")), selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本年营收" + (XunaiActivity.roleStatic.isShopkeeperOrExternal() ? "" : "(个人)")), selectedTab == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the child at the tab's position and hides the other.
                FragmentUtils.showHide(tab.getPosition(), fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Calendar.add moves the year, then the label is updated and a new load follows, so the header
     * and the request name the same year.
     */
    private void shiftYearBack(View view) {
        calendar.add(Calendar.YEAR, -1);
        tv_date.setText(calendar.get(Calendar.YEAR) + "年");
        initData();
    }

    private void shiftYearForward(View view) {
        calendar.add(Calendar.YEAR, 1);
        tv_date.setText(calendar.get(Calendar.YEAR) + "年");
        initData();
    }

    /**
     * Both children get the same bean and year string; the year-totals child stores that string as
     * the date it sends to its detail screens.
     */
    private void renderBean(ShopPerformanceRecordBean bean) {
        yearFragment.bindMonthRecords(bean, String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
        monthFragment.bindData(bean, String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void reload() {
        RetailNavigator.openWebPage(requireActivity(), explainUrl);
    }

}
