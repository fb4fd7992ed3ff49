/*
 * Holds a response listing contracts, each with a url, scenario, sign date and sign status, all
 * kept as text.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class ContractListBean {

    public boolean success;
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String url;
        public String businessScenario;
        public String signDate;
        public String signStatus;
    }
}
