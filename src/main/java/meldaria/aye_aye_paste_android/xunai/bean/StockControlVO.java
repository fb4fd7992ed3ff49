/*
 * A stock summary that build() turns into the XunaiInventoryRspBean shape. build copies three of
 * the top-level totals and creates one UserInventoryRspBean for each StoreProductVO. It renames
 * fields along the way, and the renaming differs between the totals and the rows.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.util.ArrayList;
import java.util.List;

public class StockControlVO {

    public int unShippedOrderQuantity;
    public int salesVolume;
    public int remainingStock;
    public int frozenStock;

    public List<StoreProductVO> storeProductVOList;

    /**
     * At the top level, unShippedOrderQuantity becomes totalUseNumber, salesVolume becomes
     * last7UseNumber and remainingStock becomes number. For example, salesVolume 3 ends up as
     * last7UseNumber 3.
     */
    public XunaiInventoryRspBean build() {
        XunaiInventoryRspBean inventoryDTO = new XunaiInventoryRspBean();
        inventoryDTO.totalUseNumber = unShippedOrderQuantity;
        inventoryDTO.last7UseNumber = salesVolume;
        inventoryDTO.number = remainingStock;
        List<UserInventoryRspBean> list = new ArrayList<>();
        // The loop reads storeProductVOList directly, so a null list throws NullPointerException,
        // while an empty list gives an empty inventoryList. In each row, salesVolume becomes
        // totalUseNumber and frozenStock becomes last7UseNumber, not the top-level mapping.
        for (StockControlVO.StoreProductVO vo : storeProductVOList) {
            UserInventoryRspBean inventoryRspBean = new UserInventoryRspBean();
            inventoryRspBean.totalUseNumber = vo.salesVolume;
            inventoryRspBean.last7UseNumber = vo.frozenStock;
            inventoryRspBean.number = vo.remainingStock;
            inventoryRspBean.specName = vo.specName;
            list.add(inventoryRspBean);
        }
        inventoryDTO.inventoryList = list;

        return inventoryDTO;
    }

    /**
     * This is a non-static inner class, so creating one outside StockControlVO needs an enclosing
     * instance.
     */
    public class StoreProductVO {
        public String commodityCode;
        public String specName;
        public String specCode;
        public int salesVolume;
        public int frozenStock;
        public int remainingStock;
    }
}
