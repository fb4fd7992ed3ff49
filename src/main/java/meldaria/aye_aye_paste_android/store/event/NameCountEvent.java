/*
 * Holds a product name and its count as a mutable pair; until set, the count is 0 and the name is
 * null.
 */
package meldaria.aye_aye_paste_android.store.event;

/**
 * 接收商品名字和当前商品数量
 */

public class NameCountEvent {
    private String name;
    private int count;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

}
