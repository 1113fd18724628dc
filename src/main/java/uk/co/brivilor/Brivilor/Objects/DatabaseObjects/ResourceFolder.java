package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Links a resource to a saved-for-later folder by their business ids.
 */
@Entity
public class ResourceFolder {

    @Id
    private Long primaryId;

    private int folderId;
    private int resourceId;

    @Generated
    public ResourceFolder(Long primaryId, int folderId, int resourceId) {
        this.primaryId = primaryId;
        this.folderId = folderId;
        this.resourceId = resourceId;
    }

    @Generated
    public ResourceFolder() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public int getFolderId() {
        return this.folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
