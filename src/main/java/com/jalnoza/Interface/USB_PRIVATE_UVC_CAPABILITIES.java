/*
 * Video-side feature flags reported by the device, one byte per feature, 0 meaning unsupported and
 * 1 supported.
 */
package com.jalnoza.Interface;

/**
 * Read the same way as the audio capability flags; together the two classes cover the private
 * video and audio features.
 */
public class USB_PRIVATE_UVC_CAPABILITIES {
    /**
     * Same meaning as the audio flag of this name: whether the SDK version query is available.
     */
    public byte bySupportSoftwareVersion;//获取SDK版本号,0-不支持,1-支持
    public byte bySupportImageFlip;//视频翻转,0-不支持,1-支持
    public byte bySupportImageMode;//图像模式,0-不支持,1-支持
    public byte bySupportNoiseReduce;//降噪,0-不支持,1-支持
    public byte bySupportWDR;//宽动态,0-不支持,1-支持
    public byte bySupportGamut;//色域调节,0-不支持,1-支持
    public byte bySupportShutter;//快门,0-不支持,1-支持
    public byte bySupportPNSwitch;//P/N制式切换,0-不支持,1-支持
    public byte bySupportFocusSensitivity;//对焦灵敏度,0-不支持,1-支持
    public byte bySupportWhiteBalance;//白平衡,0-不支持,1-支持
    public byte bySupportSpokesmanTrack;//发言人跟踪,0-不支持,1-支持
    public byte bySupportFaceAE;//FaceAE,0-不支持,1-支持
    public byte bySupportFaceCentered;//人脸居中,0-不支持,1-支持
    public byte bySupportBeauty;//美颜,0-不支持,1-支持

}
