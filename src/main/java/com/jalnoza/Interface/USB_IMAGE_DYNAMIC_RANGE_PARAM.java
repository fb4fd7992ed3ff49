package com.jalnoza.Interface;

public class USB_IMAGE_DYNAMIC_RANGE_PARAM {
    /**
     * A fresh object holds 0, which means DDE is off.
     */
    public byte byDynamicRangeType;//DDE类型,0-关闭 1-高级动态范围优化 2-动态范围优化
}
