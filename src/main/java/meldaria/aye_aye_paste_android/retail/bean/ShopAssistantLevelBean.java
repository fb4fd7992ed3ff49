/*
 * Describes one clerk level with an icon, a numeric level, a name and a state, holding ids and
 * numbers as longs.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopAssistantLevelBean {

    public long id;
    public String iconUrl;
    public long clerkLevel;
    public String clerkLevelName;
    public long state;
    public String gmtCreate;
    public String gmtModified;
}
