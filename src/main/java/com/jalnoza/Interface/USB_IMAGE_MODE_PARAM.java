package com.jalnoza.Interface;

public class USB_IMAGE_MODE_PARAM {
    /**
     * A fresh object holds 0, the standard mode.
     */
    public byte byMode;//模式,0-标准 1-柔和 2-光滑 3-自然 4-正片 5-负片
    public byte byDefault;//默认值
}
