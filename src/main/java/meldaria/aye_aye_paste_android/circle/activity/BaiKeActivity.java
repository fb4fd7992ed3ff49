/*
 * Fetches the article types once, when the screen opens. On a success code it builds the pager
 * from them and binds the tab strip to that pager. Nothing is retried, so after a failed or
 * rejected request the pager stays empty.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.NewBaikeAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeTabBean;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import com.google.gson.Gson;

/**
 * The encyclopedia: one tab per article type from the server, the selected ("精选") tab and the
 * plain article lists paged under them.
 */
public class BaiKeActivity extends BaseActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike);
        tabLayout = (SlidingTabLayout) findViewById(R.id.baike_tab);
        viewPager = (ViewPager) findViewById(R.id.baike_vp);
        findViewById(R.id.baike_back_iv).setOnClickListener(v -> finish());
        loadTabs();
    }

    private void loadTabs() {
        HttpRequest.execute(ApiRequests.getAibaikeTypes().setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                CodeData codeData = CodeData.getCodeData(result);
                // Here the alert message is shown only for a non-success code; a successful reply
                // shows no toast even if it carries one.
                if (codeData.isCodeSuccess()) {
                    BaikeTabBean bean = new Gson().fromJson(result, BaikeTabBean.class);
                    // bean.getData() is handed to the adapter as its page source, and the pages
                    // are fragments held by this activity's fragment manager.
                    viewPager.setAdapter(new NewBaikeAdapter(getSupportFragmentManager(), bean.getData()));
                    // Bound only after setAdapter, so the tab strip attaches to a pager that
                    // already has its pages.
                    tabLayout.setViewPager(viewPager);
                } else if (codeData.isAlertIf()) {
                    showToast(codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // Shown for network failures; the screen offers no retry besides reopening it.
                showToast("加载失败");
            }
        });
    }
}
