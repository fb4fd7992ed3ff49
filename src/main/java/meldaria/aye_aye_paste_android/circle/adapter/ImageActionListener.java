/*
 * Turns a long press in the picture browser into a dialog with save and collect items, built on
 * the adapter's context; the ActionChoiceListener it creates keeps this object and the position so
 * it can reach the adapter and pictures.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageBrowser;

import java.util.List;

class ImageActionListener implements ImageBrowser.OnImageLongClickListener {

    final NinePicAdapter adapter;
    final List pictures;

    ImageActionListener(NinePicAdapter adapter, List pictures) {
        this.adapter = adapter;
        this.pictures = pictures;
    }

    @Override
    public void onImageLongClick(ImageView view, int position) {
        // When shouldIntercept returns true, no dialog is shown.
        if (LoginUtils.shouldIntercept()) return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        // The label order must match the indices ActionChoiceListener switches on.
        String[] strings = new String[]{
                BaseApplication.getAppContext().getResources().getString(R.string.save_picture),
                BaseApplication.getAppContext().getResources().getString(R.string.collect_pic)
        };

        alertDialog.setItems(strings, new ActionChoiceListener(this, position));
        alertDialog.show();
    }
}
