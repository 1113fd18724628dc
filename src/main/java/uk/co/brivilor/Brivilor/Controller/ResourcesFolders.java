package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolder;

public class ResourcesFolders extends DaoSessionManager {


    public ResourcesFolders() {
        resourceFolderQuery = getResourceFolderQuery();
    }

    private Query<ResourceFolder> resourceFolderQuery;


    //------------------------------------------------------------------------
    //region Public Methods

    //region Fetching
    public void resourcesFolders(int resourceId) {
        Object [] objects = new Object[]{false, resourceId};          //setup objects for sort function

        fetch(DaoQueryName.resourceFolderQuery, objects);
    }

    public ResourceFolder resourceFolder(int resourceId, int folderId, boolean synchronous) {
        if (synchronous) {
            List<ResourceFolder> resourceFolders = resourceFolderQuery.forCurrentThread().list();

            for (int i = 0; i < resourceFolders.size(); i ++) {
                if (resourceFolders.get(i).getFolderId() == resourceId && resourceFolders.get(i).getResourceId() == folderId) {
                    return resourceFolders.get(i);
                }
            }
        } else {
            Object [] objects = new Object[]{true, resourceId, folderId};

            fetch(DaoQueryName.resourceFolderQuery, objects);
        }
        return null;
    }

    public boolean exist(int resourceId, int folderId) {
        return resourceFolder(resourceId, folderId, true) != null;
    }

    public Object sortFetchResult(List<ResourceFolder> result, Object [] objects) {
        boolean singleItem = (boolean) objects[0];

        int resourceId = (int) objects[1];

        if (!singleItem) {
            ArrayList<ResourceFolder> RFS = new ArrayList<>();
            for (int i = 0; i < result.size(); i ++) {
                if (result.get(i).getFolderId() == resourceId) {
                    RFS.add(result.get(i));
                }
            }
            ResourceFolder [] resources = new ResourceFolder[RFS.size()];
            for (int i = 0; i < RFS.size(); i ++) {
                resources[i] = RFS.get(i);
            }

            return resources;
        } else {
            int folderId = (int) objects[2];
            for (int i = 0; i < result.size(); i ++) {
                if (result.get(i).getFolderId() == resourceId && result.get(i).getResourceId() == folderId) {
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
