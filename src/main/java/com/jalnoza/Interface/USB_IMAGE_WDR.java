package com.jalnoza.Interface;

public class USB_IMAGE_WDR {
    /**
     * byEnabled packs both state and level: 0 is off, 1-5 is the level, 6 is auto.
     */
    public byte byEnabled;//使能,启用表示档位,1-5; 0-关闭; 6表示自动
    public byte byMode;//模式,0-自动 1-手动
    public byte byLevel;//档位,1-5
    public byte byEnabledDefaultState;//使能的默认值
}
