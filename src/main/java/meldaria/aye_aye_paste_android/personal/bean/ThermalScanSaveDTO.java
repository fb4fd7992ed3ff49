/*
 * Carries an order id and the scans to save for it, each with its image and its highest and lowest
 * temperatures.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 保存热敏扫描结果 */
public class ThermalScanSaveDTO {
    public int orderId; // 订单ID
    public List<ThermalScanDetailSaveDTO> scanDetailList; // 扫描明细

    public static class ThermalScanDetailSaveDTO {
        public String thermalImage; // 热敏图片
        public double maxTemperature; // 最高温度
        public double minTemperature; // 最低温度
    }
}
