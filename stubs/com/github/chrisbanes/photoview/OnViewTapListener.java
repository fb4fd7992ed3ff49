// Stands in for PhotoView (com.github.chrisbanes.photoview): a tap on the image view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
