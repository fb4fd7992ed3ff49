/*
 * Holds one log record as five private fields behind plain getters and setters; every field is
 * boxed, so each reads null until set.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class MaterialCenterOperateLog {
    private Integer centerId;
    private String gmtCreate;
    private Integer id;
    private Integer laiaiNumber;
    /**
     * operateType is stored as a raw Integer; no values are defined or checked here, so any number
     * the setter receives is kept.
     */
    private Integer operateType;

    public Integer getCenterId() {
        return this.centerId;
    }

    public String getGmtCreate() {
        return this.gmtCreate;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getLaiaiNumber() {
        return this.laiaiNumber;
    }

    public Integer getOperateType() {
        return this.operateType;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLaiaiNumber(Integer laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }
}
