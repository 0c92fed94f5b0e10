/*
 * Connects ComHomeActivity's view fields to the views in its inflated layout, and routes clicks on
 * four of them to onViewClicked, which dispatches on the view id. bind looks up each id through
 * the finder and casts the view into the matching field. For the clickable views it also attaches
 * a listener, and unbind clears the same nine fields.
 */
package com.pelbelor.huiqu.traffic.community;

import butterknife.ButterKnife;

import com.pelbelor.huiqu.R;

public class ComHomeActivity$$ViewBinder<T extends com.pelbelor.huiqu.traffic.community.ComHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView fails when the id is not found in source, so each id here must exist in the
    // activity's layout; the quoted text names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that comes before the main thread has run once since
    // the previous click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_com_home_bt, "field 'llComHomeBt'");
    target.llComHomeBt = finder.castView(view, R.id.ll_com_home_bt, "field 'llComHomeBt'");
    view = finder.findRequiredView(source, R.id.lv_com_home_info, "field 'lvComHomeInfo'");
    target.lvComHomeInfo = finder.castView(view, R.id.lv_com_home_info, "field 'lvComHomeInfo'");
    view = finder.findRequiredView(source, R.id.pf_com_home, "field 'pfComHome'");
    target.pfComHome = finder.castView(view, R.id.pf_com_home, "field 'pfComHome'");
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_com_home_mycom, "field 'tvComHomeMycom' and method 'onViewClicked'");
    target.tvComHomeMycom = finder.castView(view, R.id.tv_com_home_mycom, "field 'tvComHomeMycom'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_com_home_open, "field 'tvComHomeOpen' and method 'onViewClicked'");
    target.tvComHomeOpen = finder.castView(view, R.id.tv_com_home_open, "field 'tvComHomeOpen'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity attaches its own retry handler to this status view in
    // initData.
    view = finder.findRequiredView(source, R.id.monitor_record_content, "field 'monitorRecordContent'");
    target.monitorRecordContent = finder.castView(view, R.id.monitor_record_content, "field 'monitorRecordContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity's network callbacks see a null pfComHome and skip view
    // updates when a response arrives after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.llComHomeBt = null;
    target.lvComHomeInfo = null;
    target.pfComHome = null;
    target.tvDynamic = null;
    target.tvComHomeMycom = null;
    target.tvComHomeOpen = null;
    target.monitorRecordContent = null;
  }
}
