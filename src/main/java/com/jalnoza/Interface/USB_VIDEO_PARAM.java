package com.jalnoza.Interface;

public class USB_VIDEO_PARAM {
    public int dwVideoFormat;//视频格式
    public int dwWidth;//宽
    public int dwHeight;//高
    public int dwFramerate;//帧率
    public int dwBitrate;//码率
    public int dwParamType;//参数类型
    public int dwValue;//参数值
}
