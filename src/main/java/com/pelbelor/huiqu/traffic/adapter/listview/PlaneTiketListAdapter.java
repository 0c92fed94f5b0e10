/*
 * Lists flights with departure and arrival times, settle price, shortened airport names with their
 * terminals, an airline icon, and the airline with its flight number. The icon is looked up by
 * name from the airline code when each row is bound.
 */
package com.pelbelor.huiqu.traffic.adapter.listview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;

import java.util.List;

/**
 * 机票列表页面
 */
public class PlaneTiketListAdapter extends CommonAdapter<FlightInfoBean.BodyBean.FlightBean> {
    public PlaneTiketListAdapter(Context mcontext, List<FlightInfoBean.BodyBean.FlightBean> mdatas, int mlayoutId) {
        super(mcontext, mdatas, mlayoutId);
    }

    @Override
    public void convert(ViewHolder holder, FlightInfoBean.BodyBean.FlightBean planeTicketInfoBean, int position) {
        holder.setText(R.id.tv_go_time, planeTicketInfoBean.getDepTime());
        holder.setText(R.id.tv_arrive_time, planeTicketInfoBean.getArriTime());
        holder.setText(R.id.tv_price, planeTicketInfoBean.getSettlePrice());
        String dep = planeTicketInfoBean.getDepAirport();
        String arr = planeTicketInfoBean.getArrAirport();
        // The longer suffix is checked first so that "XX国际机场" loses the whole suffix; testing only
        // "机场" would leave "XX国际". replace removes every occurrence, not just a trailing one.
        if (dep.contains("国际机场")) {
            dep = dep.replace("国际机场", "");
        } else if (dep.contains("机场")) {
            dep = dep.replace("机场", "");
        }
        if (arr.contains("国际机场")) {
            arr = arr.replace("国际机场", "");
        } else if (arr.contains("机场")) {
            arr = arr.replace("机场", "");
        }

        holder.setText(R.id.tv_go_place, dep + planeTicketInfoBean.getOrgJetquay());
        holder.setText(R.id.tv_arrive_place, arr + planeTicketInfoBean.getDstJetquay());
        // For example, code "MU" gives the name airicon_MU. getIdentifier returns 0 when the app
        // package has no drawable with that name.
        String resName = "airicon_" + planeTicketInfoBean.getAirCode();
        int resId = getmContext().getResources().getIdentifier(resName, "drawable", getmContext().getPackageName());
        holder.setImage(R.id.iv_plane_type, resId);
        holder.setText(R.id.tv_plane_type, planeTicketInfoBean.getAirlines() + " " + planeTicketInfoBean.getFlightNo());
    }
}
