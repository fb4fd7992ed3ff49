/*
 * Click handler on the package detail page that opens the service declaration page. It builds an
 * Intent for ServiceDeclaration with the detail activity as Context and starts it through
 * showActivity.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Intent;
import android.view.View;

class ServiceOpenListener implements View.OnClickListener {

    final EmojiPackageDetail packageDetail;

    ServiceOpenListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(packageDetail, ServiceDeclaration.class);
        packageDetail.showActivity(packageDetail, intent);
    }
}
