/*
 * Serializable status reply with a code, a message and a free-form extra string, but no data
 * payload.
 */
package model;

import java.io.Serializable;

/**
 * 返回结果Model
 */
public class ApiStatus implements Serializable {

    private Integer code;
    private String message;
    private String extra;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        // An unset message comes back as an empty string, while code and extra can still be null.
        return message != null ? message : "";
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
