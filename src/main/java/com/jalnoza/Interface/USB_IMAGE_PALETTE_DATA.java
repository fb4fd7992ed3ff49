package com.jalnoza.Interface;

public class USB_IMAGE_PALETTE_DATA {
    /**
     * The fixed 10,240-byte buffer bounds the palette size. dwDataLen gives the valid prefix.
     */
    public byte[] pData = new byte[10240];//根据码表类型来解析
    public int dwDataLen;//码表数据长度
    public byte byPaletteMode;//码表设置模式(伪彩),0-读取机芯码表信息 1-写入机芯码表信息
    public String szPaletteName;//码表名称

}
