package com.jalnoza.Interface;

public class USB_IMAGE_SINGLE_PALETTE_DATA {
    public byte[] pPaletteData = new byte[10240];//根据码表类型来解析
    public int dwPaletteDataLength;//码表数据长度
    public String szPaletteName;//码表名称
    /**
     * IDs up to 255 read negative in a signed byte. For example, 255 reads as -1.
     */
    public byte byPaletteID;//码表ID 0-255
    public byte byCustomizeEnabled;//是否是自定义码表 0-否 1-是
}
