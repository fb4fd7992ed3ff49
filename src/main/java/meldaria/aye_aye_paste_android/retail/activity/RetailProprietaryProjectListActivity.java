/*
 * Lists a store's own service projects on four swipeable pages, each a ProprietaryProjectFragment
 * told its page through a "type" argument from 0 to 3, and offers an add-project button. onCreate
 * reads the "data" extra first and then builds the fragments, because each fragment's arguments
 * carry that object along with the "storeId" extra. The store id is also kept for the add button.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.retail.adapter.ProprietaryTabLayoutAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.fragments.ProprietaryProjectFragment;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的自营服务项目
 */

public class RetailProprietaryProjectListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arppl_line)
    View mArpplLine;
    @BindView(R.id.arppl_tl)
    SlidingTabLayout mArpplTl;
    @BindView(R.id.asc_add_project_tv)
    TextView mAscAddProjectTv;
    @BindView(R.id.asc_fl)
    FrameLayout mAscFl;
    @BindView(R.id.asc_vp)
    ViewPager mAscVp;

    /**
     * Kept as fields but used only while building the pager's list.
     */
    private ProprietaryProjectFragment firstFragment;
    private ProprietaryProjectFragment secondFragment;
    private ProprietaryProjectFragment thirdFragment;
    private ProprietaryProjectFragment fourthFragment;
    /**
     * Taken from the "data" extra; it is null if the caller passed none, and that null is then
     * what each fragment and the add screen receive.
     */
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean itemsTips;
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_proprietary_project_list);
        ButterKnife.bind(this);
        setupTopBar();
        initData();
        initView();
    }

    private void setupTopBar() {
        TopViewUtils.setTitle(mTopTitle, "自营服务项目");
        TopViewUtils.initTopView(mTopTitle);
    }

    private void initData() {
        // Must run before initFragments, which copies this value into every fragment's arguments.
        itemsTips = (AuthorizedStoreManageBean.DataBean.ItemsTipsBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        initFragments();
    }

    private void initFragments() {
        // Defaults to 0 when the extra is missing; onClick reuses this value.
        storeId = getIntent().getIntExtra("storeId", 0);
        List<BaseFragment> list = new ArrayList<>();
        firstFragment = new ProprietaryProjectFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        bundle1.putInt("storeId", storeId);
        bundle1.putSerializable("data", itemsTips);
        firstFragment.setArguments(bundle1);

        secondFragment = new ProprietaryProjectFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        bundle2.putInt("storeId", storeId);
        bundle2.putSerializable("data", itemsTips);
        secondFragment.setArguments(bundle2);

        thirdFragment = new ProprietaryProjectFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        bundle3.putInt("storeId", storeId);
        bundle3.putSerializable("data", itemsTips);
        thirdFragment.setArguments(bundle3);

        fourthFragment = new ProprietaryProjectFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 3);
        bundle4.putInt("storeId", storeId);
        bundle4.putSerializable("data", itemsTips);
        fourthFragment.setArguments(bundle4);

        // The order of this list sets the page order, so page n shows the fragment whose type is
        // n.
        list.add(firstFragment);
        list.add(secondFragment);
        list.add(thirdFragment);
        list.add(fourthFragment);
        ProprietaryTabLayoutAdapter adapter = new ProprietaryTabLayoutAdapter(getSupportFragmentManager(), list);
        mAscVp.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page's fragment alive while the user
        // swipes between pages.
        mAscVp.setOffscreenPageLimit(list.size());
        mArpplTl.setViewPager(mAscVp);
    }

    @Override
    @OnClick({R.id.asc_add_project_tv})
    public void onClick(View v) {
        // Runs the base class's click handling first. The add-project button then opens the add
        // screen with request code 115, this store's id and the tips object.
        super.onClick(v);
        if (v.getId() == R.id.asc_add_project_tv) {
            RetailNavigator.openAddProprietaryProjectForStandby(this, 115, storeId, itemsTips, false);
        }
    }
}
