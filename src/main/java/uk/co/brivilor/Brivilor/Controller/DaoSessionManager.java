/*
 * Holds one greenDAO session, its per-entity DAOs and prebuilt ordered queries in static fields,
 * so every instance made later with the no-argument constructor shares them. The constructor
 * taking a DaoSession must run before any other instance reads a DAO or query, otherwise the
 * getters return null. fetch packs a query name and a parameter array into a FetchList task. That
 * task runs the matching query in the background, hands the rows to the entity's controller for
 * filtering, and posts the outcome as a NotificationEvent through the default EventBus on the main
 * thread. A logging-out flag and a random shuffle seed are kept alongside as process-wide state.
 */
package uk.co.brivilor.Brivilor.Controller;

import android.os.AsyncTask;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.AltDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.CardDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.CategoryDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.CommentDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoSession;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Event;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.EventDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.FolderDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceCategoryDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolderDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceType;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceTypeDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchArea;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchAreaDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUserDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearchDao;

public class DaoSessionManager {

    /**
     * Static, so installing a new session through the constructor changes it for every existing
     * instance as well.
     */
    private static DaoSession daoSession;

    /**
     * DAOs copied out of the session once per session set-up; null until the DaoSession
     * constructor has run.
     */
    private static ResourceDao resourceDao;
    private static BrivilorUserDao brivilorUserDao;
    private static CategoryDao categoryDao;
    private static FolderDao folderDao;
    private static EventDao eventDao;
    private static AltDao altDao;
    private static CommentDao commentDao;
    private static ResourceCategoryDao resourceCategoryDao;
    private static ResourceFolderDao resourceFolderDao;
    private static SearchAreaDao searchAreaDao;
    private static ResourceTypeDao resourceTypeDao;
    private static CardDao cardDao;
    private static UserSearchDao userSearchDao;

    /**
     * Queries built with a fixed order in the constructor. The alt and comment queries are later
     * rebuilt with a caller-chosen order by getAltQuery and getCommentQuery.
     */
    private static Query<BrivilorUser> userQuery;
    private static Query<Resource> resourceQuery;
    private static Query<Alt> altQuery;
    private static Query<Comment> commentQuery;
    private static Query<Folder> folderQuery;
    private static Query<ResourceFolder> resourceFolderQuery;
    private static Query<Event> eventQuery;
    private static Query<SearchArea> searchAreaQuery;
    private static Query<ResourceType> resourceTypeQuery;
    private static Query<Card> cardQuery;
    private static  Query<UserSearch> userSearchQuery;

    /**
     * Process-wide flag reached through the static accessors; the constructor resets it to false
     * whenever a new session is installed.
     */
    private static boolean loggingOut;
    /**
     * Stays fixed until setShuffleSeed runs again, so anything seeding a Random with it gets the
     * same sequence for the rest of the session.
     */
    private static long shuffleSeed;

    /**
     * Used by subclasses such as Cards and Comments; it sets nothing and relies on the statics the
     * other constructor filled.
     */
    public DaoSessionManager () { }

