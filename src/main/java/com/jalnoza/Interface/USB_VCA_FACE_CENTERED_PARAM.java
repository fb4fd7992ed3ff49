/*
 * Same five-byte layout of enable, default, level and bounds, all unvalidated.
 */
package com.jalnoza.Interface;

public class USB_VCA_FACE_CENTERED_PARAM
{
    public byte byEnable;
    public byte byDefault;
    public byte byLevel;
    public byte byMin;
    public byte byMax;
}
