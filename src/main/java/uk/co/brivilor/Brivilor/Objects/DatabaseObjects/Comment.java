package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A user review of a resource, linked to it by resourceId.
 */
@Entity
public class Comment {

    @Id
    private Long primaryId;

    private int id;
    private int resourceId;
    private String comment;
    private Date date;
    private String username;
    private int rating;

    @Generated
    public Comment(Long primaryId, int id, int resourceId, String comment, Date date,
                   String username, int rating) {
        this.primaryId = primaryId;
        this.id = id;
        this.resourceId = resourceId;
        this.comment = comment;
        this.date = date;
        this.username = username;
        this.rating = rating;
    }

    @Generated
    public Comment() {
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

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRating() {
        return this.rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
