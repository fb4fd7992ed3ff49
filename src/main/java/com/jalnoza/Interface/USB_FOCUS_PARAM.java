package com.jalnoza.Interface;

/**
 * Only byDirection drives manual and semi-auto focus. byLevel is read-only, and 1-100 fits a
 * signed byte.
 */
public class USB_FOCUS_PARAM {
    public byte byMode;//模式,0-手动 1-自动 2-半自动
    public byte byDirection;//操作方向,0-无动作 1-远 2-近,用于手动,半自动
    public byte byLevel;//清晰度大小,1-100,只读
    /**
     * Both positions are reserved. They stay 0 unless the device uses them.
     */
    public int dwPositionX;//选择区域x,0-支持,1-不支持,预留
    public int dwPositionY;//选择区域y,0-支持,1-不支持,预留
    public byte byLaserFocusEnabled;//激光对焦使能,0-不使能,不支持 1-不使能,支持 2-使能
    public byte byMax;//可接受的最大值
    public byte byMin;//可接受的最小值
    public byte byDefault;//默认值

}
