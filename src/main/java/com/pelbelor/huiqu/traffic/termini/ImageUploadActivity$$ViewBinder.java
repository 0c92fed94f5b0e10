/*
 * Wires six views of ImageUploadActivity to its fields by id and makes the back and upload views
 * forward clicks to the activity. unbind releases the field references. bind needs the inflated
 * layout, because every view is looked up as required.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class ImageUploadActivity$$ViewBinder<T extends ImageUploadActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails binding with the quoted field description when an id is absent.
     * castView then assigns the typed view to the matching activity field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Back and upload each get a DebouncingOnClickListener that hands the view to
        // onViewClicked, which switches on the view id. Debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.tv_text_number, "field 'tvTextNumber'");
        target.tvTextNumber = finder.castView(view, R.id.tv_text_number, "field 'tvTextNumber'");
        view = finder.findRequiredView(source, R.id.rv_images, "field 'rvImages'");
        target.rvImages = finder.castView(view, R.id.rv_images, "field 'rvImages'");
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field so the activity no longer holds these views. The click listeners set
     * on the views are not removed here.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.etTitle = null;
        target.tvTextNumber = null;
        target.rvImages = null;
        target.tvUpload = null;
    }
}
