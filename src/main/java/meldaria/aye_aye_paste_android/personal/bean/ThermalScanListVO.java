package meldaria.aye_aye_paste_android.personal.bean;

/** 热敏扫描记录 */
public class ThermalScanListVO {
    public int thermalDetailId; // 扫描明细ID
    public String thermalImage; // 热敏图片
    public String scanTime; // 扫描时间
}
