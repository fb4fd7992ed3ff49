/*
 * Colour gamut level together with its accepted range and default value.
 */
package com.jalnoza.Interface;

public class USB_GAMUT_PARAM {
    public byte byLevel;//0-255
    public byte byMax;//可接受的最大值
    public byte byMin;//可接受的最小值
    public byte byDefault;//默认值
}
