package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Controller.Comments;
import uk.co.brivilor.Brivilor.Controller.Downloads;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;

@Entity
public class Resource {

    @Id
    private Long primaryId;
    private String altList;
    private String content;
    private String downloadFilename;
    private String downloadLabel;
    private String previewFilename;
    private String title;
    private String productPackage;

    private double averageRating;
    private Date dateAdded;
    private Date dateUpdated;
    private Date downloadDate;
    private Date previewDateUpdated;

    private int downloads;
    private int id;
    private int ratingCount;

    private boolean home;
    private boolean newForYou;
    private boolean savedForLater;
    private boolean recommendedResource;
    private boolean hasRequestedAvailabilityRequest;

    @Generated(hash = 1991240525)
    public Resource(Long primaryId, String altList, String content,
                    String downloadFilename, String downloadLabel, String previewFilename,
                    String title, String productPackage, double averageRating, Date dateAdded,
                    Date dateUpdated, Date downloadDate, Date previewDateUpdated,
                    int downloads, int id, int ratingCount, boolean home, boolean newForYou,
                    boolean savedForLater, boolean recommendedResource, boolean hasRequestedAvailabilityRequest) {
        this.primaryId = primaryId;
        this.altList = altList;
        this.content = content;
        this.downloadFilename = downloadFilename;
        this.downloadLabel = downloadLabel;
        this.previewFilename = previewFilename;
        this.title = title;
        this.productPackage = productPackage;
        this.averageRating = averageRating;
        this.dateAdded = dateAdded;
        this.dateUpdated = dateUpdated;
        this.downloadDate = downloadDate;
        this.previewDateUpdated = previewDateUpdated;
        this.downloads = downloads;
        this.id = id;
        this.ratingCount = ratingCount;
        this.home = home;
        this.newForYou = newForYou;
        this.savedForLater = savedForLater;
        this.recommendedResource = recommendedResource;
        this.hasRequestedAvailabilityRequest = hasRequestedAvailabilityRequest;
    }

    @Generated(hash = 1859283235)
    public Resource() {
    }

    public Long getPrimaryId() {
        return this.primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getAltList() {
        return this.altList;
    }

    public void setAltList(String altList) {
        this.altList = altList;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadFilename() {
        return this.downloadFilename;
    }

    public void setDownloadFilename(String downloadFilename) {
        this.downloadFilename = downloadFilename;
    }

    public String getDownloadLabel() {
        return this.downloadLabel;
    }

    public void setDownloadLabel(String downloadLabel) {
        this.downloadLabel = downloadLabel;
    }

    public String getPreviewFilename() {
        return this.previewFilename;
    }

    public void setPreviewFilename(String previewFilename) {
        this.previewFilename = previewFilename;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAverageRating() {
        return this.averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public Date getDateAdded() {
        return this.dateAdded;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public Date getDateUpdated() {
        return this.dateUpdated;
    }

    public void setDateUpdated(Date dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public Date getDownloadDate() {
        return this.downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public Date getPreviewDateUpdated() {
        return this.previewDateUpdated;
    }

    public void setPreviewDateUpdated(Date previewDateUpdated) {
        this.previewDateUpdated = previewDateUpdated;
    }

    public int getDownloads() {
        return this.downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRatingCount() {
        return this.ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public boolean getHome() {
        return this.home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean getNewForYou() {
        return this.newForYou;
    }

    public void setNewForYou(boolean newForYou) {
        this.newForYou = newForYou;
    }

    public boolean getSavedForLater() {
        return this.savedForLater;
    }

    public void setSavedForLater(boolean savedForLater) {
        this.savedForLater = savedForLater;
    }


    public String getProductPackage() {
        return this.productPackage;
    }


    public void setProductPackage(String productPackage) {
        this.productPackage = productPackage;
    }

    public boolean getRecommendedResource() {
        return this.recommendedResource;
    }

    public void setRecommendedResource(boolean recommendedResource) {
        this.recommendedResource = recommendedResource;
    }

    public boolean getHasRequestedAvailabilityRequest() {
        return this.hasRequestedAvailabilityRequest;
    }

    public void setHasRequestedAvailabilityRequest(boolean hasRequestedAvailabilityRequest) {
        this.hasRequestedAvailabilityRequest = hasRequestedAvailabilityRequest;
    }

    /**
     * Method used to relate comments to a particular resource
     */
    public void addToComments(Comment[] myComments) {
        Comments comments = new Comments();

        for (int i = 0; i < myComments.length; i++) {
            Comment comment = myComments[i];

            comment.setResourceId(this.getId());

            comments.save(comment);
        }
    }

    /**
     * Add alts to a resource
     */
    public void addToAlts(Alt[] alts) {
        Alts altTable = new Alts();

        for (int i = 0; i < alts.length; i++) {
            Alt alt = alts[i];

            alt.setResourceId(this.getId());

            altTable.save(alt);
        }
    }

    /**
     * Requests the alts of this resource sorted by download label
     */
    public void sortedAlts(NotificationCentre.QueryName queryName) {
        Alts alts = new Alts();

        alts.sortedAltsArray(AltDao.Properties.DownloadLabel, true, this.getId(), queryName);
    }

    /**
     * Requests the comments of this resource sorted by date, newest first
     */
    public void sortedComments() {
        Comments comments = new Comments();

        comments.sortedCommentsArray(CommentDao.Properties.Date, false, this.getId());

    }

    public void addToFolders(Folder myFolder) {

    }

    /**
     * Deletes this resource's stored alts, so the parser's new list replaces them.
     */
    public void deleteAlts() {
        Alts alts = new Alts();

        for (Alt a : alts.getAltFromResource(getId())) {
            alts.getAltDao().delete(a);
        }
    }

    /**
     * Return the date of the download as a string, formatted
     */
    public String downloadDateAsString() {

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        Date date = getDownloadDate();
        String dateAsString = null;

        if (date != null)
            dateAsString = simpleDateFormat.format(date);

        return dateAsString;
    }

    /**
     * Counts how many alts for the current resource are on the device
     *
     * @return The number of alts on the device
     */
    public int getVersionsOnDeviceCount() {
        ArrayList<Download> downloadArray = Downloads.getDownloadArray();
        ArrayList<Alt> altArray = new Alts().getAltFromResource(getId());

        int versionsOnDevice = 0;
        for (int i = 0; i < altArray.size(); i++) {
            Alt currentAlt = altArray.get(i);
            for (int j = 0; j < downloadArray.size(); j++) {
                if (downloadArray.get(j).getAlt().getId() == currentAlt.getId()) {
                    ++versionsOnDevice;
                    Config.showDebug("Resource", String.valueOf(currentAlt.getId()));
                    break;
                }
            }
        }
        return versionsOnDevice;
    }
}