    /**
     * Installs the session by copying each DAO out of it and then building the default queries.
     * Each query is guarded, so a null DAO leaves its query null instead of throwing. Resources,
     * events, alts, comments, search areas and resource types are ordered by id, users by first
     * name, folders by name, resource-folder links by folder id, cards by sort order and user
     * searches by base search term.
     */
    public DaoSessionManager (DaoSession daoSess) {

        daoSession = daoSess;
        resourceDao = daoSession.getResourceDao();
        brivilorUserDao = daoSession.getBrivilorUserDao();
        categoryDao = daoSession.getCategoryDao();
        folderDao = daoSession.getFolderDao();
        eventDao = daoSession.getEventDao();
        altDao = daoSession.getAltDao();
        commentDao = daoSession.getCommentDao();
        resourceCategoryDao = daoSession.getResourceCategoryDao();
        resourceFolderDao = daoSession.getResourceFolderDao();
        searchAreaDao = daoSession.getSearchAreaDao();
        resourceTypeDao = daoSession.getResourceTypeDao();
        cardDao = daoSession.getCardDao();
        userSearchDao = daoSession.getUserSearchDao();

        if(getResourceDao() != null) {
            resourceQuery = getResourceDao().queryBuilder().orderAsc(ResourceDao.Properties.Id).build();
        }
        if(getBrivilorUserDao() != null) {
            userQuery = getBrivilorUserDao().queryBuilder().orderAsc(BrivilorUserDao.Properties.FirstName).build();
        }
        if(getEventDao() != null) {
            eventQuery = getEventDao().queryBuilder().orderAsc(EventDao.Properties.Id).build();
        }
        if(getFolderDao() != null) {
            folderQuery = getFolderDao().queryBuilder().orderAsc(FolderDao.Properties.Name).build();
        }
        if(getResourceFolderDao() != null) {
            resourceFolderQuery = getResourceFolderDao().queryBuilder().orderAsc(ResourceFolderDao.Properties.FolderId).build();
        }
        if(getAltDao() != null) {
            altQuery = getAltDao().queryBuilder().orderAsc(AltDao.Properties.Id).build();
        }
        if(getCommentDao() != null) {
            commentQuery = getCommentDao().queryBuilder().orderAsc(CommentDao.Properties.Id).build();
        }
        if(getSearchAreaDao() != null) {
            searchAreaQuery = getSearchAreaDao().queryBuilder().orderAsc(SearchAreaDao.Properties.Id).build();
        }
        if (getResourceTypeDao() != null) {
            resourceTypeQuery = getResourceTypeDao().queryBuilder().orderAsc(ResourceTypeDao.Properties.Id).build();
        }
        if (getCardDao() != null) {
            cardQuery = getCardDao().queryBuilder().orderAsc(CardDao.Properties.SortOrder).build();
        }
        if (getUserSearchDao() != null) {
            userSearchQuery = getUserSearchDao().queryBuilder().orderAsc(UserSearchDao.Properties.BaseSearchTerm).build();
        }
        // A fresh session starts with the flag cleared and a new shuffle seed.
        loggingOut = false;
        setShuffleSeed();

    }

    public static boolean isLoggingOut() {
        return loggingOut;
    }

    public static void setLoggingOut(boolean loggingOut) {
        DaoSessionManager.loggingOut = loggingOut;
    }

    public static long getShuffleSeed() {
        return shuffleSeed;
    }

