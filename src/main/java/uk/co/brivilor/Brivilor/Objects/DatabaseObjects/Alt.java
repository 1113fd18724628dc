package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.brivilor.Brivilor.Model.TWS;

/**
 * One downloadable version of a resource. The version whose id equals its resource's id is the
 * standard one.
 */
@Entity
public class Alt {

    @Id
    private Long primaryId;

    private int id;
    private int resourceId;
    private String downloadLabel;

    @Generated
    public Alt(Long primaryId, int id, int resourceId, String downloadLabel) {
        this.primaryId = primaryId;
        this.id = id;
        this.resourceId = resourceId;
        this.downloadLabel = downloadLabel;
    }

    @Generated
    public Alt() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getDownloadLabel() {
        return this.downloadLabel;
    }

    public void setDownloadLabel(String downloadLabel) {
        this.downloadLabel = downloadLabel;
    }

    /**
     * The standard version shares its id with its resource; TWS.download asks for it without an
     * alt id.
     */
    public boolean isStandard() {
        return id == resourceId;
    }

    /**
     * Requests the download link of this version from the API.
     */
    public void downloadURL() {
        new TWS().download(this);
    }
}
