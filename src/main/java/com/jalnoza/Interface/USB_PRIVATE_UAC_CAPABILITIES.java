/*
 * Audio-side feature flags reported by the device, each 0 for unsupported and 1 for supported.
 */
package com.jalnoza.Interface;

public class USB_PRIVATE_UAC_CAPABILITIES {
    public byte bySupportSoftwareVersion;//获取SDK版本号,0-不支持,1-支持
    public byte bySupportPickUp;//音频拾取,0-不支持,1-支持
    public byte bySupportNoiseReduce;//降噪,0-不支持,1-支持
    public byte bySupportAEC;//AEC(回声消除回声消除),0-不支持,1-支持
}
