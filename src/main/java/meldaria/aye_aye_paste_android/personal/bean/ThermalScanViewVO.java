package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 热敏扫描对比报告 */
public class ThermalScanViewVO {
    public String firstScanDesc; // 首次检测
    public String currentScanDesc; // 本次检测
    public double maxTemperature; // 最高温度
    public double minTemperature; // 最低温度
    public String thermalDistribution; // 热分布
    public String thermalRegularity; // 热规律
    public String thermalCharacteristic; // 特征
    public List<ThermalScanListVO> thermalScanList; // 对比图片
}
