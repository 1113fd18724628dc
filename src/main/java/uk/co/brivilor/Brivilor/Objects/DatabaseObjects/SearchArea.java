package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search area offered as a search filter. Its id is a string. valueName was added in schema
 * version 2, so rows stored before it have it null.
 */
@Entity
public class SearchArea {

    @Id
    private Long primaryId;

    private String id;
    private String name;
    private String valueName;

    @Generated
    public SearchArea(Long primaryId, String id, String name, String valueName) {
        this.primaryId = primaryId;
        this.id = id;
        this.name = name;
        this.valueName = valueName;
    }

    @Generated
    public SearchArea() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueName() {
        return this.valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