    public static void setShuffleSeed() {
        // A new Random on every call, so each call yields an unrelated seed.
        shuffleSeed = (new Random()).nextLong();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    public BrivilorUserDao getBrivilorUserDao() {
        return brivilorUserDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public FolderDao getFolderDao() { return folderDao; }

    public EventDao getEventDao() { return eventDao; }

    public AltDao getAltDao() { return altDao; }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public ResourceCategoryDao getResourceCategoryDao() {
        return resourceCategoryDao;
    }

    public ResourceFolderDao getResourceFolderDao() {
        return resourceFolderDao;
    }

    public SearchAreaDao getSearchAreaDao() { return searchAreaDao; }

    public ResourceTypeDao getResourceTypeDao() { return resourceTypeDao; }

    public CardDao getCardDao() { return cardDao; }

    public UserSearchDao getUserSearchDao() { return userSearchDao; }

    /**
     * Builds a new query on every call, in the given property and direction, and stores it in the
     * shared field, replacing the constructor's id-ascending build. The alt DAO must already be
     * set, since it is used without a null check.
     */
    public Query<Alt> getAltQuery(Property sortBy, boolean asc) {
        if (asc) {
            altQuery = getAltDao().queryBuilder().orderAsc(sortBy).build();
        } else {
            altQuery = getAltDao().queryBuilder().orderDesc(sortBy).build();
        }
        return altQuery;
    }

    /**
     * Same pattern as getAltQuery: every call builds a comment query in the requested order and
     * replaces the stored one, so the constructor's id ordering lasts only until the first call.
     */
    public Query<Comment> getCommentQuery(Property sortBy, boolean asc) {
        if (asc) {
            commentQuery = getCommentDao().queryBuilder().orderAsc(sortBy).build();
        } else {
            commentQuery = getCommentDao().queryBuilder().orderDesc(sortBy).build();
        }
        return commentQuery;
    }

    public Query<Event> getEventQuery() { return eventQuery; }

    public Query<Folder> getFolderQuery() { return folderQuery; }

    public Query<Resource> getResourceQuery() { return resourceQuery; }

    public Query<ResourceFolder> getResourceFolderQuery() { return resourceFolderQuery; }

    public Query<BrivilorUser> getUserQuery() {
        return userQuery;
    }

    public Query<SearchArea> getSearchAreaQuery() { return searchAreaQuery; }

    public Query<ResourceType> getResourceTypeQuery() { return resourceTypeQuery; }

    public Query<Card> getCardQuery() { return cardQuery; }

    public Query<UserSearch> getUserSearchQuery() { return userSearchQuery; }

    /**
     * Starts a FetchList task with {queryName, params} and returns at once; the result arrives
     * later as an EventBus post. params must be an Object[] because the task casts it. Its slot
     * layout depends on the query, and most cases read slot 0 as the single-result flag.
     */
    public void fetch(DaoQueryName queryName, Object params) {
        Object[] args = {queryName, params};
        new FetchList().execute(args);
    }

    private void sendNotification(NotificationEvent nEvent) {
        // Events named nullValue are dropped, which is how a resource query with no usable result
        // stays silent.
        if (nEvent.qneName != NotificationCentre.QueryName.nullValue) {
            EventBus.getDefault().post(nEvent);
        }
    }



    /**
     * doInBackground runs the query off the main thread, and onPostExecute posts the event on the
     * main thread. Each read goes through forCurrentThread because greenDAO queries are bound to
     * the thread that built them.
     */
    private class FetchList extends AsyncTask<Object, Void, NotificationEvent> {

        @Override
        protected NotificationEvent doInBackground(Object... params) {
            // params[0] is the DaoQueryName and params[1] the caller's Object[], which is passed
            // unchanged to the entity controller's sortFetchResult so it can read its own slots.
            NotificationEvent nEvent = new NotificationEvent();
            DaoQueryName queryName = (DaoQueryName)params[0];
            Object[] queryParam = (Object[])params[1];
            boolean singleResult;
            switch (queryName) {
                case userQuery:
                    if (getUserQuery() != null) {
                        nEvent.object = getUserQuery().forCurrentThread().list();
                        nEvent.qneName = NotificationCentre.QueryName.userFromDB;
                    }
                    break;
                // Resources.sortFetchResult returns a pair {payload, event name} and so chooses
                // the name itself. A null pair maps to nullValue, so nothing is posted.
                case resourceQuery:
                    if (getResourceQuery() != null) {
                        List<Resource> results = getResourceQuery().forCurrentThread().list();
                        Object[] sortedResult = (Object[]) new Resources().sortFetchResult(results, queryParam);
                        if (sortedResult != null) {
                            nEvent.object = sortedResult[0];
                            nEvent.qneName = (NotificationCentre.QueryName) sortedResult[1];
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.nullValue;
                        }
                    }
                    break;
                // The slots are 0 single-result flag, 1 sort property and 2 ascending flag. For
                // lists, slot 4 holds the event name to post, so a list request must supply at
                // least five slots.
                case altQuery:
                    singleResult = (boolean)queryParam[0];
                    Property sortBy = (Property)queryParam[1];
                    boolean asc = (boolean)queryParam[2];
                    // getAltQuery builds afresh on each call, so the null check and the list read
                    // use two separate builds with the same order.
                    if (getAltQuery(sortBy, asc) != null) {
                        List<Alt> results = getAltQuery(sortBy, asc).forCurrentThread().list();
                        nEvent.object = new Alts().sortFetchResult(results, queryParam);
                        if (singleResult) {

                            nEvent.qneName = NotificationCentre.QueryName.altFromDB;
                        } else {
                            nEvent.qneName = (NotificationCentre.QueryName)queryParam[4];
                        }
                    }
                    break;
                // Same slot layout as alts, but the event name is fixed: commentFromDB for one
                // comment and commentsFromDB for a list. For example, Comments.sortedCommentsArray
                // sends {false, date, asc, resourceId}, which yields that resource's comments as
                // an ArrayList under commentsFromDB.
                case commentQuery:
                    singleResult = (boolean)queryParam[0];
                    sortBy = (Property)queryParam[1];
                    asc = (boolean)queryParam[2];
                    if (getCommentQuery(sortBy, asc) != null) {
                        List<Comment> results = getCommentQuery(sortBy, asc).forCurrentThread().list();
                        nEvent.object = new Comments().sortFetchResult(results, queryParam);
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.commentFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.commentsFromDB;
                        }
                    }
                    break;
                // Uses the prebuilt query in its constructor order. Only the single-result flag is
                // read here; the rest of the array goes to the controller.
                case folderQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getFolderQuery() != null) {
                        List<Folder> results = getFolderQuery().forCurrentThread().list();
                        nEvent.object = new Folders().sortFetchResult(results, queryParam);
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.folderFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.foldersFromDB;
                        }
                    }
                    break;
                case resourceFolderQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getResourceFolderQuery() != null) {
                        List<ResourceFolder> results = getResourceFolderQuery().forCurrentThread().list();
                        // Single and list modes differ only in the posted name, resFoldFromDB or
                        // resFoldsFromDB.
                        nEvent.object = new ResourcesFolders().sortFetchResult(results, queryParam);
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.resFoldFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.resFoldsFromDB;
                        }
                    }
                    break;

