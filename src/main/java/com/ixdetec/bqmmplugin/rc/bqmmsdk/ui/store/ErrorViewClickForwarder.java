/*
 * Forwards taps on the error image to the owning ErrorView's layout listener. It applies the same
 * clickEnabled and null checks that ErrorView.onClick applies to the layout.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

class ErrorViewClickForwarder implements View.OnClickListener {

    final ErrorView errorView;

    ErrorViewClickForwarder(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View view) {
        if (this.errorView.clickEnabled && this.errorView.layoutClickListener != null) {
            this.errorView.layoutClickListener.onClick(view);
        }

    }
}
