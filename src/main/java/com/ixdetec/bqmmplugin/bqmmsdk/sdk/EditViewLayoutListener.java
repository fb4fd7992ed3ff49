/*
 * Watches the bound edit view's layout and dismisses the shortcut emoji popup through the
 * manager's cancel path. It does this when the view's bottom edge comes within 40 pixels of the
 * screen bottom.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMEditView;

class EditViewLayoutListener implements View.OnLayoutChangeListener {
    final BQMMEditView editView;
    final BQMMSdkManager sdk;

    EditViewLayoutListener(BQMMSdkManager sdkManager, BQMMEditView editView) {
        this.sdk = sdkManager;
        this.editView = editView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Checks that the manager still holds a live edit view, but measures the view captured at
        // construction.
        if (this.sdk.getEditView() != null) {
            int[] location = new int[2];
            this.editView.getLocationOnScreen(location);

            int screenHeight = DensityUtils.getScreenHeight(this.sdk.context);
            // Gap below the view in pixels: screen 1920, top 1850 and height 60 give 10, which is
            // under 40, so the popup is dismissed.
            int bottomSpace = screenHeight - location[1] - this.editView.getMeasuredHeight();
            if (bottomSpace < 40) {
                BQMMSdkManager.getInstance().cancelTasksDeprecated(this.sdk.getEditView().getContext());
            }
        }
    }
}