                case searchAreaQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getSearchAreaQuery() !=  null) {
                        List<SearchArea> results = getSearchAreaQuery().forCurrentThread().list();
                        nEvent.object = new SearchAreas().sortFetchResult(results, queryParam);
                        // Both branches post the same name, so subscribers tell single from list
                        // results by the object's type.
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.searchAreasFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.searchAreasFromDB;
                        }
                    }
                    break;
                case resourceTypeQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getResourceTypeQuery() !=  null) {
                        List<ResourceType> results = getResourceTypeQuery().forCurrentThread().list();
                        nEvent.object = new ResourceTypes().sortFetchResult(results, queryParam);
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.resourceTypesFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.resourceTypesFromDB;
                        }
                    }
                    break;
                // An empty card table posts noCardsFromDB. The break inside the if leaves the
                // switch, so sortFetchResult is never reached in that case. Otherwise the rows are
                // read again and filtered, and both modes post cardsFromDB: a Card array for
                // lists, or one Card or null for a title lookup.
                case cardQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getCardQuery() !=  null) {
                        if (getCardQuery().forCurrentThread().list() != null) {
                            if (getCardQuery().forCurrentThread().list().size() < 1) {
                                nEvent.qneName = NotificationCentre.QueryName.noCardsFromDB;
                                break;
                            }
                            nEvent.qneName = NotificationCentre.QueryName.cardsFromDB;
                        }
                        List<Card> results = getCardQuery().forCurrentThread().list();
                        nEvent.object = new Cards().sortFetchResult(results, queryParam);
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.cardsFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.cardsFromDB;
                        }
                    }
                    break;
                case userSearchQuery:
                    singleResult = (boolean)queryParam[0];
                    if (getUserSearchQuery() !=  null) {
                        List<UserSearch> results = getUserSearchQuery().forCurrentThread().list();
                        nEvent.object = new UserSearches().sortFetchResult(results, queryParam);
                        // As with cards and search areas, one name covers both modes.
                        if (singleResult) {
                            nEvent.qneName = NotificationCentre.QueryName.userSearchesFromDB;
                        } else {
                            nEvent.qneName = NotificationCentre.QueryName.userSearchesFromDB;
                        }
                    }
                    break;
                // Query names without a case here, such as eventQuery, return the event exactly as
                // it was constructed.
                default:
                    break;
            }
            return nEvent;
        }

        @Override
        protected void onPostExecute(NotificationEvent nEvent) {
            Config.showDebug("DaoSessionManager","onPostExecute: nEvent Query Name: " + nEvent.qneName);
            sendNotification(nEvent);
        }
    }


    /**
     * Keys for the switch in FetchList. Because the switch matches constants, the string labels
     * surface only through getQueryName, where cardQuery gives "cardsQuery".
     */
    public enum DaoQueryName {
        userQuery ("userQuery"),
        resourceQuery ("resourceQuery"),
        altQuery ("altQuery"),
        commentQuery ("commentQuery"),
        folderQuery ("folderQuery"),
        resourceFolderQuery ("resourceFolderQuery"),
        eventQuery ("eventQuery"),
        searchAreaQuery ("searchAreaQuery"),
        resourceTypeQuery ("resourceTypeQuery"),
        cardQuery ("cardsQuery"),
        userSearchQuery ("userSearchQuery");

        String queryName;

        DaoQueryName(String queryName) {
            this.queryName = queryName;
        }

        public String getQueryName() { return queryName; }
    }

    /**
     * Each constant carries a label that getDaoName returns.
     */
    enum DaoName {
        brivilorUserDao ("brivilorUserDao"),
        resourceDao ("resourceDao"),
        categoryDao ("categoryDao"),
        altDao ("altDao"),
        commentDao ("commentDao"),
        folderDao ("folderDao"),
        resourceCategoryDao ("resourceCategoryDao"),
        resourceFolderDao ("resourceFolderDao"),
        eventDao ("eventDao"),
        searchAreaDoa ("searchAreaDao"),
        resourceTypeDao ("resourceTypeDao"),
        cardDao ("cardDao"),
        userSearchDao ("userSearchDao");

        String daoName;

        DaoName(String daoName) { this.daoName = daoName; }
        public String getDaoName() { return daoName; }
    }



}
