/*
 * Attaches PlaneOrderActivity's fields and click handlers to the views in a given source. bind
 * looks up each id in turn, casts it into the matching field on the target, and sets click
 * listeners on the clickable views; unbind clears those fields again. Every click listener
 * forwards to one of the activity's two onViewClicked overloads. Because bind writes straight into
 * package-visible fields, renaming or retyping a bound field in the activity means changing the
 * matching line here.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.huiqu.R;

public class PlaneOrderActivity$$ViewBinder<T extends PlaneOrderActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when an id is not found in source, and the quoted description goes
   * into that error message. So the activity's layout must contain every id listed here. The
   * source is searched in the order of the activity's field declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both a field and a click target, so it is stored and then gets a listener. The
    // onViewClicked switch maps this id to finish().
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step it posts after a handled click. A fast double tap on one of these views therefore
    // reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plane_type, "field 'iv_plane_type'");
    target.iv_plane_type = finder.castView(view, R.id.iv_plane_type, "field 'iv_plane_type'");
    view = finder.findRequiredView(source, R.id.tv_start_title, "field 'tvStartTitle'");
    target.tvStartTitle = finder.castView(view, R.id.tv_start_title, "field 'tvStartTitle'");
    view = finder.findRequiredView(source, R.id.tv_end_title, "field 'tvEndTitle'");
    target.tvEndTitle = finder.castView(view, R.id.tv_end_title, "field 'tvEndTitle'");
    view = finder.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice'");
    target.tvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'tvOnePrice'");
    // A click on tv_to_pay reaches the activity's order path: a login check, then a passenger
    // count check, then requestCreatOrder.
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tvGoTime'");
    target.tvGoTime = finder.castView(view, R.id.tv_go_time, "field 'tvGoTime'");
    view = finder.findRequiredView(source, R.id.tv_go_place, "field 'tvGoPlace'");
    target.tvGoPlace = finder.castView(view, R.id.tv_go_place, "field 'tvGoPlace'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    target.tvArrivePlace = finder.castView(view, R.id.tv_arrive_place, "field 'tvArrivePlace'");
    view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tvTicketPrice'");
    target.tvTicketPrice = finder.castView(view, R.id.tv_ticket_price, "field 'tvTicketPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The field holds a RecyclerView even though its id and name use lv, and castView casts to
    // that declared type.
    view = finder.findRequiredView(source, R.id.lv_passengers_list, "field 'lvPassengersList'");
    target.lvPassengersList = finder.castView(view, R.id.lv_passengers_list, "field 'lvPassengersList'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.sb_remind, "field 'sbRemind'");
    target.sbRemind = finder.castView(view, R.id.sb_remind, "field 'sbRemind'");
    view = finder.findRequiredView(source, R.id.rl_remind_title_container, "field 'rlRemindTitleContainer'");
    target.rlRemindTitleContainer = finder.castView(view, R.id.rl_remind_title_container, "field 'rlRemindTitleContainer'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.ll_remind_info_container, "field 'llRemindInfoContainer'");
    target.llRemindInfoContainer = finder.castView(view, R.id.ll_remind_info_container, "field 'llRemindInfoContainer'");
    view = finder.findRequiredView(source, R.id.tv_area_text, "field 'tvAreaText'");
    target.tvAreaText = finder.castView(view, R.id.tv_area_text, "field 'tvAreaText'");
    view = finder.findRequiredView(source, R.id.tv_distribution_way, "field 'tvDistributionWay'");
    target.tvDistributionWay = finder.castView(view, R.id.tv_distribution_way, "field 'tvDistributionWay'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    // tv_xz is wired like tvToPay, and the activity's switch opens PlanXuZhiActivity for this id.
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tv_xz' and method 'onViewClicked'");
    target.tv_xz = finder.castView(view, R.id.tv_xz, "field 'tv_xz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_kd, "field 'tv_service_kd'");
    target.tv_service_kd = finder.castView(view, R.id.tv_service_kd, "field 'tv_service_kd'");
    view = finder.findRequiredView(source, R.id.et_invoice_name, "field 'etInvoiceName'");
    target.etInvoiceName = finder.castView(view, R.id.et_invoice_name, "field 'etInvoiceName'");
    view = finder.findRequiredView(source, R.id.et_identify_number, "field 'etIdentifyNumber'");
    target.etIdentifyNumber = finder.castView(view, R.id.et_identify_number, "field 'etIdentifyNumber'");
    // tv_detail, rl_area and rl_invoice are only click targets, so they get a listener and no
    // field. The view reference is dropped after setOnClickListener.
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other targets, tv_add_people calls the no-argument onViewClicked(), which only
    // shows the passenger-choice dialog.
    view = finder.findRequiredView(source, R.id.tv_add_people, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are set to null here. The listeners set in bind stay attached to the views and
   * still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.iv_plane_type = null;
    target.tvStartTitle = null;
    target.tvEndTitle = null;
    target.tvOnePrice = null;
    target.tvToPay = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvGoTime = null;
    target.tvGoPlace = null;
    target.tvArriveTime = null;
    target.tvArrivePlace = null;
    target.tvTicketPrice = null;
    target.tvServicePrice = null;
    target.tvPrice = null;
    target.lvPassengersList = null;
    target.etPhoneNumber = null;
    target.sbRemind = null;
    target.rlRemindTitleContainer = null;
    target.etName = null;
    target.etNumber = null;
    target.etAddress = null;
    target.llRemindInfoContainer = null;
    target.tvAreaText = null;
    target.tvDistributionWay = null;
    target.tvInvoice = null;
    target.tv_xz = null;
    target.tv_service_kd = null;
    target.etInvoiceName = null;
    target.etIdentifyNumber = null;
  }
}
