/*
 * Mutable holder for one int, which is zero until setValue is called.
 */
package data.model;

public class IntValue {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
