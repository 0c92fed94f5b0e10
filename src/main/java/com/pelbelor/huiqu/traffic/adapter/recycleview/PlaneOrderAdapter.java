/*
 * Lists flight orders as a flat sequence mixing date header rows with order rows, choosing one of
 * three layouts from each bean's type. Pending and expired orders show route, price, status, time
 * span and airport, and expired rows also offer a delete action. Whole-row taps go through the
 * PlaneOrderClickListener given to each order holder when it is created, while the delete tap
 * reads the adapter's listener when pressed, so setPlaneOrderClicklistener should come before rows
 * are created.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.bean.PlaneOrderBean;
import com.pelbelor.huiqu.traffic.plane.listener.PlaneOrderClickListener;

import java.util.List;

/**
 * @类描述： 飞机票订单列表适配器
 */

public class PlaneOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types returned by PlaneOrderBean.getType; a date header is a list entry of its own, not
     * a decoration.
     */
    public static final int TYPE_DATE = 0;//日期
    public static final int TYPE_ING = 1;//待出行
    public static final int TYPE_END = 2;//已过期

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Replaced wholesale by refreshData; must not be null, as getItemCount calls size on it.
     */
    private List<PlaneOrderBean> list;
    private PlaneOrderClickListener listener;

    public PlaneOrderAdapter(Context context, List<PlaneOrderBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the new list reference and triggers a full rebind of all visible rows.
     */
    public void refreshData(List<PlaneOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        PlaneOrderBean info = list.get(position);
        // Example: a list of date, pending, pending, expired entries gives types 0, 1, 1, 2, so
        // the header and the three orders each get their own holder kind.
        return info.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ING://待出行
                holder = new IngViewHolder(inflater.inflate(R.layout.item_plane_order_ing, parent, false), listener);
                break;
            case TYPE_END://已过期
                holder = new EndViewHolder(inflater.inflate(R.layout.item_plane_order_end, parent, false), listener);
                break;
            case TYPE_DATE: //日期
                holder = new DateViewHolder(inflater.inflate(R.layout.item_plane_order_date, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // EndViewHolder is checked first; any holder that is neither expired nor pending is
        // treated as a date row.
        if (holder instanceof EndViewHolder) {
            setEndItemValues((EndViewHolder) holder, position);
        } else if (holder instanceof IngViewHolder) {
            setIngItemValues((IngViewHolder) holder, position);
        } else {
            setDateItemValues((DateViewHolder) holder, position);
        }
    }


    /**
     * Fills an expired order; the price is prefixed with the yuan sign and a space, so a price of
     * 560 shows as "¥ 560".
     */
    private void setEndItemValues(EndViewHolder holder, final int position) {
        PlaneOrderBean planeOrderBean = list.get(position);
        holder.mGoPlace2.setText(planeOrderBean.getGoPlace());
        holder.mArrivePlace2.setText(planeOrderBean.getArrivePlace());
        holder.mPrice2.setText("¥ " + planeOrderBean.getPrice());
        holder.mStatus2.setText(planeOrderBean.getStatus());
        // The time span joins departure and arrival with 至, so 08:00 and 10:30 display as
        // 08:00至10:30.
        holder.mTime2.setText(planeOrderBean.getGoTime() + "至" + planeOrderBean.getArriveTime());
        holder.mAirportName2.setText(planeOrderBean.getAirportName());

        // Set anew on every bind, it reports the position captured at bind time, unlike whole-row
        // clicks, which ask the holder for its current position; it reads the adapter's listener
        // when tapped.
        holder.mDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickDelete(position);
            }
        });

    }

    /**
     * Fills a pending order with the same fields as an expired one but without a delete action.
     */
    private void setIngItemValues(IngViewHolder holder, int position) {
        PlaneOrderBean planeOrderBean = list.get(position);
        holder.mGoPlace.setText(planeOrderBean.getGoPlace());
        holder.mArrivePlace.setText(planeOrderBean.getArrivePlace());
        holder.mPrice.setText("¥ " + planeOrderBean.getPrice());
        holder.mStatus.setText(planeOrderBean.getStatus());
        holder.mTime.setText(planeOrderBean.getGoTime() + "至" + planeOrderBean.getArriveTime());
        holder.mAirportName.setText(planeOrderBean.getAirportName());
    }

    private void setDateItemValues(DateViewHolder holder, int position) {
        PlaneOrderBean planeOrderBean = list.get(position);
        // The header text is the booking-date label followed by the bean's go date.
        String goTime = planeOrderBean.getGoDate();
        holder.mDate.setText("预定日期：" + goTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Held by the adapter for delete taps and passed to order holders only when they are created.
     */
    public void setPlaneOrderClicklistener(PlaneOrderClickListener listener) {
        this.listener = listener;


    }

    /**
     * 已过期
     */
    public class EndViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fields carry a 2 suffix matching the expired layout's view ids; mDetele is the delete
         * text view.
         */
        private TextView mGoPlace2, mArrivePlace2, mPrice2, mStatus2, mTime2, mAirportName2, mDetele;
        private PlaneOrderClickListener mListener;

        public EndViewHolder(View itemView, PlaneOrderClickListener listener) {
            super(itemView);
            mGoPlace2 = (TextView) itemView.findViewById(R.id.tv_go_place2);
            mArrivePlace2 = (TextView) itemView.findViewById(R.id.tv_arrive_place2);
            mPrice2 = (TextView) itemView.findViewById(R.id.tv_price2);
            mStatus2 = (TextView) itemView.findViewById(R.id.tv_status2);
            mTime2 = (TextView) itemView.findViewById(R.id.tv_time2);
            mAirportName2 = (TextView) itemView.findViewById(R.id.tv_airport_name2);
            mDetele = (TextView) itemView.findViewById(R.id.tv_delete);
            this.mListener = listener;

            // The whole row is the click target; the delete view gets its own listener in
            // setEndItemValues.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.click(v, getPosition());

        }
    }

    /**
     * 正常
     */
    public class IngViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mGoPlace, mArrivePlace, mPrice, mStatus, mTime, mAirportName;
        private PlaneOrderClickListener mListener;

        public IngViewHolder(View itemView, PlaneOrderClickListener listener) {
            super(itemView);
            mGoPlace = (TextView) itemView.findViewById(R.id.tv_go_place);
            mArrivePlace = (TextView) itemView.findViewById(R.id.tv_arrive_place);
            mPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mAirportName = (TextView) itemView.findViewById(R.id.tv_airport_name);
            this.mListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current position, which can differ from the bound position
            // after the list changes.
            if (mListener != null) mListener.click(v, getPosition());
        }
    }

    /**
     * 日期
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView mDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            mDate = (TextView) itemView.findViewById(R.id.tv_order_date);
        }
    }
}
