/*
 * Bottom dialog for choosing gifts for one activity, with tab pages in a ViewPager. If the
 * activity has an activityRuleId, the first page lists the current stage's gifts. A page listing
 * all stages' gifts, given only activityId, always follows. The current-stage page reports
 * selections through applySelectedGifts. That method stores them on the activity and re-checks
 * whether confirm is enabled. Confirm posts the whole activity, including its selectedGiftList,
 * under event code 136. setActivity and setActivityId must be called before the view is created.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;
import meldaria.aye_aye_paste_android.store.xjg.ConfirmXjgAllGiftFragment;
import meldaria.aye_aye_paste_android.store.xjg.ConfirmXjgCurGiftFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class XjgChangeGiftDialog extends DialogFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.daac_confirm)
    TextView daacConfirm;

    /**
     * Filled in onViewCreated in page order: current stage first when present, then all stages.
     * The pager adapter and the tab titles both rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int activityId;
    /**
     * This one object is read to build the pages, gets the gift selection written into it, and is
     * posted on confirm.
     */
    private OrderSettleRspBean.ActivityCommodityReqDTO activity;

    private View createTabView(String tabText) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.select_address_tab, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(tabText);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_xjg_change_gift, container, false);
        ButterKnife.bind(this, view);
        //去掉Dialog默认的Title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        //可以用params.gravity与 params.x / params.y来控制位置  Gravity.CENTER
        //params.x / params.y  此项仅在gravity = TOP / BOTTME /Left / RIGHT 等有效果
        params.gravity = Gravity.BOTTOM;
        //设置动画
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height comes from a fixed dimension resource, like the activity dialog but with a
        // taller resource.
        params.height = (int) ResourceUtils.getDimension(R.dimen.y860);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);//点击外部Dialog消失
        //背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //点击事件处理业务逻辑
    @OnClick({R.id.daac_cancel_tv, R.id.daac_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daac_cancel_tv:
                dismiss();
                break;
            case R.id.daac_confirm:
                // The activity object is posted as is, so subscribers see the latest
                // selectedGiftList written by applySelectedGifts.
                EventBusUtils2.post(new EventMessage<>(136, activity));
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activityRuleId, there is no current-stage page and confirm's enabled state is
        // never set here. With a null activity, this line throws.
        if (activity.activityRuleId != null) {
            ConfirmXjgCurGiftFragment curFragment = new ConfirmXjgCurGiftFragment();
            Bundle bundle = new Bundle();
            // The page gets the activity as a JSON string rather than this object, so its
            // selection returns only through the update listener.
            bundle.putString("data", JsonUtils.toJson(activity));
            curFragment.setArguments(bundle);
            curFragment.setUpdateListener(this::applySelectedGifts);
            // Sets the starting state before any pick. For example, with giftTypeNumber 2 and a
            // saved selection of one gift, confirm starts disabled.
            updateConfirmEnabled();
            fragments.add(curFragment);
        }
        ConfirmXjgAllGiftFragment allFragment = new ConfirmXjgAllGiftFragment();
        Bundle bundle = new Bundle();
        // The all-stages page gets only the id, so it has nothing it can select into the activity.
        bundle.putInt("activityId", activityId);
        allFragment.setArguments(bundle);
        fragments.add(allFragment);

        // getItem returns the fragments already built, so the pager holds either one or two pages,
        // matching the list size.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // The pager adapter does not override getPageTitle, so the tabs created here have no text
        // until updateTabTitles runs.
        mTabLayout.setupWithViewPager(mViewPager);
        // With at most two pages, a limit of 2 keeps both pages alive, so the current-stage page
        // keeps its selection while the other tab is open.
        mViewPager.setOffscreenPageLimit(2);
        updateTabTitles();
    }

    /**
     * Replaces the previous selection instead of merging with it, then re-checks the confirm rule
     * against the new list.
     */
    private void applySelectedGifts(List list) {
        activity.selectedGiftList = list;
        updateConfirmEnabled();
    }

    /**
     * The tab index follows the page order. With a rule id, tab 0 is the current stage and tab 1
     * is all stages. Without one, tab 0 is all stages.
     */
    private void updateTabTitles() {
        int index = 0;
        if (activity.activityRuleId != null) {
            mTabLayout.getTabAt(0).setText("当前阶段可选赠品");
            index++;
        }
        mTabLayout.getTabAt(index).setText("查看所有阶段赠品");
    }

    /**
     * Confirm is enabled only once CollectionUtils.length of the selection reaches giftTypeNumber. For example,
     * with 2 required, a value of 2 or more enables it. With no giftTypeNumber, the button state
     * is left unchanged.
     */
    private void updateConfirmEnabled() {
        if (activity.giftTypeNumber != null) {
            daacConfirm.setEnabled(CollectionUtils.length(activity.selectedGiftList) >= activity.giftTypeNumber);
        }
    }

    /**
     * Read once in onViewCreated for the all-stages page. Later changes do not reach a page that
     * was already built.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivity(OrderSettleRspBean.ActivityCommodityReqDTO activity) {
        this.activity = activity;
    }
}
