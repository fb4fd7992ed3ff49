/*
 * Maps a shopping-cart response: a status code and msg, an int producttype728, and a DataBean
 * holding the list ds of cart lines. Each DsBean is one product line, and isSellOut folds its
 * availability flags and stock count into one check.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCart {

    public int code;
    public DataBean data;
    public int producttype728;
    public String msg;

    public static class DataBean implements Serializable{
        public List<DsBean> ds;

        public static class DsBean implements Serializable {

        public int CartID;
        public String ClassID;
        public int ProductID;
        public String SmallPic;
        public String ProductName;
        public int inventory;
        public double Price;
        public String Point;
        public String Description;
        public int AllowNum;
        public int Quantity;
        public String AddTime;
        public boolean isChecked;
        public int CartType;
        public String spec;
        public int ProductType;
        public int IsClose; //是否不可用(0=否，1=是)
        public int InvIsClose; //是否不可用(0=否，1=是)
        public int IsOff; //是否下架(1:下架 0=未下架)
        public double CartAmount;
            public int UserID;
            public int IsSelectOrder;
            /**
             * True when any one of IsClose, IsOff or InvIsClose equals 1, or when inventory is
             * exactly 0. For example, inventory 3 with all three flags at 0 gives false. A flag
             * value of 2 is treated as available, and so is any inventory other than 0.
             */
            public boolean isSellOut(){
                return IsClose == 1||IsOff==1||inventory==0||InvIsClose == 1;
            }
        }
    }
}
