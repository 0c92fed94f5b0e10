/*
 * initView builds both tab fragments and, after a recreate, reuses the copies the fragment manager
 * kept under the tags main_tab_0 and main_tab_1. It wires each child of ll_main_tabs to click with
 * that child's index. click shows one tab, hides the other and recolors the labels, all in one
 * transaction. Saving the location waits for the fine-location permission; EasyPermissions runs
 * saveLocation again once the permission is granted.
 */
package com.pelbelor.huiqu.main;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.DoubleClickExitHelper;
import com.pelbelor.huiqu.main.listener.MainTabOnClickListener;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The launcher: the two home tabs under a tab bar, 首页 (MainTabFragment3) first and 出行
 * (MainTabFragment2). Back goes to DoubleClickExitHelper: the first press warns, the second closes
 * every screen. At start it saves the device's last known place, which the screens read as
 * "latitude" and "longitude" from BaseConfig.
 */
public class MainActivity extends BaseActivity implements MainTabOnClickListener {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 2;

    private Fragment[] tabs;
    private LinearLayout llMainTabs;
    private DoubleClickExitHelper exitHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        saveLocation();
        exitHelper = new DoubleClickExitHelper(this);
        // Built even when restored copies exist, for the side effect the comment below names; the
        // new instances are then dropped.
        tabs = new Fragment[]{MainTabFragment3.newInstance(getSupportFragmentManager()),
                MainTabFragment2.newInstance(getSupportFragmentManager())};
        Fragment restoredTab0 = getSupportFragmentManager().findFragmentByTag("main_tab_0");
        Fragment restoredTab1 = getSupportFragmentManager().findFragmentByTag("main_tab_1");
        // Reuse needs both tags to be found; otherwise two new fragments are added.
        if (restoredTab0 != null && restoredTab1 != null) {
            // newInstance above has still pointed the tabs' fragment manager at this activity.
            tabs = new Fragment[]{restoredTab0, restoredTab1};
        } else {
            // The tags are what let the next recreate find these fragments again.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, tabs[0], "main_tab_0")
                    .add(R.id.fl_main_content, tabs[1], "main_tab_1").commit();
        }
        llMainTabs = (LinearLayout) findViewById(R.id.ll_main_tabs);
        // Child i of the bar must be the label for tabs[i], and the bar needs at least as many
        // children as there are tabs.
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            llMainTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v, position);
                }
            });
        }
        // Starts on tab 0, which also hides tab 1, since both tabs were added visible.
        click(llMainTabs.getChildAt(0), 0);
    }

    //检测性请求定位权限
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private void saveLocation() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Returns without saving; after a grant, EasyPermissions calls this method again.
            EasyPermissions.requestPermissions(this, "需要使用您定位权限!", LOCATION_PERMISSION_REQUEST_CODE, perms);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked. The first one with a cached fix wins, and when none
        // has a fix the previously saved values stay.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                BaseConfig config = BaseConfig.getInstance(this);
                config.setStringValue("latitude", String.valueOf(location.getLatitude()));
                config.setStringValue("longitude", String.valueOf(location.getLongitude()));
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions run the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void click(View v, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The selected label takes the first color and every other label the second: position 1
        // colors child 1 with 0xFFE53935 and child 0 with 0xFF999999.
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) llMainTabs.getChildAt(i)).setTextColor(i == position ? 0xFFE53935 : 0xFF999999);
            if (i == position) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the helper consumes the key, the default back handling is skipped; otherwise it
        // runs as usual.
        return exitHelper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
