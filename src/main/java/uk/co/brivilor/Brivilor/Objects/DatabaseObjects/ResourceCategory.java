package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Links a resource to a category by their business ids.
 */
@Entity
public class ResourceCategory {

    @Id
    private Long primaryId;

    private int categoryId;
    private int resourceId;

    @Generated
    public ResourceCategory(Long primaryId, int categoryId, int resourceId) {
        this.primaryId = primaryId;
        this.categoryId = categoryId;
        this.resourceId = resourceId;
    }

    @Generated
    public ResourceCategory() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
