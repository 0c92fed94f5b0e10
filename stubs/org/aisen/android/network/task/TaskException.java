/** Stand-in for Aisen's TaskException: the failure a WorkTask hands to onFailure. */
package org.aisen.android.network.task;

public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }
}
