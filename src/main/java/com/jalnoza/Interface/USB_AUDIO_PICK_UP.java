package com.jalnoza.Interface;

/**
 * Mode 0 is near, 1 is far. byModeDefault can read back as 2 while a restore is still running.
 */
public class USB_AUDIO_PICK_UP {
    public byte byMode;                 //模式,0-近距离 1-远距离
    public byte byModeDefault;          //恢复默认,0-不恢复 1-恢复 2-正在恢复
}
