// Stands in for the USB thermal camera SDK's native wrapper: no camera is attached here, so no device is found and nothing connects.
package com.jalnoza.Interface;

import android.content.Context;

public class JavaInterface {
    public static final int USB_ERROR_NONE = 0;
    public static final int USB_ERROR_DEVICE_NOT_CONNECTED = 1;

    private static final JavaInterface INSTANCE = new JavaInterface();

    private int lastError = USB_ERROR_NONE;
    private boolean initialized;

    public static JavaInterface getInstance() {
        return INSTANCE;
    }

    public boolean USB_Init() {
        initialized = true;
        lastError = USB_ERROR_NONE;
        return true;
    }

    public boolean USB_Cleanup() {
        initialized = false;
        lastError = USB_ERROR_NONE;
        return true;
    }

    /**
     * Unlike the native SDK, this sets up no log: all three arguments are ignored, and the result
     * only tells whether USB_Init has run.
     */
    public boolean USB_SetLogToFile(int logLevel, String logDir, int autoDelete) {
        lastError = USB_ERROR_NONE;
        return initialized;
    }

    /**
     * The login type is ignored in this stub.
     */
    public void SetLoginType(int loginType) {
    }

    public int USB_GetLastError() {
        return lastError;
    }

    public int USB_GetDeviceCount(Context context) {
        lastError = USB_ERROR_NONE;
        return 0;
    }

    public boolean USB_EnumDevices(int deviceCount, USB_DEVICE_INFO[] devices) {
        return notConnected();
    }

    public int USB_Login(USB_USER_LOGIN_INFO loginInfo, USB_DEVICE_REG_RES regRes) {
        lastError = USB_ERROR_DEVICE_NOT_CONNECTED;
        return -1;
    }

    public boolean USB_Logout(int userId) {
        return notConnected();
    }

    public boolean USB_SetVideoParam(int userId, USB_VIDEO_PARAM videoParam) {
        return notConnected();
    }

    public int USB_StartStreamCallback(int userId, USB_STREAM_CALLBACK_PARAM callbackParam) {
        lastError = USB_ERROR_DEVICE_NOT_CONNECTED;
        return -1;
    }

    public boolean USB_SetThermalStreamParam(int userId, USB_THERMAL_STREAM_PARAM thermalParam) {
        return notConnected();
    }

    public boolean USB_StopChannel(int userId, int handle) {
        return notConnected();
    }

    private boolean notConnected() {
        lastError = USB_ERROR_DEVICE_NOT_CONNECTED;
        return false;
    }
}
