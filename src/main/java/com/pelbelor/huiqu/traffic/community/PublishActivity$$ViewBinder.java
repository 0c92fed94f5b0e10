/*
 * Wires PublishActivity's fifteen view fields to its layout. Taps on four of them, the back icon,
 * the cover image, the agreement row and the publish button, all go to the single
 * onViewClicked(View) method, which tells them apart by view id. bind finds each required view,
 * casts it to the field's type and assigns it, and unbind nulls the same fields in the same order.
 */
package com.pelbelor.huiqu.traffic.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, so renaming an id in the
    // layout without changing it here fails when bind runs.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // reaches the activity once. The tapped view p0 is passed on so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_publish_header, "field 'ivPublishHeader'");
    target.ivPublishHeader = finder.castView(view, R.id.iv_publish_header, "field 'ivPublishHeader'");
    view = finder.findRequiredView(source, R.id.tv_publish_name, "field 'tvPublishName'");
    target.tvPublishName = finder.castView(view, R.id.tv_publish_name, "field 'tvPublishName'");
    view = finder.findRequiredView(source, R.id.tv_publish_dj, "field 'tvPublishDj'");
    target.tvPublishDj = finder.castView(view, R.id.tv_publish_dj, "field 'tvPublishDj'");
    view = finder.findRequiredView(source, R.id.tv_publish_sc, "field 'tvPublishSc'");
    target.tvPublishSc = finder.castView(view, R.id.tv_publish_sc, "field 'tvPublishSc'");
    view = finder.findRequiredView(source, R.id.tv_publish_wz, "field 'tvPublishWz'");
    target.tvPublishWz = finder.castView(view, R.id.tv_publish_wz, "field 'tvPublishWz'");
    view = finder.findRequiredView(source, R.id.tv_publish_hf, "field 'tvPublishHf'");
    target.tvPublishHf = finder.castView(view, R.id.tv_publish_hf, "field 'tvPublishHf'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'etPublishTitle'");
    target.etPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'etPublishTitle'");
    view = finder.findRequiredView(source, R.id.iv_publish_img, "field 'ivPublishImg' and method 'onViewClicked'");
    target.ivPublishImg = finder.castView(view, R.id.iv_publish_img, "field 'ivPublishImg'");
    // Uses the same forwarding as the back icon. In the activity this tap opens the photo source
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_ppp, "field 'tvInfoPpp'");
    target.tvInfoPpp = finder.castView(view, R.id.tv_info_ppp, "field 'tvInfoPpp'");
    view = finder.findRequiredView(source, R.id.et_publish_content, "field 'etPublishContent'");
    target.etPublishContent = finder.castView(view, R.id.et_publish_content, "field 'etPublishContent'");
    view = finder.findRequiredView(source, R.id.ll_publish_agere, "field 'llPublishAgere' and method 'onViewClicked'");
    target.llPublishAgere = finder.castView(view, R.id.ll_publish_agere, "field 'llPublishAgere'");
    // The listener sits on the whole LinearLayout, so tapping anywhere in the agreement row, not
    // just its check image, flips the agreement state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_publish, "field 'tvPublishPublish' and method 'onViewClicked'");
    target.tvPublishPublish = finder.castView(view, R.id.tv_publish_publish, "field 'tvPublishPublish'");
    // The publish button goes through the same method, and debouncing here also cuts down on
    // repeat submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_publish_agere, "field 'ivPublishAgere'");
    target.ivPublishAgere = finder.castView(view, R.id.iv_publish_agere, "field 'ivPublishAgere'");
  }

  /**
   * Every field bound above is cleared here, so the activity keeps no view references after
   * unbinding. A field added to bind must also be added here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivPublishHeader = null;
    target.tvPublishName = null;
    target.tvPublishDj = null;
    target.tvPublishSc = null;
    target.tvPublishWz = null;
    target.tvPublishHf = null;
    target.etPublishTitle = null;
    target.ivPublishImg = null;
    target.tvInfoPpp = null;
    target.etPublishContent = null;
    target.llPublishAgere = null;
    target.tvPublishPublish = null;
    target.ivPublishAgere = null;
  }
}
