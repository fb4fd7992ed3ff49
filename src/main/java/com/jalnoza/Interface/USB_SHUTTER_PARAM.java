/*
 * Shutter level with its accepted range and default value.
 */
package com.jalnoza.Interface;

public class USB_SHUTTER_PARAM {
    public byte byLevel;//0-100
    public byte byMax;//可接受的最大值
    public byte byMin;//可接受的最小值
    public byte byDefault;//默认值
}
