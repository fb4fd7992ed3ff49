/*
 * Generic serializable response wrapper holding a status code, either one data value or a list of
 * items of the same type, a message and a timestamp.
 */
package model;

import java.io.Serializable;
import java.util.List;

/**
 * 返回结果Model
 */
public class ApiResult<T> implements Serializable {

    private Integer code;
    private T data;
    private String message;
    private List<T> items;
    private Long timestamp;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setTimestamp(Long timestamp) {
        // Multiplies by 1000, so a value given in seconds is stored in milliseconds: 1700 becomes
        // 1700000.
        this.timestamp = timestamp * 1000;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getMessage() {
        // An unset message reads as an empty string, so this getter never returns null.
        return message != null ? message : "";
    }

    public T getData() {
        return data;
    }

    public List<T> getItems() {
        return items;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
