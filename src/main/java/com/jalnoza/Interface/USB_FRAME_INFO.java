package com.jalnoza.Interface;

/**
 * Holds one frame's bytes and a separate length, as passed to FStreamCallBack.invoke.
 */
public class USB_FRAME_INFO {
    public byte[] pBuf;//帧数据
    public int dwBufSize;//帧数据长度
}
