/*
 * Enable, default, level, min and max bytes, with no range enforcement.
 */
package com.jalnoza.Interface;

public class USB_VCA_SPOKESMAN_TRACK_PARAM
{
    public byte byEnable;
    public byte byDefault;
    public byte byLevel;
    public byte byMin;
    public byte byMax;
}
