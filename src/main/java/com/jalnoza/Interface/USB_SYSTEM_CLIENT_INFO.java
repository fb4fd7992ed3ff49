package com.jalnoza.Interface;

public class USB_SYSTEM_CLIENT_INFO {
    /**
     * Listed types start at 1, so 0 is not a listed client.
     */
    public byte byClientType;//当前使用的客户端的类型,1-SDK 2-BTOOL, 3-MiniTool
}
