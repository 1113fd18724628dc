package uk.co.brivilor.Brivilor.Objects.ClassObjects;

import android.os.AsyncTask;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;

/**
 * An API task tracked by AsyncTaskManager. The two flags are set on the main thread and read by
 * the parser's background task, hence volatile.
 */
public class AsyncTaskObject {

    private final AsyncTask task;
    private final APIFunction function;
    private final boolean initialCall;

    private volatile boolean apiCallComplete;
    private volatile boolean cancelled;

    public AsyncTaskObject(AsyncTask task, APIFunction function, boolean initialCall) {
        this.task = task;
        this.function = function;
        this.initialCall = initialCall;
    }

    public AsyncTask getTask() {
        return task;
    }

    public APIFunction getFunction() {
        return function;
    }

    public boolean isInitialCall() {
        return initialCall;
    }

    public boolean isApiCallComplete() {
        return apiCallComplete;
    }

    /**
     * Marks that the API reply has arrived, so cancelling no longer stops the task itself.
     */
    public void setApiCallComplete() {
        this.apiCallComplete = true;
    }

    /**
     * This object's own flag, for a task whose call already finished: the parser then drops its
     * result while logging out. It does not cancel the AsyncTask.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled() {
        this.cancelled = true;
    }
}
