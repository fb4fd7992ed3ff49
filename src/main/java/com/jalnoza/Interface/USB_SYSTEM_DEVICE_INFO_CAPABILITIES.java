package com.jalnoza.Interface;

public class USB_SYSTEM_DEVICE_INFO_CAPABILITIES {
    /**
     * Each byte is a 0/1 support flag, and all start at 0.
     */
    public byte byLanguageType;//按位,0-不支持,1-支持
    public byte bySerialNumber;//按位,0-不支持,1-支持
    public byte byDeviceID;//按位,0-不支持,1-支持
    public byte byDeviceName;//按位,0-不支持,1-支持
    public byte byModuleID;//按位,0-不支持,1-支持
    public byte byManufacturer;//按位,0-不支持,1-支持
    public byte byDeviceAssembleType; //按位,0-不支持,1-支持
    public byte byFirmwareVersion;//按位,0-不支持,1-支持
    public byte byProtocolVersion;//按位,0-不支持,1-支持
    public byte byHardwareVersion;//按位,0-不支持,1-支持
    public byte bySecondhardwareVersion;//按位,0-不支持,1-支持
    public byte byEncoderVersion;//按位,0-不支持,1-支持
    public byte byDeviceClass; // 按位,0-不支持,1-支持
}
