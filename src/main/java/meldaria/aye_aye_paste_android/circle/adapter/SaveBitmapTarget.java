/*
 * Receives the bitmap Glide decodes for the save action and hands it to AppHelper.saveBitmap,
 * using the adapter context reached through the ActionChoiceListener and ImageActionListener that
 * started the load.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.graphics.Bitmap;

import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SaveBitmapTarget extends SimpleTarget<Bitmap> {
    final ActionChoiceListener actionChoiceListener;

    SaveBitmapTarget(ActionChoiceListener actionChoiceListener) {
        this.actionChoiceListener = actionChoiceListener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        AppHelper.saveBitmap(actionChoiceListener.imageActionListener.adapter.context, resource);
    }
}
