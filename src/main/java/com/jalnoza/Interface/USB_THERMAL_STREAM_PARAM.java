package com.jalnoza.Interface;

/**
 * One public byte for the video coding type; no values are defined here.
 */
public class USB_THERMAL_STREAM_PARAM {
    public byte byVideoCodingType;//视频编码类型
}
