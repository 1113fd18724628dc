/*
 * Tracks running API tasks in one static list of AsyncTaskObject records. Tasks are added when
 * started, and later found or removed by matching the task object itself, its APIFunction and its
 * initial-call flag all at once. The cancel methods stop unfinished tasks and mark finished ones
 * as cancelled. Each loop walks a copy of the list, so the loop is not disturbed if taskList
 * changes during it.
 */
package uk.co.brivilor.Brivilor.Controller;

import android.os.AsyncTask;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.AsyncTaskObject;

public class AsyncTaskManager {

    private static final String TAG = "AsyncTaskManager";

    private static ArrayList<AsyncTaskObject> taskList = new ArrayList<>();

    public static boolean addTaskObject(AsyncTaskObject taskObject) {
        // ArrayList.add always returns true, and the same record can be added twice.
        return taskList.add(taskObject);
    }

    /**
     * isSync is compared with isInitialCall; only the first matching record is removed, and false
     * means no match.
     */
    public static boolean removeTaskObject(AsyncTask task, APIFunction apiFunction, boolean isSync) {

        if (!getTaskList().isEmpty()) {
            for (AsyncTaskObject atObject : new ArrayList<>(taskList)) {

                //Check the current values with given parameters
                if (atObject.getTask() == task && atObject.getFunction() == apiFunction && atObject.isInitialCall() == isSync) {
                    return taskList.remove(atObject);
                }
            }
        }
        return false;
    }

    public static ArrayList<AsyncTaskObject> getTaskList() {
        return taskList;
    }

    public static void cancelAllWithFunction(APIFunction apiFunction) {
        if (!getTaskList().isEmpty()) {
            for (AsyncTaskObject atObject : new ArrayList<>(taskList)) {
                // Initial calls are skipped here, so only non-initial tasks for this function are
                // cancelled.
                if (atObject.getFunction() == apiFunction && atObject.isInitialCall() == false) {
                    // cancel(false) does not interrupt a running task; tasks already finished are
                    // only flagged through setCancelled.
                    if (!atObject.isApiCallComplete()) {
                        atObject.getTask().cancel(false);
                    } else {
                        atObject.setCancelled();
                    }
                }
            }
        }
    }

    public static void cancelAllCalls() {
        Config.showDebug(TAG, "cancelAllCalls: Cancelling All Calls");
        if (!getTaskList().isEmpty()) {
            // Unlike cancelAllWithFunction, this also cancels initial calls, and no record is
            // removed from the list.
            for (AsyncTaskObject atObject : new ArrayList<>(taskList)) {
                if (!atObject.isApiCallComplete()) {
                    atObject.getTask().cancel(false);
                } else {
                    atObject.setCancelled();
                }
            }
        }
    }

    public static AsyncTaskObject getTaskObject(AsyncTask task, APIFunction function, boolean isSync) {

        if (!getTaskList().isEmpty()) {
            for (AsyncTaskObject atObject : new ArrayList<>(taskList)) {
                if (atObject.getTask() == task && atObject.getFunction() == function && atObject.isInitialCall() == isSync) {
                    return atObject;
                }
            }
        }
        return null;
    }
}
