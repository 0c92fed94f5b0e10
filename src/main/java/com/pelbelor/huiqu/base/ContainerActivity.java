/*
 * launch packs the fragment's class name and optional arguments into the intent. onCreate reads
 * them back and adds a new instance over the whole content area. Like BaseActivity, the screen
 * stays on the application's activity stack while it is alive.
 */
package com.pelbelor.huiqu.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.aisen.android.ui.activity.container.FragmentArgs;

/**
 * Screen that hosts one fragment, created from its class with the given arguments.
 */
public class ContainerActivity extends AppCompatActivity {

    private static final String FRAGMENT = "fragment";
    private static final String ARGS = "args";

    public static void launch(Activity from, Class<? extends Fragment> clazz, FragmentArgs args) {
        Intent intent = new Intent(from, ContainerActivity.class);
        // Only the class name travels, so the fragment is rebuilt by reflection and needs a public
        // no-argument constructor.
        intent.putExtra(FRAGMENT, clazz.getName());
        if (args != null) {
            intent.putExtra(ARGS, args.toBundle());
        }
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.getActivityManager().pushActivity(this);
        // After a restore, the fragment manager brings back the earlier fragment by itself; adding
        // another one here would stack two.
        if (savedInstanceState == null) {
            // With no args, the bundle extra is null and the fragment gets no arguments.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT),
                    getIntent().getBundleExtra(ARGS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.instance.getActivityManager().popActivity(this);
        super.onDestroy();
    }
}
