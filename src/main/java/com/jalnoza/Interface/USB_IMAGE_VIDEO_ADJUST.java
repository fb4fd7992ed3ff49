package com.jalnoza.Interface;

public class USB_IMAGE_VIDEO_ADJUST {
    public byte byChannelID;//通道号
    public byte byBadPointCursor;//选择坏点开关,1-打开 2-关闭
    public byte byBadPointCursorShiftMode;//坏点启用模式,1-单次 2-多次
    /**
     * The bad-point and cursor coordinates share a 640 x 512 grid, 0-639 by 0-511.
     */
    public int dwBadCursorPointX;//选择坏点,横坐标(0-639)
    public int dwBadCursorPointY;//选择坏点,纵坐标(0-511)
    public byte byCursor;//准星显示开关,1-开 2-关
    public byte byDeleteBadPoint;//删除坏点,1-删除 2-保持
    public byte byDigitalZoom;//数字放大,0-统一放大 1-1080P/4K显示 2-720P/4K显示
    public int dwCursorPointX;//准星中心点横坐标（0-639）
    public int dwCursorPointY;//准星中心点纵坐标（0-511）
    public byte byCursorColor;//准星颜色,1-白 2-黑
    public byte byCorridor;//暂不使用
    public byte byMappingStyle;//暂不使用
    /**
     * X steps move by 10 and Y steps by 1, so a fine X adjustment needs the explicit coordinate.
     */
    public byte byPointXShiftLeft;//坐标前移10（左移）
    public byte byPointXShiftRight;//坐标后移10（右移）
    public byte byPointYShiftUp;//坐标前移1（上移）
    public byte byPointYShiftDown;//坐标后移1（下移）
    public byte byImageFlipStyleDefaultState;//图像翻转默认
    public byte byImageFlipStyle;//图像翻转
    public byte byPowerLineFrequencyModeDefaultState;//工频默认
    public byte byPowerLineFrequencyMode;//工频模式,0-自适应 1-50Hz 2-60Hz
}
