/*
 * Holds the view weakly so the animation loop does not keep it alive, and uses postInvalidate so
 * redraws can be requested from any thread.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewInvalidator {

    private WeakReference<View> viewRef;

    public ViewInvalidator(View view){
        this.viewRef = new WeakReference<>(view);
    }

    public void invalidate(){
        View view = viewRef.get();
        if (view != null){
            view.postInvalidate();
        }
    }
}
