/*
 * System control feature flags, one byte per function such as reboot, reset, firmware update or
 * menu control, each 0 for unsupported and 1 for supported.
 */
package com.jalnoza.Interface;

public class USB_SYSTEM_CTRL_CAPABILITIES {
    public byte byDeviceInfo;//设备信息,0-不支持,1-支持
    public byte byLocalTime;//设备本地时间,0-不支持,1-支持
    public byte byClientInfo;//客户通信信息,0-不支持,1-支持
    public byte byUpdateFirmware;//升级固件,0-不支持,1-支持
    public byte byHardwareServer;//硬件服务,0-不支持,1-支持
    public byte byReboot;//重启,0-不支持,1-支持
    public byte byReset;//恢复默认值,0-不支持,1-支持
    public byte byScreenVirtualMenu;//屏幕虚拟菜单,0-不支持,1-支持
    public byte byDeviceMenuArouse;//设备菜单唤醒,0-不支持,1-支持
    public byte byBigDataTransInfo;//计算大数据传输相关信息,0-不支持,1-支持
    public byte bySerialDataTransmission;//序列化数据传输,0-不支持,1-支持
    public byte byPeripheralOptimizeData;//外设优化数据,0-不支持,1-支持
    public byte byDeviceDescriptionInfo;//设备描述信息,0-不支持,1-支持
    public byte byDiagnoseData;//诊断信息数据,0-不支持,1-支持
    public byte byUVCMenuControl;//uvc菜单控制,0-不支持,1-支持

    /**
     * Set apart from the flags above but read the same way, as 0 or 1.
     */
    public byte byTouchScreenMessagePoster;//触摸屏消息贴合,0-不支持,1-支持

}
