package com.jalnoza.Interface;

public class USB_CTRL_THERMAL_STREAM_PARAM {
    /**
     * A fresh object leaves byEnable at 0, so the host does not control this parameter until it is
     * set to 1 or 2.
     */
    public byte byEnable;// 启用,0-上位机不控制该参数 1-开启 2-关闭
}
