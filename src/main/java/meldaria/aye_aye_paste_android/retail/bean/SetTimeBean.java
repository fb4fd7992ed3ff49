/*
 * Holds one weekday option with an id, a week name and a selection value, all reached through
 * getters and setters. isSelect is an int, not a boolean, so callers compare it against a number.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class SetTimeBean {

    private int id;
    private String weekName;
    private int isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
