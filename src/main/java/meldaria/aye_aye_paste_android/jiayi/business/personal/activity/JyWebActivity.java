/*
 * Shows a web page in a WebView, taking the title and URL from the starting intent's "title" and
 * "url" extras. initView builds a WebViewControl with local storage enabled, attaches it to the
 * WebView and loads the URL. onDestroy asks the control to delete all its data. initData and
 * initListener have nothing to do.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

public class JyWebActivity extends JiaYiBaseActivity {

    @BindView(R.id.ajw_wv)
    WebView mAjwWv;

    private WebViewControl mWebControl;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_web;
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initView() {

        setStateLayout(StateLayout.STATE_SUCCESS);

        // getStringExtra returns null for an absent extra, so a missing title or url reaches the
        // calls below as null.
        mNavigationView.setTitle(getIntent().getStringExtra("title"));
        mWebControl = new WebViewControl(this)
                .setLocalStorage(true)
                .setWebView(mAjwWv);
        mWebControl.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the control's stored web data when the screen closes, after the base class's own
        // teardown.
        mWebControl.deleteAllData();


    }
}
