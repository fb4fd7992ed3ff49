/*
 * Names an order and the scan details to compare for it.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 热敏扫描对比 */
public class ThermalScanContrastDTO {
    public int orderId; // 订单ID
    public List<Integer> thermalDetailIdList; // 参与对比的扫描明细ID
}
