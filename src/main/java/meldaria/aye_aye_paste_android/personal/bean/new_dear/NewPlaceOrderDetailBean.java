/*
 * The data needed to place a pick-up order: the commodity and its spec, the picture, the quantity
 * and remaining inventory, the freight, the superior's name and a default delivery address, plus a
 * success flag and message. Every field is private and read only through getters, and no value is
 * derived or checked here. The address is a nested object, so a caller has to handle it being null
 * before it reads any part of it.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 提货下单详情 */
public class NewPlaceOrderDetailBean {
    private DataBean data;
    private boolean success;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Unlike the private name and picture fields, this numeric ID has no null state and reads
         * 0 when unset.
         */
        private int commodityId;
        private String commodityName;
        private String specName;
        private String picUrl;
        private int number; // 提货数量
        private int inventory; // 剩余库存
        private double totalFreightAmount; // 运费
        private String superiorAgentName;
        /**
         * Null when no default address was supplied, so getDefaultAddress().getX() needs a null
         * check first.
         */
        private DefaultAddressBean defaultAddress;

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getSpecName() {
            return specName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getNumber() {
            return number;
        }

        public int getInventory() {
            return inventory;
        }

        public double getTotalFreightAmount() {
            return totalFreightAmount;
        }

        public String getSuperiorAgentName() {
            return superiorAgentName;
        }

        public DefaultAddressBean getDefaultAddress() {
            return defaultAddress;
        }

        /**
         * Keeps province, city, area and street address as separate strings, so any joined display
         * form is built by the caller.
         */
        public static class DefaultAddressBean {
            private int userAddrId;
            private String realName;
            private String tel;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String address;

            public int getUserAddrId() {
                return userAddrId;
            }

            public String getRealName() {
                return realName;
            }

            public String getTel() {
                return tel;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
