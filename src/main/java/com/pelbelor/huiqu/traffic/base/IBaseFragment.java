/*
 * Resource lookups that a fragment base exposes: strings, drawables, and colors resolved against a
 * given theme, each keyed by an annotated resource id.
 */
package com.pelbelor.huiqu.traffic.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public interface IBaseFragment {
    String getResourceString(@StringRes int resId);

    Drawable getResourceDrawable(@DrawableRes int resId);

    /**
     * Takes a theme so that colors defined through theme attributes can resolve.
     */
    int getResourceColor(@ColorRes int resId, Resources.Theme theme);
}
