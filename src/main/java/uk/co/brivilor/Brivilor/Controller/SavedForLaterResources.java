/*
 * Holds one process-wide list of saved-for-later resources in a static field. setSFLResources must
 * be called before exists or add, because both read and append to the list object last passed in.
 * That object is stored without copying, so additions also show through the caller's reference.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;

public class SavedForLaterResources {

    private static ArrayList<Resource> sflResources;


    public static void setSFLResources(ArrayList<Resource> resources) {
        sflResources = resources;
    }

    public static ArrayList<Resource> getSFLResources() {
        return sflResources;
    }


    //check to see if saved for later exists
    public static boolean exists(int resourceId) {
        for (Resource resource : sflResources) {
            if (resourceId == resource.getId()) {
                return true;
            }
        }
        return false;
    }

    public static void add(Resource resource) {
        sflResources.add(resource);
    }
}
