/*
 * Shows a tabbed message screen in which a ViewPager takes its pages from a NewMessageAdapter and
 * a SlidingTabLayout tracks them. onCreate sets the layout, binds views and then calls initViews,
 * which relies on the bound fields. The cancel image closes the screen.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.circle.adapter.NewMessageAdapter;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;

public class NewMessageActivity extends BaseActivity {

    @BindView(R.id.cancel_iv)
    ImageView  mCancelIv;
    @BindView(R.id.title_rl)
    RelativeLayout   mTitleRl;
    @BindView(R.id.tablayout)
    SlidingTabLayout  mTablayout;
    @BindView(R.id.viewpager)
    ViewPager  mViewpager;

    @Override
    public void initViews() {
        super.initViews();
        NewMessageAdapter messageAdapter=new NewMessageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(messageAdapter);
        // Keeps up to two pages on either side of the current one alive, so switching tabs does
        // not rebuild them.
        mViewpager.setOffscreenPageLimit(2);

        // The tab layout is attached after the adapter is set, so it reads the pages already
        // provided.
        mTablayout.setViewPager(mViewpager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmessage);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        // Finishes by class rather than by instance, then calls OpenRight.
        ActivityUtils.getManager().finishActivity(NewMessageActivity.class);
        OpenRight();
    }
}
