/*
 * Carries a binary payload in a 20480-byte array allocated by the constructor, beside an int
 * length field that nothing here ties to the array size.
 */
package com.jalnoza.Interface;

public class USB_SYSTEM_ISP_BIN_FILE
{
    public int dwDataLenth;
    public byte[] pData;
    
    public USB_SYSTEM_ISP_BIN_FILE() {
        this.pData = new byte[20480];
    }
}
