/*
 * Wraps the response for the primary account above the current user in private fields with getters
 * and setters: success, code and msg give the outcome, and the nested data object holds only the
 * real name.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

/**
 * The primary account above the current user.
 */
public class PrimaryAccountBean {

    private boolean success;
    private String code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stays null until setData is called, so reading the real name through getData needs a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String realName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
