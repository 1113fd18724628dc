package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A resource type offered as a search filter.
 */
@Entity
public class ResourceType {

    @Id
    private Long primaryId;

    private int id;
    private String name;

    @Generated
    public ResourceType(Long primaryId, int id, String name) {
        this.primaryId = primaryId;
        this.id = id;
        this.name = name;
    }

    @Generated
    public ResourceType() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
