/*
 * A choosable option with a type code and a title, both fixed at construction, and a select flag.
 * The select flag is the only state that changes afterward, through setSelect.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class RevenueExpensesStatusBean {

    private int type;
    private String title;
    private boolean select;

    public RevenueExpensesStatusBean(int type, String title, boolean select) {
        this.type = type;
        this.title = title;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
