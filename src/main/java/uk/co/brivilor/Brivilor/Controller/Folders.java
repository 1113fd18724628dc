/*
 * Manages folder records through the DAO and query supplied by DaoSessionManager: it saves,
 * deletes, counts and looks up folders by id, and starts a database fetch or a refresh from the
 * server. Lookups by id take one of two paths chosen by a flag. One scans the query's results on
 * the calling thread; the other calls fetch with a params array in the layout that sortFetchResult
 * reads. Server refreshes go through TWS.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;

public class Folders extends DaoSessionManager {

    private static final String TAG = "Folders";

    /**
     * Field initialisers run after super() returns, so the query is obtained once per instance.
     */
    private Query<Folder> folderQuery = getFolderQuery();

    public Folders() { super(); }

    public void save(Folder folder) {

        getFolderDao().save(folder);
    }

    public void delete(Folder folder) {

        getFolderDao().delete(folder);
    }

    public void deleteAll() {

        getFolderDao().deleteAll();
    }

    public void folders() {

        // {false} asks sortFetchResult for every folder as an array.
        Object[] folderArray = {false};

        fetch(DaoSessionManager.DaoQueryName.folderQuery, folderArray);

    }

    public boolean exist(int id) {

        return folder(id, true) != null;
    }

    /**
     * With fromDatabase true, this returns the first folder with the id, or null. With false, it
     * starts a fetch for {true, id} and returns null, so the folder never comes back from this
     * call.
     */
    public Folder folder(int id, boolean fromDatabase) {

        if (fromDatabase) {

            // forCurrentThread gives a query instance usable on the calling thread, which greenDAO
            // requires when the caller may not be the thread that built the query.
            List<Folder> folderList = folderQuery.forCurrentThread().list();

            for (int i = 0; i < folderList.size(); i++) {

                if (folderList.get(i).getId() == id) return folderList.get(i);
            }

        } else {

            Object[] folderArray = {true, id};
            fetch(DaoSessionManager.DaoQueryName.folderQuery, folderArray);
        }

        return null;
    }

    public Object sortFetchResult(List<Folder> result, Object[] params) {

        // params[0] picks the mode: true reads params[1] as the id and yields that folder or null;
        // false copies every result into an array in list order.
        boolean fromDatabase = (boolean) params[0];

        if (fromDatabase) {

            int id = (int) params[1];

            for (int i = 0; i < result.size(); i++) {

                Folder folder = result.get(i);

                if (folder.getId() == id) return folder;
            }

        } else {

            Folder[] folderArray = new Folder[result.size()];

            for (int i = 0; i < result.size(); i++) {

                folderArray[i] = result.get(i);
            }

            return folderArray;
        }

        return null;
    }

    public Folder[] getAllUserFolders() {

        // list() is called without forCurrentThread, so under greenDAO this must run on the thread
        // that created folderQuery.
        List<Folder> folders = folderQuery.list();
        Folder[] folderArray = new Folder[folders.size()];

        for (int i = 0; i < folders.size(); i++) {

            folderArray[i] = folders.get(i);
        }

        Config.showDebug(TAG, "getAllUserFolders: Count Of User Folders == " + folderArray.length);

        return folderArray;

    }



    public int getFolderCount() {

        // The result is the number of folders the query returns; copying them into an array does
        // not change it.
        List<Folder> folderList = folderQuery.list();
        Folder[] folderArray = new Folder[folderList.size()];

        for (int i = 0; i < folderList.size(); i++) {

            folderArray[i] = folderList.get(i);
        }

        Config.showDebug(TAG, "getFolderCount: Count Of User Folders == " + folderArray.length);

        return folderArray.length;

    }

    public void foldersFromAPI() {

        foldersFromAPI(false);
    }

    /**
     * The plain overload passes withPopUp as false; TWS performs the refresh itself.
     */
    public void foldersFromAPI(boolean withPopUp) {

          new TWS().savedForLaterFolders(withPopUp);
    }
}
