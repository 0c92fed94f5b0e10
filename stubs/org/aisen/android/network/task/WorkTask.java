/**
 * Stand-in for Aisen's WorkTask: onPrepare on the caller's thread, workInBackground on a worker
 * thread, then onSuccess with its result or onFailure with its TaskException on the main thread.
 */
package org.aisen.android.network.task;

import android.os.AsyncTask;

public abstract class WorkTask<Params, Progress, Result> {

    public abstract Result workInBackground(Params... params) throws TaskException;

    protected void onPrepare() {
    }

    protected void onSuccess(Result result) {
    }

    protected void onFailure(TaskException exception) {
    }

    public final void execute(Params... params) {
        onPrepare();
        new AsyncTask<Params, Progress, Object>() {
            @Override
            protected Object doInBackground(Params... ps) {
                try {
                    return workInBackground(ps);
                } catch (TaskException e) {
                    return e;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object result) {
                if (result instanceof TaskException) {
                    onFailure((TaskException) result);
                } else {
                    onSuccess((Result) result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
