/*
 * Base for list-backed fragments: callers hand over the list with setDatas, and each subclass
 * supplies a display name.
 */
package com.pelbelor.huiqu.main.fragment;

import android.support.v4.app.Fragment;

import java.util.List;

public abstract class BaseFragment<T> extends Fragment {
    protected List<T> datas;

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public abstract String getName();

}
