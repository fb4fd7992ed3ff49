package entity;

import java.io.Serializable;

/**
 * Serializable count and timestamp pair filled by ConfigApi.parseResponse, where a missing count
 * becomes 0 and a missing timestamp stays null.
 */
public class CategoryInfo implements Serializable {
    private int count;
    private String timestamp;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
