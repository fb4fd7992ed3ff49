/*
 * Flags telling which image functions the device supports, one byte per function, 0 meaning
 * unsupported and 1 supported.
 */
package com.jalnoza.Interface;

public class USB_IMAGE_CAPABILITIES {
    /**
     * This flag has two readings, for external parameters and for external trigger, and 0 and 1
     * swap meaning between them.
     */
    public byte byImageBackgroundCorrect;//背景校正,坏点校正,0-不支持(外参)/支持(外触发),1-支持(外参)/不支持(外触发)
    public byte byImageSetPaletteData;//设置码表数据,0-不支持,1-支持
    public byte byImageGetPaletteData;//获取码表,0-不支持,1-支持
    public byte byImageGetMultiPaletteData;//获取多个码表设置,0-不支持,1-支持
    public byte byImageVideoAdjust;//视频图像调节,0-不支持,1-支持
    public byte byImageManualCorrect;//手动矫正,0-不支持,1-支持
    public byte byImageContrast;//对比度,0-不支持,1-支持
    public byte byImageEnhancement;//图像增强,0-不支持,1-支持
    public byte byImageBrightness;//亮度,0-不支持,1-支持
}
