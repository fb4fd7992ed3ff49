package com.jalnoza.Interface;

/**
 * A class with no fields or methods; its instances carry no data.
 */
public class USB_DEVICE_REG_RES {
}
