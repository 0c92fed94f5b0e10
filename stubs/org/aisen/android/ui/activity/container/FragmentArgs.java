/** Stand-in for Aisen's FragmentArgs: the arguments a fragment started in a container gets. */
package org.aisen.android.ui.activity.container;

import android.os.Bundle;

import java.io.Serializable;

public class FragmentArgs {

    private final Bundle bundle = new Bundle();

    public void add(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public Bundle toBundle() {
        return bundle;
    }
}
