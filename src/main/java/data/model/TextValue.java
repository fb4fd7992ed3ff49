/*
 * Mutable holder for one string, which is null until setText is called.
 */
package data.model;

public class TextValue {

    private String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
