/*
 * Shows a shop's official activity templates as four swipeable pages, each an
 * SSOfficialTemplateFragment. All four pages get the same shop id, pack flag and config, and
 * differ only in the third argument. startActivity passes these values through the intent, with
 * the config as JSON. onCreate rebuilds them, fills the pager and links the tab strip to it. The
 * screen is subscribed to the event bus from onCreate to onDestroy and finishes itself when an
 * SSOfficialTemplateExitEvent arrives on the main thread.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.store_share.adapter.SSOfficialTemplateVPAdapter;
import meldaria.aye_aye_paste_android.store_share.fragment.SSOfficialTemplateFragment;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.event.SSOfficialTemplateExitEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dev.utils.app.ActivityUtils;

/**
 * <pre>
 *
 *          desc   : 官方活动模板
 *
 * </pre>
 */
public class SSOfficialTemplateActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView      vid_title;
    @BindView(R.id.vid_tab)
    SlidingTabLayout   vid_tab;
    @BindView(R.id.vid_vp)
    ViewPager          vid_vp;

    /**
     * Intent values that are handed unchanged to every page.
     */
    private int mShopId;
    private boolean isPack;
    private ActivityConfigDes.DataBean mActConfig;

    /**
     * Only an Activity context starts the screen; any other context is ignored.
     */
    public static void startActivity(final Context context, final int shopId, final boolean isPack, final ActivityConfigDes.DataBean activityConf) {
        if (context instanceof Activity) {
            final Intent intent = new Intent(context, SSOfficialTemplateActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("isPack", isPack);
            intent.putExtra("data", JsonUtils.toJson(activityConf));
            ActivityNavigator.openIntent((Activity) context, intent);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_official_template);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);

        mShopId = getIntent().getIntExtra("shopId", 0);
        isPack = getIntent().getBooleanExtra("isPack", false);
        mActConfig = JsonUtils.fromJson(getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);

        TopViewUtils.setTitle(vid_title, "官方活动模版");
        TopViewUtils.setBackButton(vid_title);

        // Pages appear in list order, so this order also sets the tab order. The third argument is
        // passed as -1, 2, 0 and 1 in that order.
        final List<SSOfficialTemplateFragment> fragments = new ArrayList<>();
        fragments.add(SSOfficialTemplateFragment.get(mShopId, isPack, -1, mActConfig));
        fragments.add(SSOfficialTemplateFragment.get(mShopId, isPack, 2, mActConfig));
        fragments.add(SSOfficialTemplateFragment.get(mShopId, isPack, 0, mActConfig));
        fragments.add(SSOfficialTemplateFragment.get(mShopId, isPack, 1, mActConfig));

        final SSOfficialTemplateVPAdapter adapter = new SSOfficialTemplateVPAdapter(getSupportFragmentManager(), fragments);
        vid_vp.setAdapter(adapter);
        // A limit equal to the page count, here 4, keeps every page alive, so swiping back does
        // not rebuild them.
        vid_vp.setOffscreenPageLimit(fragments.size());
        vid_tab.setViewPager(vid_vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in onCreate so the bus stops delivering events to this
        // destroyed screen.
        EventBusUtils2.unregister(this);
    }

    /**
     * Any SSOfficialTemplateExitEvent posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SSOfficialTemplateExitEvent event) {
        ActivityUtils.getManager().finishActivity(this);
    }
}
