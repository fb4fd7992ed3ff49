package entity;

import java.io.Serializable;

/**
 * Serializable guid and label pair, used in the tag lists of Emoticon and EmoticonPackage.
 */
public class EmoticonTag implements Serializable {
    private String guid;
    private String label;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
