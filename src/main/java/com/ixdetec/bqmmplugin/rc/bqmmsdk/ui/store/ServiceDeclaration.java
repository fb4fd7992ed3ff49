/*
 * Shows the terms page in a WebView under a title bar with a back button. initWidget resolves
 * views through the id maps kept in view tags, binds the back button and the failed-layout button,
 * and assigns the web view and empty layout. It then calls loadTermsPage, which picks the English
 * page when the SDK channel is "English" and the default page otherwise.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.emoji.detail.DeclarationLayoutFactory;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;

import java.util.Map;

public class ServiceDeclaration extends KJActivity {
    private View rootView;
    private TextView titleText;
    private LinearLayout backButton;

    /**
     * Name-to-id map read from the root view's tag in initWidget.
     */
    private Map<String, Integer> idMap;

    private WebView webView;

    FailedView failedLoadLayout;
    ErrorView emptyLayout;

    /**
     * Does nothing until initWidget() has bound webView. The empty layout is shown before the page starts
     * loading.
     */
    final void loadTermsPage() {
        if(webView != null) {
            webView.setWebViewClient(new DetailWebViewClient(this));
            emptyLayout.setVisibility(View.VISIBLE);
            // The literal comes first, so a null channel selects the default page instead of
            // throwing.
            if("English".equals(SdkConfig.getChannel())) {
                webView.loadUrl("http://www.sticker-terms.example/pages/sdk/term_en.html");
            } else {
                webView.loadUrl("http://www.sticker-terms.example/pages/sdk/term.html");
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initLayout() {
        rootView = DeclarationLayoutFactory.createDeclarationPage(this);
        setContentView(rootView);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        idMap = (Map<String, Integer>)rootView.getTag();
        Map<String,Integer> titleIdMap = (Map<String,Integer>)(findViewById(idMap.get("declarationTitleView"))).getTag();
        titleText = (TextView)rootView.findViewById(titleIdMap.get("titleViewTextViewText"));
        // The page title reuses the store title string.
        titleText.setText(StringProvider.strings.storeTitle);
        backButton = (LinearLayout)rootView.findViewById(titleIdMap.get("titleViewButtonBack"));
        backButton.setClickable(true);
        backButton.setOnClickListener(new ServiceBackClickListener(this));


        failedLoadLayout = (FailedView) rootView.findViewById(idMap.get("declarationFailedlLoadLayout"));
        webView = (WebView) rootView.findViewById(idMap.get("declarationWebView"));
        // emptyLayout must be assigned before loadTermsPage runs, because that method makes it
        // visible.
        emptyLayout = (ErrorView) rootView.findViewById(idMap.get("declarationEmptyLayout"));
        // The failed layout's button is bound to a close listener, not a reload.
        failedLoadLayout.failedButton.setOnClickListener(new ServiceCloseClickListener(this));
        loadTermsPage();
    }
}
