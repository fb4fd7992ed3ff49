/*
 * Models a three-level area tree: each province holds its cities, and each city holds its
 * districts, with an id and a name as text at every level. The outer class has no fields; only the
 * nested classes hold data, starting from ProvinceListBean. The field names start with capitals to
 * match the JSON keys they are read from.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * Provinces, their cities and the districts of each city (省市区), as the cached "area" array holds them.
 */
public class ShenShiQuBean {

    public static class ProvinceListBean {
        /**
         * The id is text at every level, so compare ids as strings.
         */
        private String AreaID;
        private String AreaName;
        /**
         * The cities of this province. It is null when the key is missing, so check it before
         * looping.
         */
        private List<CityListBean> CityList;

        public String getAreaID() {
            return AreaID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public List<CityListBean> getCityList() {
            return CityList;
        }

        public void setCityList(List<CityListBean> CityList) {
            this.CityList = CityList;
        }

        /**
         * The middle level: the same id and name as a province, plus its districts.
         */
        public static class CityListBean {
            private String AreaID;
            private String AreaName;
            /**
             * The districts of this city. It is null when the key is missing.
             */
            private List<AreaListBean> AreaList;

            public String getAreaID() {
                return AreaID;
            }

            public void setAreaID(String AreaID) {
                this.AreaID = AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public List<AreaListBean> getAreaList() {
                return AreaList;
            }

            public void setAreaList(List<AreaListBean> AreaList) {
                this.AreaList = AreaList;
            }

            /**
             * The leaf level, with no child list.
             */
            public static class AreaListBean {
                private String AreaID;
                private String AreaName;

                public String getAreaID() {
                    return AreaID;
                }

                public void setAreaID(String AreaID) {
                    this.AreaID = AreaID;
                }

                public String getAreaName() {
                    return AreaName;
                }

                public void setAreaName(String AreaName) {
                    this.AreaName = AreaName;
                }
            }
        }
    }
}
