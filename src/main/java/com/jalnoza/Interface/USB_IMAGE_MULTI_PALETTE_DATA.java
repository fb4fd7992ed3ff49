/*
 * Batch of up to 20 palettes, whose slots start as null.
 */
package com.jalnoza.Interface;

public class USB_IMAGE_MULTI_PALETTE_DATA {
    public USB_IMAGE_SINGLE_PALETTE_DATA[] struDataList = new USB_IMAGE_SINGLE_PALETTE_DATA[20];//0-19
    public byte byPaletteNumber;//发送的有效码表个数
}
