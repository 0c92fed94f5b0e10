/*
 * Turns annotations on a subclass into wiring, all done by reflection. onCreateView inflates the
 * layout and injects views and click methods before layoutInit runs, so layoutInit and requestData
 * can use the injected fields. One ProgressDialog is created lazily and shared by showAlert and
 * dismissAlert.
 */
package com.pelbelor.huiqu.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aisen.android.support.inject.OnClick;
import org.aisen.android.support.inject.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Fragment that inflates inflateContentView(), fills its @ViewInject fields and @OnClick methods,
 * runs layoutInit, then requestData once the activity is created.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog alertDialog;

    public abstract int inflateContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        ViewGroup root = (ViewGroup) inflater.inflate(inflateContentView(), container, false);
        setContentView(root);
        layoutInit(inflater, savedInstanceState);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    /**
     * Takes root as the content view and injects the annotated fields and click methods from it.
     */
    public void setContentView(ViewGroup root) {
        try {
            // getDeclaredFields covers only the concrete subclass, not fields declared on a class
            // between it and this one. An id not found in root leaves the field null.
            for (Field field : getClass().getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    field.set(this, root.findViewById(inject.id()));
                }
            }
        } catch (IllegalAccessException e) {
            // A failed injection stops onCreateView with an unchecked exception rather than
            // leaving the fragment half filled.
            throw new IllegalStateException(e);
        }
        for (final Method method : getClass().getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            // One method can serve several ids; each id gets its own listener that calls the same
            // method.
            for (int id : onClick.value()) {
                root.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The method must take exactly one View argument. Any other signature
                            // fails only at click time with IllegalArgumentException, which is
                            // rethrown as IllegalStateException; exceptions thrown by the method
                            // itself arrive wrapped the same way.
                            method.invoke(BaseFragment.this, v);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
    }

    public void requestData() {
    }

    public void showAlert(String msg, boolean cancelable) {
        // The dialog is created once and reused, so repeated calls update the same dialog's
        // message instead of stacking new dialogs.
        if (alertDialog == null) {
            alertDialog = new ProgressDialog(getActivity());
        }
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(cancelable);
        // A touch outside never closes it; the back key closes it only when cancelable is true.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void dismissAlert() {
        // Does nothing when showAlert was never called or the dialog is already closed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public Dialog showDownDialog(int styleId, View view) {
        // Delegates to the static helper on the traffic package's BaseActivity, with the host
        // activity as context.
        return com.pelbelor.huiqu.traffic.base.BaseActivity.downDialog(getActivity(), styleId, view);
    }
}
