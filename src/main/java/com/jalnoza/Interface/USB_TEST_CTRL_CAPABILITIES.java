/*
 * Holds a single public byte field and has no methods or logic.
 */
package com.jalnoza.Interface;

public class USB_TEST_CTRL_CAPABILITIES
{
    public byte byTestGetGyroscopeStatus;
}
