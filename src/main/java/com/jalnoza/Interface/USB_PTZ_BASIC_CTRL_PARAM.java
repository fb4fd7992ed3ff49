/*
 * Pan-tilt command: a direction plus start, stop or single step.
 */
package com.jalnoza.Interface;

public class USB_PTZ_BASIC_CTRL_PARAM {
    public byte byPtzDirection;//云台控制方向,1-上,2-下,3-左,4-右,5-左上,6-右上,7-左下,8-右下
    public byte byPtzStatus;//云台运动状态,0-停止运动,1-开始运动,2-转一步

}
