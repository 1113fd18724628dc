package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An event row. Only its table and its id order are used (cleared on log out).
 */
@Entity
public class Event {

    @Id
    private Long primaryId;

    private int id;

    @Generated
    public Event(Long primaryId, int id) {
        this.primaryId = primaryId;
        this.id = id;
    }

    @Generated
    public Event() {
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
}
