/*
 * Holds the response of a stock conversion: a code, a message and the record it made, reusing
 * ConvertRecordBean.DataBean as the type of that record.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.io.Serializable;

/**
 * Response of a stock conversion: the conversion record that it made.
 */
public class CurConvertResultBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Uses the record type of ConvertRecordBean, so any change to that class changes what is
     * parsed here.
     */
    private ConvertRecordBean.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ConvertRecordBean.DataBean getData() {
        return data;
    }

    public void setData(ConvertRecordBean.DataBean data) {
        this.data = data;
    }
}
