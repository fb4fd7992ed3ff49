package com.jalnoza.Interface;

public class USB_IMAGE_VIDEO_OSD_CFG {
    public USB_IMAGE_VIDEO_OSD_CFG()
    {
        // The array initializer runs before this loop, so all four entries exist and callers can
        // set fields directly.
        for(int i=0;i<4;i++){
            struOSDProperty[i] = new USB_OSD_PROPERTY();
        }
    }
    public byte byChannelID;//通道ID
    public byte byType;//0-标准 1-DDE增强
    public byte byTranslucent;//透明开关,0-不透明 1-透明
    public byte byAutoBrightness;//是否自动调节
    /**
     * Only 0 and 2 are listed values.
     */
    public int dwFlickerControl;//防频闪设置，0-50Hz 2-60Hz
    public USB_OSD_PROPERTY[] struOSDProperty=new USB_OSD_PROPERTY[4];
    public byte byPortID;//0-BT656 1-BT1120
}
