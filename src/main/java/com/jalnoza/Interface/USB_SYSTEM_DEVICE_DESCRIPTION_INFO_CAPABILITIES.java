/*
 * Flags saying which fields of the device description the device can report, one byte per field.
 */
package com.jalnoza.Interface;

public class USB_SYSTEM_DEVICE_DESCRIPTION_INFO_CAPABILITIES {
    /**
     * Marked as bitwise, but the documented values are only 0 and 1.
     */
    public byte byModel;//按位,0-不支持,1-支持
    public byte byMechanismSerialNumber;//按位,0-不支持,1-支持
    public byte byDeviceSerialNumber;//按位,0-不支持,1-支持
    public byte byMachineSerialNumber;//按位,0-不支持,1-支持
    public byte byNUCParaVersion;//按位,0-不支持,1-支持
    public byte byISPParaVersion;//按位,0-不支持,1-支持
    public byte byConnectMode;//按位,0-不支持,1-支持
    public byte byFirmwareIdentifyCode;//按位,0-不支持,1-支持
}
