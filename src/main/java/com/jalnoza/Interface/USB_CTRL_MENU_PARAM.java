/*
 * Holds one on-screen menu control request: which action to apply and to which menu item.
 */
package com.jalnoza.Interface;

public class USB_CTRL_MENU_PARAM {
    public byte byControlType; //操作类型,0-菜单打开,1-确定/进入,2-上,3-下,4-左,5-右,6-更改,7-重置,8-退出
    public byte byControlUnit;//操作对象,0-音量,1-亮度,2-红外状态,3-对比度,4-白平衡,5-语言,6-系统信息,7-恢复出厂,8-ON10S,9-ON60S,10-ON15分钟,11-ON30分钟,12-OF

}
