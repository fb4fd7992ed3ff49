/*
 * The retry handler for the terms screen: it hides ServiceDeclaration's failure layout and then
 * loads the terms page again.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

class ServiceCloseClickListener implements View.OnClickListener{

    final ServiceDeclaration service;

    ServiceCloseClickListener(ServiceDeclaration serviceDeclaration) {
        this.service = serviceDeclaration;
    }

    @Override
    public void onClick(View v) {
        this.service.failedLoadLayout.setVisibility(View.GONE);
        this.service.loadTermsPage();
    }
}
