package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A home screen card. actionType says what action holds: a URL, a resource id or a search term.
 * Schema version 4 drops and recreates the table, so cards stored before it are lost.
 */
@Entity
public class Card {

    @Id
    private Long primaryId;

    private String titleOfCard;
    private String pathToImage;
    private String templateType;
    private String templateColour;
    private String actionType;
    private String action;

    private int sortOrder;

    @Generated
    public Card(Long primaryId, String titleOfCard, String pathToImage, String templateType,
                String templateColour, String actionType, String action, int sortOrder) {
        this.primaryId = primaryId;
        this.titleOfCard = titleOfCard;
        this.pathToImage = pathToImage;
        this.templateType = templateType;
        this.templateColour = templateColour;
        this.actionType = actionType;
        this.action = action;
        this.sortOrder = sortOrder;
    }

    @Generated
    public Card() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getTitleOfCard() {
        return this.titleOfCard;
    }

    public void setTitleOfCard(String titleOfCard) {
        this.titleOfCard = titleOfCard;
    }

    public String getPathToImage() {
        return this.pathToImage;
    }

    public void setPathToImage(String pathToImage) {
        this.pathToImage = pathToImage;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateColour() {
        return this.templateColour;
    }

    public void setTemplateColour(String templateColour) {
        this.templateColour = templateColour;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
