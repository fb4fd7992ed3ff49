/*
 * Address picker with three tabs, each showing a SelectAddressFragment built from its tab index (0
 * to 2) and the AreaType extra. The fragments list is kept pointing at the fragment instances the
 * pager actually attaches. That lets onResume ask the visible tab's fragment to load its
 * addresses. The title bar's right button opens the address manager. The search field opens
 * SearchAddressActivity with the same AreaType.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.fragment.SelectAddressFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {
    private String areaType;

    @BindView(R.id.top_view)
    CustomTopView top_view;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Index i holds the fragment for tab i. instantiateItem overwrites each entry with the
     * attached instance.
     */
    private List<SelectAddressFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // This has to be read before initView, because every fragment is created with it.
        areaType = getIntent().getStringExtra("AreaType");

        initView();

    }

    private View createTabView(String tabStr) {
        // Because the inflate has no parent, the root's layout_ attributes from the XML are not
        // applied.
        View v = LayoutInflater.from(this).inflate(R.layout.select_address_tab, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(tabStr);
        return v;
    }

    private void setupTabs() {
        // getTabAt returns tabs only after setupWithViewPager has built them from the adapter's
        // three pages, which is why setupTabs runs last in initView.
        this.mTabLayout.getTabAt(0).setCustomView(createTabView("全部"));
        this.mTabLayout.getTabAt(1).setCustomView(createTabView("经销商"));
        this.mTabLayout.getTabAt(2).setCustomView(createTabView("客户"));
    }

    private void initView() {
        TopViewUtils.setTitleWithRight(top_view, "管理收货地址", "管理");

        TopViewUtils.setRightClickListener(top_view, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAddressManager(SelectAddressActivity.this);

            }
        });

        fragments.add(SelectAddressFragment.newInstance(0, areaType));
        fragments.add(SelectAddressFragment.newInstance(1, areaType));
        fragments.add(SelectAddressFragment.newInstance(2, areaType));
        this.mViewPager.setAdapter(
                new FragmentPagerAdapter(SelectAddressActivity.this.getSupportFragmentManager()) {
                    public Fragment getItem(int position) {
                        return SelectAddressActivity.this.fragments.get(position);
                    }

                    // When fragments are restored, super.instantiateItem can return an existing
                    // fragment instead of calling getItem. Storing the returned instance keeps
                    // onResume talking to the fragment that is actually shown.
                    public Object instantiateItem(ViewGroup container, int position) {
                        SelectAddressFragment fragment =
                                (SelectAddressFragment) super.instantiateItem(container, position);
                        SelectAddressActivity.this.fragments.set(position, fragment);
                        return fragment;
                    }

                    public int getCount() {
                        // Fixed at 3, matching the three fragments and the three tabs set up in
                        // setupTabs.
                        return 3;
                    }
                });
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // With a limit of 3, the two other pages stay attached once they have been created.
        this.mViewPager.setOffscreenPageLimit(3);
        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Only the currently selected tab is reloaded. Any exception is printed and swallowed
            // so that resuming carries on.
            fragments.get(mViewPager.getCurrentItem()).loadAddressesOnce();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_search)
    public void searchAddress() {
        Intent goSearchAddress = new Intent(this, SearchAddressActivity.class);
        // Reads AreaType from the Intent again, which gives the same value already stored in
        // areaType.
        goSearchAddress.putExtra("AreaType", getIntent().getStringExtra("AreaType"));
        ActivityNavigator.openIntent(this, goSearchAddress);
    }

}
