/*
 * Looks up the links between folders and resources in the greenDAO store inherited from
 * DaoSessionManager, and saves or deletes single links. A synchronous lookup runs the prepared
 * query on the calling thread and scans the rows itself. The asynchronous paths instead pass an
 * Object array to the inherited fetch, and sortFetchResult receives that same array back to filter
 * the rows. The array layout is shared between the callers and sortFetchResult: element 0 is the
 * single-item flag, element 1 the folder id, and element 2 the resource id when the flag is true.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolder;

public class ResourcesFolders extends DaoSessionManager {


    /**
     * The query is built once per instance, so every synchronous lookup reuses it.
     */
    public ResourcesFolders() {
        resourceFolderQuery = getResourceFolderQuery();
    }

    private Query<ResourceFolder> resourceFolderQuery;


    //------------------------------------------------------------------------
    //region Public Methods

    //region Fetching
    public void resourcesFolders(int folderId) {
        // A false flag asks sortFetchResult for every link in folderId, returned as an array.
        Object [] objects = new Object[]{false, folderId};          //setup objects for sort function

        fetch(DaoQueryName.resourceFolderQuery, objects);
    }

    /**
     * With synchronous true, returns the first stored link matching both ids, or null if there is
     * none. With false, it only starts a fetch and always returns null, so the match has to come
     * back through sortFetchResult.
     */
    public ResourceFolder resourceFolder(int folderId, int resourceId, boolean synchronous) {
        if (synchronous) {
            // forCurrentThread gives a query instance usable on the calling thread, because
            // greenDAO binds a Query to the thread that created it.
            List<ResourceFolder> resourceFolders = resourceFolderQuery.forCurrentThread().list();

            for (int i = 0; i < resourceFolders.size(); i ++) {
                if (resourceFolders.get(i).getFolderId() == folderId && resourceFolders.get(i).getResourceId() == resourceId) {
                    return resourceFolders.get(i);
                }
            }
        } else {
            Object [] objects = new Object[]{true, folderId, resourceId};

            fetch(DaoQueryName.resourceFolderQuery, objects);
        }
        return null;
    }

    public boolean exist(int folderId, int resourceId) {
        return resourceFolder(folderId, resourceId, true) != null;
    }

    /**
     * For a list request, rows with folder ids 3, 5, 3 and folderId 3 yield an array of the two
     * folder-3 rows in query order. For a single request it returns the first row matching both
     * ids, or null.
     */
    public Object sortFetchResult(List<ResourceFolder> result, Object [] objects) {
        boolean singleItem = (boolean) objects[0];

        int folderId = (int) objects[1];

        if (!singleItem) {
            ArrayList<ResourceFolder> inFolder = new ArrayList<>();
            for (int i = 0; i < result.size(); i ++) {
                if (result.get(i).getFolderId() == folderId) {
                    inFolder.add(result.get(i));
                }
            }
            ResourceFolder [] resources = new ResourceFolder[inFolder.size()];
            for (int i = 0; i < inFolder.size(); i ++) {
                resources[i] = inFolder.get(i);
            }

            return resources;
        } else {
            int resourceId = (int) objects[2];
            for (int i = 0; i < result.size(); i ++) {
                if (result.get(i).getFolderId() == folderId && result.get(i).getResourceId() == resourceId) {
                    return result.get(i);
                }
            }
        }
        return null;
    }

    //endregion


    public void save(ResourceFolder resourceFolder) {
        getResourceFolderDao().save(resourceFolder);
    }

    public void delete(ResourceFolder resourceFolder) {
        getResourceFolderDao().delete(resourceFolder);
    }


    //endregion

}
