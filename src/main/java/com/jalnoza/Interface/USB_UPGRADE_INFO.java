/*
 * Pairs a single-byte value with a file name string, and szFileName stays null until something
 * assigns it.
 */
package com.jalnoza.Interface;

public class USB_UPGRADE_INFO
{
    public byte byFileCrc;
    public String szFileName;
}
