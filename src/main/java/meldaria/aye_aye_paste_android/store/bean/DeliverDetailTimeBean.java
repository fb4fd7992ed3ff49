/*
 * Pairs a year and a month, both held as strings, with a select flag that starts false; each is
 * exposed through a getter and setter.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class DeliverDetailTimeBean {

    private boolean select;
    /**
     * Year and month are text, not numbers, so "9" and "10" compare as strings unless parsed
     * first.
     */
    private String year;
    private String month;

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelect() {
        return select;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
