/*
 * Wires SpecialPreviewActivity's layout to its fields and its one click handler. bind looks up
 * every required view by id in source and casts it into the matching target field. For clickable
 * views, bind also attaches a listener that forwards to target.onViewClicked(View), which branches
 * on the view id. unbind only clears the fields. Views bound purely for clicks have no field, so
 * there is nothing to clear for them.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;

/**
 * Generic over T so subclasses of SpecialPreviewActivity bind the same way. It writes straight
 * into the target's package-private fields, so it has to stay in the activity's package.
 */
public class SpecialPreviewActivity$$ViewBinder<T extends SpecialPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below applies to the
    // view fetched immediately before it; reordering these lines would attach listeners to the
    // wrong views.
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source,
    // so a layout missing any of these ids stops binding at that point. castView then converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener; the same holds for tv_shop_come and both note labels.
    view = finder.findRequiredView(source, R.id.tv_shop_send, "field 'tvShopSend' and method 'onViewClicked'");
    target.tvShopSend = finder.castView(view, R.id.tv_shop_send, "field 'tvShopSend'");
    // DebouncingOnClickListener suppresses a second click arriving in quick succession, so a
    // double tap runs onViewClicked once. Each listener passes the clicked view so the target can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_come, "field 'tvShopCome' and method 'onViewClicked'");
    target.tvShopCome = finder.castView(view, R.id.tv_shop_come, "field 'tvShopCome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    view = finder.findRequiredView(source, R.id.tv_send_people_address, "field 'tvSendPeopleAddress'");
    target.tvSendPeopleAddress = finder.castView(view, R.id.tv_send_people_address, "field 'tvSendPeopleAddress'");
    view = finder.findRequiredView(source, R.id.tv_send_people_phone, "field 'tvSendPeoplePhone'");
    target.tvSendPeoplePhone = finder.castView(view, R.id.tv_send_people_phone, "field 'tvSendPeoplePhone'");
    view = finder.findRequiredView(source, R.id.tv_send_shop_name, "field 'tvSendShopName'");
    target.tvSendShopName = finder.castView(view, R.id.tv_send_shop_name, "field 'tvSendShopName'");
    view = finder.findRequiredView(source, R.id.rv_send_foods, "field 'rvSendFoods'");
    target.rvSendFoods = finder.castView(view, R.id.rv_send_foods, "field 'rvSendFoods'");
    view = finder.findRequiredView(source, R.id.tv_send_baozhuangfei, "field 'tvSendBaozhuangfei'");
    target.tvSendBaozhuangfei = finder.castView(view, R.id.tv_send_baozhuangfei, "field 'tvSendBaozhuangfei'");
    view = finder.findRequiredView(source, R.id.tv_send_youjifei, "field 'tvSendYoujifei'");
    target.tvSendYoujifei = finder.castView(view, R.id.tv_send_youjifei, "field 'tvSendYoujifei'");
    // Tapping the delivery note text routes through onViewClicked to the same note editor as its
    // icon, iv_send_beizhu.
    view = finder.findRequiredView(source, R.id.tv_send_beizhu, "field 'tvSendBeizhu' and method 'onViewClicked'");
    target.tvSendBeizhu = finder.castView(view, R.id.tv_send_beizhu, "field 'tvSendBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_send_container, "field 'flSendContainer'");
    target.flSendContainer = finder.castView(view, R.id.fl_send_container, "field 'flSendContainer'");
    view = finder.findRequiredView(source, R.id.tv_come_address, "field 'tvComeAddress'");
    target.tvComeAddress = finder.castView(view, R.id.tv_come_address, "field 'tvComeAddress'");
    // The map view is only stored here; the activity takes its BaiduMap controller from this field
    // later in initData.
    view = finder.findRequiredView(source, R.id.tmv_come_mapview, "field 'tmvComeMapview'");
    target.tmvComeMapview = finder.castView(view, R.id.tmv_come_mapview, "field 'tmvComeMapview'");
    view = finder.findRequiredView(source, R.id.tv_come_time, "field 'tvComeTime'");
    target.tvComeTime = finder.castView(view, R.id.tv_come_time, "field 'tvComeTime'");
    view = finder.findRequiredView(source, R.id.tv_come_phone, "field 'tvComePhone'");
    target.tvComePhone = finder.castView(view, R.id.tv_come_phone, "field 'tvComePhone'");
    view = finder.findRequiredView(source, R.id.tv_come_shop_name, "field 'tvComeShopName'");
    target.tvComeShopName = finder.castView(view, R.id.tv_come_shop_name, "field 'tvComeShopName'");
    view = finder.findRequiredView(source, R.id.rv_come_foods, "field 'rvComeFoods'");
    target.rvComeFoods = finder.castView(view, R.id.rv_come_foods, "field 'rvComeFoods'");
    view = finder.findRequiredView(source, R.id.tv_come_baozhuangfei, "field 'tvComeBaozhuangfei'");
    target.tvComeBaozhuangfei = finder.castView(view, R.id.tv_come_baozhuangfei, "field 'tvComeBaozhuangfei'");
    view = finder.findRequiredView(source, R.id.tv_come_beizhu, "field 'tvComeBeizhu' and method 'onViewClicked'");
    target.tvComeBeizhu = finder.castView(view, R.id.tv_come_beizhu, "field 'tvComeBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_come_container, "field 'flComeContainer'");
    target.flComeContainer = finder.castView(view, R.id.fl_come_container, "field 'flComeContainer'");
    // From here on, views are bound only for clicks and get no field, which is why unbind has no
    // entries for these seven ids.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_people_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send_beizhu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_come_time_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_come_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_come_beizhu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets each of the 22 stored fields to null. Click listeners attached in bind stay on their
    // views, and the click-only views need no clearing.
    target.tvTitle = null;
    target.tvShopSend = null;
    target.tvShopCome = null;
    target.tvPrice = null;
    target.msvStatus = null;
    target.tvSendPeopleAddress = null;
    target.tvSendPeoplePhone = null;
    target.tvSendShopName = null;
    target.rvSendFoods = null;
    target.tvSendBaozhuangfei = null;
    target.tvSendYoujifei = null;
    target.tvSendBeizhu = null;
    target.flSendContainer = null;
    target.tvComeAddress = null;
    target.tmvComeMapview = null;
    target.tvComeTime = null;
    target.tvComePhone = null;
    target.tvComeShopName = null;
    target.rvComeFoods = null;
    target.tvComeBaozhuangfei = null;
    target.tvComeBeizhu = null;
    target.flComeContainer = null;
  }
}
