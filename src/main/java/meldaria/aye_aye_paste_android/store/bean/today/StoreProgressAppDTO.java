/*
 * Plain data holder for one store progress day record, carrying its id, title, date string and
 * completion status, with a toString that prints all four fields.
 */
package meldaria.aye_aye_paste_android.store.bean.today;

public class StoreProgressAppDTO {

    public int completeStatus;
    public String dayDate;
    public int id;
    public String title;

    @Override
    public String toString() {
        return "StoreProgressAppDTO{" +
                "completeStatus=" + completeStatus +
                ", dayDate='" + dayDate + '\'' +
                ", id=" + id +
                ", title=" + title +
                '}';
    }
}
