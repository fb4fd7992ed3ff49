/*
 * Holds a response envelope of code, msg and a list of entries, each pairing a country or region
 * name with its dialling code.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

/**
 * detail: 国家 / 地区及区号列表
 */
public class CountyBean {
    public String code;
    public String msg;
    public List<DataBean> data;

    /**
     * Entries expose getters only, so their values come from the two-argument constructor or from
     * direct field writes.
     */
    public static class DataBean {
        /**
         * 国家或地区名称
         */
        private String countryName;
        /**
         * 区号, 如 "0086"
         */
        private String countryCode;

        public DataBean() {
        }

        public DataBean(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
