package com.jalnoza.Interface;

public class USB_OVERHEAD_SHOT_PARAM {
    /**
     * A fresh object holds 0, which turns overhead shot off.
     */
    public byte byMode;//模式,0-关 1-镜像开1 2-镜像开2 3-翻转开
    public byte byDefault;//默认值

}
