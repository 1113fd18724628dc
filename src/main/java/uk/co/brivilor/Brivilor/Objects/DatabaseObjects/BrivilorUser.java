package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * The signed-in user. password holds the hash made by Users, never the plain password. userID and
 * uuid were added in schema version 6, so rows stored before it have them null.
 */
@Entity
public class BrivilorUser {

    @Id
    private Long primaryId;

    private String username;
    private String password;
    private String firstName;
    private String lastName;
    private String subscription;
    private Date subscriptionExpiry;
    private Integer userID;
    private String uuid;

    @Generated
    public BrivilorUser(Long primaryId, String username, String password, String firstName,
                        String lastName, String subscription, Date subscriptionExpiry,
                        Integer userID, String uuid) {
        this.primaryId = primaryId;
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.subscription = subscription;
        this.subscriptionExpiry = subscriptionExpiry;
        this.userID = userID;
        this.uuid = uuid;
    }

    @Generated
    public BrivilorUser() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSubscription() {
        return this.subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public Date getSubscriptionExpiry() {
        return this.subscriptionExpiry;
    }

    public void setSubscriptionExpiry(Date subscriptionExpiry) {
        this.subscriptionExpiry = subscriptionExpiry;
    }

    public Integer getUserID() {
        return this.userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
