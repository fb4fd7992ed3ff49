package com.jalnoza.Interface;

public class USB_DEVICE_INFO {
    public int dwIndex;//设备索引
    public int dwVID;//厂商ID
    public int dwPID;//产品ID
    public int dwFd;//文件描述符
}
