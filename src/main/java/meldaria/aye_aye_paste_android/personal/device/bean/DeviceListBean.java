/*
 * Holds one page of device records: the DeviceBean entries plus lastPage and isLastPage. A caller
 * can check these flags before asking for another page, and each entry carries the device, agent
 * and binding details as text or boxed numbers.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.List;

public class DeviceListBean {

    public Integer lastPage;
    public Boolean isLastPage;
    public List<DeviceBean> list;

    public static class DeviceBean {

        public String agentNumber;
        public String deviceName;
        public String deviceNo;
        public String devicePicUrl;
        public String gmtCreate;
        public String gmtModified;
        public Integer id;
        public String laiaiNumber;
        public String mobile;
        public String realName;
        public Integer status;
        public String tenantKey;
        public String unbundlingTime;
    }
}
