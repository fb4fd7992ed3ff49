/*
 * Response envelope for official templates. Each entry holds a name, sort order, two prices, a use
 * count, an expiry in days, a cover and an image list, the same fields OCCardEditItem carries.
 */
package meldaria.aye_aye_paste_android.once_card.model.bean;

import java.util.List;

/**
 * detail: 次卡官方模板
 */
public class OCOfficialTemplateBean {
    public String code;
    public List<DataDTO> data;
    public boolean success;

    public static class DataDTO {
        public int templateId;
        public String cardName;
        public int sort;
        public double price;
        public double sellingPrice;
        public int useCount;
        public int expireDay;
        public String frontCoverImg;
        public List<String> imgList;
    }
}
