/*
 * Android parcel factory behind EmojiMessage.CREATOR; each object is built through the
 * EmojiMessage Parcel constructor.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Parcel;
import android.os.Parcelable;

final class EmojiMessageCreator implements Parcelable.Creator<EmojiMessage> {


    @Override
    public EmojiMessage createFromParcel(Parcel source) {
        return new EmojiMessage(source);
    }

    @Override
    public EmojiMessage[] newArray(int size) {
        return new EmojiMessage[size];
    }

}
