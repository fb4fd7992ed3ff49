/*
 * Serializable bean for a category: guid, name, code, active flag, region and a list of
 * EmoticonPackage entries. Its getters and setters only store and return fields, with no checks.
 */
package entity;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    private String guid;
    private String categoryName;
    private String code;
    private boolean active;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes through either are shared.
     */
    private List<EmoticonPackage> emoticonPackages;
    private String region;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public List<EmoticonPackage> getEmoticonPackages() {
        return emoticonPackages;
    }

    public void setEmoticonPackages(List<EmoticonPackage> emoticonPackages) {
        this.emoticonPackages = emoticonPackages;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
