package com.jalnoza.Interface;

public class USB_SYSTEM_DEVICE_INFO {
    public byte byLanguageType;// 语言类型
    /**
     * Despite the by prefix, these fields are Strings.
     */
    public String bySerialNumber ;//设备序列号
    public String byDeviceID;//设备ID
    public String byDeviceType;//设备类型的名称
    public String byModuleID;//设备模组型号
    /**
     * 255 (other) reads as -1 in a signed byte.
     */
    public byte byManufacturer;// 设备生产厂商,0-未设置, 1至6-各厂商编号, 255-其他
    public byte byDeviceAssembleType; // 设备产品形态定义 0-未设置 1-红外模组 2-双光板卡 3-单光板卡
    public String byFirmwareVersion;//运行软件的版本号
    public String byProtocolVersion;//系统提供的协议版本号
    public String byHardwareVersion;//主硬件版本号
    public String bySecondHardwareVersion;//副硬件版本号
    public String byEncoderVersion;//编码器版本号
    public byte byDeviceClass;// 设备类别 0-未设置 1-可见光 2(红外
}
