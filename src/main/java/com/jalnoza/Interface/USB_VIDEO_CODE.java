/*
 * Two resolution bytes and an int maximum frame rate, all public and unvalidated.
 */
package com.jalnoza.Interface;

public class USB_VIDEO_CODE
{
    public byte byUnpackedResolution;
    public byte byVideoResolution;
    public int dwMaxFrameRate;
}
