/*
 * Orders group members ascending by their sort value. Any exception while reading either value,
 * including one from a null member, makes the pair compare as equal.
 */
package app.sort;

import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;

import java.util.Comparator;

public class GroupMemberComparator  implements Comparator<GroupMemberListAddBean.AllBean> {

    @Override
    public int compare(GroupMemberListAddBean.AllBean o1, GroupMemberListAddBean.AllBean o2) {
        int sortVal1;
        int sortVal2;
        try {
            sortVal1 = o1.getSortVal();
            sortVal2 = o2.getSortVal();
        }
        catch (Exception e){
            return 0;
        }
        if(sortVal1 == sortVal2){
            return 0;
        }else if(sortVal1 < sortVal2){
            return -1;
        }else{
            return 1;
        }
    }
}
