/*
 * Wrapper holding one list of strings under an items field, null until set.
 */
package data2;

import java.util.List;

public class StringList {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
