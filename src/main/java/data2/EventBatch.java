/*
 * Groups a list of EventRecord entries under one upload id; both fields are null until set, and
 * the getter returns the stored list itself.
 */
package data2;

import java.util.List;

public class EventBatch {

    private String uploadId;
    private List<EventRecord> events;

    public List<EventRecord> getEvents() {
        return events;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setEvents(List<EventRecord> events) {
        this.events = events;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
