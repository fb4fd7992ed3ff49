/*
 * A commodity spec row with prices and a quantity that starts at 1. equals and hashCode use only
 * specId, so two rows with the same spec but different quantity or price count as one in a
 * HashSet, a HashMap key or List.contains.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.Objects;

public class StarStoreProject {
    public int commodityId;
    public int specId;
    public String commodityCode;
    public String commodityName;
    public String specName;
    public String picUrl;

    public int quantity = 1;//默认1
    public int commodityType;
    public int commodityStatus;


    public float price;
    public float discountPrice;
    public float memberPrice;
    public float tierPrice;
    public String starType;

    @Override
    public boolean equals(Object o) {
        // The exact-class check makes a subclass instance never equal a StarStoreProject, even
        // with the same specId.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StarStoreProject project = (StarStoreProject) o;
        return specId == project.specId;
    }

    @Override
    public int hashCode() {
        // only specId takes part in equals, so only specId is hashed
        return Objects.hash(specId);
    }
}
