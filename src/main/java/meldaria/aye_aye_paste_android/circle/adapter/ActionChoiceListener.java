/*
 * Acts on the item picked in the long-press dialog: item 0 loads the full picture URL at the
 * stored position as a bitmap with Glide into a SaveBitmapTarget, and item 1 asks the adapter to
 * collect that position.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.DialogInterface;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import com.bumptech.glide.Glide;

class ActionChoiceListener implements DialogInterface.OnClickListener {

    final ImageActionListener imageActionListener;
    final int position;

    ActionChoiceListener(ImageActionListener imageActionListener, int position) {
        this.imageActionListener = imageActionListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The indices follow the label order set by ImageActionListener, and any other value does
        // nothing.
        switch (which) {

            case 0://保存图片

                // The URL list is rebuilt from the pictures list on each save.
                String url = (String) imageActionListener.adapter.extractPictureUrls(imageActionListener.pictures).get(position);
                Glide.with(BaseApplication.getAppContext())
                        .asBitmap()
                        .load(url)
                        .into(new SaveBitmapTarget(this)
                        );
                break;

            case 1://收藏

                imageActionListener.adapter.collectPicture(position);
                break;
        }
    }
}
