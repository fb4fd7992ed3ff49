/*
 * Carries one public status byte, with no methods or validation.
 */
package com.jalnoza.Interface;

public class USB_TEST_GYROSCOPE
{
    public byte byStatus;
}
