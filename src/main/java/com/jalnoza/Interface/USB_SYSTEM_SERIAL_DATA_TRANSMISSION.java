/*
 * Groups a mode byte, a short flag, and two int fields as one plain record with no behavior.
 */
package com.jalnoza.Interface;

public class USB_SYSTEM_SERIAL_DATA_TRANSMISSION
{
    public byte byMode;
    public short wDeviceCMDFlag;
    public int dwDeviceCMD;
    public int dwValue;
}
