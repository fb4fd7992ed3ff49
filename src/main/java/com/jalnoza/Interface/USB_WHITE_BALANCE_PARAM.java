package com.jalnoza.Interface;

/**
 * Holds only enable and default bytes, both zero on construction.
 */
public class USB_WHITE_BALANCE_PARAM
{
    public byte byEnable;
    public byte byDefault;
}
