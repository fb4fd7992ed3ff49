/*
 * Shows a question page in a web view inside the base activity frame. The navigation icon closes
 * the screen and the text button asks AppHelper to start a service by code. initView builds a
 * WebViewControl with setJSInterface(true) and setLocalStorage(true) and then loads the page. The
 * error and empty state callbacks reload that same page. Back presses walk the web history first,
 * and destroying the activity asks the control to delete its data.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

public class JyFAQActivity extends JiaYiBaseActivity {
    @BindView(R.id.ajf_wv)
    WebView mAjfWv;
    private WebViewControl mWebViewControl;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_faq;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity and the fixed code 103 to AppHelper, which picks the
                // service to start.
                AppHelper.startServiceByCode(JyFAQActivity.this, 103);
            }
        });
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("常见问题");
        mNavigationView.setNegativeText("客服", R.color.c_333333);
        mNavigationView.setPositiveIcon(R.drawable.my_shut_down);
        // mAjfWv must already be bound here, since setWebView receives it.
        mWebViewControl = new WebViewControl(this)
                .setJSInterface(true)
                .setLocalStorage(true)
                .setWebView(mAjfWv);
        mWebViewControl.loadUrl("https://h5.qa-pages.example/20180807-jy-qa/question-list.html");
    }

    /**
     * No presenter: this screen only loads a page and has no data contract.
     */
    @Override
    protected BasePresenter presenter() {
        return null;
    }

    /**
     * Retrying from an error or empty state reloads the page rather than fetching data.
     */
    @Override
    public void onStateError() {
        mWebViewControl.loadUrl("https://h5.qa-pages.example/20180807-jy-qa/question-list.html");
    }

    @Override
    public void onStateEmpty() {
        mWebViewControl.loadUrl("https://h5.qa-pages.example/20180807-jy-qa/question-list.html");
    }

    /**
     * Consumes back presses while the web view has history, so the activity closes only from the
     * first page.
     */
    @Override
    public void onBackPressed() {
        if (mAjfWv.canGoBack()) {
            mAjfWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebViewControl is created in initView, so this relies on initView having run.
        mWebViewControl.deleteAllData();
    }
}
