/*
 * Device description strings such as model, serial numbers and parameter versions, plus the
 * interface type and a 128-byte firmware code.
 */
package com.jalnoza.Interface;

public class USB_SYSTEM_DEVICE_DESCRIPTION_INFO {
    public String szDeviceSerialNumber;//（筛选使用）设备序列号
    public String szModel;//设备类型
    public String szMachineSerialNumber;//（内参加密使用）整机序列号
    public String szMechanismSerialNumber;//（内参解密使用）机芯序列号
    public String szNUCParaVersion;//非均匀性校正版本号
    public String szISPParaVersion;//ISP参数版本号
    public byte byConnectMode;//接口类型（1-通信接口 2-Serdes）
    /**
     * Stored as raw bytes, unlike the String identifiers above.
     */
    public byte[] szFirmwareIdentifyCode = new byte[128];//程序位数（32，64）
}
