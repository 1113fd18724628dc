/*
 * Stores and looks up resource types through the DAO and query supplied by DaoSessionManager. A
 * lookup by id either scans the query's results on the calling thread or calls fetch. The fetch
 * params array has the layout that sortFetchResult reads: {false} for all types as an array, and
 * {true, id} for one type.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceType;

public class ResourceTypes extends DaoSessionManager {

    private Query<ResourceType> resourceTypeQuery = getResourceTypeQuery();

    public void save(ResourceType resource) {

        getResourceTypeDao().save(resource);
    }

    public void deleteAll() {

        getResourceTypeDao().deleteAll();
    }

    public void resourceTypesFromAPI() {

    }

    public void resourceTypes() {

        Object[] resourceArray = {false};
        fetch(DaoSessionManager.DaoQueryName.resourceTypeQuery, resourceArray);
    }

    public boolean exist(int id) {

        return resourceType(id, true) != null;
    }

    /**
     * With fromDatabase true, this returns the first type with the id, or null; with false, it
     * only starts a fetch and returns null.
     */
    public ResourceType resourceType(int id, boolean fromDatabase) {

        if (fromDatabase) {

            // forCurrentThread gives a query instance usable on the calling thread, as greenDAO
            // requires.
            List<ResourceType> resourceTypeList = resourceTypeQuery.forCurrentThread().list();

            for (int i = 0; i < resourceTypeList.size(); i++) {

                if (resourceTypeList.get(i).getId() == id) return resourceTypeList.get(i);
            }

        } else {

            Object[] resourceArray = {true, id};
            fetch(DaoSessionManager.DaoQueryName.resourceTypeQuery, resourceArray);
        }

        return null;
    }


    public Object sortFetchResult(List<ResourceType> result, Object[] params) {

        // params[1] is read only when params[0] is true; if no type has that id, the method
        // returns null.
        boolean fromDatabase = (boolean) params[0];

        if (fromDatabase) {

            int id = (int) params[1];

            for (int i = 0; i < result.size(); i++) {

                ResourceType resourceType = result.get(i);

                if (resourceType.getId() == id) return resourceType;
            }

        } else {

            ResourceType[] resourceTypeArray = new ResourceType[result.size()];

            for (int i = 0; i < result.size(); i++) {

                resourceTypeArray[i] = result.get(i);
            }

            return resourceTypeArray;
        }

        return null;
    }


}
