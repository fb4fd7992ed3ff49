/*
 * Nests shop, clerk, day and hour ids to save clerk schedules. Every list starts as an empty
 * ArrayList, so add works without a null check.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.ArrayList;
import java.util.List;

public class SaveShopClerkWorkReqBean {
    public int shopId;
    public List<StoreClerkWorkMonthSaveDto> clerkWorkDtoList = new ArrayList<>();

    public static class StoreClerkWorkMonthSaveDto {
        public int clerkId;
        public List<StoreClerkWorkDaySaveDto> daySaveDtoList = new ArrayList<>();

        public static class StoreClerkWorkDaySaveDto {
            public String workDay;
            public String isRest; //1是0否
            public List<Integer> workHoursIdList = new ArrayList<>(); //每个小时
        }
    }
}
