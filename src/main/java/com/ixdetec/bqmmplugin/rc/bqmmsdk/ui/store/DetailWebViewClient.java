package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.webkit.WebView;

/**
 * WebViewClient of the service declaration page; hides the loading layout once the page has loaded.
 */
class DetailWebViewClient extends BaseWebViewClient {

    final ServiceDeclaration declaration;

    /**
     * The declaration is passed to the base client and also kept here so its loading layout can be
     * reached.
     */
    DetailWebViewClient(ServiceDeclaration declaration) {
        super(declaration);
        this.declaration = declaration;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This runs on every finished load, so each reload dismisses the loading layout again.
        declaration.emptyLayout.hideView();
    }
}
