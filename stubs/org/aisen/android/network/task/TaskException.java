package org.aisen.android.network.task;

/** Stand-in for Aisen's TaskException: the failure a WorkTask hands to onFailure. */
public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }
}
