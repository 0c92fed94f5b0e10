package com.pelbelor.huiqu.traffic.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose onCreateView inflates setContentLayout(); once the activity is created (so after
 * a subclass has bound the views) it runs initView, obtainData and initEvent, then sets isLoaded.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isLoaded;

    protected abstract int setContentLayout();

    protected abstract void initView();

    protected abstract void obtainData();

    protected abstract void initEvent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentLayout(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        obtainData();
        initEvent();
        isLoaded = true;
    }
}
