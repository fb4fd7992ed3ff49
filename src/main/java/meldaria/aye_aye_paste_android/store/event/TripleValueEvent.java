/*
 * Bundles three int values told apart only by their order; each reads 0 until its setter runs, and
 * nothing checks how the three relate.
 */
package meldaria.aye_aye_paste_android.store.event;

public class TripleValueEvent {

    private int first;
    private int second;
    private int third;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public int getThird() {
        return third;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
