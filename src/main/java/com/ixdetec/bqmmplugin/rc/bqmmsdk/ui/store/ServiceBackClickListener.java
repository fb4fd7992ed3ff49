/*
 * A click listener that passes a tap on the screen's back button straight to
 * ServiceDeclaration.onBackPressed, just as the system back key would.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

class ServiceBackClickListener implements View.OnClickListener{

    final ServiceDeclaration service;

    ServiceBackClickListener(ServiceDeclaration serviceDeclaration) {
        this.service = serviceDeclaration;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        this.service.onBackPressed();
    }


}
