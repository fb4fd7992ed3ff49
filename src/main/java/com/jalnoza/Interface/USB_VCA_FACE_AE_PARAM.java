package com.jalnoza.Interface;

/**
 * Five public bytes for enable, default, level, min and max, with no check that level lies between
 * min and max.
 */
public class USB_VCA_FACE_AE_PARAM
{
    public byte byEnable;
    public byte byDefault;
    public byte byLevel;
    public byte byMin;
    public byte byMax;
}
