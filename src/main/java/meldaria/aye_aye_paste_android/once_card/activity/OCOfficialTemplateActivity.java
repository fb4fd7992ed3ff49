/*
 * Hosts a shop's template list as a tab pager with a single page. The shop id and config arrive as
 * intent extras, the config as a JSON string that onCreate parses back. The parsed config is
 * handed, with -1, to the one fragment. The screen closes itself when an
 * OCOfficialTemplateExitEvent is posted while it is registered on the event bus.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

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
import meldaria.aye_aye_paste_android.once_card.adapter.OCOfficialTemplateVPAdapter;
import meldaria.aye_aye_paste_android.once_card.fragment.OCOfficialTemplateFragment;
import meldaria.aye_aye_paste_android.once_card.model.event.OCOfficialTemplateExitEvent;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * detail: 次卡添加模板
 */
public class OCOfficialTemplateActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_tab)
    SlidingTabLayout vid_tab;
    @BindView(R.id.vid_vp)
    ViewPager vid_vp;

    private int mShopId;
    private ActivityConfigDes.DataBean mActConfig;

    /**
     * The config travels as a JSON string in the intent; a context that is not an Activity opens
     * nothing.
     */
    public static void startActivity(Context activity, int shopId, ActivityConfigDes.DataBean actConfig) {
        if (activity instanceof Activity) {
            Intent intent = new Intent(activity, OCOfficialTemplateActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("data", JsonUtils.toJson(actConfig));
            ActivityNavigator.openIntent(((Activity) activity), intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oc_official_template);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);

        mShopId = getIntent().getIntExtra("shopId", 0);
        // Turns the JSON extra written by startActivity back into a config object for the
        // fragment.
        mActConfig = JsonUtils.fromJson(getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);
        TopViewUtils.setTitle(vid_title, "官方次卡模板");
        TopViewUtils.showBack(vid_title);
        List<OCOfficialTemplateFragment> mList = new ArrayList<>();
        mList.add(OCOfficialTemplateFragment.get(mShopId, -1, mActConfig));
        OCOfficialTemplateVPAdapter adapter = new OCOfficialTemplateVPAdapter(getSupportFragmentManager(), mList);
        vid_vp.setAdapter(adapter);
        // Keeps every page alive off screen; with one fragment the limit is 1.
        vid_vp.setOffscreenPageLimit(mList.size());
        vid_tab.setViewPager(vid_vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives exit
        // events.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OCOfficialTemplateExitEvent event) {
        // Closes this screen through the shared activity manager when the exit event arrives on
        // the main thread.
        ActivityUtils.getManager().finishActivity(this);
    }
}
