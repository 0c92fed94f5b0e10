/*
 * Tracks whether the view exists and whether the page is shown, and turns the pager's
 * setUserVisibleHint calls into the two hooks; it also keeps one progress dialog for subclasses.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Pager fragment that loads lazily: onFragmentFirstVisible runs the first time its view exists
 * while it is the page shown, and onFragmentVisibleChange follows each change of that. getName()
 * is the tab title.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Guards the hooks: a visibility hint that arrives before onViewCreated is only recorded, and
     * onViewCreated reads it back through getUserVisibleHint.
     */
    private boolean viewCreated;
    /**
     * Never set back to true, not even in onDestroyView, so onFragmentFirstVisible runs once per
     * fragment instance even if its view is rebuilt.
     */
    private boolean firstVisible = true;
    /**
     * Last visibility reported; also kept across onDestroyView, so a view rebuilt while still
     * shown gives no new change callback, as visible already equals fragmentVisible.
     */
    private boolean fragmentVisible;
    private ProgressDialog alertDialog;

    public abstract String getName();

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewCreated) {
            viewCreated = true;
            visibilityChanged(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            visibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void visibilityChanged(boolean visible) {
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        if (visible != fragmentVisible) {
            fragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    public void showAlert(String msg, boolean cancelable) {
        if (alertDialog == null) {
            // Created once from the activity present at the first call, then reused for every
            // later message.
            alertDialog = new ProgressDialog(getActivity());
        }
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(cancelable);
        // A touch outside never closes it; cancelable only decides whether the back key does.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void dismissAlert() {
        // Does nothing if showAlert was never called or the dialog is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
