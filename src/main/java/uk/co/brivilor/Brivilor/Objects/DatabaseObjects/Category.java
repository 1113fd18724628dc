package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A category row. Only its table is used (cleared on log out); resources are linked to
 * categories through ResourceCategory.
 */
@Entity
public class Category {

    @Id
    private Long primaryId;

    @Generated
    public Category(Long primaryId) {
        this.primaryId = primaryId;
    }

    @Generated
    public Category() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }
}
