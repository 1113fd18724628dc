/*
 * Works with resource records: it saves and deletes them, asks TWS to fetch them from the server,
 * and reads them from the local database through fetch calls. Each fetch passes an array whose
 * first element is a ResourceCallingFunction. sortFetchResult switches on that value to select
 * rows, and returns the resources paired with the NotificationCentre query name for that list. Two
 * static flags, isComingSoonResource and isGoResource, are set and read through static accessors
 * and are shared by all callers.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;

public class Resources extends DaoSessionManager {

    private static final String TAG = "Resources";

    private Query<Resource> resourceQuery = getResourceQuery();
    public static boolean isComingSoonResource = false;
    public static boolean isGoResource = false;

    public Resources() {
        super();
    }

    public void save(Resource resource) {

        // The DAO is looked up on each call, and a null DAO turns the save or delete into a no-op.
        if (getResourceDao() != null) getResourceDao().save(resource);
    }

    public void delete(Resource resource) {

        if (getResourceDao() != null) getResourceDao().delete(resource);
    }

    public void resourceFromAPI(int resourceId) {

        new TWS().resource(resourceId);
    }

    /**
     * With fromDatabase false, this only starts a fetch for {resourceRCF, id} and returns null;
     * sortFetchResult tags that result as resourceFromDB.
     */
    public Resource resource(int id, boolean fromDatabase) {

        if (fromDatabase) {

            List<Resource> resourceList = resourceQuery.forCurrentThread().list();

            for (int i = 0; i < resourceList.size(); i++) {

                if (resourceList.get(i).getId() == id) return resourceList.get(i);
            }

        } else {

            Object[] resourceArray = {ResourceCallingFunction.resourceRCF, id};

            fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
        }

        return null;
    }

    public void resourcesSavedForLaterFromAPI(int folderId) {

        resourcesSavedForLaterFromAPI(folderId, false);
    }

    public void resourcesSavedForLaterFromAPI(int folderId, boolean withPopUp) {

        // The defaults are 200 resources starting at iteration 0.
        resourcesSavedForLaterFromAPI(folderId, 200, 0, withPopUp);
    }

    public void resourcesSavedForLaterFromAPI(int folderId, int amount, int startingIteration, boolean withPopUp) {

        new TWS().savedForLater(folderId, amount, startingIteration, withPopUp);
    }

    public void recommendedResourcesFromAPI() {

        Config.showDebug(TAG, "recommendedResourcesFromAPI: Getting Recommended Resources");

        // Asks for 25 recommended resources starting at iteration 0.
        new TWS().recommendedResources(25, 0);
    }

    public void recommendedResources() {

        Object[] resourceArray = {ResourceCallingFunction.recommendedResources};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
    }

    public void searchResourceFromAPIBy(String query, int amount, int startingIteration, ArrayList<String> filteredAges, ArrayList<String> keyStages) {

        Config.showDebug(TAG, "searchResourceFromAPIBy: Searching Resources");

        new TWS().searchResourceBy(query, amount, startingIteration, filteredAges, keyStages);
    }

    public void newForYou() {

        Object[] resourceArray = {ResourceCallingFunction.newForyouRCF};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
    }

    public void newForYouFromAPI() {

        this.newForYouFromAPI(false);
    }

    public void newForYouFromAPI(boolean withPopUp) {

        new TWS().newForYou(withPopUp);
    }

    public void clearNewForYou() {

        Object[] resourceArray = {ResourceCallingFunction.clearNewForYouRCF};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
    }

    public boolean exist(int id) {

        return resource(id, true) != null;
    }

    public void savedForLater() {

        // With no folder id, the params have one element, so sortFetchResult returns every fetched
        // resource without filtering.
        Object[] resourceArray = {ResourceCallingFunction.savedForLaterRCF};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
    }

    /**
     * The setters return the value just stored, so a call can serve directly as that condition.
     */
    public static boolean setIsComingSoonResource(boolean status){
        isComingSoonResource = status;
        return  isComingSoonResource;
    }

    public static boolean getIsComingSoonResource(){
        return isComingSoonResource;
    }
    public static final String goProductPackage = "7";

    public static boolean setIsGoResource(boolean status){
        isGoResource = status;
        return isGoResource;
    }

    public static boolean isGoResource(){
        return isGoResource;
    }


    public void savedForLater(int folderId) {

        // Adding the folder id makes sortFetchResult keep only resources flagged as saved for
        // later, and, for an id other than 0, only those in that folder.
        Object[] resourceArray = {ResourceCallingFunction.savedForLaterRCF, folderId};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, resourceArray);
    }

    public Object sortFetchResult(List<Resource> result, Object[] params) {

        int resourceID = 0;
        Resource[] resourceArray;
        Resource resourceObject = null;
        ResourceCallingFunction RCF = (ResourceCallingFunction) params[0];

        Config.showDebug(TAG, "sortFetchResult: RCF: " + RCF.getRCFName());

        switch (RCF) {

            case resourceRCF:

                // Every row is checked and the last one with the id wins; no match gives a null
                // resource paired with resourceFromDB.
                resourceID = (int) params[1];

                for (int i = 0; i < result.size(); i++) {

                    if (result.get(i).getId() == resourceID) resourceObject = result.get(i);
                }

                return new Object[]{resourceObject, NotificationCentre.QueryName.resourceFromDB};

            case newForyouRCF:

                ArrayList<Resource> newForYou = new ArrayList<>();

                for (int i = 0; i < result.size(); i++) {

                    if (result.get(i).getNewForYou()) newForYou.add(result.get(i));
                }

                resourceArray = new Resource[newForYou.size()];

                for (int j = 0; j < newForYou.size(); j++) {

                    resourceArray[j] = newForYou.get(j);
                }

                return new Object[]{resourceArray, NotificationCentre.QueryName.newForYouFromDB};

            case clearNewForYouRCF:

                Config.showDebug(TAG, "sortFetchResult: Clearing_NewForYou");

                // Each flagged resource is cleared and saved one at a time; the case then breaks
                // and the method returns null.
                for (int i = 0; i < result.size(); i++) {

                    if (result.get(i).getNewForYou()) {

                        result.get(i).setNewForYou(false);
                        getResourceDao().save(result.get(i));
                    }
                }

                break;

            case savedForLaterRCF:

                ArrayList<Resource> savedForLaterResources = new ArrayList<>();

                if (params.length > 1) {

                    int id = (int) params[1];

                    // For folder 0, every saved resource is kept. For folder 5, a saved resource
                    // is kept only if ResourcesFolders reports it in folder 5, which costs one
                    // lookup per saved resource.
                    for (int f = 0; f < result.size(); f++) {

                        if (result.get(f).getSavedForLater()) {

                            if (id == 0) {

                                savedForLaterResources.add(result.get(f));
                            } else if (new ResourcesFolders().exist(id, result.get(f).getId())) { // If the resource is in the folder

                                savedForLaterResources.add(result.get(f));
                            }
                        }
                    }

                    resourceArray = new Resource[savedForLaterResources.size()];

                    for (int i = 0; i < savedForLaterResources.size(); i++) {

                        resourceArray[i] = savedForLaterResources.get(i);
                    }

                } else {

                    resourceArray = new Resource[result.size()];

                    for (int i = 0; i < result.size(); i++) {

                        resourceArray[i] = result.get(i);
                    }
                }

                return new Object[]{resourceArray, NotificationCentre.QueryName.savedForLaterFromDB};

            case homeRCF:

                ArrayList<Resource> resourcesArray = new ArrayList<>();

                for (int i = 0; i < result.size(); i++) {

                    if (result.get(i).getHome()) {

                        resourcesArray.add(result.get(i));
                    }
                }

                // The seed comes from DaoSessionManager. A given seed and input order always
                // produce the same shuffle, so the home order stays stable while the seed does.
                long seed = getShuffleSeed();

                Collections.shuffle(resourcesArray, new Random(seed));

                resourceArray = new Resource[resourcesArray.size()];

                for (int i = 0; i < resourcesArray.size(); i++) {

                    resourceArray[i] = resourcesArray.get(i);
                }

                return new Object[]{resourceArray, NotificationCentre.QueryName.homeFromDB};

        }

        // clearNewForYouRCF ends here, as do recommendedResources and cards, which have no case in
        // the switch.
        return null;
    }

    /**
     * Tags a fetch with the list it is for; sortFetchResult logs rcfName, which for
     * recommendedResources differs from the constant's name.
     */
    enum ResourceCallingFunction {

        resourceRCF("resourceRCF"),
        newForyouRCF("newForyouRCF"),
        clearNewForYouRCF("clearNewForYouRCF"),
        homeRCF("homeRCF"),
        savedForLaterRCF("savedForLaterRCF"),
        recommendedResources("recommendedResourcesRCF"),
        cards("cardsRCF");

        String rcfName;

        ResourceCallingFunction(String description) {

            this.rcfName = description;
        }

        public String getRCFName() {

            return rcfName;
        }

    }
}
