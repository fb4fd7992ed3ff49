/*
 * Holds one title string through a plain getter and setter.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class DeductionTitleBean {

    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
