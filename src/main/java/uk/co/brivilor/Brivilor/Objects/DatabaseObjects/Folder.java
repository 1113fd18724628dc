package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A saved-for-later folder. Id 0 is the local "All Resources" folder.
 */
@Entity
public class Folder {

    @Id
    private Long primaryId;

    private int id;
    private String name;
    private Date dateAdded;

    @Generated
    public Folder(Long primaryId, int id, String name, Date dateAdded) {
        this.primaryId = primaryId;
        this.id = id;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    @Generated
    public Folder() {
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

    public Date getDateAdded() {
        return this.dateAdded;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }
}
