/*
 * Callback interface receiving a preview handle and one frame.
 */
package com.jalnoza.Interface;

public interface FStreamCallBack {
    void invoke(int lPreviewHandle, USB_FRAME_INFO stFrame);
}
