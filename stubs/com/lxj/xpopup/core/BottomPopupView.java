// Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose layout is shown in a dialog window at the bottom of the screen.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {

    private Dialog mDialog;
    private boolean mContentInited;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Called once, after the layout of getImplLayoutId is inflated, before the popup first shows.
     */
    protected void initPopupContent() {
    }

    protected void onDismiss() {
    }

    public BottomPopupView show() {
        if (!mContentInited) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            mContentInited = true;
            initPopupContent();
        }
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            Window window = mDialog.getWindow();
            if (window != null) {
                // The stub shows the popup in a plain dialog at the bottom, with no slide-in
                // animation and no drag-to-dismiss, both of which XPopup's bottom popup has.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BottomPopupView.this.onDismiss();
                }
            });
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
