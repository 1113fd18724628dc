package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A past search. resourceTypes and searchAreas hold the chosen filter ids, each followed by a
 * comma ("3,7,"). The table was added in schema version 3.
 */
@Entity
public class UserSearch {

    @Id
    private Long primaryId;

    private String baseSearchTerm;
    private int countOfResources;
    private String resourceTypes;
    private String searchAreas;
    private Date dateOfSearch;

    @Generated
    public UserSearch(Long primaryId, String baseSearchTerm, int countOfResources,
                      String resourceTypes, String searchAreas, Date dateOfSearch) {
        this.primaryId = primaryId;
        this.baseSearchTerm = baseSearchTerm;
        this.countOfResources = countOfResources;
        this.resourceTypes = resourceTypes;
        this.searchAreas = searchAreas;
        this.dateOfSearch = dateOfSearch;
    }

    @Generated
    public UserSearch() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getBaseSearchTerm() {
        return this.baseSearchTerm;
    }

    public void setBaseSearchTerm(String baseSearchTerm) {
        this.baseSearchTerm = baseSearchTerm;
    }

    public int getCountOfResources() {
        return this.countOfResources;
    }

    public void setCountOfResources(int countOfResources) {
        this.countOfResources = countOfResources;
    }

    public String getResourceTypes() {
        return this.resourceTypes;
    }

    public void setResourceTypes(String resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public String getSearchAreas() {
        return this.searchAreas;
    }

    public void setSearchAreas(String searchAreas) {
        this.searchAreas = searchAreas;
    }

    public Date getDateOfSearch() {
        return this.dateOfSearch;
    }

    public void setDateOfSearch(Date dateOfSearch) {
        this.dateOfSearch = dateOfSearch;
    }
}
