/*
 * Reads and saves Alt records through the greenDAO session that DaoSessionManager provides.
 * Synchronous lookups load every Alt ordered by id and filter the list in memory. Asynchronous
 * requests only hand a data array to fetch. sortFetchResult reads arrays with the same layout:
 * element 0 picks the branch and element 3 is the id to match.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.AltDao;

public class Alts extends DaoSessionManager {

    private static final String TAG = "Alts";

    /**
     * Reassigned on every lookup; forCurrentThread is used because a greenDAO Query is bound to
     * the thread that created it.
     */
    private Query<Alt> altQuery;

    /**
     * Uses the synchronous path, so it runs the full query on the calling thread.
     */
    public boolean exist(int id) {
        Alt a = alt(id, true);
        if (a != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With isSync false, this only starts fetch and returns null; no Alt is produced here.
     */
    public Alt alt(int id, boolean isSync) {

        if (isSync) {
            altQuery = getAltQuery(AltDao.Properties.Id, true);
            List<Alt> alts = altQuery.forCurrentThread().list();

            for (int i = 0; i < alts.size(); i++) {
                if (alts.get(i).getId() == id) {
                    return alts.get(i);
                }
            }
        } else {
            Object[] data = new Object[] { true, AltDao.Properties.Id, true, id };
            fetch(DaoSessionManager.DaoQueryName.altQuery, data);
        }

        return null;
    }

    public void save(Alt alt) {
        getAltDao().save(alt);
    }

    /**
     * Filters the whole table in memory and returns an empty list when no Alt has this resource
     * id.
     */
    public ArrayList<Alt> getAltFromResource(int resourceId) {
        altQuery = getAltQuery(AltDao.Properties.Id, true);
        List<Alt> alt =  altQuery.forCurrentThread().list();

        ArrayList<Alt> altArray = new ArrayList<>();
        for (int i = 0; i < alt.size(); i ++) {
           if (alt.get(i).getResourceId() == resourceId) altArray.add(alt.get(i));
        }
        return altArray;
    }

    /**
     * isSync is false here, so sortFetchResult takes the list branch and reads cat_id from element
     * 3 as a resource id.
     */
    public void sortedAltsArray(Property property, boolean isAsc, int cat_id, NotificationCentre.QueryName notificationIdentifier) {
        Object[] data = new Object[] {false, property, isAsc, cat_id, notificationIdentifier};
        fetch(DaoSessionManager.DaoQueryName.altQuery, data);
    }

    /**
     * Example: for res_id 7 with alts A (standard), B and C in list order, the list branch returns
     * [A, B, C].
     */
    public Object sortFetchResult(List<Alt> list, Object[] data) {
        boolean isSync = (boolean)data[0];

        //Determine whether will get all the co-responding alts or just one
        if (!isSync) {
            //data = [ sync, property, isAsc, res_id, name ]
            int res_id = (int)data[3];

            ArrayList<Alt> alts = new ArrayList<>();
            Alt standard = null;
            //Collect the alts of this resource, keeping the standard one aside
            for (int i=0; i < list.size(); i++) {
                // If more than one matching Alt is standard, only the last one seen is kept and
                // earlier ones are left out of the result.
                if (list.get(i).getResourceId() == res_id) {
                    if ( list.get(i).isStandard() ) {
                        standard = list.get(i);
                    } else {
                        alts.add(list.get(i));
                    }
                }
            }

            //Put the standard alt first
            if (standard != null) {
                alts.add(0, standard);
                Config.showDebug(TAG, "sortFetchResult: " + alts.get(0).getDownloadLabel());
            }

            return alts;

        } else {
            //data = [ sync, property, isAsc, alt_id ]
            int alt_id = (int)data[3];
            //Only one alt is needed here
            for (int i=0; i < list.size(); i++) {
                if (list.get(i).getId() == alt_id) {
                    return list.get(i);
                }
            }
            return null;
        }
    }
}
