package com.jalnoza.Interface;

public class USB_IMAGE_OUTPUT_CFG {
    public byte byType;//输出类型,0-BT656 1-数字量 2-CVBS 3-CVBS+BT656 4-内部链接 5-外部链接
    /**
     * 0 leaves output uncontrolled, so a fresh object changes nothing.
     */
    public byte byEnable;//启用,0-上位机不控制该参数 1-开启 2-关闭
}
