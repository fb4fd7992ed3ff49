package com.jalnoza.Interface;

public class USB_OSD_PROPERTY {
    public byte byRowID;//行标ID
    public byte byRowCharNums;//Char的个数
    public byte byHorizontalScalingRatio;//横向缩放比例
    public byte byVerticalScalingRatio;//纵向缩放比例
    public int dwFontColor;//字体颜色
    public int dwRegionX;//X轴坐标
    public int dwRegionY;//Y轴坐标
    public int dwBackgroundColor;//背景颜色
    /**
     * Room for 32 16-bit codes. Codes above 32767 read negative in a Java short.
     */
    public short[] wCharacterCode=new short[32];//字符串
}
