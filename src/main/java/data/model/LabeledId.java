/*
 * Mutable pair of an int id and a string label, both set by the constructor and changeable through
 * setters afterward.
 */
package data.model;

public class LabeledId {
    private int id;
    private String label;

    public LabeledId(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }
}
