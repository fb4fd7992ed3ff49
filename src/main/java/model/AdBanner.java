/*
 * Serializable data holder for one ad banner: its guid, name, code, active flag, create and update
 * times and the emoticon packages it shows. Each field has a plain getter and setter with no
 * checks. The Date and List values are stored and returned as the same objects, so a change made
 * through one reference is seen by every holder of it.
 */
package model;

import entity.EmoticonPackage;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdBanner implements Serializable {
    private String guid;
    private String bannerName;
    private String code;
    /**
     * Primitive, so a banner whose flag was never set reads as inactive.
     */
    private boolean active;
    private Date createTime;
    private Date updateTime;
    /**
     * Null until set; serializing a banner that has packages also needs EmoticonPackage to be
     * serializable.
     */
    private List<EmoticonPackage> emoticonPackages;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<EmoticonPackage> getEmoticonPackages() {
        return emoticonPackages;
    }

    public void setEmoticonPackages(List<EmoticonPackage> emoticonPackages) {
        this.emoticonPackages = emoticonPackages;
    }
}
