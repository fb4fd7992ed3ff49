package com.jalnoza.Interface;

/**
 * Pairs a stream type number with an FStreamCallBack, both as public fields.
 */
public class USB_STREAM_CALLBACK_PARAM {
    public int dwStreamType;//码流类型
    public FStreamCallBack fnStreamCallBack;//码流回调
}
