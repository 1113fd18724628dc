/*
 * Builds one DAO per entity for a single session over a shared Database. The constructor takes the
 * master's config map, clones each DAO's config, gives the clone an identity scope of the
 * requested type, builds the DAO on that clone with this session, and registers it under its
 * entity class. Registration lets AbstractDaoSession's generic methods such as insert or load
 * route an entity to its DAO, while the getters return the same instances for the session's
 * lifetime. Because configs are cloned per session, each session has its own identity scope, so
 * two sessions loading one row get separate objects.
 */
package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope.
     */
    private final DaoConfig resourceDaoConfig;
    private final DaoConfig brivilorUserDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig folderDaoConfig;
    private final DaoConfig eventDaoConfig;
    private final DaoConfig altDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig resourceCategoryDaoConfig;
    private final DaoConfig resourceFolderDaoConfig;
    private final DaoConfig searchAreaDaoConfig;
    private final DaoConfig resourceTypeDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig userSearchDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so all callers of one session
     * share these DAOs.
     */
    private final ResourceDao resourceDao;
    private final BrivilorUserDao brivilorUserDao;
    private final CategoryDao categoryDao;
    private final FolderDao folderDao;
    private final EventDao eventDao;
    private final AltDao altDao;
    private final CommentDao commentDao;
    private final ResourceCategoryDao resourceCategoryDao;
    private final ResourceFolderDao resourceFolderDao;
    private final SearchAreaDao searchAreaDao;
    private final ResourceTypeDao resourceTypeDao;
    private final CardDao cardDao;
    private final UserSearchDao userSearchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // All DAOs of this session run their statements on this one Database.
        super(db);

        // Each DAO gets its own copy of the master's config, with an identity scope of the given
        // type: with IdentityScopeType.Session one row loads as one object for this session.
        resourceDaoConfig = daoConfigMap.get(ResourceDao.class).clone();
        // With IdentityScopeType.Session, loading the same _id twice in this session returns the
        // cached object.
        resourceDaoConfig.initIdentityScope(type);

        brivilorUserDaoConfig = daoConfigMap.get(BrivilorUserDao.class).clone();
        brivilorUserDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        folderDaoConfig = daoConfigMap.get(FolderDao.class).clone();
        folderDaoConfig.initIdentityScope(type);

        eventDaoConfig = daoConfigMap.get(EventDao.class).clone();
        eventDaoConfig.initIdentityScope(type);

        altDaoConfig = daoConfigMap.get(AltDao.class).clone();
        altDaoConfig.initIdentityScope(type);

        // The Comment config is prepared like the others; its scope caches Comment objects by _id.
        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        resourceCategoryDaoConfig = daoConfigMap.get(ResourceCategoryDao.class).clone();
        resourceCategoryDaoConfig.initIdentityScope(type);

        resourceFolderDaoConfig = daoConfigMap.get(ResourceFolderDao.class).clone();
        resourceFolderDaoConfig.initIdentityScope(type);

        searchAreaDaoConfig = daoConfigMap.get(SearchAreaDao.class).clone();
        searchAreaDaoConfig.initIdentityScope(type);

        resourceTypeDaoConfig = daoConfigMap.get(ResourceTypeDao.class).clone();
        resourceTypeDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        userSearchDaoConfig = daoConfigMap.get(UserSearchDao.class).clone();
        // All configs are cloned and scoped before any DAO is built, since each DAO takes its
        // config at construction.
        userSearchDaoConfig.initIdentityScope(type);

        // Passing this lets each DAO refer back to the session that owns it.
        resourceDao = new ResourceDao(resourceDaoConfig, this);
        brivilorUserDao = new BrivilorUserDao(brivilorUserDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        folderDao = new FolderDao(folderDaoConfig, this);
        eventDao = new EventDao(eventDaoConfig, this);
        altDao = new AltDao(altDaoConfig, this);
        // Built on the cloned config, so CommentDao reads and writes through this session's
        // identity scope.
        commentDao = new CommentDao(commentDaoConfig, this);
        resourceCategoryDao = new ResourceCategoryDao(resourceCategoryDaoConfig, this);
        resourceFolderDao = new ResourceFolderDao(resourceFolderDaoConfig, this);
        searchAreaDao = new SearchAreaDao(searchAreaDaoConfig, this);
        resourceTypeDao = new ResourceTypeDao(resourceTypeDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        userSearchDao = new UserSearchDao(userSearchDaoConfig, this);

        // Maps each entity class to its DAO; session.insert(comment) finds commentDao through
        // Comment.class.
        registerDao(Resource.class, resourceDao);
        registerDao(BrivilorUser.class, brivilorUserDao);
        registerDao(Category.class, categoryDao);
        registerDao(Folder.class, folderDao);
        registerDao(Event.class, eventDao);
        registerDao(Alt.class, altDao);
        registerDao(Comment.class, commentDao);
        registerDao(ResourceCategory.class, resourceCategoryDao);
        registerDao(ResourceFolder.class, resourceFolderDao);
        registerDao(SearchArea.class, searchAreaDao);
        registerDao(ResourceType.class, resourceTypeDao);
        registerDao(Card.class, cardDao);
        registerDao(UserSearch.class, userSearchDao);
    }
    
    /**
     * Each getter returns the single instance made in the constructor, never a new DAO.
     */
    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    public BrivilorUserDao getBrivilorUserDao() {
        return brivilorUserDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public FolderDao getFolderDao() {
        return folderDao;
    }

    public EventDao getEventDao() {
        return eventDao;
    }

    public AltDao getAltDao() {
        return altDao;
    }

    /**
     * Same CommentDao that the session uses for Comment objects passed to its generic methods.
     */
    public CommentDao getCommentDao() {
        return commentDao;
    }

    public ResourceCategoryDao getResourceCategoryDao() {
        return resourceCategoryDao;
    }

    public ResourceFolderDao getResourceFolderDao() {
        return resourceFolderDao;
    }

    public SearchAreaDao getSearchAreaDao() {
        return searchAreaDao;
    }

    public ResourceTypeDao getResourceTypeDao() {
        return resourceTypeDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    /**
     * Returns the last of the thirteen DAOs the constructor built.
     */
    public UserSearchDao getUserSearchDao() {
        return userSearchDao;
    }

}
