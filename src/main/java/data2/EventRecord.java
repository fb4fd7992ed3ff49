/*
 * Serializable record of one tracked event, whose id field is marked with the orm Id annotation
 * and whose other fields hold the event's parameters, type, time, title and upload flag as
 * strings.
 */
package data2;

import java.io.Serializable;

import orm.Id;
import orm.Transient;

public class EventRecord implements Serializable {

    /**
     * The serial version constant also carries the orm Transient annotation on top of being
     * static.
     */
    @Transient
    private static final long serialVersionUID = -1397531316103813898L;

    /**
     * Primitive int, so a record whose id was never set reports 0.
     */
    @Id
    private int id;
    /**
     * Fields use snake_case names while the accessors use camelCase; for example event_param is
     * read by getEventParam and written by setEventParam.
     */
    private String event_param;
    private String event_type;
    private String timestamp;
    private String event_title;
    private String upload_flag;

    public String getEventParam() {
        return event_param;
    }

    public String getEventTitle() {
        return event_title;
    }

    public String getEventType() {
        return event_type;
    }

    public int getId() {
        return id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUploadFlag() {
        return upload_flag;
    }

    public void setEventParam(String event_param) {
        this.event_param = event_param;
    }

    public void setEventTitle(String event_title) {
        this.event_title = event_title;
    }

    public void setEventType(String event_type) {
        this.event_type = event_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUploadFlag(String upload_flag) {
        this.upload_flag = upload_flag;
    }
}
