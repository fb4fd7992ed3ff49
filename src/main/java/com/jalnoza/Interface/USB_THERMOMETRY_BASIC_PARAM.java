/*
 * Plain holder of thermometry settings as public byte and int fields, with no methods, defaults
 * beyond zero, or range checks. Java bytes are signed, so a byte field set above 127 reads back
 * negative unless masked with 0xFF.
 */
package com.jalnoza.Interface;

public class USB_THERMOMETRY_BASIC_PARAM
{
    public byte byChannelID;
    public byte byEnabled;
    public byte byAlarmType;
    public byte byAlarmRult;
    public int dwAlert;
    public int dwAlarm;
    public byte byTemperatureRangeAutoChangedEnabled;
    public byte byTemperatureRange;
    /**
     * The lower and upper limits are independent ints, so nothing here keeps the lower limit below
     * the upper limit.
     */
    public int dwTemperatureRangeLowerLimit;
    public int dwTemperatureRangeUpperLimit;
    public byte byDisplayAverageTemperatureEnabled;
    public byte byDisplayMaxTemperatureEnabled;
    public byte byDisplayMinTemperatureEnabled;
    public byte byDistanceUnit;
    public byte byTemperatureUnit;
    public byte byReflectiveEnable;
    public int dwReflectiveTemperature;
    public int dwAtmosphericHumidity;
    public int dwDistance;
    public int dwEmissivity;
    public byte byAutoDrift;
    public byte byShowAlarmColorEnabled;
    public byte byDisplayCenTempEnabled;
    public byte byCalibrationCoefficientEnabled;
    public int dwCalibrationCoefficient;
    public byte bySSECompensation;
    public byte byThermalRawData;
    public byte byThermometryStreamOverlay;
    public byte byThermomrtryInfoDisplayPosition;
    public byte byBackcolorEnabled;
    public int dwTemperatureRangeExcursionUpperLimit;
    public int dwTemperatureRangeExcursionLowerLimit;
    public int dwExternalOpticsTransmit;
    public int dwExternalOpticsWindowCorrection;
}
