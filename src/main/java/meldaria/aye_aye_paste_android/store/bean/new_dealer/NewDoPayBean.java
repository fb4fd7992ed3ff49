package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.io.Serializable;

public class NewDoPayBean implements Serializable {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"thirdSysId":"","apiUrl":"string","txCode":"string","data":"string","auth":"string"}
     */

    public boolean success;
    public String code;
    public String msg;
    /**
     * This holds its own field named data, so the payload is read as data.data.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * thirdSysId :
         * apiUrl : string
         * txCode : string
         * data : string
         * auth : string
         */

        public String thirdSysId;
        /**
         * thirdSysId may arrive empty, as in the sample, so test for empty as well as null.
         */
        public String apiUrl;
        public String txCode;
        public String data;
        public String auth;

    }
}
