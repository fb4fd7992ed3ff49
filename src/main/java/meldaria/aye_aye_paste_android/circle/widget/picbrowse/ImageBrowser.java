/*
 * Opens a full-screen dialog holding a PreviewLayout built from a PreviewConfig, and wires the
 * dialog's show, dismiss and back-key events to the layout and the listener. The layout's close
 * callback dismisses the dialog, which in turn reaches onDismiss.
 */
package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

/**
 * Full-screen image browser over the current screen: opens at the configured picture, pages
 * through all of them, closes on a tap or back, and tells its listener when it shows and closes.
 */
public class ImageBrowser {
    private final Context context;
    private BrowseStateListener browseStateListener;

    public interface BrowseStateListener {
        void onShow();

        void onDismiss();
    }

    public interface OnImageLongClickListener {
        void onImageLongClick(ImageView imageView, int position);
    }

    private ImageBrowser(Context context) {
        this.context = context;
    }

    /**
     * Creates a new browser on each call; nothing is shared between instances.
     */
    public static ImageBrowser getInstance(Context context) {
        return new ImageBrowser(context);
    }

    /**
     * The dialog listeners read this field when each event fires, so a listener set after show is
     * still used.
     */
    public ImageBrowser setBrowseStateListener(BrowseStateListener listener) {
        this.browseStateListener = listener;
        return this;
    }

    public ImageBrowser show(PreviewConfig config) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final PreviewLayout layout = new PreviewLayout(context);
        layout.setConfig(config);
        // backgroundColor is a colour resource id resolved through the context; 0 keeps the
        // layout's default background.
        if (config.backgroundColor != 0) {
            layout.setBackgroundColor(ContextCompat.getColor(context, config.backgroundColor));
        }
        layout.setCloseCallback(dialog::dismiss);
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> {
            if (browseStateListener != null) {
                browseStateListener.onShow();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (browseStateListener != null) {
                browseStateListener.onDismiss();
            }
        });
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Only the key release is consumed, so the dialog's own back handling, which cancels
            // on release, does not run; the layout's showPreview for the current page runs
            // instead.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                layout.showPreview(layout.getConfig().getCurrentIndex());
                return true;
            }
            return false;
        });
        dialog.show();
        layout.display();
        return this;
    }
}
